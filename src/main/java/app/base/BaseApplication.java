package app.base;

import android.app.Application;
import android.content.Context;

/**
 * The Application base MainApplication extends. It keeps the application context for code that
 * has no Context of its own (AppUtils.getAppContext); it stays null until onCreate runs.
 */
public class BaseApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }
}
