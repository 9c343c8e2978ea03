/*
 * Builds a three-item list and binds it through a real RecyclerView, laid out at a fixed size so
 * that view holders exist. It then checks view types, bound text, selection state and the click
 * callback. The adapter takes the item list and has a listener field, which receives the adapter
 * position of each tap.
 */
package app.filter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The trip-history filter list: filter rows show their selection, a button row its own type, a tap reports its position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FilterAdapterTest {

    @Test
    public void rowsShowSelectionAndReportTappedPosition() {
        Context context = RuntimeEnvironment.getApplication();
        // A raw ArrayList lets filter items and the button item, which are different types, share
        // the one list handed to the adapter.
        ArrayList items = new ArrayList();
        items.add(new FilterItem("All", true));
        items.add(new FilterItem("Personal", false));
        items.add(new ButtonItem("Business"));
        FilterAdapter adapter = new FilterAdapter(context, items);
        List<Integer> clicked = new ArrayList<>();
        // Positions are recorded in tap order, so the final assertion checks both which rows
        // reported and the sequence they reported in.
        adapter.listener = (position, view) -> clicked.add(position);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition returns null. The fixed 1080 by 1920 size gives the
        // layout manager room to attach the rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Type 0 is the filter row at position 0 and type 1 is the button row at position 2.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(2));
        ItemViewHolder all = (ItemViewHolder) list.findViewHolderForAdapterPosition(0);
        ItemViewHolder personal = (ItemViewHolder) list.findViewHolderForAdapterPosition(1);
        ButtonViewHolder business = (ButtonViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("All", all.button.getText().toString());
        assertTrue(all.button.isSelected());
        assertFalse(personal.button.isSelected());
        assertEquals("Business", business.button.getText().toString());

        // The taps go to each row's button rather than the item view. Only positions 1 and 2
        // should be recorded; the preselected row 0 is never tapped.
        personal.button.performClick();
        business.button.performClick();
        assertEquals(List.of(1, 2), clicked);
    }
}
