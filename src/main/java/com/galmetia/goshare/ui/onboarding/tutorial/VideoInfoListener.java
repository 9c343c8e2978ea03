/*
 * Hides the fragment's video mask once the player reports that the first video frame is rendering,
 * so the mask covers the view until real playback appears. The parameter named type carries the
 * info code, and returning false marks the event as not handled.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.media.MediaPlayer;
import android.view.View;

public final class VideoInfoListener implements MediaPlayer.OnInfoListener {

    public final PrepareVideoTask task;
    public VideoInfoListener(PrepareVideoTask task) {
        this.task = task;
    }
    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int type, int info) {
        int extra = type;
        if (extra == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            task.fragment.videoMask.setVisibility(View.GONE);
        }
        return false;
    }

}
