/*
 * Routes clicks from many unrelated screens and views through one listener: the integer given at
 * construction picks a switch branch, which casts the stored target to that branch's type and acts
 * on it. The branches cover identity-verification steps, dialog buttons, pass purchase, attachment
 * permissions, text-field icons, article and carousel views. Both fields are final, so each
 * instance serves one target and one action for its whole life. Branches that read a
 * late-initialized property that is still unset throw UninitializedPropertyAccessException instead
 * of returning quietly.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.a0_2;
import androidx.appcompat.app.d_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerifyDocCheckFragment;
import com.galmetia.goshare.garvedor.view.VerifyScanFaceFragment;
import com.galmetia.goshare.ui.MainActivity;
import com.galmetia.goshare.ui.user.reward.GoRewardsCard;

import app.onboarding.editname.DeleteAccountFragment;
import article.ArticleItem;
import carousel.CarouselCellViewHolder;
import app.ui.composer.GalleryMenuFragment;
import app.databinding.CameraScanBinding;
import app.dialog2.AlertDialogs;
import app.face.analysis.FaceAnalyzer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.TravelPassPlan;
import app.image.NavigationHelper;
import app.pass.PassPlanCardFragment;
import app.pass.PassPurchaseSheet;
import app.pass.RefreshDelayTask;
import app.pass.TravelPassFragment;
import app.payment2.AttachmentActionListener;
import app.payment2.ExpenseAttachmentFragment;
import piggybank.PendingPiggyView;
import textfield.PasswordToggleField;
import textfield.SearchField;
import app.ui.widget.ChoiceDialog;
import app.ui.widget.ConfirmDialog;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.common.loadmore.LoadMoreView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselLayoutManager;
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView;
import zendesk.ui.android.conversation.carousel.CarouselLayoutManager;

/** Click listener that runs the handler selected by {@code action} against {@code target}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick. Values 0 to 10 and 12 to 19 have their own branches,
     * and every other value falls to the default branch.
     */
    public final int action;
    /**
     * Must be an instance of the type that the chosen branch casts to, and the default branch
     * expects GalleryMenuFragment. Any other type makes onClick throw ClassCastException on the
     * first click.
     */
    public final Object target;

    /**
     * Takes the target first and the action second, and stores both as given with no check that
     * they match.
     */
    public ClickDispatcher(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only the password-toggle branch uses this flag. It is set to 1 there when the field is
        // currently masking its text.
        int isPasswordShown = 0;
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                VerifyDocCheckFragment verifyDocCheckFragment = (VerifyDocCheckFragment) target;
                int docCheckCode = VerifyDocCheckFragment.defaultCode;
                // Throws NullPointerException if the target is null, as the same check does in the
                // other branches.
                Intrinsics.checkNotNullParameter(verifyDocCheckFragment, "this$0");
                PreferenceHelper preferenceHelper2 = verifyDocCheckFragment.preferenceHelper;
                if (preferenceHelper2 != null) {
                    preferenceHelper2.getNetverifyDlState();
                    PreferenceHelper preferenceHelper3 = verifyDocCheckFragment.preferenceHelper;
                    if (preferenceHelper3 != null) {
                        preferenceHelper3.getNetverifyIdState();
                        // Connectivity is checked before any navigation, so a tap while offline
                        // only shows the network dialog and leaves the screen in place.
                        if (!AppUtils.hasInternetConnection(verifyDocCheckFragment.getContext())) {
                            AlertDialogs.showMessageDialog(verifyDocCheckFragment.getContext(), verifyDocCheckFragment.getString(R.string.error_dialog_title_network_issue), verifyDocCheckFragment.getString(R.string.error_dialog_body_check_network_status), verifyDocCheckFragment.getString(R.string.general_button_ok), null, true, null);
                            return;
                        }
                        PreferenceHelper preferenceHelper4 = verifyDocCheckFragment.preferenceHelper;
                        if (preferenceHelper4 != null) {
                            // The DL state is tested first. A value of 0 sends the user to the
                            // prepare destination with type 1, and the ID state is tested only
                            // when the DL state is nonzero.
                            if (preferenceHelper4.getNetverifyDlState() == 0) {
                                FragmentActivity activity = verifyDocCheckFragment.getActivity();
                                Bundle bundle = new Bundle();
                                bundle.putInt("key_prepare_type", 1);
                                bundle.putBoolean("key_prepare_directly", false);
                                Unit unit = Unit.INSTANCE;
                                NavigationHelper.navigate(activity, R.id.navigate_doc_to_prepare, bundle);
                                return;
                            }
                            PreferenceHelper preferenceHelper5 = verifyDocCheckFragment.preferenceHelper;
                            if (preferenceHelper5 != null) {
                                // A zero ID state leads to the same prepare destination with type
                                // 2. key_prepare_directly is false in both cases.
                                if (preferenceHelper5.getNetverifyIdState() == 0) {
                                    FragmentActivity activity2 = verifyDocCheckFragment.getActivity();
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putInt("key_prepare_type", 2);
                                    bundle2.putBoolean("key_prepare_directly", false);
                                    Unit unit = Unit.INSTANCE;
                                    NavigationHelper.navigate(activity2, R.id.navigate_doc_to_prepare, bundle2);
                                    return;
                                }
                                // When both states are nonzero, MainActivity is started and the
                                // hosting activity is finished. The finish is skipped when
                                // getActivity returns null because the fragment is detached.
                                verifyDocCheckFragment.startActivity(new Intent(verifyDocCheckFragment.getActivity(), MainActivity.class));
                                Activity activity3 = verifyDocCheckFragment.getActivity();
                                if (activity3 != null) {
                                    activity3.finish();
                                    return;
                                }
                                return;
                            }
                            // Each of these throws handles a preferenceHelper read as null at the
                            // matching nesting level.
                            Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("preferenceHelper");
                throw null;
            case 1:
                VerifyScanFaceFragment verifyScanFaceFragment = (VerifyScanFaceFragment) target;
                int scanFaceIndex = VerifyScanFaceFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(verifyScanFaceFragment, "this$0");
                // Switches the scan to manual capture. The flag is set first, then layTakeManually
                // is hidden and btnPhotoTake is made visible (0 is View.VISIBLE) before the
                // indicator text changes.
                verifyScanFaceFragment.manualMode = true;
                CameraScanBinding cameraScanBinding = verifyScanFaceFragment.binding;
                if (cameraScanBinding != null) {
                    LinearLayoutCompat linearLayoutCompat = cameraScanBinding.layTakeManually;
                    Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "layTakeManually");
                    UiUtils.hide(linearLayoutCompat);
                    CameraScanBinding cameraScanBinding2 = verifyScanFaceFragment.binding;
                    if (cameraScanBinding2 != null) {
                        View view2 = cameraScanBinding2.btnPhotoTake;
                        Intrinsics.checkNotNullExpressionValue(view2, "btnPhotoTake");
                        view2.setVisibility(0);
                        CameraScanBinding cameraScanBinding3 = verifyScanFaceFragment.binding;
                        if (cameraScanBinding3 != null) {
                            AppCompatTextView appCompatTextView = cameraScanBinding3.tvIndicator;
                            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvIndicator");
                            verifyScanFaceFragment.setIndicatorText(appCompatTextView, R.string.verification_scan_face_hint_no_smile_manally_title);
                            // If faceAnalyzer is unset, the view changes above have already been
                            // applied by the time the exception is thrown.
                            FaceAnalyzer faceAnalyzer = verifyScanFaceFragment.faceAnalyzer;
                            if (faceAnalyzer != null) {
                                faceAnalyzer.enabled = false;
                                faceAnalyzer.detector.close();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("faceAnalyzer");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                a0_2 dialog = (d_2) target;
                ChoiceDialog choiceDialog = AlertDialogs.currentDialog;
                // Dismisses the dialog passed as target, and no callback runs.
                dialog.dismiss();
                return;
            case 3:
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                int confirmDefault = ConfirmDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // The confirm callback is optional and runs before dismissal. The dialog is
                // dismissed whether or not a callback was set.
                Function0<Unit> onConfirm = confirmDialog.options.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.dismiss();
                return;
            case 4:
                ChoiceDialog choiceDialog2 = (ChoiceDialog) target;
                int choiceDefault = ChoiceDialog.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(choiceDialog2, "this$0");
                // This button reports onCancel rather than a choice, and then dismisses the dialog
                // even when no callback is set.
                AlertDialogs.ActionCallback callback = choiceDialog2.callback;
                if (callback != null) {
                    callback.onCancel();
                }
                choiceDialog2.dismiss();
                return;
            case 5:
                PassPlanCardFragment passPlanCardFragment = (PassPlanCardFragment) target;
                int passPlanIndex = PassPlanCardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(passPlanCardFragment, "this$0");
                // Ignore taps that come within one second of the previous one
                if (SystemClock.elapsedRealtime() - passPlanCardFragment.lastUpdated > 1000) {
                    if (AppUtils.hasInternetConnection(passPlanCardFragment.getContext())) {
                        TravelPassFragment travelPassFragment = passPlanCardFragment.parentFragment;
                        // With no parent fragment nothing is shown, but the tap still restarts the
                        // one-second window below.
                        if (travelPassFragment != null) {
                            TravelPassPlan travelPassPlan = passPlanCardFragment.passPlan;
                            if (travelPassPlan != null) {
                                PassPurchaseSheet passPurchaseSheet = new PassPurchaseSheet();
                                Bundle bundle3 = new Bundle();
                                bundle3.putParcelable("key_pass_plan", travelPassPlan);
                                passPurchaseSheet.setArguments(bundle3);
                                // The sheet receives the plan under key_pass_plan and runs a
                                // RefreshDelayTask built for the parent fragment when it is
                                // dismissed. It is shown on the activity's support fragment
                                // manager.
                                passPurchaseSheet.onDismissAction = new RefreshDelayTask(travelPassFragment);
                                passPurchaseSheet.show(travelPassFragment.requireActivity().getSupportFragmentManager(), passPurchaseSheet.getTag());
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("passPlan");
                                throw null;
                            }
                        }
                    } else {
                        AlertDialogs.showNetworkErrorDialog(passPlanCardFragment.getContext());
                    }
                    // The timestamp is refreshed after every accepted tap, whether online or not,
                    // so the next tap must come more than 1000 ms later. For example, lastUpdated
                    // 5000 blocks a tap at 5800 (a gap of 800) but accepts one at 6200 (a gap of
                    // 1200). elapsedRealtime is monotonic, so wall-clock changes do not affect the
                    // window.
                    passPlanCardFragment.lastUpdated = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            case 6:
                TravelPassFragment travelPassFragment2 = (TravelPassFragment) target;
                int travelPassIndex = TravelPassFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(travelPassFragment2, "this$0");
                String string = travelPassFragment2.requireContext().getString(R.string.url_day_pass_terms);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Opens the terms URL from resources in whichever app handles ACTION_VIEW.
                // 268435456 is FLAG_ACTIVITY_NEW_TASK. startActivity throws
                // ActivityNotFoundException if no app can handle the URL.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                intent.addFlags(268435456);
                travelPassFragment2.startActivity(intent);
                return;
            case 7:
                ExpenseAttachmentFragment expenseAttachmentFragment = (ExpenseAttachmentFragment) target;
                int initialPage = ExpenseAttachmentFragment.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(expenseAttachmentFragment, "this$0");
                // From API 33 the images load with no storage permission check. Below API 33 they
                // load directly once WRITE_EXTERNAL_STORAGE is granted (0 is PERMISSION_GRANTED).
                if (Build.VERSION.SDK_INT >= 33) {
                    expenseAttachmentFragment.loadAttachmentImages();
                } else if (ContextCompat.checkSelfPermission(expenseAttachmentFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    expenseAttachmentFragment.loadAttachmentImages();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(expenseAttachmentFragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    new AlertDialogs(expenseAttachmentFragment.getContext()).showStoragePermissionDialog(new AttachmentActionListener(expenseAttachmentFragment));
                } else {
                    expenseAttachmentFragment.attachmentPicker.a("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                return;
            case 8:
                PendingPiggyView pendingPiggyView = (PendingPiggyView) target;
                int piggyDefault = PendingPiggyView.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(pendingPiggyView, "this$0");
                // onLearnMore is invoked with no null check.
                pendingPiggyView.onLearnMore.invoke();
                return;
            case 9:
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) target;
                int deleteAccountDefault = DeleteAccountFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(deleteAccountFragment, "this$0");
                // The tap only notifies actionListener, and it throws if that listener was never
                // assigned.
                DeleteAccountFragment.Listener listener = deleteAccountFragment.actionListener;
                if (listener != null) {
                    listener.onCancel();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("actionListener");
                    throw null;
                }
            case 10:
                GoRewardsCard goRewardsCard = (GoRewardsCard) target;
                int rewardsDefault = GoRewardsCard.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(goRewardsCard, "this$0");
                GoRewardsCard.OnCardClickListener cardListener = goRewardsCard.listener;
                // With no listener the tap is ignored. Otherwise the card's current reward is
                // passed to the listener.
                if (cardListener != null) {
                    cardListener.onCardClick(goRewardsCard.reward);
                    return;
                }
                return;
            case 12:
                SearchField searchField = (SearchField) target;
                EditText editText = searchField.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // Clearing the existing Editable empties the field in place, and the icon
                        // state is refreshed afterwards so it sees the empty text. Nothing happens
                        // when editText is null.
                        text.clear();
                    }
                    searchField.refreshIconState();
                    return;
                }
                return;
            case 13:
                PasswordToggleField passwordToggleField = (PasswordToggleField) target;
                TextView textView = passwordToggleField.textField;
                if (textView != null) {
                    // The cursor position is read before the transformation changes so it can be
                    // put back afterwards. getSelectionEnd returns -1 when there is no selection,
                    // and the check below skips that case.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleField.textField;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPasswordShown = 1;
                    }
                    // A masked field is unmasked by removing the transformation, and an unmasked
                    // one is masked again. For example, a cursor at 4 in a six-character password
                    // stays at 4 after either toggle.
                    if (isPasswordShown != 0) {
                        passwordToggleField.textField.setTransformationMethod(null);
                    } else {
                        passwordToggleField.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleField.textField.setSelection(selectionEnd);
                    }
                    // The icon refresh comes last so it sees the new masking state.
                    passwordToggleField.refreshIconState();
                    return;
                }
                return;
            case 14:
                MessagingActivity messagingActivity = (MessagingActivity) target;
                String[] messagingArray = MessagingActivity.m;
                messagingActivity.getClass();
                // Opens this app's page in system settings, identified by a package: URI built
                // from the activity's package name.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", messagingActivity.getPackageName(), null));
                messagingActivity.startActivity(intent2);
                return;
            case 15:
                ButtonBannerView buttonBannerView = (ButtonBannerView) target;
                int bannerIndex = ButtonBannerView.i;
                Intrinsics.checkNotNullParameter(buttonBannerView, "this$0");
                // The stored function runs before c() is called.
                buttonBannerView.a_5.b_5.invoke();
                buttonBannerView.c();
                return;
            case 16:
                LoadMoreView loadMoreView = (LoadMoreView) target;
                int loadMoreIndex = LoadMoreView.f;
                Intrinsics.checkNotNullParameter(loadMoreView, "this$0");
                loadMoreView.e.a_5.invoke();
                return;
            case 17:
                ArticleAttachmentCarouselCellView articleAttachmentCarouselCellView = (ArticleAttachmentCarouselCellView) target;
                int attachmentCellIndex = ArticleAttachmentCarouselCellView.j;
                Intrinsics.checkNotNullParameter(articleAttachmentCarouselCellView, "this$0");
                ArticleAttachmentCarouselLayoutManager<ArticleItem> articleAttachmentCarouselLayoutManager = articleAttachmentCarouselCellView.h;
                // The scroll target is W0's result, moved to one past V0's result when the two are
                // equal so the click always aims forward. For example, both returning 2 gives a
                // target of 3.
                int firstPosition = articleAttachmentCarouselLayoutManager.V0();
                int targetPosition = articleAttachmentCarouselLayoutManager.W0();
                // Always move at least one item forward
                if (targetPosition == firstPosition) {
                    targetPosition = firstPosition + 1;
                }
                RecyclerView.SmoothScroller scroller = articleAttachmentCarouselCellView.i;
                scroller.setTargetPosition(targetPosition);
                // The target is set on the scroller either way, but scrolling starts only when the
                // target is below the item count of g. With 4 items, a target of 4 is skipped and
                // the click does nothing.
                if (targetPosition < articleAttachmentCarouselCellView.g.getItemCount()) {
                    articleAttachmentCarouselLayoutManager.startSmoothScroll(scroller);
                    return;
                }
                return;
            case 18:
                ArticleHeaderView articleHeaderView = (ArticleHeaderView) target;
                int headerIndex = ArticleHeaderView.i;
                Intrinsics.checkNotNullParameter(articleHeaderView, "this$0");
                // Passes the BACK value to the stored function.
                articleHeaderView.h.a_5.invoke(zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2.BACK);
                return;
            case 19:
                CarouselCellViewHolder carouselCellViewHolder = (CarouselCellViewHolder) target;
                int carouselDefault = CarouselCellViewHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(carouselCellViewHolder, "this$0");
                CarouselLayoutManager carouselLayoutManager = carouselCellViewHolder.layoutManager;
                int firstCarouselPosition = carouselLayoutManager.V0();
                int targetCarouselPosition = carouselLayoutManager.W0();
                // Always move at least one item forward
                if (targetCarouselPosition == firstCarouselPosition) {
                    targetCarouselPosition = firstCarouselPosition + 1;
                }
                RecyclerView.SmoothScroller carouselScroller = carouselCellViewHolder.smoothScroller;
                carouselScroller.setTargetPosition(targetCarouselPosition);
                // Same rule as the attachment carousel: a target equal to or beyond the adapter's
                // item count leaves the carousel where it is.
                if (targetCarouselPosition < carouselCellViewHolder.adapter.getItemCount()) {
                    carouselLayoutManager.startSmoothScroll(carouselScroller);
                    return;
                }
                return;
            default:
                // Any action without its own branch lands here, so the target must be a
                // GalleryMenuFragment.
                GalleryMenuFragment galleryMenuFragment = (GalleryMenuFragment) target;
                int galleryDefault = GalleryMenuFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(galleryMenuFragment, "this$0");
                Function1 onMenuItemClick = galleryMenuFragment.onMenuItemClick;
                if (onMenuItemClick != null) {
                    // Reports the gallery item's resource id to the optional menu callback, and
                    // with no callback set the tap is ignored.
                    onMenuItemClick.invoke(R.id.menu_item_gallery);
                    return;
                }
                return;
        }
    }
}
