/*
 * Plays a frame-by-frame splash animation on the main screen's splash icon, decoding drawable
 * resources into one reused bitmap. showFrame queues a FrameHandler message about 33 ms ahead and
 * then decodes the requested frame into currentBitmap. When that message arrives, the handler
 * shows the bitmap and calls showFrame for the next index, so each frame is decoded one tick
 * before it is shown. The 35-frame intro plays once and hands off to an 18-frame loop. When the
 * loop ends, the icon either starts shrinking if the main screen is ready, or the loop is replayed
 * after two seconds.
 */
package com.galmetia.goshare.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.galmetia.goshare.R;

import java.util.ArrayList;

import app.databinding.MainScreenBindingBase;

public final class SplashAnimator {

  public final MainScreenBindingBase activity;
  public final SplashCallback callback;
  public final FrameHandler frameHandler;

  /**
   * Which sequence runs: 1 intro, 2 loop, 3 waiting to replay the loop, 0 stopped.
   */
  public int state;
  /**
   * Copy of state taken by pause, read by message 4 to pick the sequence to resume.
   */
  public int savedState;
  /**
   * Index last passed to showFrame, i.e. the frame decoded but not yet shown.
   */
  public int frameIndex;
  public static final int defaultIndex = 0;

  /**
   * Decode options whose inBitmap points at currentBitmap, so each frame decode writes into the
   * same pixel memory.
   */
  public BitmapFactory.Options decodeOptions;
  public Bitmap currentBitmap = null;
  public final ArrayList introFrames = new ArrayList<>();
  public final ArrayList loopFrames = new ArrayList<>();

  public boolean active;

  /**
   * At the end of the loop the callback is cast to MainActivity, so it must be one.
   */
  public interface SplashCallback {}

  public SplashAnimator(MainScreenBindingBase activity, SplashCallback callback) {
    this.activity = activity;
    this.callback = callback;
    this.frameHandler = new FrameHandler(Looper.getMainLooper());

    // The icon's drawable must be a BitmapDrawable; its size and config shape the blank reuse
    // target.
    Bitmap defaultBitmap =
        ((BitmapDrawable) activity.splashIcon.getDrawable())
            .getBitmap();
    currentBitmap =
        Bitmap.createBitmap(defaultBitmap.getWidth(), defaultBitmap.getHeight(),
            defaultBitmap.getConfig());
    decodeOptions = new BitmapFactory.Options();
    decodeOptions.inBitmap = currentBitmap;
    decodeOptions.inMutable = true;
    decodeOptions.inSampleSize = 1;
    // No density scaling, so frames decode at their raw pixel size and can fit the reuse bitmap.
    decodeOptions.inDensity = 0;
    decodeOptions.inScaled = false;

    loadIntroFrames();
    loadLoopFrames();
  }

  /**
   * action 1 picks the intro list and 2 the loop list; frameIndex must lie within the chosen list.
   */
  public static void showFrame(final SplashAnimator that, int action, int frameIndex) {
    Message aMessage = new Message();
    aMessage.what = action;
    aMessage.arg1 = frameIndex;
    // The message is queued before decoding, so the next tick fires 33 ms (1000 / 30 in integer
    // division) after this call starts, not after the decode ends.
    that.frameHandler.sendMessageDelayed(aMessage, 1000 / 30);
    ArrayList frames = new ArrayList<>();
    if (action == 1) {
      frames = that.introFrames;
      // Refills the list if it was emptied, so the index lookup below has entries.
      if (frames.size() == 0) {
        that.loadIntroFrames();
      }
      that.state = 1;
    } else if (action == 2) {
      frames = that.loopFrames;
      if (frames.size() == 0) {
        that.loadLoopFrames();
      }
      that.state = 2;
    }
    that.frameIndex = frameIndex;
    final int resId = (Integer) frames.get(frameIndex);

    Bitmap bitmap = null;

    try {
      // Decoding into the reused bitmap can fail or return null, for example when a frame does not
      // fit it.
      bitmap =
          BitmapFactory.decodeResource(that.activity.splashIcon.getResources(), resId,
              that.decodeOptions);
    } catch (Exception e) {
      e.toString();
    }

    // Reusing the bitmap failed: decode into a fresh one and reuse that from now on.
    if (bitmap == null) {
      that.currentBitmap =
          BitmapFactory.decodeResource(that.activity.splashIcon.getResources(), resId);
      // Same settings as in the constructor, now pointing at the freshly decoded bitmap.
      that.decodeOptions = new BitmapFactory.Options();
      that.decodeOptions.inBitmap = that.currentBitmap;
      that.decodeOptions.inMutable = true;
      that.decodeOptions.inSampleSize = 1;
      that.decodeOptions.inDensity = 0;
      that.decodeOptions.inScaled = false;
    } else {
      that.currentBitmap = bitmap;
    }
  }

