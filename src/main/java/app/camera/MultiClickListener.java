/*
 * Handles clicks for many unrelated screens from one listener class. The selector picks one of
 * sixteen branches, and each branch casts target to the type it expects. The branches cover
 * identity verification (cropping the last captured photo, checking the network and camera
 * permission, starting face review), fading the main screen's overlay, passes, payments,
 * promotions, rewards, and chat carousel and header controls. Selectors 0 to 14 have their own
 * branches, and every other value falls through to a ViewStateHolder.
 */
package app.camera;

import app.di.LifecycleScope;
import app.di.ViewModelScope;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;
import com.galmetia.goshare.garvedor.view.VerifyPicConfirmFragment;
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment;
import com.galmetia.goshare.garvedor.view.VerifyScanFaceFragment;
import com.galmetia.goshare.garvedor.view.VerifyScanFaceFragment.FaceReviewLoader;
import com.galmetia.goshare.ui.MainActivity;

import java.util.ArrayList;

import app.carousel.CarouselCellViewHolder;
import app.carousel.CarouselState;

import app.collections.CollectionUtils;
import app.lists.ListUtils;

import app.compat.ColorCompat;
import app.dialog2.AlertDialogs;

import app.selsania.CardSize;
import app.selsania.CardSpec;
import app.selsania.SelsaNiaTask;

import app.home.HideBannersAnimatorListener;
import app.panel.MapFragment;
import app.pass.PassPurchaseSheet;
import app.payment.PayDetailFragment;

import app.payment2.PaymentDetailFragment;

import piggybank.PendingPiggyView;
import promotion.PromotionCheckEmailFragment;
import promotion.PromotionViewModel;
import promotion.SendEmailVerificationContinuation;
import app.dialog.GoRewardsWebFragment;
import app.dialog.RewardFragment;
import app.dialog.RewardState;
import app.reward.RewardUrls;
import app.dialog.RewardViewModel;
import app.util.Analytics;
import app.util.AppUtils;
import app.util.UiUtils;
import app.viewstate.ViewStateHolder;

import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView;
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselLayoutManager;
import zendesk.ui.android.conversation.articleviewer.articleheader.ArticleHeaderView;
import zendesk.ui.android.conversation.carousel.CarouselLayoutManager;
import zendesk.ui.android.conversation.conversationextension.conversationextensionheader.ConversationExtensionHeaderView;

public final class MultiClickListener implements View.OnClickListener {

  public final Object target;
  public final int selector;

