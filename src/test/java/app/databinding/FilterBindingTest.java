package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The map filter dialog's binding: its radio group is the debounced one, so only the last quick change is delivered. */
@RunWith(RobolectricTestRunner.class)
// MainApplication is not in the build yet; a plain Application hosts the test.
@Config(application = android.app.Application.class)
public class FilterBindingTest {

    @Test
    public void radioGroupDeliversOnlyTheLastQuickChange() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.filter_map_dialog_fragment, null, false);
        FilterBinding binding = new FilterBinding(null, root);
        assertSame(root.findViewById(R.id.gostation_switch), binding.switchCompat);

        List<Integer> delivered = new ArrayList<>();
        binding.radioGroup.setOnCheckedChangeListener((group, id) -> delivered.add(id));
        binding.radioGroup.check(R.id.goshare_radiobtn);
        binding.radioGroup.check(R.id.exclusive_radiobtn);
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        assertEquals(0, delivered.size());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertEquals(List.of(R.id.exclusive_radiobtn), delivered);
    }
}
