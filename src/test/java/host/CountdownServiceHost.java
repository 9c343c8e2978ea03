package host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.galmetia.goshare.service.CountdownService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Host side: creates CountdownService and hands its binder to the app's binds, as Android does. Robolectric by
 * itself connects a bind to no binder.
 */
public final class CountdownServiceHost {
    private CountdownServiceHost() {
    }

    public static CountdownService install() {
        Application app = RuntimeEnvironment.getApplication();
        CountdownService service = Robolectric.setupService(CountdownService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, CountdownService.class),
                new ComponentName(app, CountdownService.class), service.onBind(null));
        return service;
    }
}
