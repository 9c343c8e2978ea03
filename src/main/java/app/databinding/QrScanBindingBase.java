/*
 * Holds the scan screen's camera preview, overlay, flash checkbox, text and image as final fields.
 * It also holds a mutable view model that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import androidx.databinding.ViewDataBinding;
import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;
import scan.ScanViewModel;

public abstract class QrScanBindingBase extends ViewDataBinding
{

  public final CheckBox flashCheckBox;

  public final GraphicOverlay graphicOverlay;

  public final PreviewView previewView;

  public final TextView scanPayText;

  public final ImageView scanScooterImage;

  /**
   * Public and not final; QrScanBinding writes it in setViewModel and reads it on each click, so
   * it is null until set.
   */
  public ScanViewModel viewModel;

  public QrScanBindingBase(Object paramObject, View paramView, CheckBox paramCheckBox, GraphicOverlay paramGraphicOverlay, PreviewView paramPreviewView, TextView paramTextView, ImageView paramImageView)
  {
    super(paramObject, paramView, 0);
    this.flashCheckBox = paramCheckBox;
    this.graphicOverlay = paramGraphicOverlay;
    this.previewView = paramPreviewView;
    this.scanPayText = paramTextView;
    this.scanScooterImage = paramImageView;
  }

  public abstract void setViewModel(ScanViewModel paramScanViewModel);
}
