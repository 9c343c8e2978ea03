// Stand-in for zendesk.configurations.Configuration of the Zendesk Support SDK (not served by any
// registry): a screen configuration handed from one SDK screen to the next.
package zendesk.configurations;

import android.content.Intent;

public interface Configuration {
    /** Puts this configuration's settings into the intent that opens its screen. */
    void writeTo(Intent intent);
}
