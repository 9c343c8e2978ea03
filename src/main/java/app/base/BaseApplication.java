package app.base;

import android.app.Application;

/**
 * The Application base MainApplication extends.
 */
public class BaseApplication extends Application {
}
