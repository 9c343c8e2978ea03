/*
 * Builds one shared OkHttpClient the first time it is constructed with a context that has a cache
 * directory, then queues file downloads on that client. Each response goes to a
 * FileDownloadCallback, which reports back through mainHandler. The client is static and volatile
 * and is created under the class lock, so later instances reuse it. download() needs the client,
 * so some instance must have been constructed with a non-null context first.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.payment2.CardImageDownloadCallback;

import java.io.File;
import java.util.concurrent.TimeUnit;

import logging.Logger2;

import network.auth.HttpBodyLogger;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * <p>File downloader.</p>
 */
public final class FileDownloader {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static volatile OkHttpClient client;

    //region |LIFECYCLE|

    /**
     * <p>Constructs with {@code Context}.</p>
     */
    public FileDownloader(final Context context) {
        super();
        File cacheDir = (context != null) ? context.getCacheDir() : null;
        synchronized (FileDownloader.class) {
            if (client == null && cacheDir != null) {
                //OkHttpClient
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                File cacheFile = new File(cacheDir, "http-file-cache");
                // 20971520 bytes is 20 × 1024 × 1024, a 20 MiB disk cache under the app cache
                // directory.
                builder.cache(new Cache(cacheFile, 20971520L));
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(httpLoggingInterceptor);
                Dispatcher dispatcher = new Dispatcher();
                // At most 5 requests run at once; further downloads wait in the dispatcher queue.
                dispatcher.setMaxRequests(5);
                builder.dispatcher(dispatcher);
                builder.connectTimeout(15L, TimeUnit.SECONDS);
                builder.readTimeout(15L, TimeUnit.SECONDS);
                // The call timeout of 30 seconds limits the whole request, including the body
                // read, while connect and read each have their own 15-second limits.
                builder.callTimeout(30L, TimeUnit.SECONDS);
                client = builder.build();
            } else {
                Logger2.log("Cannot initialized with null cacheDir");
            }
        }
    }

    //endregion

    //region |DOWNLOAD|

    /**
     * <p>Downloads file.</p>
     *
     * @param url      The resource url.
     * @param filePath The file path.
     * @param listener The callback.
     */
    public final void download(final String url, final String filePath, final CardImageDownloadCallback listener) {
        // listener is called here without a null check, so it must not be null when url or
        // filePath is null.
        if (url == null || filePath == null) {
            listener.onDownloadError("invalid url or filePath to download file");
            return;
        }
        //New request
        Request request = new Request.Builder().url(url).build();
        //Execute request
        client.newCall(request).enqueue(new FileDownloadCallback(this, listener, filePath));
    }

    //endregion

    //region |CALLBACKS|

    public interface DownloadListener {
    }

    //endregion
}
