/*
 * Keeps the torch of the card-scan fragment's camera in step with a compound button, turning it on
 * or off on each checked change.
 */
package app.camera;

import android.widget.CompoundButton;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;

import com.galmetia.goshare.garvedor.view.VerifyScanCardFragment;


public final class TorchCheckedListener implements CompoundButton.OnCheckedChangeListener{
    public final VerifyScanCardFragment fragment;

    public TorchCheckedListener(VerifyScanCardFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CameraAnalysisFragment cameraFragment = fragment;
        Camera cmr = cameraFragment.camera;
        // Both the camera and its control are null-checked. When either is missing, the change is
        // dropped, so the button can show on while the torch stays off.
        if (null != cmr) {
            CameraControl camera = cmr.getCameraControl();
            if (null != camera) {
                camera.enableTorch(isChecked);
            }
        }
    }
}
