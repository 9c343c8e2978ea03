package app.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.callbacks2.CallbackAdapter;
import app.callbacks2.FailureCallback;
import app.callbacks2.StreamCallback;
import app.databinding.PayDetailBindingBase;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.receipt.adapter.ReceiptItemAdapter;
import app.scan.ResponseObserver;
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
        binding = (PayDetailBindingBase) a5.e_2.b(inflater, R.layout.pay_detail_fragment, container, false, null);
        binding.executePendingBindings();
        return binding.root;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        getContext();
        // The adapter starts with an empty list, so the list shows no rows until items are
        // supplied.
        binding.payDetailRecyclerView.setLayoutManager(new LinearLayoutManager());
        adapter = new ReceiptItemAdapter(getContext(), new ArrayList<>());
        binding.payDetailRecyclerView.setAdapter(adapter);

        // The view model is scoped to the hosting activity
        FragmentActivity activity = requireActivity();
        // The factory is the inherited settingsHelper field; both arguments are checked non-null
        // before use.
        ViewModelProviderFactory factory = this.settingsHelper;
        Intrinsics.checkNotNullParameter(activity, "owner");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, creationExtras);
        kotlin.reflect.KClass modelClass = Reflection.getOrCreateKotlinClass(PayDetailViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The provider key needs a qualified class name, and local or anonymous classes have none,
        // so lookup fails here.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // The model comes from the activity's store under the default key plus class name, so
        // every fragment of this activity asking the same way shares one instance.
        PayDetailViewModel viewModel = (PayDetailViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));
        errorDialog = new AlertDialogs(getContext());

        // The observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed, not the fragment.
        viewModel.result.observe(getViewLifecycleOwner(), new ResponseObserver(this, 11));

        // The header and language are read at request time. The request is issued on every view
        // creation, so a recreated view fetches again.
        String authorization = viewModel.preferences.getAuthorizationHeader();
        String language = AppUtils.getLanguage();
        io.reactivex.Single request = viewModel.repository.getPaymentDetail(authorization, language);
        StreamCallback streamCallback = new StreamCallback(viewModel, 12);
        io.reactivex.Single scheduled = request.doOnSubscribe(streamCallback).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        CallbackAdapter onSuccess = new CallbackAdapter(viewModel, 12);
        FailureCallback onError = new FailureCallback(viewModel, 15);
        scheduled.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError));
    }
}
