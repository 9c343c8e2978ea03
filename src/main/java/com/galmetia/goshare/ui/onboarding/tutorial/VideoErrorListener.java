/*
 * On a player error, releases and clears the fragment's player, and on the first error also builds
 * a fresh one through initVideoPlayer. Returning false leaves the error unhandled, so MediaPlayer
 * then calls its completion listener.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final PrepareVideoTask task;
    public VideoErrorListener(PrepareVideoTask task) {
        this.task = task;
    }
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int type, int error) {
        int curPosition = task.fragment.position;

        if (task.fragment.mediaPlayer != null) {
            task.fragment.mediaPlayer.release();
            task.fragment.mediaPlayer = null;
        }

        // Recreate the player only once
        if (task.fragment.retryCount == 0) {
            task.fragment.initVideoPlayer();
            task.fragment.retryCount++;
        }
        return false;
    }
}
