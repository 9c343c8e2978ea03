/*
 * Holds the typing indicator's visibility, the container's bottom margin and the avatar
 * visibility, and applies all three to the indicator views in one call.
 */
package app.messaging;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.AvatarView;

public final class ViewState {

    public final int visibility;
    public final int bottomMargin;
    public final int avatarVisibility;

    public ViewState(int visibility, int bottomMargin, int avatarVisibility) {
        this.visibility = visibility;
        this.bottomMargin = bottomMargin;
        this.avatarVisibility = avatarVisibility;
    }

    public void apply(View typingIndicatorContainer, View typingIndicatorAvatar, AvatarView typingIndicatorAvatarView) {
        // Null avatar views are skipped. The container, however, must be non-null and carry
        // RecyclerView.LayoutParams, or the cast fails.
        if (typingIndicatorAvatar != null) {
            typingIndicatorAvatar.setVisibility(this.visibility);
        }

        if (typingIndicatorAvatarView != null) {
            typingIndicatorAvatarView.setVisibility(this.avatarVisibility);
        }

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) typingIndicatorContainer.getLayoutParams();
        layoutParams.bottomMargin = this.bottomMargin;
        // Changing the layout params in place does not relayout the view by itself, so
        // requestLayout makes the new margin take effect.
        typingIndicatorContainer.requestLayout();
    }

    // Only the visibility and the bottom margin take part in equality.
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && this.getClass() == o.getClass()) {
            ViewState viewState = (ViewState) o;
            if (this.visibility != viewState.visibility) {
                return false;
            }
            return this.bottomMargin == viewState.bottomMargin;
        }

        return false;
    }

    public int hashCode() {
        // The hash uses the same two fields as equals. For example, visibility 8 and margin 4 give
        // 31 * 8 + 4 = 252. States that differ only in avatar visibility therefore share a hash
        // and compare equal.
        int result = this.visibility;
        return 31 * result + this.bottomMargin;
    }

}
