package lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A value set once reaches the screen once: an observer that comes back later does not see it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SingleEventLiveDataTest {

    private static LifecycleOwner resumedOwner() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return owner;
    }

    @Test
    public void eachValueIsDeliveredOnce() {
        SingleEventLiveData<String> event = new SingleEventLiveData<>();
        List<String> seen = new ArrayList<>();
        event.observe(resumedOwner(), seen::add);

        event.setValue("first");
        event.setValue("second");
        assertEquals(List.of("first", "second"), seen);

        // A screen that starts observing after the value was consumed gets nothing.
        List<String> late = new ArrayList<>();
        event.observe(resumedOwner(), late::add);
        assertEquals(List.of(), late);
    }
}
