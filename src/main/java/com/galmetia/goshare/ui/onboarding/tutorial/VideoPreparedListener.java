/*
 * Runs when async preparation finishes. It starts playback from the beginning only if the fragment
 * is still resumed, and it marks the fragment prepared either way, so onPause knows to rewind and
 * show the mask.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener{
    public final PrepareVideoTask task;
    public VideoPreparedListener(PrepareVideoTask task) {
        this.task = task;
    }
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (task.fragment.resumed) {
            task.fragment.mediaPlayer.seekTo(TutorialPageFragment.ZERO);
            task.fragment.mediaPlayer.start();
        }
        task.fragment.prepared = true;
    }
}
