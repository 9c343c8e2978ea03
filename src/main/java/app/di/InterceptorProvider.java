/*
 * Returns a module-held or freshly built object by index: a default Gson for 0, the
 * ZendeskModule's ConversationKit for 1, the ChatModule's ChatConfig for 2, and a silent logging
 * interceptor otherwise. The type of module must match the index or the cast in get() fails.
 */
package app.di;

import com.google.android.gms.common.internal.InterceptorLogger;
import com.google.gson.GsonBuilder;

import okhttp3.logging.HttpLoggingInterceptor;

import app.di2.ChatConfig;
import app.di2.ChatModule;
import app.di2.ZendeskModule;

import app.network.di.NetworkModule;

import dagger.internal.Preconditions;

import conversation.ConversationKit;

import dagger.internal.Factory;

public final class InterceptorProvider implements Factory {
    public final int index;
    public final Object module;

    public InterceptorProvider(Object module, int index) {
        this.index = index;
        this.module = module;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Object module = this.module;
        switch (index) {
            case 0:
                ((ApplicationModule) module).getClass();
                return new GsonBuilder().create();
            case 1:
                // The module's field is returned as is; checkNotNull turns an unset field into a
                // NullPointerException.
                ConversationKit zendeskLorlaVex = ((ZendeskModule) module).lorlaVex;
                Preconditions.checkNotNull(zendeskLorlaVex);
                return zendeskLorlaVex;
            case 2:
                ChatConfig chatConfig = ((ChatModule) module).chatConfig;
                Preconditions.checkNotNull(chatConfig);
                return chatConfig;
            default:
                ((NetworkModule) module).getClass();
                InterceptorLogger logger = new InterceptorLogger();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
                // Level NONE logs nothing; redacting Authorization takes effect only if the level
                // is raised later.
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                interceptor.redactHeader("Authorization");
                return interceptor;
        }
    }
}
