package app.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galmetia.goshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A binding over the real ViewDataBinding: the layout inflates, mapBindings hands its views to
 * the binding's fields, and the root carries the binding. It builds the binding as the mapper's
 * about_fragment case does (the mapper joins the build once all 86 bindings compile).
 */
@RunWith(RobolectricTestRunner.class)
// MainApplication is not in the build yet; a plain Application hosts the test.
@Config(application = android.app.Application.class)
public class AboutBindingTest {

    @Test
    public void aboutLayoutBindsItsViews() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.about_fragment, null, false);
        AboutBinding binding = new AboutBinding(null, root);

        assertSame(root, binding.getRoot());
        assertSame(root, binding.headerLayout);
        assertSame(root.findViewById(R.id.about_recyclerview), binding.recyclerView);
        assertSame(((android.view.ViewGroup) root).getChildAt(0), binding.contentLayout);
        assertSame(binding, root.getTag(R.id.dataBinding));
        assertSame(binding, DataBindingUtil.getBinding(root));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
    }
}
