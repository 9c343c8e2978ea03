/*
 * Lists the user's corporate plan and lets them leave it. onViewCreated sets up a RecyclerView
 * with a ReceiptItemAdapter that reports clicks back here, subscribes to rewardResult and
 * deleteResult of the activity-scoped PaymentViewModel, then posts a loading value and fetches the
 * corporate detail with RxJava into rewardResult. onDetailResult turns the account into four rows;
 * a click on the leave row opens a confirmation dialog whose LeaveDialogListener drives
 * deleteResult on confirm, and onLeaveResult pops the back stack on success. Both handlers show
 * rootLayout while their request is loading and hide it otherwise.
 */
package ui.corporate;

import app.binding.BindingInflater;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galmetia.goshare.R;

import java.util.ArrayList;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;

import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.ReceiptItemAdapter;

import app.databinding.ListScreenBindingBase;

import app.payment2.PaymentViewModel;

import app.result2.Resource;

import app.service.ServiceComponents;

import app.model.CorporateAccount;
import app.receipt.adapter.CouponItem;
import app.receipt.adapter.CouponModel;
import app.util.AppUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


public class CorporateDetailFragment extends LegacyBaseFragment implements OnItemClickListener {

    public static final int DEFAULT_FLAG = 0;

    public ListScreenBindingBase binding;
    public PaymentViewModel viewModel;
    public AlertDialogs dialogHelper;
    public ReceiptItemAdapter adapter;
    /**
     * Kept alongside the adapter because onItemClick finds the leave row from its size; each
     * successful load replaces it with a new list.
     */
    public ArrayList<Object> items = new ArrayList<>();

    /**
     * Both result handlers call this first, so rootLayout follows whichever of the two requests
     * reported last.
     */
    public final void setLoading(final boolean isLoading) {
        if (isLoading) {
            binding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   final ViewGroup container,
                                   final Bundle savedInstanceState) {
        binding = (ListScreenBindingBase) BindingInflater.inflateBinding(inflater,
                R.layout.corporate_detail_fragment, container, false, null);
        binding.refreshContent();
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* Set up the list */
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and gets rows only through replaceItems in onDetailResult; the
        // listener must be set before clicks can reach onItemClick.
        adapter = new ReceiptItemAdapter(getContext(), new ArrayList<>());
        adapter.listener = this;
        binding.listView.setAdapter(adapter);

        dialogHelper = new AlertDialogs(getContext());

        viewModel = new ViewModelProvider(
                requireActivity(), settingsHelper).get(PaymentViewModel.class);
        // Both observers are registered before the request below, so the loading value set next
        // already reaches them.
        // Was ObserverWrapper kind 8 and ObserverCallback kind 8.
        viewModel.rewardResult.observe(getViewLifecycleOwner(), this::onDetailResult);
        viewModel.deleteResult.observe(getViewLifecycleOwner(), this::onLeaveResult);

        /* Mark as loading, then fetch in the background */
        PaymentViewModel model = viewModel;
        // Loading is set before the request starts, so rootLayout stays shown until the success or
        // error value replaces it.
        Resource loading = Resource.loading(null);
        model.rewardResult.setValue(loading);
        ServiceComponents components = model.invoiceRepository;
        // The header is read once, when the request is built. A response that is not successful,
        // or that lacks a body or a corporate account, becomes an error carrying its HTTP code; a
        // thrown error, such as no connection, becomes error code 0.
        String token = components.prefs.getAuthorizationHeader();
        // The request runs on io, and the handlers receive results on main.
        // Was ConstantFunction 5, PaymentResultHandler 3, PaymentStatusHandler 3 and
        // InvoiceResultHandler 4: the profile's corporate account reaches rewardResult.
        model.track(components.api.getCorporateDetail(token)
                .subscribeOn(Schedulers.io())
                .map(response -> response.isSuccessful() && response.body() != null && response.body().getCorporate() != null
                        ? Resource.success(response.body().getCorporate()) : Resource.error(response.code(), "", null))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model.rewardResult::setValue, error -> model.rewardResult.setValue(Resource.error(0, "", null))));
    }

    /** The plan's rows (company, email, leave, footer); leave is the second-to-last row. */
    public final void onDetailResult(Resource<CorporateAccount> resource) {
        // A loading value only toggles rootLayout and returns, leaving any earlier rows in place.
        setLoading(resource.isLoading());
        if (resource.isLoading()) {
            return;
        }
        if (resource.hasData()) {
            CorporateAccount account = resource.data;
            // Rows are company (0), email (1), leave (2) and a fourth row with an empty model, so
            // the leave row always sits at size minus 2.
            items = new ArrayList<>();
            CouponModel company = new CouponModel();
            company.title = account.getCompany();
            items.add(new CouponItem(company));
            CouponModel email = new CouponModel();
            email.title = account.getEmail();
            items.add(new CouponItem(email));
            CouponModel leave = new CouponModel();
            leave.title = getString(R.string.business_plan_leave_button);
            items.add(new CouponItem(leave));
            items.add(new CouponItem(new CouponModel()));
            adapter.replaceItems(items);
        } else if (!AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
        }
    }

    /** Leaving the plan closes this screen; a failure says so. */
    public final void onLeaveResult(Resource<String> resource) {
        // rootLayout also covers the leave request started by LeaveDialogListener.
        setLoading(resource.isLoading());
        if (resource.isLoading()) {
            return;
        }
        if (resource.hasData()) {
            // Success returns to the screen below this one; the fragment manager applies the pop
            // asynchronously.
            requireActivity().getSupportFragmentManager().popBackStack();
        } else if (!AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
        } else {
            // Every online failure, whatever its status or server code, gets the same try-again
            // dialog.
            dialogHelper.showErrorDialog(getString(R.string.error_dialog_body_try_again_later));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onItemClick(final int position, final View view) {
        if (items == null) {
            // Nothing to do.
            return;
        }

        // With the four rows from onDetailResult, size 4 gives 2, the leave row. Before any load
        // the list is empty, giving -2, which no adapter position matches.
        final int secondToLast = items.size() - 2;
        if (position == secondToLast) {
            // The dialog strings come from the context the helper was built with in onViewCreated.
            final Context context = dialogHelper.context;
            final String message = context.getString(R.string
                    .business_plan_leave_dialog_msg);
            dialogHelper.showDialog(context.getString(R.string.general_title_reminder), message,
                    context.getString(R.string.general_button_ok),
                    context.getString(R.string.general_button_cancel),
                    new LeaveDialogListener(this));
        }
    }
}
