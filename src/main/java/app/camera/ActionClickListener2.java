/*
 * Routes a click to one of three unrelated actions, chosen by selector, and casts target and extra
 * to the types that case needs. Selector 0 flashes an overlay on the card-scan screen, then hands
 * a TakePhotoCoroutine and the scope of the fragment's view lifecycle to b_2.n. Selector 1 opens a
 * benefit item's URL. Any other value tells an attachment menu listener that take-photo was
 * chosen, then closes the dialog.
 */
package app.camera;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.galmetia.goshare.garvedor.view.VerifyScanCardFragment;

import app.chat.attachment.AttachmentMenuDialog;
import app.chat.attachment.AttachmentMenuListener;
import app.compat.ColorCompat;
import app.databinding.DocScanBaseBinding;
import app.di.LifecycleScope;
import app.pass.BenefitViewHolder;
import app.pass.PassBenefitItem;

public final class ActionClickListener2 implements View.OnClickListener {

  public final Object target;
  public final int selector;
  public final Object extra;

  /**
   * Nothing checks types here, so target and extra must be the objects that the chosen case casts
   * them to, or onClick throws ClassCastException.
   */
  public ActionClickListener2(int selector, Object target, Object extra) {
    this.selector = selector;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public final void onClick(View view) {
    switch (selector) {
      case 0:
        DocScanBaseBinding binding = (DocScanBaseBinding) extra;
        VerifyScanCardFragment fragment = (VerifyScanCardFragment) target;
        View flashView = binding.overlayView;

        // The overlay is shown first so that the fade from 0.8 alpha to fully transparent over 300
        // ms can be seen. HideViewOnAnimationEnd gets the same view for when the fade ends.
        flashView.setVisibility(View.VISIBLE);
        ObjectAnimator flashAnimator = ObjectAnimator.ofFloat(flashView, "alpha", 0.8f, 0.0f);
        flashAnimator.setDuration(300);
        flashAnimator.addListener(new HideViewOnAnimationEnd(flashView));
        flashAnimator.start();

        LifecycleOwner owner = fragment.getViewLifecycleOwner();
        com.google.gson.internal.b_2.n(LifecycleScope.of(owner), null, null, new TakePhotoCoroutine(fragment, null), 3);
        break;

      case 1:
        BenefitViewHolder viewHolder = (BenefitViewHolder) target;
        PassBenefitItem item = (PassBenefitItem)extra;
        // ACTION_VIEW with the item's url as data lets the system pick the app that handles it.
        // The context comes from the holder's itemView.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(item.url));
        ColorCompat.startActivity(viewHolder.itemView.getContext(), intent, null);
        break;
      default:
          AttachmentMenuListener listener = (AttachmentMenuListener)target;
          AttachmentMenuDialog dialog = (AttachmentMenuDialog)extra;
          // The listener is called before the dialog is dismissed.
          listener.onTakePhotoClicked();
          dialog.dismiss();
        break;
    }
  }
}
