/*
 * Makes each MediaPlayer it is registered on loop its media once preparation finishes, so playback
 * restarts instead of completing.
 */
package app.camera;

import android.media.MediaPlayer;

import com.galmetia.goshare.garvedor.view.VerifyFaceIntroFragment;

public final class VideoLoopPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int defaultCode = VerifyFaceIntroFragment.defaultCode;
        mediaPlayer.setLooping(true);
    }
}
