/*
 * Declares the binding type for a camera preview screen. A subclass passes in ten views, which are
 * kept as final fields that callers reach directly. The presenter is left to subclasses through
 * setPresenter, and the 0 given to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;

import app.scan.TakePhotoFragment;

public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding  {
  public CameraPreviewBinding(Object component, View root
        ,ImageButton bindingCloseButton, TextView bindingTitleText, ImageView bindingHintImage, CheckBox bindingGridCheckBox, GraphicOverlay bindingGraphicOverlay, View bindingScanFrame, View bindingDimView, PreviewView bindingPreviewView, TextView bindingStatusText, ImageButton bindingFlashButton) {
    super(component, root, 0);
    this.closeButton = bindingCloseButton;
    this.titleText = bindingTitleText;
    this.hintImage = bindingHintImage;
    this.gridCheckBox = bindingGridCheckBox;
    this.graphicOverlay = bindingGraphicOverlay;
    this.scanFrame = bindingScanFrame;
    this.dimView = bindingDimView;
    this.previewView = bindingPreviewView;
    this.statusText = bindingStatusText;
    this.flashButton = bindingFlashButton;
  }
  /**
   * Implemented by a subclass; scannerPresenter is public and is not assigned anywhere in this
   * class.
   */
  public abstract void setPresenter(TakePhotoFragment presenter);

  public TakePhotoFragment scannerPresenter;

  public final ImageButton closeButton;

  public final TextView titleText;

  public final ImageView hintImage;

  public final CheckBox gridCheckBox;

  public final GraphicOverlay graphicOverlay;

  /**
   * scanFrame and dimView are plain View fields, so code that needs a more specific view type must
   * cast them.
   */
  public final View scanFrame;

  public final View dimView;

  public final PreviewView previewView;

  public final TextView statusText;

  public final ImageButton flashButton;

}
