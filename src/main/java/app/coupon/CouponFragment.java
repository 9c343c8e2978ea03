/*
 * Screen for entering a coupon code and listing the user's available and past coupons.
 * onViewCreated wires the input field, the RecyclerView and swipe refresh, obtains CouponViewModel
 * and PromotionViewModel, observes their results, and only then posts the first loadCoupons call.
 * First-page results arrive on couponListResult and replace all rows. Later pages are requested by
 * tapping the trailing label row; they arrive on applyCouponResult and are appended. Code
 * submissions report on validateCouponResult, and their errors are turned into captions by
 * showApplyError. After the first result, items is the adapter's own list, so every later update
 * mutates it in place and then notifies the adapter.
 */
package app.coupon;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galmetia.goshare.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.databinding.CouponBinding;
import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.model.Coupon;
import network.ViewModelProviderFactory;
import promotion.PromotionViewModel;
import promotion.CheckEmailVerificationContinuationKt;
import promotion.PromotionVerificationFragment;
import app.model.ContactType;
import androidx.fragment.app.Fragment;
import com.galmetia.goshare.ui.MainActivity;
import app.receipt.adapter.CouponCardItem;
import app.receipt.adapter.CouponData;
import app.receipt.adapter.HeaderItem;
import app.receipt.adapter.HeaderModel;
import app.receipt.adapter.LabelModel;
import app.receipt.adapter.OnItemClickListener;
import app.receipt.adapter.ReceiptItemAdapter;
import app.receipt.adapter.Refreshable;
import api.response.PromotionApiResponse;
import app.result2.Resource;
import app.service.VehicleLogHolder;
import app.util.AppUtils;
import app.ui.widget.ButtonAnimator;

