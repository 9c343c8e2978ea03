/*
 * Plays one tutorial video in a loop on a texture-backed view and shows a title and message for
 * its page. onCreateView reads the path, page position and model from the arguments. onViewCreated
 * finds the views and calls setupPlayer, which creates a fresh MediaPlayer and waits for the
 * view's surface. PlayerPreparer runs on a main-thread handler once a surface exists and the
 * fragment is resumed. The shared resumed and prepared flags decide whether preparation starts
 * playback and what pausing undoes. Resuming either re-prepares the player on the existing surface
 * or sets it up again.
 */
package cynevik;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.onboarding.tutorial.CustomVideoView;

import java.io.IOException;

public class VideoFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;

    public CustomVideoView videoView;
    public Surface surface;
    public MediaPlayer mediaPlayer;

    public Handler handler;

    /**
     * Counts retries after a player error. Only the first error triggers another setupPlayer.
     */
    public int errorCount = 0;
    public String path;
    public int position;
    public int model;

    public View maskView;
    public TextView titleView;
    public TextView messageView;

    /**
     * True between onResume and onPause. It gates both posting the preparer when a surface appears
     * and starting playback once preparation ends.
     */
    public boolean resumed;
    /**
     * Set when the player finishes preparing. onPause checks it before seeking and showing the
     * mask again.
     */
    public boolean prepared;

    public VideoFragment() {
        // Required empty public constructor
    }

    /**
     * One Runnable reused for every post, so each run prepares whatever mediaPlayer the fragment
     * holds at that moment.
     */
    public final PlayerPreparer preparer = new PlayerPreparer(this);

    public static final class PlayerPreparer implements Runnable {
        public final VideoFragment fragment;

        public PlayerPreparer(VideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            VideoFragment videoFragment = this.fragment;
            try {
                // setDataSource is only valid on an idle player, which is why callers reset or
                // recreate the player before posting this.
                videoFragment.mediaPlayer.setDataSource(videoFragment.getContext(), Uri.parse(videoFragment.path));
                videoFragment.mediaPlayer.setSurface(videoFragment.surface);

                videoFragment.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public final void onPrepared(MediaPlayer player) {
                        // If the fragment paused during asynchronous preparation, playback is not
                        // started here; onResume later resets and re-prepares.
                        if (videoFragment.resumed) {
                            videoFragment.mediaPlayer.seekTo(0);
                            videoFragment.mediaPlayer.setLooping(true);
                            videoFragment.mediaPlayer.start();
                        }
                        videoFragment.prepared = true;
                    }
                });
                videoFragment.mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer player, int i, int i2) {
                        int position = videoFragment.position;
                        if (videoFragment.mediaPlayer != null) {
                            videoFragment.mediaPlayer.release();
                            videoFragment.mediaPlayer = null;
                        }

                        // retry the setup only once
                        if (videoFragment.errorCount == 0) {
                            videoFragment.setupPlayer();
                            videoFragment.errorCount++;
                        }

                        // Returning false reports the error as unhandled to MediaPlayer.
                        return false;
                    }
                });

                videoFragment.mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public final boolean onInfo(MediaPlayer player, int i, int i2) {
                        // Info code 3 is MediaPlayer's notice that the first video frame was
                        // rendered. Hiding the mask then reveals the video only once a frame is on
                        // screen.
                        if (i == 3) {
                            videoFragment.maskView.setVisibility(View.GONE);
                        }

                        return false;
                    }
                });

                // Preparation is asynchronous. The prepared listener above finishes the work.
                videoFragment.mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // Setup errors are printed and swallowed, so the player stays unprepared and the
                // mask stays visible.
                e.toString();
                e.printStackTrace();
            } catch (Exception e) {
                e.toString();
                e.printStackTrace();
            }
        }
    }

    /**
     * Releases any previous player and creates a new idle one. When videoView is null it stops
     * there with no listener attached.
     */
    public final void setupPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        if (videoView == null) {
            return;
        }

        // Preparation waits for this callback because the player needs a Surface. If the fragment
        // is not yet resumed, onResume posts the preparer later, once a surface exists.
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                surface = new Surface(surfaceTexture);
                if (resumed) {
                    handler.post(preparer);
                }
            }

            @Override
            public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
            }

            @Override
            public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The texture is released here, and returning false tells the view not to release
                // it again. Nulling surface makes onResume build a new player instead of reusing a
                // dead surface.
                surfaceTexture.release();
                surface = null;
                return false;
            }

            @Override
            public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.first_ride_item_layout, container, false);

        // Missing arguments give an empty path, position 0 and model 0.
        path = getArguments() != null ? getArguments().getString("arg_path") : "";
        position = getArguments() != null ? getArguments().getInt("arg_position") : 0;
        model = getArguments() != null ? getArguments().getInt("arg_model") : 0;

        // A main-looper handler makes PlayerPreparer and the player setup run on the UI thread.
        handler = new Handler(Looper.getMainLooper());

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Nulling after release lets onPause and onResume see that no player is held.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (mediaPlayer != null) {
            // Seeking and showing the mask only apply after preparation. Either way the player
            // ends reset to idle, so the next setDataSource is allowed.
            if (prepared) {
                mediaPlayer.seekTo(0);
                mediaPlayer.reset();
                maskView.setVisibility(View.VISIBLE);
            }
            mediaPlayer.reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set before the branch, so a surface that arrives later through setupPlayer's
        // listener will post the preparer.
        resumed = true;

        // With a live surface, the existing player is reset and re-prepared. Otherwise a fresh
        // player waits for the surface callback.
        if (mediaPlayer != null && surface != null) {
            mediaPlayer.reset();
            handler.post(preparer);
        } else {
            setupPlayer();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        videoView = view.findViewById(R.id.video_view);
        maskView = view.findViewById(R.id.video_mask);
        titleView = view.findViewById(R.id.tv_restrict_title);
        messageView = view.findViewById(R.id.tv_restrict_msg);

        setupPlayer();
        // Page 0 shows the trunk text, with a message picked by model: 200, 500, or anything else.
        // Page 1 shows the engine-start text. Other positions leave the views as laid out.
        switch (position) {
            case 0:
                titleView.setText(getString(R.string.tutorial_popup_title_open_trunk));
                if (model == 200) {
                    messageView.setText(getString(R.string.tutorial_popup_description_open_trunk_fx));
                } else if (model == 500) {
                    messageView.setText(getString(R.string.tutorial_popup_description_open_trunk_dx));
                } else {
                    messageView.setText(getString(R.string.tutorial_popup_description_open_trunk_bx));
                }
                break;
            case 1:
                titleView.setText(getString(R.string.tutorial_popup_title_engine_start));
                messageView.setText(getString(R.string.tutorial_popup_description_engine_start));
                break;
        }
    }
}