  public final void loadLoopFrames() {
    final ArrayList mLoopFrames = this.loopFrames;
    // Clearing first keeps repeated calls from duplicating entries; the loop ends up with 18
    // frames, indices 0 to 17.
    mLoopFrames.clear();
    mLoopFrames.add(R.drawable.splash_sequence_00035);
    mLoopFrames.add(R.drawable.splash_sequence_00036);
    mLoopFrames.add(R.drawable.splash_sequence_00037);
    mLoopFrames.add(R.drawable.splash_sequence_00038);
    mLoopFrames.add(R.drawable.splash_sequence_00039);
    mLoopFrames.add(R.drawable.splash_sequence_00040);
    mLoopFrames.add(R.drawable.splash_sequence_00041);
    mLoopFrames.add(R.drawable.splash_sequence_00042);
    mLoopFrames.add(R.drawable.splash_sequence_00043);
    mLoopFrames.add(R.drawable.splash_sequence_00044);
    mLoopFrames.add(R.drawable.splash_sequence_00045);
    mLoopFrames.add(R.drawable.splash_sequence_00046);
    mLoopFrames.add(R.drawable.splash_sequence_00047);
    mLoopFrames.add(R.drawable.splash_sequence_00048);
    mLoopFrames.add(R.drawable.splash_sequence_00049);
    mLoopFrames.add(R.drawable.splash_sequence_00050);
    mLoopFrames.add(R.drawable.splash_sequence_00051);
    mLoopFrames.add(R.drawable.splash_sequence_00052);
  }

  public final void loadIntroFrames() {
    final ArrayList intro = this.introFrames;
    // Cleared and refilled to 35 frames, indices 0 to 34.
    intro.clear();
    intro.add(R.drawable.splash_sequence_00000);
    intro.add(R.drawable.splash_sequence_00001);
    intro.add(R.drawable.splash_sequence_00002);
    intro.add(R.drawable.splash_sequence_00003);
    intro.add(R.drawable.splash_sequence_00004);
    intro.add(R.drawable.splash_sequence_00005);
    intro.add(R.drawable.splash_sequence_00006);
    intro.add(R.drawable.splash_sequence_00007);
    intro.add(R.drawable.splash_sequence_00008);
    intro.add(R.drawable.splash_sequence_00009);
    intro.add(R.drawable.splash_sequence_00010);
    intro.add(R.drawable.splash_sequence_00011);
    intro.add(R.drawable.splash_sequence_00012);
    intro.add(R.drawable.splash_sequence_00013);
    intro.add(R.drawable.splash_sequence_00014);
    intro.add(R.drawable.splash_sequence_00015);
    intro.add(R.drawable.splash_sequence_00016);
    intro.add(R.drawable.splash_sequence_00017);
    intro.add(R.drawable.splash_sequence_00018);
    intro.add(R.drawable.splash_sequence_00019);
    intro.add(R.drawable.splash_sequence_00020);
    intro.add(R.drawable.splash_sequence_00021);
    intro.add(R.drawable.splash_sequence_00022);
    intro.add(R.drawable.splash_sequence_00023);
    intro.add(R.drawable.splash_sequence_00024);
    intro.add(R.drawable.splash_sequence_00025);
    intro.add(R.drawable.splash_sequence_00026);
    intro.add(R.drawable.splash_sequence_00027);
    intro.add(R.drawable.splash_sequence_00028);
    intro.add(R.drawable.splash_sequence_00029);
    intro.add(R.drawable.splash_sequence_00030);
    intro.add(R.drawable.splash_sequence_00031);
    intro.add(R.drawable.splash_sequence_00032);
    intro.add(R.drawable.splash_sequence_00033);
    intro.add(R.drawable.splash_sequence_00034);
  }

  public final void pause() {
    // Drops every pending frame message, so nothing advances until a new message is sent;
    // frameIndex is kept for resuming.
    frameHandler.removeCallbacksAndMessages(null);
    savedState = state;
    state = 0;
  }

  public final class FrameHandler extends Handler {

    /**
     * Next index to show, separate from the outer frameIndex.
     */
    public int frameIndex;

