/*
 * Pulses a button while work is in progress by animating its background tint and text color
 * together, and restores it when stopped. setAnimating(true) builds two endless, reversing color
 * animators, attaches the four listener classes to them and plays them as one AnimatorSet.
 * setAnimating(false) cancels that set; the cancel callbacks put back the original background and
 * text colors and re-enable the button. The fields hold the colors and resources those listeners
 * read, so they are state shared between this class and its listeners.
 */
package app.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.Button;

import com.galmetia.goshare.R;

import androidx.core.content.ContextCompat;

public final class ButtonAnimator {

    public final Context context;
    public final Button button;
    public ValueAnimator colorAnimator;
    public ValueAnimator textColorAnimator;
    public AnimatorSet animatorSet;
    /**
     * Resources the cancel listeners reload to undo the per-frame tint and single text color.
     */
    public int backgroundRes;
    public int textColorRes;
    /**
     * Fixed in the constructor: the background swings from aqua to light blue, and the text from
     * dark navy to transparent, so the label fades out and back.
     */
    public int bgStartColor;
    public int bgEndColor;
    public int textStartColor;
    public int textEndColor;

    public ButtonAnimator(Context context, Button button) {
        this.context = context;
        this.button = button;
        this.backgroundRes = R.drawable.btn_round;
        this.textColorRes = R.color.btn_main_text;
        int aqua = ContextCompat.getColor(context, R.color.aqua);
        this.bgStartColor = aqua;
        int primaryLightBlue = ContextCompat.getColor(context, R.color.primary_lightblue);
        this.bgEndColor = primaryLightBlue;
        int darkNavy = ContextCompat.getColor(context, R.color.dark_navy);
        this.textStartColor = darkNavy;
        int transparent = ContextCompat.getColor(context, android.R.color.transparent);
        this.textEndColor = transparent;
    }

    public final void setAnimating(boolean animating) {
        if (animating) {
            AnimatorSet animatorSet = this.animatorSet;
            // A running set is cancelled first, so two sets never write to the button at once. Its
            // cancel callbacks restore and re-enable the button, and the new start then disables
            // it again.
            if (animatorSet != null) {
                animatorSet.cancel();
                this.animatorSet = null;
            }
            // Background and text colors swing back and forth until the set is cancelled
            ValueAnimator ofArgb = ValueAnimator.ofArgb(bgStartColor, bgEndColor);
            // With 500 ms, repeat -1 (ValueAnimator.INFINITE) and mode 2 (REVERSE), one cycle goes
            // from aqua to light blue in 500 ms and back in the next 500 ms. This repeats until
            // the animation is cancelled.
            this.colorAnimator = ofArgb;
            ValueAnimator valueAnimator = colorAnimator;
            if (valueAnimator != null) {
                valueAnimator.setDuration(500);
            }
            ValueAnimator valueAnimator2 = colorAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.setRepeatCount(-1);
            }
            ValueAnimator valueAnimator3 = colorAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.setRepeatMode(2);
            }
            ValueAnimator valueAnimator4 = colorAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.addUpdateListener(new ButtonBackgroundTintUpdater(this));
            }
            ValueAnimator valueAnimator5 = colorAnimator;
            if (valueAnimator5 != null) {
                // Only the background animator enables and disables the button; the text
                // animator's listener only restores colors.
                valueAnimator5.addListener(new ButtonAnimationListener(this));
            }
            ValueAnimator ofArgb2 = ValueAnimator.ofArgb(textStartColor, textEndColor);
            this.textColorAnimator = ofArgb2;
            ValueAnimator valueAnimator6 = textColorAnimator;
            if (valueAnimator6 != null) {
                valueAnimator6.setDuration(500);
            }
            ValueAnimator valueAnimator7 = textColorAnimator;
            if (valueAnimator7 != null) {
                valueAnimator7.setRepeatCount(-1);
            }
            ValueAnimator valueAnimator8 = textColorAnimator;
            if (valueAnimator8 != null) {
                valueAnimator8.setRepeatMode(2);
            }
            ValueAnimator valueAnimator9 = textColorAnimator;
            if (valueAnimator9 != null) {
                valueAnimator9.addUpdateListener(new ButtonTextColorUpdater(this));
            }
            ValueAnimator valueAnimator10 = textColorAnimator;
            if (valueAnimator10 != null) {
                valueAnimator10.addListener(new ButtonTextColorListener(this));
            }
            AnimatorSet animatorSet2 = new AnimatorSet();
            this.animatorSet = animatorSet2;
            if (animatorSet2 != null) {
                // playTogether starts both animators at once, so the two colors stay in step.
                animatorSet2.playTogether(new Animator[]{colorAnimator, textColorAnimator});
            }
            AnimatorSet animatorSet3 = this.animatorSet;
            if (animatorSet3 != null) {
                animatorSet3.start();
                return;
            }
            return;
        }
        // Stopping cancels the set, which cancels both animators and fires their restore
        // callbacks. With no set running it does nothing, so repeated false calls have no effect.
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.cancel();
            this.animatorSet = null;
        }
    }
}
