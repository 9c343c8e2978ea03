// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not served): a plain FrameLayout that
// shows the stand-in camera's picture in an ImageView once a bound Preview asks it to.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.core.CameraImageSource;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private final ImageView imageView;
    private Bitmap shown;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> new Handler(Looper.getMainLooper()).post(() -> {
            shown = CameraImageSource.getBitmap();
            imageView.setImageBitmap(shown);
        });
    }

    /** What the preview shows now, or null before a bound Preview has asked it to show anything. */
    public Bitmap getBitmap() {
        return shown == null ? null : shown.copy(Bitmap.Config.ARGB_8888, false);
    }
}