public class CouponFragment extends LegacyBaseFragment implements OnItemClickListener, Refreshable, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Coupon from the last successful code submission. The email-check observer reads its id and
     * title to open verification; only the validateCouponResult observer sets it.
     */
    public Coupon selectedCoupon = null;
    /**
     * Null until the first list result of this view. After that it is the same list object the
     * adapter holds, so edits here show after notifyDataSetChanged.
     */
    public ArrayList<Object> items;
    public CouponViewModel viewModel;
    public PromotionViewModel accountViewModel;
    /**
     * Number of section headers built into the current full list. It is reset on each full build
     * and lets the past header get top padding only when an available header came before it.
     */
    public int headerCount;
    public CouponBinding binding;
    public ReceiptItemAdapter adapter;
    public ButtonAnimator buttonLoader;

    public static final int DEFAULT_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        CouponBinding new_binding = (CouponBinding) a5.e_2.b(layoutInflater, R.layout.coupon_fragment, viewGroup, false, null);
        binding = new_binding;
        new_binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the soft keyboard when the screen is paused, so it does not stay open over
        // whatever comes next.
        hideKeyboard(binding.couponEditText);
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        getContext();

        // force upper-case input
        InputFilter f[] = binding.couponEditText.getFilters();
        // Copies the filters already on the field and appends AllCaps, so filters set elsewhere
        // still apply alongside upper-casing.
        InputFilter[] newInputFilter = new InputFilter[f.length + 1];
        System.arraycopy(f, 0, newInputFilter, 0, f.length);
        newInputFilter[f.length] = new InputFilter.AllCaps();
        binding.couponEditText.setFilters(newInputFilter);

        binding.couponEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean b) {
                // Losing focus hides the keyboard and drops focus from the field.
                if (!b) {
                    hideKeyboard(v);
                    binding.couponEditText.clearFocus();
                }
            }
        });

        binding.couponEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field disables Apply and switches to the hint style. Any edit also
                // hides a shown error through setApplyErrorVisible(false).
                if (TextUtils.isEmpty(charSequence)) {
                    binding.applyButton.setEnabled(false);
                    binding.couponEditText.setTextAppearance(R.style.OnBoardingInputHintTextStyle);
                } else {
                    binding.applyButton.setEnabled(true);
                    binding.couponEditText.setTextAppearance(R.style.OnBoardingInputTextStyle);
                }

                setApplyErrorVisible(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.couponEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the Done action submits. Returning false lets other editor actions keep
                // their default handling.
                if (i != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }

                applyCoupon();

                return true;
            }
        });

        binding.promotionHistoryText.setOnClickListener(v -> {
            // The partners' promotions open over the coupons, with a back button (not closeable).
            ((MainActivity) getActivity()).showCloseableFragment(false);
        });

        // Animates the apply button while a submission is loading; the validateCouponResult
        // observer turns it on and off.
        buttonLoader = new ButtonAnimator(getContext(), binding.applyButton);

        RecyclerView recyclerView = binding.couponRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. The first couponListResult hands it the list through replaceItems,
        // also when the view comes back from the back stack with a new adapter.
        adapter = new ReceiptItemAdapter(getContext(), new ArrayList<>());
        // Without this reset, a recreated view would keep refilling the previous adapter's list,
        // and the new adapter would stay empty.
        items = null;
        // The fragment receives row taps through onItemClick, and the adapter's load-more
        // callbacks through refresh.
        adapter.listener = this;
        adapter.loadMoreListener = this;
        recyclerView.setAdapter(adapter);

        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        // gets coupon code string argument
        if (getArguments() != null) {
            String couponCodeString = getArguments().getString("arg_coupon_code");
            binding.couponEditText.setText(couponCodeString);
            // Clearing the arguments after use keeps a recreated view from writing the passed code
            // over what the user has typed since.
            getArguments().clear();
        }

        // Both view models come from the fragment's own ViewModelStore with the settingsHelper
        // factory, under the same default key the standard provider builds. Because that store
        // outlives the view, a recreated view gets the same instances and their state.
        ViewModelProviderFactory factory = this.settingsHelper;
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelStore store = getViewModelStore();
        CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultCreationExtras, "defaultCreationExtras");
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(store, factory, defaultCreationExtras);
        kotlin.reflect.KClass cls = Reflection.getOrCreateKotlinClass(CouponViewModel.class);
        String className = cls.getQualifiedName();
        // A null qualified name means a local or anonymous class; that case reaches the exceptions
        // at the end of this method.
        if (className != null) {
            viewModel = (CouponViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, kotlin.jvm.JvmClassMappingKt.getJavaClass(cls));
            ViewModelProviderFactory factory1 = this.settingsHelper;
            Intrinsics.checkNotNullParameter(factory1, "factory");
            ViewModelStore store1 = getViewModelStore();
            CreationExtras defaultCreationExtras1 = getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullParameter(store1, "store");
            Intrinsics.checkNotNullParameter(defaultCreationExtras1, "defaultCreationExtras");
            androidx.lifecycle.ViewModelProvider provider1 = new androidx.lifecycle.ViewModelProvider(store1, factory1, defaultCreationExtras1);
            kotlin.reflect.KClass cls1 = Reflection.getOrCreateKotlinClass(PromotionViewModel.class);
            String className1 = cls1.getQualifiedName();
            if (className1 != null) {
                accountViewModel = (PromotionViewModel) provider1.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className1, kotlin.jvm.JvmClassMappingKt.getJavaClass(cls1));

                viewModel.couponListResult.observe(getViewLifecycleOwner(), resource -> {
                    PromotionApiResponse response = resource.data;
                    // a resource without data is still loading
                    if (response == null) {
                        return;
                    }

                    // Stops the spinner on any finished load, whether it came from
                    // pull-to-refresh, the first load or a reload after a code was applied.
                    binding.swipeRefreshLayout.setRefreshing(false);

                    // The first result passes the list to the adapter. Later results refill the
                    // same list in place and notify the adapter instead of calling replaceItems again.
                    if (items == null) {
                        // The adapter copies the rows into its own list, which becomes items, so
                        // later results refill the adapter's list in place.
                        adapter.replaceItems(buildItems(response, true));
                        items = (ArrayList<Object>) adapter.items;
                    } else {
                        items.clear();
                        ArrayList<Object> newItems = buildItems(response, true);
                        items.addAll(newItems);
                        adapter.notifyDataSetChanged();
                    }

                    // Shows the empty layout instead of the list when no row was built, meaning no
                    // coupons in either section and no next cursor.
                    showEmptyState(items.isEmpty());
                });

                viewModel.applyCouponResult.observe(getViewLifecycleOwner(), resource -> {
                    // Page results are ignored while loading (no data) and before any first list
                    // exists to append to.
                    if (!resource.hasData() || items == null) {
                        return;
                    }

                    // drop the trailing "more" label before appending the next page
                    int last = items.size() - 1;
                    if (last >= 0 && items.get(last) instanceof LabelModel) {
                        items.remove(last);
                    }
                    // With false, buildItems adds no past header, so past coupons of a new page
                    // join the section already shown. Available coupons on that page still get
                    // their own header.
                    items.addAll(buildItems(resource.data, false));
                    adapter.notifyDataSetChanged();
                });

                viewModel.validateCouponResult.observe(getViewLifecycleOwner(), resource -> {
                    // a resource without data is still loading
                    if (resource.data == null) {
                        // Loading: the button animates and nothing else changes until a result
                        // with data arrives.
                        buttonLoader.setAnimating(true);
                        return;
                    }
                    buttonLoader.setAnimating(false);

                    if (!resource.hasData()) {
                        // An error still carries an empty Coupon, so it passes the null check
                        // above and lands here with its code.
                        showApplyError(resource.errorCode);
                    } else {
                        // Was ResponseObserver kind 5: a coupon verified by email starts the
                        // promotion's email check.
                        selectedCoupon = resource.data;
                        if (selectedCoupon.getVeriMethodType() == ContactType.EMAIL) {
                            CheckEmailVerificationContinuationKt.checkEmailVerification(accountViewModel, selectedCoupon.getId());
                        }
                    }
                });

                accountViewModel.getCheckEmailResult().observe(getViewLifecycleOwner(), response -> {
                    // Was UiEventObserver kind 5: a verified email reloads the coupons. Otherwise
                    // verification opens, with the email already asked for if there is one (404:
                    // none yet); other failures show an error by code.
                    if (response.isSuccessful() && response.body().getStatus() == 1) {
                        viewModel.loadCoupons();
                    } else if (response.isSuccessful() || response.code() == 404) {
                        String email = response.isSuccessful() ? response.body().getEmail() : "";
                        // Depends on selectedCoupon, which only the validateCouponResult observer
                        // sets after a successful submission.
                        Fragment fragment = PromotionVerificationFragment.Factory.newInstance(selectedCoupon.getId(), selectedCoupon.getCouponPromotionTitle(), email);
                        ((MainActivity) getActivity()).replaceFragment(fragment, fragment.getTag(), null);
                    } else {
                        // Any other response code goes through the same caption mapping as coupon
                        // errors, usually ending in the "try again later" text.
                        showApplyError(response.code());
                    }
                });

                // fetch the first coupons
                Looper mainLooper = Looper.getMainLooper();
                // The first load runs 100 ms later on the main looper, after all the observers
                // above are registered, so its result reaches them.
                new Handler(mainLooper).postDelayed(() -> viewModel.loadCoupons(), 100);

                return;
            }
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
    }

    /**
     * Turns one response into adapter rows. The order is an available header and cards, then (for
     * a full build) a past header, then past cards, then a trailing label when a next cursor
     * exists. isFullFlag true means the rows replace the whole list; false means they are appended
     * as a next page. For example, a full build of 2 available and 1 past coupon with cursor "abc"
     * gives 6 rows: header, 2 cards, padded past header, 1 card, label.
     */
    public final ArrayList buildItems(PromotionApiResponse couponResponse, boolean isFullFlag) {
        ArrayList<Object> arrayList = new ArrayList<>();

        List<Coupon> available = couponResponse.getAvailableList();
        List<Coupon> past = couponResponse.getPastList();

        if (isFullFlag) {
            // Only a full build resets the count. A page append keeps counting from the earlier
            // headers.
            headerCount = 0;
        }

        if (available.size() > 0) {
            HeaderModel available_header = new HeaderModel();
            available_header.text = getString(R.string.coupon_section_header_available_coupon);
            HeaderItem header = new HeaderItem(available_header);
            arrayList.add(header);
            headerCount++;

            for (Coupon availableItem : available) {
                CouponData couponData = new CouponData();
                couponData.title = availableItem.getTitle();
                couponData.validFrom = AppUtils.formatDateTime(availableItem.getValidFrom());
                couponData.validTo = AppUtils.formatDateTime(availableItem.getValidTo());
                couponData.description = availableItem.getDescription();

                CouponCardItem item = new CouponCardItem(couponData);


                Calendar mCurrent = Calendar.getInstance();
                Date mCurrentDate = mCurrent.getTime();

                mCurrent.setTimeInMillis(availableItem.getValidFrom());
                Date mStartDate = mCurrent.getTime();

                // Date.compareTo yields -1 only when the current time is before validFrom, and
                // then the start date is shown. A current time equal to or after validFrom shows
                // the expiry date.
                if (mCurrentDate.compareTo(mStartDate) != -1) {
                    // current date is over start date, display validTo
                    item.setValidityText(getString(R.string.coupon_card_expires) + " " + AppUtils.formatDateTime(availableItem.getValidTo()));
                } else {
                    // current date is smaller than start date, display validFrom
                    item.setValidityText(getString(R.string.coupon_card_valid_from) + " " + AppUtils.formatDateTime(availableItem.getValidFrom()));
                }

                // state is 1 for available cards and 0 for past ones, set below.
                couponData.state = 1;
                arrayList.add(item);
            }
        }

        if (past.size() > 0) {
            if (isFullFlag) {
                HeaderModel past_header = new HeaderModel();
                past_header.text = getString(R.string.coupon_section_header_past_coupon);
                HeaderItem header = new HeaderItem(past_header);
                // 10 dp of top padding separates the past section only when an available header
                // was built first in this list.
                if (headerCount > 0) {
                    past_header.paddingTop = AppUtils.Dp2px(10.0F, getContext());
                }
                arrayList.add(header);
                headerCount++;
            }

            for (Coupon pastItem : past) {
                CouponData couponData = new CouponData();
                couponData.title = pastItem.getTitle();
                couponData.validFrom = AppUtils.formatDateTime(pastItem.getValidFrom());
                couponData.validTo = AppUtils.formatDateTime(pastItem.getValidTo());
                couponData.description = pastItem.getDescription();

                CouponCardItem item = new CouponCardItem(couponData);
                item.setValidityText(getString(R.string.coupon_card_expires) + " " + AppUtils.formatDateTime(pastItem.getValidTo()));

                couponData.state = 0;
                // A usedTime of 0 picks the expired label; any other value picks redeemed.
                if (pastItem.getUsedTime() == 0L) {
                    couponData.label =  getString(R.string.coupon_card_label_expired);
                } else {
                    couponData.label =  getString(R.string.coupon_card_label_redeemed);
                }

                arrayList.add(item);
            }
        }

        // A non-empty cursor adds the label row that onItemClick turns into a next-page request.
        // The applyCouponResult observer removes that label before appending the page.
        if (couponResponse.getNextCursor() != null && !couponResponse.getNextCursor().isEmpty()) {
            String hasMore = getString(R.string.trip_history_more);
            LabelModel labelModel = new LabelModel(hasMore);
            labelModel.count = 1;
            arrayList.add(labelModel);
        }

        return arrayList;
    }

    /**
     * Only a tap on a LabelModel row does anything. It requests the next 5 coupons with the stored
     * cursor, unless no cursor is left, a page request is already running, or the previous tap was
     * under a second ago.
     */
    @Override
    public final void onItemClick(int index, View view) {
        ArrayList items = this.items;
        if (items == null) {
            return;
        }

        if (index >= 0 && items.get(index) instanceof LabelModel) {
            CouponViewModel couponViewModel = viewModel;
            String cursor = couponViewModel.couponCode;
            if (cursor != null && !cursor.isEmpty() && !couponViewModel.applying) {
                long currentTimeMillis = System.currentTimeMillis();
                // ignore repeated taps within a second
                if (Math.abs(couponViewModel.lastClickTime - currentTimeMillis) < 1000L) {
                    // Ignored taps also update the time, so a quick series keeps being ignored
                    // until a full second passes. For example, taps at 10000, 10600 and 11300 ms
                    // are all dropped after the first.
                    couponViewModel.lastClickTime = currentTimeMillis;
                } else {
                    couponViewModel.lastClickTime = currentTimeMillis;
                    Resource<PromotionApiResponse> loading = Resource.loading(null);
                    couponViewModel.applyCouponResult.setValue(loading);
                    // applying blocks further page requests until CouponFetchConsumer kind 1 or
                    // CouponApplyConsumer kind 1 clears it.
                    couponViewModel.applying = true;
                    String nextCursor = couponViewModel.couponCode;
                    VehicleLogHolder repository = couponViewModel.repository;
                    String accessToken = repository.prefs.getAuthorizationHeader();
                    // The call runs on the io scheduler, and each Response is wrapped into a
                    // Resource before results move back to the main thread.
                    io.reactivex.Single single = repository.api.getPromotions(accessToken, 5, nextCursor).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse);
                    // Kind 0 registers the request's Disposable with the view model when it is
                    // subscribed.
                    CouponListConsumer onSubscribe = new CouponListConsumer(couponViewModel, 0);
                    io.reactivex.Single observed = single.doOnSubscribe(onSubscribe).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    CouponFetchConsumer onSuccess = new CouponFetchConsumer(couponViewModel, 1);
                    CouponApplyConsumer onError = new CouponApplyConsumer(couponViewModel, 1);
                    observed.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError));
                }
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Pull-to-refresh reloads the first page. couponListResult then refills every row,
        // dropping appended pages.
        viewModel.loadCoupons();
    }

    /**
     * Submits the typed code. It publishes loading so the button animates, posts the code as the
     * "code" parameter, and registers the Disposable through CouponFetchConsumer kind 0. A
     * Resource result goes to CouponApplyConsumer kind 0 and a Throwable to CouponValidateConsumer
     * kind 0. The keyboard is hidden last.
     */
    public final void applyCoupon() {
        CouponViewModel couponViewModel = viewModel;
        String code = binding.couponEditText.getText().toString();
        Resource<Coupon> loading = Resource.loading(null);
        couponViewModel.validateCouponResult.setValue(loading);
        VehicleLogHolder repository = couponViewModel.repository;
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        String accessToken = repository.prefs.getAuthorizationHeader();
        io.reactivex.Single single = repository.api.postPromotion(accessToken, params).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(Resource::fromResponse);
        CouponFetchConsumer onSubscribe = new CouponFetchConsumer(couponViewModel, 0);
        io.reactivex.Single observed = single.doOnSubscribe(onSubscribe).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        CouponApplyConsumer onSuccess = new CouponApplyConsumer(couponViewModel, 0);
        CouponValidateConsumer onError = new CouponValidateConsumer(couponViewModel, 0);
        observed.subscribe(new io.reactivex.internal.observers.ConsumerSingleObserver<>(onSuccess, onError));
        hideKeyboard(binding.couponEditText);
    }

    /**
     * true shows the empty-state layout and hides the list; false does the reverse.
     */
    public final void showEmptyState(boolean flag) {
        binding.contentLayout.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.couponRecyclerView.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the error icon and a caption. Without a connection it shows the network dialog and
     * caption whatever the code. Otherwise, for example, 200013 or 200023 give the already-applied
     * caption and 200000, 200011 or 200022 give not valid. Any unlisted code, including 0 from a
     * thrown error, gives "try again later".
     */
    public final void showApplyError(int errorCode) {
        setApplyErrorVisible(true);
        String errorString = "";
        if (!AppUtils.hasInternetConnection(getContext())) {
            AlertDialogs.showNetworkErrorDialog(getContext());
            binding.errorMessage.setText(getString(R.string.error_dialog_title_network_issue));
            return;
        }

        switch (errorCode) {
            case 200011: {
                errorString = getString(R.string.error_caption_coupon_not_valid);
            }
            break;
            case 200012: {
                errorString = getString(R.string.error_caption_coupon_expired);
            }
            break;
            case 200013: {
                errorString = getString(R.string.error_caption_coupon_already_applied);
            }
            break;
            case 200000:
            case 200022: {
                errorString = getString(R.string.error_caption_coupon_not_valid);
            }
            break;
            case 200014: {
                errorString = getString(R.string.error_caption_coupon_out_of_coupon);
            }
            break;
            case 200015: {
                errorString = getString(R.string.error_caption_coupon_not_eligible);
            }
            break;
            case 200017: {
                errorString = getString(R.string.error_caption_coupon_cant_apply_multiple_program);
            }
            break;
            case 200023: {
                errorString = getString(R.string.error_caption_coupon_already_applied);
            }
            break;
            default: {
                errorString = getString(R.string.error_caption_coupon_try_again_later);
            }
            break;
        }

        binding.errorMessage.setText(errorString);
    }

    /**
     * Hiding also empties the message text; showing leaves the text for showApplyError to set.
     */
    public final void setApplyErrorVisible(boolean isErrorVisibility) {
        binding.errorIcon.setVisibility(isErrorVisibility ? View.VISIBLE : View.GONE);

        if (!isErrorVisibility) {
            binding.errorMessage.setText("");
        }
    }

    public final void hideKeyboard(View view) {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
