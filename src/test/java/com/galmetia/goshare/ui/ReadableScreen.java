package com.galmetia.goshare.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A part of a screen as a user meets it, in the window as laid out: each button of the part that is shown has a word,
 * and nothing that draws or takes a touch lies over it. The job tests' performClick() reaches a covered or wordless
 * button all the same, so they alone don't see a screen that can't be read or tapped.
 */
public final class ReadableScreen {
    private ReadableScreen() {
    }

    public static void assertReadable(View part) {
        ShadowLooper.idleMainLooper();
        View root = part.getRootView();
        List<View> drawn = new ArrayList<>();
        List<Rect> shown = new ArrayList<>();
        collect(root, new Rect(0, 0, root.getWidth(), root.getHeight()), drawn, shown);
        for (int i = 0; i < drawn.size(); i++) {
            View button = drawn.get(i);
            if (!(button instanceof Button || button instanceof ImageButton) || !within(button, part)) continue;
            CharSequence word = button instanceof TextView && ((TextView) button).getText().length() > 0
                    ? ((TextView) button).getText() : button.getContentDescription();
            assertTrue(name(button) + " has no word", word != null && word.length() > 0);
            for (int j = i + 1; j < drawn.size(); j++)
                if (drawsOrTakesTouches(drawn.get(j)) && Rect.intersects(shown.get(i), shown.get(j)))
                    fail(name(drawn.get(j)) + " " + shown.get(j).toShortString() + " lies over " + name(button) + " " + shown.get(i).toShortString());
        }
    }

    /** The views a user sees, in the order they are drawn (siblings by elevation), each with the part shown. */
    private static void collect(View view, Rect clip, List<View> drawn, List<Rect> shown) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        Rect rect = inWindow(view);
        if (rect.isEmpty() || !rect.intersect(clip)) return;
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) children.add(((ViewGroup) view).getChildAt(i));
            children.sort(Comparator.comparingDouble(View::getZ));
            for (View child : children) collect(child, rect, drawn, shown);
        } else {
            drawn.add(view);
            shown.add(rect);
        }
    }

    /** Where the view lies in its window, as laid out. */
    static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** An empty container or a bare view without background is neither seen nor touched. */
    private static boolean drawsOrTakesTouches(View view) {
        if (view.isClickable() || view.getBackground() != null) return true;
        if (view instanceof TextView) return ((TextView) view).getText().length() > 0;
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() != null;
        return !(view instanceof ViewGroup) && view.getClass() != View.class;
    }

    private static boolean within(View view, View part) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null)
            if (at == part) return true;
        return false;
    }

    static String name(View view) {
        String id = String.valueOf(view.getTag());
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noName) {
            // a view without an id, or with a generated one, goes by its tag
        }
        return view.getClass().getSimpleName() + " " + id;
    }
}
