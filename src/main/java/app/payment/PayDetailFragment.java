/*
 * Shows the add-on details. The fragment takes a PayDetailViewModel from the activity's store,
 * observes its result, and then requests the payment detail with the stored authorization header
 * and language code. The request publishes loading first, and then either success with the
 * response body or an error with code 0. The observer shows the progress layout while loading. On
 * data it fills the adapter with a header, three coupon rows and a reminder header; on failure it
 * shows a network dialog when offline, or else an error dialog whose OK pops the back stack
 * through PayDetailNavCallback.
 */
package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PayDetailBindingBase;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.receipt.adapter.ReceiptItemAdapter;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.CouponModel;
import app.receipt.adapter.CouponItem;
import app.model.Coupon2;
import app.result2.Resource;
import app.util.AppUtils;

import com.galmetia.goshare.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import network.ViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.ArrayList;

public class PayDetailFragment extends LegacyBaseFragment {
    public static final int DEFAULT_ID = 0;
    public PayDetailBindingBase binding;
    public AlertDialogs errorDialog;
    public ReceiptItemAdapter adapter;

    public PayDetailFragment() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to container, and executePendingBindings
        // applies any pending binding work before the root is returned.
        binding = (PayDetailBindingBase) a5.e_2.b(inflater, R.layout.pay_detail_fragment, container, false, null);
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        getContext();
        // The list is vertical and starts empty; the observer below fills it once the detail
        // arrives.
        binding.payDetailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReceiptItemAdapter(getContext(), new ArrayList<>());
        binding.payDetailRecyclerView.setAdapter(adapter);

        // The view model is scoped to the hosting activity
        FragmentActivity activity = requireActivity();
        // settingsHelper is the factory inherited from LegacyBaseFragment; if it is null, the
        // check below throws before any view model is made.
        ViewModelProviderFactory factory = this.settingsHelper;
        Intrinsics.checkNotNullParameter(activity, "owner");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Scoping to the activity's store means the same PayDetailViewModel instance is returned
        // for as long as the activity lives, including after this fragment's view is recreated.
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, creationExtras);
        kotlin.reflect.KClass modelClass = Reflection.getOrCreateKotlinClass(PayDetailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // The key prefix plus qualified name matches the default key that ViewModelProvider uses
        // for a class, so a plain get(PayDetailViewModel.class) on the same activity store returns
        // this same instance.
        PayDetailViewModel viewModel = (PayDetailViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        errorDialog = new AlertDialogs(getContext());

        // The observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed, not the fragment.
        // Was ResponseObserver kind 11.
        viewModel.result.observe(getViewLifecycleOwner(), resource -> {
            // Only a loading resource falls through to show the progress layout; every other state
            // ends by hiding it.
            if (resource.isNotLoading()) {
                if (resource.hasData()) {
                    Coupon2 coupon2 = resource.data;
                    ArrayList<Object> arrayList = new ArrayList<>();
                    HeaderModel infoHeader = new HeaderModel();
                    infoHeader.text = getString(R.string.addon_info_title);
                    arrayList.add(new HeaderItem(infoHeader));
                    CouponModel planRow = new CouponModel();
                    planRow.title = getString(R.string.addon_plan_title);
                    planRow.state = getString(R.string.addon_plan_name_title);
                    arrayList.add(new CouponItem(planRow));
                    CouponModel discountRow = new CouponModel();
                    discountRow.title = getString(R.string.addon_discount_title);
                    // The discount is a long turned into text and passed into the
                    // addon_plan_detail format string.
                    discountRow.state = getString(R.string.addon_plan_detail, Long.toString(coupon2.getDiscountValue()));
                    arrayList.add(new CouponItem(discountRow));
                    CouponModel periodRow = new CouponModel();
                    periodRow.title = getString(R.string.addon_plan_period_title);
                    // Both dates go through AppUtils.formatDate and fill the two placeholders of
                    // addon_plan_period, the start first and then the end.
                    periodRow.state = getString(R.string.addon_plan_period, AppUtils.formatDate(coupon2.getValidFrom()), AppUtils.formatDate(coupon2.getValidTo()));
                    // The period row is added disabled; the plan and discount rows keep the default.
                    periodRow.enabled = false;
                    arrayList.add(new CouponItem(periodRow));
                    HeaderModel reminderHeader = new HeaderModel();
                    reminderHeader.text = getString(R.string.addon_plan_detail_reminder);
                    // Only the reminder header gets a text style and padding; the 16 and 4 dp
                    // values are converted to pixels for the current screen density.
                    reminderHeader.textStyle = 3;
                    reminderHeader.paddingTop = AppUtils.dpToPx(16.0f, getContext());
                    reminderHeader.paddingBottom = AppUtils.dpToPx(4.0f, getContext());
                    arrayList.add(new HeaderItem(reminderHeader));
                    // Five items in all: the info header, the plan, discount and period rows, and
                    // the reminder header.
                    adapter.replaceItems(arrayList);
                } else if (!AppUtils.hasInternetConnection(getContext())) {
                    AlertDialogs.showNetworkErrorDialog(getContext());
                } else {
                    // An online failure shows the error dialog; PayDetailNavCallback handles its dismissal.
                    errorDialog.showSingleButtonDialog(getString(R.string.general_title_oops), getString(R.string.error_dialog_body_try_again_later),
                            getString(R.string.general_button_ok), new PayDetailNavCallback(this));
                }
                binding.progressLayout.setVisibility(View.GONE);
                return;
            }
            binding.progressLayout.setVisibility(View.VISIBLE);
        });

        // The request is made after the observer is registered, so the loading and result values
        // it publishes reach that observer.
        String authorization = viewModel.preferences.getAuthorizationHeader();
        String language = AppUtils.getLanguageCode();
        io.reactivex.Single<retrofit2.Response<Coupon2>> request = viewModel.repository.getPaymentDetail(authorization, language);
        // Was StreamCallback kind 12: loading is published and the subscription tracked.
        io.reactivex.Single<retrofit2.Response<Coupon2>> scheduled = request.subscribeOn(io.reactivex.schedulers.Schedulers.io()).doOnSubscribe(disposable -> {
            viewModel.result.setValue(Resource.loading(null));
            viewModel.track(disposable);
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // Was CallbackAdapter kind 12 (a successful response publishes its body, any other an error) and
        // FailureCallback kind 15 (a failed request publishes an error).
        scheduled.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(
                response -> {
                    // A non-2xx response and a thrown error both become an error with code 0 and
                    // an empty message, so the observer cannot tell them apart and relies on the
                    // connectivity check instead.
                    if (response.isSuccessful()) viewModel.result.setValue(Resource.success(response.body()));
                    else viewModel.result.setValue(Resource.error(0, "", null));
                },
                error -> viewModel.result.setValue(Resource.error(0, "", null))));
    }
}
