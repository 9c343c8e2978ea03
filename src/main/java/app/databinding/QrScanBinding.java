/*
 * Binds the QR scan screen and routes clicks on its ImageButton to the view model's popView. The
 * constructor maps eight slots, passes five to the base and keeps the ImageButton at slot 1
 * itself. It also creates one click listener with id 1, which the first executeBindings attaches
 * because bit 2 is set. A click then reaches onItemClick, which acts on whatever view model is set
 * at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.databinding.DataBindingComponent;
import app.view.ClickPositionListener;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;
import scan.ScanViewModel;

public final class QrScanBinding extends QrScanBindingBase
  implements ClickPositionListener.ItemClickCallback
{
  public static final SparseIntArray viewIds;
  public long mDirtyFlags = -1L;
  /**
   * Slot 1 is not in viewIds; this subclass field is the only reference to the button.
   */
  public final ImageButton mboundView1;
  /**
   * Created once in the constructor, so every full rebind reattaches the same instance.
   */
  public final ClickPositionListener mCallback146;

  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    viewIds = localSparseIntArray;
    localSparseIntArray.put(R.id.preview_view, 2);
    viewIds.put(R.id.graphic_overlay, 3);
    viewIds.put(R.id.scan_qrcode_scooter_img, 4);
    viewIds.put(R.id.scan_qrcode_pay_text, 5);
    viewIds.put(R.id.scan_frame, 6);
    viewIds.put(R.id.flash_btn, 7);
  }

  public QrScanBinding(DataBindingComponent paramBindingComponent, View paramView)
  {
    this(paramBindingComponent, paramView, mapBindings(paramBindingComponent, paramView, 8, null, viewIds));
  }

  // The layout's views are mapped once and shared by all the arguments below.
  private QrScanBinding(DataBindingComponent paramBindingComponent, View paramView, Object[] bindings)
  {
    // flash_btn at slot 7 is cast to CheckBox for flashCheckBox and must inflate as one.
    super(paramBindingComponent, paramView, (CheckBox)bindings[7], (GraphicOverlay)bindings[3], (PreviewView)bindings[2], (TextView)bindings[5], (ImageView)bindings[4]);
    ((CoordinatorLayout)bindings[0]).setTag(null);
    this.mboundView1 = ((ImageButton)bindings[1]);
    this.mboundView1.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    this.mCallback146 = new ClickPositionListener(this, 1);
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings()
  {
    long l1;
    // Reads and clears the flags under one lock, so a bit set concurrently by setViewModel or
    // invalidateAll lands in this pass or the next.
    synchronized (this)
    {
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Only bit 2 does work. Example: setViewModel right after construction gives 2|1 = 3, and 3 &
    // 2 attaches the listener. A later setViewModel alone gives 1, and 1 & 2 = 0, so nothing is
    // reattached.
    if ((l1 & 0x2) != 0L)
    {
      this.mboundView1.setOnClickListener(this.mCallback146);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  /**
   * The position argument is ignored: every click calls popView, and nothing happens while no view
   * model is set.
   */
  @Override
  public final void onItemClick(int paramInt)
  {
    ScanViewModel localScanViewModel = this.viewModel;
    if (localScanViewModel != null)
      localScanViewModel.popView();
  }

  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    return false;
  }

  /**
   * Sets bit 1, which executeBindings has no step for, so this call changes no view.
   */
  @Override
  public final void setViewModel(ScanViewModel paramScanViewModel)
  {
    this.viewModel = paramScanViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  /**
   * Returns false for every id, so the view model can be set only through setViewModel.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
