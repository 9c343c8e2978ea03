/*
 * Shows the return photo of one rental. onViewCreated reads the id from arg_history_id and tells a
 * live MainActivity host that a sub-page opened. It then gets the HistoryDetailViewModel shared
 * with HistoryDetailFragment, requests the rental's photos and observes photoUrlResult. When a URL
 * arrives, Glide loads it into photoView. onDestroy tells the host that the sub-page closed.
 */
package trip.history;

import app.databinding.PhotoBindingBase;
import app.dialog2.LegacyBaseFragment;
import network.ViewModelProviderFactory;
import app.service.HistoryFetcher;
import app.dialog2.AlertDialogs;
import app.util.AppUtils;
import app.util.CleanUrl;
import com.bumptech.glide.Glide;
import app.result2.Resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

public class HistoryDetailPhotoFragment extends LegacyBaseFragment {
    public static final int NO_POSITION = 0;
    /**
     * Set in onCreateView; the observer loads the photo into its photoView.
     */
    public PhotoBindingBase binding;
    public HistoryDetailViewModel viewModel;
    public String historyId;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PhotoBindingBase binding = (PhotoBindingBase) a5.e_2.b(inflater, R.layout.history_detail_photo_fragment, container, false, null);
        this.binding = binding;
        // The fragment is given to the layout as its photo presenter.
        binding.setPhotoPresenter(this);
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroy() {
        super.onDestroy();
        // onSubPageClosed is called only for a live MainActivity host, the same check
        // onViewCreated makes before onSubPageOpened; it runs in onDestroy, not onDestroyView.
        if (getActivity() == null || getActivity().isDestroyed() || !(getActivity() instanceof MainActivity)) {
            return;
        }
        ((MainActivity) getActivity()).onSubPageClosed();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // HistoryDetailFragment.onItemClick supplies this id; without arguments it stays null
            // and no request is made.
            this.historyId = getArguments().getString("arg_history_id");
        }
        if (getActivity() != null && !getActivity().isDestroyed() && (getActivity() instanceof MainActivity)) {
            ((MainActivity) getActivity()).onSubPageOpened();
        }
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        ViewModelProviderFactory viewModelProviderFactory = this.settingsHelper;
        ViewModelStore store = fragmentActivityRequireActivity.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras creationExtrasCreationExtras = fragmentActivityRequireActivity.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider viewModelProvider = new androidx.lifecycle.ViewModelProvider(store, viewModelProviderFactory, creationExtrasCreationExtras);
        kotlin.reflect.KClass orCreateKotlinClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HistoryDetailViewModel.class);
        String qualifiedName = orCreateKotlinClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // Same activity store and key as HistoryDetailFragment, so this is the instance that
        // screen already uses.
        this.viewModel = (HistoryDetailViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), kotlin.jvm.JvmClassMappingKt.getJavaClass(orCreateKotlinClass));
        // A null or empty id skips the request. photoUrlResult is then left as it was.
        if (this.historyId != null && !this.historyId.isEmpty()) {
            HistoryDetailViewModel historyDetailViewModel = this.viewModel;
            String requestedHistoryId = this.historyId;
            // photoUrlResult receives a loading resource before the request is built.
            historyDetailViewModel.photoUrlResult.setValue(Resource.loading(null));
            HistoryFetcher historyFetcher = historyDetailViewModel.fetcher;
            // The authorization header is read from prefs at request time. The request runs on the
            // io scheduler, its response is mapped by toResource, and results are observed on the
            // main thread.
            String authorizationHeader = historyFetcher.prefs.getAuthorizationHeader();
            io.reactivex.Single photoRequest = historyFetcher.api.getRentalPhotos(authorizationHeader, requestedHistoryId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(HistoryDetailViewModel::toResource);
            photoRequest.doOnSubscribe(new TripListConsumer(historyDetailViewModel, 4)::accept).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new TripListRefreshConsumer(historyDetailViewModel, 4)::accept, new LinePayResultConsumer(historyDetailViewModel, 5)::accept);
        }
        // The observer is bound to the fragment's view lifecycle.
        // Was ResponseObserver kind 7: the photo loads into the photo view; an online failure shows nothing.
        this.viewModel.photoUrlResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isNotLoading()) {
                if (resource.hasData()) {
                    // requireContext throws if the fragment is detached when the URL arrives; the
                    // URL is wrapped in CleanUrl before Glide loads it.
                    Glide.with(requireContext()).load(new CleanUrl(resource.data)).into(this.binding.photoView);
                } else if (!AppUtils.hasInternetConnection(getContext())) {
                    AlertDialogs.showNetworkErrorDialog(getContext());
                }
            }
        });
    }
}
