/*
 * Binds a referral screen that takes an EmailViewModel and shares the referral code through a
 * system chooser. The constructor maps eleven slots, passes five views to EmailBindingBase2 and
 * creates one click listener; executeBindings attaches that listener when dirty bit 2 is set. A
 * click calls back into onItemClick, which reads the current view model at click time. When the
 * view model and its referralInfo are both non-null, it starts an ACTION_SEND chooser with plain
 * text.
 */
package app.databinding;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;
import referral.EmailViewModel;

public final class ReferralCodeBinding extends EmailBindingBase2 implements ClickPositionListener.ItemClickCallback {

  /**
   * Created once per binding; the same instance is reattached on each pass that sees bit 2.
   */
  public final ClickPositionListener mCallback2;

  /**
   * Slots 0 to 2 have no entry but are read by the constructor. The highest slot, 10, must stay
   * below the 11 passed to mapBindings.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.close_btn_layout, 3);
    VIEW_IDS.put(R.id.referral_main_title, 4);
    VIEW_IDS.put(R.id.referral_image, 5);
    VIEW_IDS.put(R.id.code_editText, 6);
    VIEW_IDS.put(R.id.referral_subtitle, 7);
    VIEW_IDS.put(R.id.detail_message, 8);
    VIEW_IDS.put(R.id.progress_layout, 9);
    VIEW_IDS.put(R.id.progress_bar, 10);
  }

  public long mDirtyFlags = -1L;

  public ReferralCodeBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private ReferralCodeBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The edit text comes from slot 6 (code_editText) and the last ConstraintLayout from slot 9
    // (progress_layout); slots 0, 1 and 2 supply the other three.
    super(bindingComponent, root, (EditText) bindings[6], (CoordinatorLayout) bindings[0], (Button) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[9]);
    rootLayout.setTag(null);
    submitBtnTextview.setTag(null);
    tosCbLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created here but attached to the invite button only when executeBindings handles dirty bit 2.
    mCallback2 = new ClickPositionListener(this, 1);
    synchronized (this) {
      // Bit 2 requests the listener attachment on the first pass; bit 1 is left for setViewModel.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int propertyId, final Object changedObject, final int action) {
    return false;
  }

  @Override
  public final void setViewModel(final EmailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 1 marks a new view model. executeBindings clears it without touching any view, because onItemClick
      // reads viewModel at click time.
      mDirtyFlags |= 1L;
    }
    // Property id 1 is reported to any registered callbacks before the rebind is queued.
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, then work on the snapshot, so a flag set during the
      // pass leads to another requested pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 2) != 0) {
      submitBtnTextview.setOnClickListener(mCallback2);
    }
  }

  /**
   * Getter for whether the object has bindings to update.
   *
   * @return {@code true} while any dirty flag is set.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onItemClick(int compatId) {
    final EmailViewModel androidDataBindingLibraryAutoListener = mViewModel;
    // A null view model or a missing referralInfo makes the click do nothing.
    final boolean javaLangObjectNull = (androidDataBindingLibraryAutoListener != null);
    if (javaLangObjectNull && (androidDataBindingLibraryAutoListener.referralInfo != null)) {
      final Intent androidDataBindingLibraryAutoIntent = new Intent("android.intent.action.SEND");
      androidDataBindingLibraryAutoIntent.putExtra("android.intent.extra.SUBJECT", androidDataBindingLibraryAutoListener.getString(R.string.app_name));
      // The body string is formatted with two arguments, the referral code first and the dynamic
      // link second.
      androidDataBindingLibraryAutoIntent.putExtra("android.intent.extra.TEXT", androidDataBindingLibraryAutoListener.getString(R.string.referral_body_share_your_code, new Object[]{androidDataBindingLibraryAutoListener.referralInfo.getReferralCode(), androidDataBindingLibraryAutoListener.referralInfo.getDynamicLink()}));
      androidDataBindingLibraryAutoIntent.setType("text/plain");
      androidDataBindingLibraryAutoListener.startActivity(Intent.createChooser(androidDataBindingLibraryAutoIntent, androidDataBindingLibraryAutoListener.getString(R.string.referral_button_invite_friends)));
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Resets to only bit 2, so a pending bit 1 from setViewModel is dropped while the listener
      // is reattached.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
