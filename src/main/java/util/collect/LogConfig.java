/*
 * Fixes a log level of 0 when the class loads.
 */
package util.collect;

import java.util.logging.Logger;

public final class LogConfig {

    public static final int LEVEL;

    static {
        LEVEL = 0;
        Logger.getLogger(LogConfig.class.getName());
    }

}
