package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import app.binding.g_2;

/**
 * Holds a play button and a video view, passed in that order.
 */
public abstract class VideoBindingBase extends g_2
{
    public static final int NO_OP_FLAG = 0;
    public final Button playButton;
    public final VideoView videoView;
    
    public VideoBindingBase(final Object o, final View view, final Button playButton, final VideoView videoView) {
        super(0, view, o);
        this.playButton = playButton;
        this.videoView = videoView;
    }
}
