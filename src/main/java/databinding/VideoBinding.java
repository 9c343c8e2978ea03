/*
 * Typed binding base for a layout with a play button and a video view, built through
 * DataBindingUtil by the static inflate.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.galmetia.goshare.R;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a play button and a video view, passed in that order.
 */
public abstract class VideoBinding extends ViewDataBinding
{
    public static final int NO_OP_FLAG = 0;
    public final Button playButton;
    public final VideoView videoView;
    
    public VideoBinding(final Object o, final View view, final Button playButton, final VideoView videoView) {
        // Local field count 0: this binding observes nothing.
        super(o, view, 0);
        this.playButton = playButton;
        this.videoView = videoView;
    }

    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null component selects DataBindingUtil's default binding component.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_verify_face_intro, parent, attachToParent, null);
    }
}
