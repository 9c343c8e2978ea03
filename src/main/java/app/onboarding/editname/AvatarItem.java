/*
 * Pairs an avatar drawable resource id with a selection flag that starts false.
 */
package app.onboarding.editname;

public final class AvatarItem {

	public final int imageResId;

	public boolean selected;

	public AvatarItem(int imageIdx) {
		imageResId = imageIdx;

		selected = false;
	}

}
