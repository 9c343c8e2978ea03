/*
 * Shows one onboarding tutorial page: a video on a TextureView, plus a title and message chosen by
 * page position. On the last page it also shows a button that ends the tutorial. onCreateView
 * reads the arguments and creates a main-looper handler. onViewCreated binds the views and calls
 * initVideoPlayer, which creates a MediaPlayer and waits for the texture surface. Once a surface
 * exists and the page is resumed, PrepareVideoTask is posted. onPause resets the player. onResume
 * either re-posts the task or rebuilds the player. The fields are public because the task and the
 * listeners read and change them.
 */
package com.galmetia.goshare.ui.onboarding.tutorial;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import startup.StartActivityResolver;

public class TutorialPageFragment extends Fragment {

    /**
     * Used both as the seek target for restarting playback and as the default rotation when the
     * video has none.
     */
    public static final int ZERO = 0;
    /**
     * Set by the adapter's getItem. The click handler casts it to TutorialFragment, so any other
     * implementation throws ClassCastException on click.
     */
    public TutorialPagerAdapter.TutorialCallback callback;

    public Handler handler;
    /**
     * One task instance is bound to this fragment and reused for every post.
     */
    public final PrepareVideoTask prepareTask = new PrepareVideoTask(this);

    public View videoMask;
    public CustomVideoView videoView;
    public TextView titleView;
    public TextView messageView;
    public Button openMapButton;
    public MediaPlayer mediaPlayer;
    public Surface surface;

    /**
     * Gates two things: whether a newly available surface triggers preparation, and whether
     * onPrepared actually starts playback.
     */
    public boolean resumed;
    /**
     * Set to true by VideoPreparedListener when async preparation completes.
     */
    public boolean prepared;
    public String videoPath;
    public int position;
    /**
     * VideoErrorListener rebuilds the player only while this is 0.
     */
    public int retryCount;


    @Override
    public View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {


        ViewGroup rootView =
                (ViewGroup) inflater.inflate(R.layout.tutorial_item_layout, container, false);

        // Without arguments the path is empty and the position is 0, so the page shows the first
        // page's texts.
        videoPath = getArguments() != null ? getArguments().getString("arg_path") : "";
        position = getArguments() != null ? getArguments().getInt("arg_position") : 0;
        // Posted tasks run on the main thread, where the views and the player are touched.
        handler = new Handler(Looper.getMainLooper());

        return rootView;
    }

    public final void initVideoPlayer() {
        // The player is created before the view check, so a player exists even when there is no
        // video view to attach.
        mediaPlayer = new MediaPlayer();
        if (videoView == null) {
            return;
        }
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture,
                                                  int width, int height) {
                surface = new Surface(surfaceTexture);
                // If the page is not resumed yet, preparation is left to onResume, which posts the
                // task once the surface exists.
                if (resumed) {
                    handler.post(prepareTask);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                // The texture is released here, which is required when the callback returns false.
                // Clearing surface makes onResume rebuild the player instead of re-preparing.
                surfaceTexture.release();
                surface = null;

                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;

        }
    }

    @Override
    public void onPause() {
        super.onPause();

        resumed = false;
        // A prepared player is rewound and the mask is shown, so the old frame stays hidden until
        // VideoInfoListener sees rendering start again. The reset returns the player to idle so
        // the task can set its data source again.
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo(ZERO);
            mediaPlayer.reset();
            videoMask.setVisibility(View.VISIBLE);
        }
        if(mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // With a live surface, the player is reset and re-prepared through the task. Otherwise any
        // old player is released and a new one is built, and preparation waits for the surface
        // callback.
        if (mediaPlayer != null && surface != null) {
            mediaPlayer.reset();
            handler.post(prepareTask);
        } else {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            initVideoPlayer();
        }
    }

    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.video_view);
        videoMask = view.findViewById(R.id.video_mask);
        titleView = view.findViewById(R.id.tutorial_title);
        messageView = view.findViewById(R.id.tutorial_message);

        initVideoPlayer();

        openMapButton = view.findViewById(R.id.open_map_btn);
        openMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    TutorialFragment tutorialFragment = (TutorialFragment) callback;
                    // On first run, the handler marks the tutorial done, starts whatever activity
                    // the resolver picks and finishes the tutorial. When opened from the menu, it
                    // just goes back.
                    if (!tutorialFragment.fromMenu) {
                        TutorialFragment.TutorialListener listener = tutorialFragment.listener;
                        if (listener != null) {
                            TutorialActivity activity = (TutorialActivity) listener;
                            activity.preferenceHelper.prefs.edit().putBoolean("pref_key_tutorial_done", true).apply();
                            PreferenceHelper preferenceHelper = activity.preferenceHelper;
                            Class<?> startClass = new StartActivityResolver(preferenceHelper).resolveStartActivity();
                            activity.startActivity(new Intent(activity, startClass));
                            activity.finish();
                        }
                    } else {
                        tutorialFragment.getActivity().onBackPressed();
                    }
                }
            }
        });

        // Position 5 is the sixth and last page, the only one with the button.
        if(position == 5) {
            openMapButton.setVisibility(View.VISIBLE);
        } else {
            openMapButton.setVisibility(View.GONE);
        }

        // Positions 0 to 5 map to the page1 to page6 strings. Any other position keeps the
        // layout's own text.
        switch (position) {
            case 0:
                titleView.setText(getString(R.string.tutorial_page1_title));
                messageView.setText(getString(R.string.tutorial_page1_content));
                break;
            case 1:
                titleView.setText(getString(R.string.tutorial_page2_title));
                messageView.setText(getString(R.string.tutorial_page2_content));
                break;
            case 2:
                titleView.setText(getString(R.string.tutorial_page3_title));
                messageView.setText(getString(R.string.tutorial_page3_content));
                break;
            case 3:
                titleView.setText(getString(R.string.tutorial_page4_title));
                messageView.setText(getString(R.string.tutorial_page4_content));
                break;
            case 4:
                titleView.setText(getString(R.string.tutorial_page5_title));
                messageView.setText(getString(R.string.tutorial_page5_content));
                break;
            case 5:
                titleView.setText(getString(R.string.tutorial_page6_title));
                messageView.setText(getString(R.string.tutorial_page6_content));
                break;
        }
    }
}