  /**
   * The second argument becomes selector. target must be of the type cast in the matching case of
   * onClick, or the click throws ClassCastException.
   */
  public MultiClickListener(Object target, int method) {
    this.selector = method;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
        {
          final VerifyPicConfirmFragment confirmFragment = (VerifyPicConfirmFragment) target;
          ArrayList<Bitmap> photos = confirmFragment.getViewModel().photos;
          // crop the last photo to the crop target area and scale it to card size
          if (!photos.isEmpty()) {
            Bitmap bmp = CollectionUtils.last(photos);
            View photoView = confirmFragment.binding.imageView;
            View viewCropTarget = confirmFragment.binding.overlayView;
            // A single scale factor, bitmap pixels per on-screen pixel of the image view, comes
            // from the widths and is applied to both sides of the overlay, so the crop keeps the
            // overlay's aspect ratio. Example: a 1200x1600 bitmap in a 600-wide view gives 2.0,
            // and a 500x300 overlay becomes a 1000x600 crop.
            float originWidth = bmp.getWidth() / (float) photoView.getWidth();
            float scaledWidth = viewCropTarget.getWidth() * originWidth;
            float scaledHeight = viewCropTarget.getHeight() * originWidth;
            // The crop is centred. With the numbers above, marginX is (1200-1000)/2 = 100 and
            // marginY is (1600-600)/2 = 500. The int casts drop any fractions.
            float marginX = (bmp.getWidth() - scaledWidth) / 2;
            float marginY = (bmp.getHeight() - scaledHeight) / 2;
            Bitmap temp = null;
            // createBitmap throws when the rectangle reaches outside the source bitmap, for
            // example when the overlay maps to more pixels than the photo has. The exception is
            // only printed, and the uncropped photo is used instead.
            try {
              temp = Bitmap.createBitmap(bmp, (int) marginX, (int) marginY, (int) scaledWidth, (int) scaledHeight);
            } catch (Exception e) {
              e.printStackTrace();
            }

            if (null == temp) {
              temp = bmp;
            }

            CardSize targetSize = CardSpec.CARD.size;
            // Cropped or not, the image is stretched to CardSpec.CARD.size with filtering off
            // (last argument false), so its aspect ratio can change.
            Bitmap scaled = Bitmap.createScaledBitmap(temp, (int) targetSize.width, (int) targetSize.height, false);
            // The scaled bitmap takes the place of the last entry, so the view model keeps it. The
            // source and the crop are recycled afterwards and must not be drawn again.
            photos.set(ListUtils.lastIndex(photos), scaled);
            bmp.recycle();
            temp.recycle();
          }

          // Navigation runs even when photos was empty. It is skipped only when the view model has
          // no task.
          SelsaNiaTask task = confirmFragment.getViewModel().getTask();
          if (null != task) {
            task.navigateToPhase(confirmFragment.getActivity());
          }
        }
        break;

      case 1:
        {
          final VerifyPrepareFragment prepareFragment = (VerifyPrepareFragment) target;
          // Without a connection, only an OK dialog is shown, and camera permission is neither
          // checked nor requested.
          if (!AppUtils.hasInternetConnection(prepareFragment.getContext())) {
            AlertDialogs.showMessageDialog(prepareFragment.getContext(),
                    prepareFragment.getString(R.string.error_dialog_title_network_issue),
                    prepareFragment.getString(R.string.error_dialog_body_check_network_status),
                    prepareFragment.getString(R.string.general_button_ok),
                    null, true, null);
          } else {
            // If the permission is already granted, verification starts at once. Otherwise this
            // click only launches the permission request and does not start verification itself.
            boolean hasPermission = ColorCompat.checkSelfPermission(prepareFragment.requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (hasPermission){
              prepareFragment.startVerification();
            } else{
              prepareFragment.permissionLauncher.launch(new String[]{Manifest.permission.CAMERA});
            }
          }
        }
        break;

      case 2:
        final VerifyScanFaceFragment scanFragment = (VerifyScanFaceFragment) target;
        com.google.gson.internal.b_2.n(LifecycleScope.of(scanFragment), null, null, new FaceReviewLoader(scanFragment, null), 3);
        // The clicked view is hidden right after the loader is handed over, so the same button is
        // no longer shown to be tapped again.
        UiUtils.hide(view);
        break;

      case 3:
        final MainActivity activity = (MainActivity) target;
        // The guard makes taps during a running fade do nothing, so the fade is not restarted.
        // Pending messages with what 0 are removed and slideshowRunning is cleared before the fade
        // begins.
        if (!activity.overlayAnimator.isRunning()) {
          activity.slideshowHandler.removeMessages(0);
          activity.slideshowRunning = false;

          ObjectAnimator imageAnimator = ObjectAnimator.ofFloat(activity.binding.overlayImage, "alpha", 1F, 0F);
          ObjectAnimator textAnimator = ObjectAnimator.ofFloat(activity.binding.overlayText, "alpha", 1F, 0F);

          // Image and text fade together from opaque to transparent over 500 ms.
          // HideBannersAnimatorListener is attached on every start that passes the guard.
          activity.overlayAnimator.setDuration(500);
          activity.overlayAnimator.addListener(new HideBannersAnimatorListener(activity));
          activity.overlayAnimator.playTogether(imageAnimator, textAnimator);
          activity.overlayAnimator.start();
        }
        break;

      case 4:
        ((MapFragment) target).controller.handleClick();
        break;

      case 5:
        ((PassPurchaseSheet) target).dismiss();
        break;

      case 6:
        final PaymentDetailFragment detailFragment = (PaymentDetailFragment) target;
        // A new PayDetailFragment is built on every click and passed to the static navigateTo
        // along with the current fragment.
        PaymentDetailFragment.navigateTo(detailFragment, new PayDetailFragment());
        break;

      case 7:
        ((PendingPiggyView) target).onRedeem.invoke();
        break;

      case 8:
        final PromotionCheckEmailFragment emailFragment = (PromotionCheckEmailFragment) target;
        PromotionViewModel viewModel = emailFragment.viewModel;
        String s1 = emailFragment.couponId;
        String s2 = emailFragment.email;
        // couponId and email are read from the fragment at click time. They go with the view model
        // into SendEmailVerificationContinuation, which is handed to b_2.n along with the view
        // model's scope.
        com.google.gson.internal.b_2.n(ViewModelScope.of(viewModel), null, null, new SendEmailVerificationContinuation(viewModel, s1, s2, null), 3);
        break;

      case 9:
        final RewardFragment rewardFragment = (RewardFragment) target;
        RewardViewModel viewModel2 = rewardFragment.viewModel;

        // rewardState.d() is read twice, first for analytics and then to act. A null state maps to
        // -1, so neither switch matches and the click does nothing. stateIndexMap turns the enum
        // ordinal into 1, 2 or 3; any other mapped value is ignored.
        RewardState state = viewModel2.rewardState.d();
        switch (state == null ? -1 : RewardFragment.StateMappings.stateIndexMap[state.ordinal()]) {
          case 1:
            Analytics.logEvent("goshare_click_rewards_landing_activate");
            break;
          case 2:
            Analytics.logEvent("goshare_click_rewards_landing_apply_card");
            break;
          case 3:
            Analytics.logEvent("goshare_click_rewards_landing_earn_more");
            break;
        }
        RewardViewModel viewModel3 = rewardFragment.viewModel;
        state = viewModel3.rewardState.d();
        switch (state == null ? -1 : RewardFragment.StateMappings.stateIndexMap[state.ordinal()]) {
          case 1:
            // Activation needs a connection; without one, only the network error dialog appears.
            // The host activity is cast to MainActivity, so this branch requires that host.
            if (!AppUtils.hasInternetConnection(rewardFragment.requireActivity()))
              AlertDialogs.showNetworkErrorDialog(rewardFragment.requireActivity());
            else {
              FragmentActivity activity2 = rewardFragment.getActivity();
              if (activity2 != null) {
                RewardViewModel viewModel4 = rewardFragment.viewModel;
                // The activation URL joins the selected reward with the user id from shared
                // preferences, or an empty string when the key is absent. The web fragment and its
                // tag are then handed to MainActivity.onPermissionResult.
                Fragment webFragment = GoRewardsWebFragment.Factory.newInstance(RewardUrls.buildActivationUrl(viewModel4.selectedReward, viewModel4.rewardRepo.preferences.sharedPreferences.getString("pref_key_user_id", "")), "", false);
                ((MainActivity) activity2).onPermissionResult(webFragment, webFragment.getTag(), null);
              }
            }
            break;
          case 2:
            rewardFragment.openUrl(rewardFragment.getString(R.string.pocket_apply_card));
            break;
          case 3:
            rewardFragment.openUrl(rewardFragment.getString(R.string.pocket_campaign));
            break;
        }
        break;

      case 10:
        ButtonBannerView bannerView = (ButtonBannerView) target;
        bannerView.a_5.b_5.invoke();
        bannerView.h.cancel();
        bannerView.c();
        break;

      case 11:
        ArticleAttachmentCarouselCellView carouselCellView = (ArticleAttachmentCarouselCellView) target;
        ArticleAttachmentCarouselLayoutManager carouselLayoutManager = carouselCellView.h;
        int firstVisibleItemPosition = carouselLayoutManager.R0();
        int lastVisibleItemPosition = carouselLayoutManager.U0();
        // Picks where to smooth-scroll: the value stored as lastVisibleItemPosition when the two
        // differ, otherwise one before the first. Example: 2 and 4 give 4, 3 and 3 give 2, and 0
        // and 0 give -1.
        int targetPosition = firstVisibleItemPosition != lastVisibleItemPosition ? lastVisibleItemPosition : firstVisibleItemPosition - 1;
        RecyclerView.SmoothScroller smoothScroller = carouselCellView.i;
        smoothScroller.setTargetPosition(targetPosition);
        // The target is set on the scroller even when it is negative, but scrolling starts only
        // for 0 or more, so a tap at the start does nothing.
        if (targetPosition >= 0) {
          carouselLayoutManager.startSmoothScroll(smoothScroller);
        }
        break;

      case 12:
        ((ArticleHeaderView) target).h.a_5.invoke(zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2.CLOSE);
        break;

      case 13:
        CarouselCellViewHolder holder = (CarouselCellViewHolder) target;
        CarouselLayoutManager carouselLayoutManager2 = holder.layoutManager;
        int firstItem = carouselLayoutManager2.R0();
        int lastVisibleItem = carouselLayoutManager2.U0();
        // This is the same choice as in case 11, with the comparison written the other way round.
        int scrollPosition = firstItem == lastVisibleItem ? firstItem - 1 : lastVisibleItem;
        RecyclerView.SmoothScroller scroller = holder.smoothScroller;
        scroller.setTargetPosition(scrollPosition);

        // For any negative scrollPosition, scrollPosition < 1 also holds, so the inner condition
        // is true whatever the first cell is. The scroll therefore starts exactly when
        // scrollPosition is 0 or more. Example: -1 gives false and 0 gives true.
        boolean positionCheck = !((scrollPosition < 0) && (!(CollectionUtils.firstOrNull(holder.content.cells) instanceof CarouselState.Leading) || scrollPosition < 1));
        if (positionCheck) {
          carouselLayoutManager2.startSmoothScroll(scroller);
        }
        break;

      case 14:
        ((ConversationExtensionHeaderView) target).f.a_5.invoke(zendesk.ui.android.conversation.conversationextension.conversationextensionheader.b_2.a_2.BACK);
        break;

      // Any selector outside 0 to 14 lands here, so target must then be a ViewStateHolder.
      default:
        ((ViewStateHolder) target).onActionClicked.invoke();
        break;
    }
  }
}