    public FrameHandler(Looper mainLooper) {
      super(mainLooper);
    }

    // 1: next intro frame, 2: next loop frame, 3: restart loop, 4: resume, 5: restart intro
    @Override
    public final void handleMessage(Message aMessage) {
      super.handleMessage(aMessage);
      switch (aMessage.what) {
        case 1:
          SplashAnimator self = SplashAnimator.this;
          // Displays the bitmap decoded by the previous showFrame call.
          self.activity.splashIcon.setImageBitmap(self.currentBitmap);
          frameIndex = aMessage.arg1 + 1;
          final ArrayList intro = self.introFrames;
          if (intro.size() == 0) {
            self.loadIntroFrames();
          }
          // E.g. arg1 34 gives 35, which is not below 35, so playback moves to loop frame 0.
          if (frameIndex < intro.size()) {
            SplashAnimator.showFrame(self, 1, frameIndex);
          } else {
            SplashAnimator.showFrame(self, 2, SplashAnimator.defaultIndex);
          }
          break;
        case 2:
          SplashAnimator that = SplashAnimator.this;
          that.activity.splashIcon.setImageBitmap(SplashAnimator.this.currentBitmap);
          frameIndex = aMessage.arg1 + 1;
          final ArrayList mLoopFrames = that.loopFrames;
          if (mLoopFrames.size() == 0) {
            that.loadLoopFrames();
          }
          // E.g. arg1 17 gives 18, equal to the loop size, so the loop has finished.
          if (frameIndex < mLoopFrames.size()) {
            SplashAnimator.showFrame(that, 2, frameIndex);
          } else {
            that.state = 0;

            MainActivity main = ((MainActivity) that.callback);
            if (main.mapFragment != null) {
              main.mapFragment.enableMap(false);
            }

            // If the main screen is ready, the splash is dismissed; otherwise the loop waits and
            // replays.
            if (main.appReady) {
              main.uiController.pause();
              // The flag makes the shrink animation start at most once.
              if (!main.splashDismissed) {
                main.splashDismissed = true;
                // Only animates while the splash container is visible; the icon scales from 1 to
                // 0.8 over 180 ms.
                if (View.GONE != main.binding.splashContainer.getVisibility()) {

                  ObjectAnimator logoScaleX = ObjectAnimator.ofFloat(main.binding.splashIcon, "scaleX", 1F, 0.8F);
                  logoScaleX.setDuration(180L);

                  ObjectAnimator logoScaleY = ObjectAnimator.ofFloat(main.binding.splashIcon, "scaleY", 1F, 0.8F);
                  logoScaleY.setDuration(180L);

                  AnimatorSet animatorSet = new AnimatorSet();
                  animatorSet.addListener(
                      new SplashEndListener(main));

                  // Clears pending what-0 messages on the splash handler and hides the hint and
                  // progress views before the shrink.
                  main.splashHandler.removeMessages(0);
                  main.binding.splashHint.setVisibility(View.GONE);
                  main.binding.splashProgress.setVisibility(View.GONE);

                  main.splashHintVisible = false;

                  animatorSet.playTogether(logoScaleX, logoScaleY);
                  animatorSet.start();
                }
              }
            } else {
              SplashAnimator mAnimator = main.uiController;
              // pause must come first: it removes every queued message, so calling it after
              // sending would drop the replay message, and it would also reset state from 3 back
              // to 0.
              mAnimator.pause();
              Message mMessage = new Message();
              mMessage.what = 3;
              mAnimator.frameHandler.sendMessageDelayed(mMessage, 2000L);
              mAnimator.state = 3;
            }
          }
          break;
        case 3:
          SplashAnimator.showFrame(SplashAnimator.this, 2, SplashAnimator.defaultIndex);
          break;
        case 4:
          final SplashAnimator that2 = SplashAnimator.this;
          // Resumes the saved sequence at the last decoded frame, which was never shown because
          // pause removed its message; showFrame decodes it again.
          if (that2.savedState == 1) {
            SplashAnimator.showFrame(that2, 1, that2.frameIndex);
          } else if (that2.savedState == 2) {
            SplashAnimator.showFrame(that2, 2, that2.frameIndex);
          } else {
            SplashAnimator.showFrame(that2, 2, SplashAnimator.defaultIndex);
          }
          break;
        case 5:
          SplashAnimator.showFrame(SplashAnimator.this, 1, SplashAnimator.defaultIndex);
          break;
      }
    }
  }
}
