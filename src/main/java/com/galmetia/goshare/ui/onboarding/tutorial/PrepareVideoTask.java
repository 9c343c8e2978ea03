/*
 * Reads the tutorial video's width, height and rotation, stretches the fragment's video view
 * vertically to suit the screen, then attaches the fragment's media player to its surface and
 * starts asynchronous preparation. The fragment posts it to its main-thread handler, both from the
 * surface-available callback and from onResume, and it reads and changes the fragment's public
 * fields directly. Prepared, error and info events go to three listener classes, each holding this
 * task to reach the fragment. Failures are only printed, and the metadata retriever is released in
 * the finally block.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.WindowManager;

import java.io.IOException;

import app.util.AppUtils;

public final class PrepareVideoTask implements Runnable {

    public final TutorialPageFragment fragment;
    public PrepareVideoTask(TutorialPageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        MediaMetadataRetriever retriever = null;
        try {
            // Set video size
            retriever = new MediaMetadataRetriever();

            Uri videoURI = Uri.parse(fragment.videoPath);
            retriever.setDataSource(fragment.getContext(), videoURI);

            String widthStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            // A missing width or height makes parseInt throw NumberFormatException. The generic
            // catch below takes it, so the scaling and the player setup are both skipped.
            int videoWidth = Integer.parseInt(widthStr);
            int videoHeight = Integer.parseInt(heightStr);

            String degreeStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int videoDegree = (degreeStr == null) ?  TutorialPageFragment.ZERO: Integer.parseInt(degreeStr);
            // Rotated streams report their unrotated size. A 1920x1080 stream with rotation 90 is
            // treated here as 1080 wide and 1920 high.
            if (videoDegree == 90 || videoDegree == 270) {
                videoWidth = Integer.parseInt(heightStr);
                videoHeight = Integer.parseInt(widthStr);
            }

            WindowManager mWindowManager = (WindowManager) fragment.getActivity().getSystemService(Context.WINDOW_SERVICE);
            int mScreenWidth = AppUtils.getScreenWidth(mWindowManager);
            int mScreenHeight = AppUtils.getUsableScreenHeight(mWindowManager);

            // With a 1080x1920 screen and a 720x1280 video, the result is (1080/720)/(1920/1280) =
            // 1.5/1.5 = 1.0. A 1440-wide video on a 1080-wide screen takes the else branch and
            // gets scaleY 1440/1080 ≈ 1.33.
            if (mScreenWidth >= videoWidth) {
                fragment.videoView.setScaleY((float) mScreenWidth / videoWidth / ((float) mScreenHeight / videoHeight));
            } else {
                fragment.videoView.setScaleY((float) videoWidth / mScreenWidth);
            }
            // The player opens the same URI independently of the retriever, which only supplied
            // the size.
            fragment.mediaPlayer.setDataSource(fragment.getContext(), Uri.parse(fragment.videoPath));
            fragment.mediaPlayer.setSurface(fragment.surface);
            fragment.mediaPlayer.setOnPreparedListener(new VideoPreparedListener(this));

            // Error
            fragment.mediaPlayer.setOnErrorListener(new VideoErrorListener(this));

            fragment.mediaPlayer.setOnInfoListener(new VideoInfoListener(this));

            // Then, prepare for playback asynchronously
            fragment.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.toString();
            e.printStackTrace();
        } catch (Exception e) {
            e.toString();
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
