/*
 * Two constant arrays of attribute resource ids, each in ascending order.
 */
package app.styleable;

public final class StyleableIds {
    public static final int[] themeAttrs = new int[]{2130969268, 2130969781};
    public static final int[] styleAttrs = new int[]{16842931, 2130969286, 2130969287, 2130969288, 2130969337, 2130969350, 2130969351};
}
