/*
 * Boots the process: on creation it publishes the application context statically and builds the
 * Dagger injector handed to framework classes. It then installs the crash and RxJava error
 * handlers, creates notification channels and starts the Zendesk Support SDK. Help center start-up
 * is skipped when its static flag is already set or when any decrypted credential is null.
 */
package com.galmetia.goshare;

import app.base.BaseApplication;
import com.google.common.collect.ImmutableMap;
import app.crash.CrashHandler;
import app.di.ApplicationModule;
import app.di.CardFieldHelper;
import app.di.ViewModelScope;
import app.helpcenter.ZendeskSupportLauncher;
import app.injection.AppComponent;
import dagger.android.HasAndroidInjector;
import app.logging.Logger2;
import app.util.CryptoUtil;

import android.content.Context;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;

import com.galmetia.goshare.service.FCMService;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import io.reactivex.plugins.RxJavaPlugins;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class MainApplication extends BaseApplication implements HasAndroidInjector {

    // Application context
    public static Context context;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getMainApplicationContext() {
        return context;
    }

    // Dependency injection manager
    public DispatchingAndroidInjector<Object> injector;

    /**
     * Returns null if called before onCreate assigns the injector.
     */
    @Override
    public final DispatchingAndroidInjector androidInjector() {
        return injector;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        new ApplicationModule();
        new CardFieldHelper();
        new ViewModelScope();

        // Inject dependencies
        ImmutableMap injectorMap = new AppComponent(new ApplicationModule(), new CardFieldHelper(), new ViewModelScope(), this).injectorMap();
        // No string-keyed injector factories are supplied, so every binding comes from the
        // class-keyed map.
        ImmutableMap emptyMap = ImmutableMap.of();
        injector = DispatchingAndroidInjector_Factory.newInstance(injectorMap, emptyMap);

        // Declare unexpected error handler
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

        // Register notification channels
        FCMService.createNotificationChannels(this);

        // Install the global plugin hook
        // Was DispatchAdapter kind 9.
        RxJavaPlugins.setErrorHandler(th -> {
            // RxJava wraps errors it could not deliver, so the cause is unwrapped and the checks
            // below see the real type; a null cause falls through to the last branch. An
            // undeliverable IOException, for example, logs two lines and is then dropped.
            if (th instanceof UndeliverableException) {
                Logger2.log("UndeliverableException:" + th);
                th = th.getCause();
            }
            // I/O and interruption errors are only logged and never reach the crash handler.
            if (th instanceof IOException) {
                Logger2.log("IOException:" + th);
            } else if (th instanceof InterruptedException) {
                Logger2.log("InterruptedException:" + th);
            } else if ((th instanceof NullPointerException) || (th instanceof IllegalArgumentException)) {
                Logger2.log("NullPointerException:" + th);
                Thread currentThread = Thread.currentThread();
                // Forwarded to the thread's handler; when the thread has none of its own, this
                // goes through its thread group to the default CrashHandler set above.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
            } else if (th instanceof IllegalStateException) {
                Logger2.log("IllegalStateException:" + th);
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, th);
            } else {
                Logger2.log("Undeliverable exception received, not sure what to do" + th);
            }
        });

        // Initialize Zendesk HelpCenter/Support
        initHelpCenter();
    }

    private void initHelpCenter() {
        // The static flag stops repeated calls from re-initializing, and it is set only after the
        // SDK calls return.
        if (!ZendeskSupportLauncher.initialized) {
            String host = CryptoUtil.decrypt(getString(R.string.zendesk_support_host));
            String appId = CryptoUtil.decrypt(getString(R.string.zendesk_support_app_id));
            String clientId = CryptoUtil.decrypt(getString(R.string.zendesk_support_client_id));

            // Returning before the flag is set leaves the SDK uninitialized and lets a later call
            // try again.
            if (host == null || appId == null || clientId == null) {
                Logger2.log("Failed to initialize HelpCenter with invalid credentials");
                return;
            }

            // Zendesk core must be initialized and given an identity before Support is initialized
            // with it.
            Zendesk.INSTANCE.init(this, host, appId, clientId);
            Zendesk.INSTANCE.setIdentity(new AnonymousIdentity());
            //noinspection unchecked
            Support.INSTANCE.init(Zendesk.INSTANCE);

            ZendeskSupportLauncher.initialized = true;
        }
    }

}
