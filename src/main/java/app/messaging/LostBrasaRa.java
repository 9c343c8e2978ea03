package app.messaging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmetia.goshare.R;

import java.util.concurrent.atomic.AtomicReference;

import zendesk.classic.messaging.ui.InputBox;
import zendesk.classic.messaging.ui.MessagingView;

public final class LostBrasaRa {
    public final AnimatorSet animator;

    /**
     * Assigned from outside; the button's handler reads it on every tap, so it may be set or
     * replaced after construction, and while it is null taps do nothing.
     */
    public View.OnClickListener retryListener;

    public final Button retryButton;
    public final i6.u_2 transition;
    public final View bannerView;
    public final AtomicReference<vm.d_2> connectionState;
    public final TextView label;

    public final ViewGroup container;
    /**
     * Codes 1 to 4: 4 initially and after the hide animator ends, 3 while it runs, and 2 and 1
     * from the transition's i and m callbacks.
     */
    public int state = 4;

    public LostBrasaRa(ViewGroup viewGroup, RecyclerView recyclerView, InputBox inputBox, View view) {
        this.container = viewGroup;
        this.bannerView = view;
        this.connectionState = new AtomicReference<>(vm.d_2.DISCONNECTED);
        this.label = (TextView) view.findViewById(R.id.zui_lost_connection_label);
        this.retryButton = (Button) view.findViewById(R.id.zui_lost_connection_button);
        ((Button) view.findViewById(R.id.zui_lost_connection_button)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View clickedView) {
                View.OnClickListener onClickListener = LostBrasaRa.this.retryListener;
                if (onClickListener != null) {
                    onClickListener.onClick(clickedView);
                }
            }
        });
        i6.u_2 transitionSet = new i6.u_2();
        transitionSet.V(0);
        transitionSet.Q(new i6.l_2(48));
        transitionSet.U(new DecelerateInterpolator());
        transitionSet.T(MessagingView.S);
        transitionSet.P(new i6.q_2() {
            private final int initialPaddingTop;

            {
                this.initialPaddingTop = recyclerView.getPaddingTop();
            }

            @Override
            public final void i(i6.m_2 source) {
                // Top padding grows by the banner height, and bottom padding becomes the larger of
                // the input box height and the list's unused space. Example: height 800, scroll
                // range 500 and initial top 20 give 280, which beats an input box of 120.
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + bannerView.getHeight(), recyclerView.getPaddingRight(), Math.max(inputBox.getHeight(), recyclerView.getHeight() - recyclerView.computeVerticalScrollRange() - this.initialPaddingTop));
                LostBrasaRa.this.state = 2;
            }

            @Override
            public final void m(i6.m_2 source) {
                LostBrasaRa.this.state = 1;
            }
        });
        this.transition = transitionSet;
        int[] iArr = new int[2];
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        AnimatorSet animatorSet = new AnimatorSet();
        this.animator = animatorSet;
        // Start and end values are fixed here from the current padding and banner height: top
        // padding 100 with a 40 pixel banner animates from 100 to 60. If the banner has no height
        // yet, getHeight() is 0 and nothing moves.
        ValueAnimator ofInt = ValueAnimator.ofInt(recyclerView.getPaddingTop(), recyclerView.getPaddingTop() - view.getHeight());
        ofInt.addUpdateListener(new PaddingAnimatorListener(recyclerView, ofInt));
        ofInt.setDuration(MessagingView.S);
        int i = marginLayoutParams.topMargin;
        iArr[0] = i;
        // The margin runs from its current value down by the banner height, so the banner slides
        // up alongside the padding change.
        iArr[1] = i - view.getHeight();
        ValueAnimator ofInt2 = ValueAnimator.ofInt(iArr);
        ofInt2.setDuration(MessagingView.S);
        ofInt2.addUpdateListener(new TopMarginAnimator((ViewGroup.MarginLayoutParams) view.getLayoutParams(), view));
        // Both run together for MessagingView.S milliseconds under the single
        // AccelerateInterpolator set on the AnimatorSet.
        animatorSet.playTogether(ofInt, ofInt2);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private final int originalPaddingBottom;
            private final int originalTopMargin;

            {
                this.originalTopMargin = marginLayoutParams.topMargin;
                this.originalPaddingBottom = recyclerView.getPaddingBottom();
            }

            @Override // android.animation.AnimatorListenerAdapter
            public final void onAnimationEnd(Animator animator) {
                // Restoring the saved margin and hiding the view resets the banner for the next
                // show(), and the bottom padding becomes the input box height plus the bottom
                // padding saved here.
                marginLayoutParams.topMargin = this.originalTopMargin;
                view.setLayoutParams(marginLayoutParams);
                view.setVisibility(8);
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), inputBox.getHeight() + this.originalPaddingBottom);
                LostBrasaRa.this.state = 4;
            }

            @Override // android.animation.AnimatorListenerAdapter
            public final void onAnimationStart(Animator animator) {
                LostBrasaRa.this.state = 3;
            }
        });
    }

    public final void hide() {
        // Branches on the value t.v_2.c gives for state: 2 or 3 return with nothing done, any
        // other nonzero value starts the hide animator, and 0 defers.
        int i = t.v_2.c(this.state);
        if (i != 0) {
            if (i != 2 && i != 3) {
                this.animator.start();
                return;
            }
            return;
        }
        // Still showing: hide once the show transition has ended
        this.transition.P(new i6.q_2() {
            @Override
            public final void i(i6.m_2 source) {
                // Re-runs hide() from inside the i callback, so the branches above decide again
                // with the state as it then stands; the listener then hands itself to C.
                LostBrasaRa.this.hide();
                LostBrasaRa.this.transition.C(this);
            }
        });
    }

    public final void show() {
        // The transition starts only when t.v_2.c gives neither 0 nor 1, so a repeated show() in
        // those states is ignored.
        int i = t.v_2.c(this.state);
        if (i != 0 && i != 1) {
            i6.u_2 transitionSet = this.transition;
            i6.r_2.a(this.container, transitionSet);
            this.bannerView.setVisibility(0);
        }
    }
}
