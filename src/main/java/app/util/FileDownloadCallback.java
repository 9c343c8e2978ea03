/*
 * OkHttp callback that streams a successful response body to a file. It then posts to the main
 * thread to store the card info in preferences and hand the cached bitmap to the image listener.
 * Non-success responses are turned into an IOException and sent through onFailure, which posts
 * onDownloadError on the main thread. The listener field has type DownloadListener but is cast to
 * CardImageDownloadCallback, so the value given to the constructor must be that type. Posting
 * through the downloader's mainHandler moves each callback off OkHttp's worker thread.
 */
package app.util;

import android.graphics.Bitmap;

import app.payment2.CardImageCallback;
import app.payment2.CardImageDownloadCallback;
import app.payment2.PaymentCardImageCache;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public final class FileDownloadCallback implements Callback {
    public final FileDownloader.DownloadListener listener;
    public final String filePath;
    public final FileDownloader downloader;

    public FileDownloadCallback(final FileDownloader downloader, final CardImageDownloadCallback listener, final String filePath) {
        super();
        this.downloader = downloader;
        this.listener = listener;
        this.filePath = filePath;
    }

    @Override
    public final void onFailure(final Call call, final IOException exception) {
        if (listener != null) {
            // exception.getMessage() may be null, and that null is passed to onDownloadError as
            // is.
            downloader.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ((CardImageDownloadCallback) listener).onDownloadError(exception.getMessage());
                }
            });
        }
    }

    @Override
    public final void onResponse(Call call, final okhttp3.Response response) throws IOException {
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("Failed to downad file: " + response));
            return;
        }
        if (response.isSuccessful()) {
            File file = new File(filePath);
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            boolean written = false;
            // If writeAll throws, the sink is still closed and the partial file deleted, and the
            // exception goes on to OkHttp.
            try {
                sink.writeAll(response.body().source());
                written = true;
            } finally {
                sink.close();
                if (!written) {
                    file.delete();
                }
            }
            //Callback
            if (listener != null) {
                downloader.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        CardImageDownloadCallback callback = (CardImageDownloadCallback) listener;
                        PaymentCardImageCache cache = callback.imageCache;
                        // The card info is saved to preferences before the cached bitmap is loaded
                        // and given to the listener.
                        cache.preferences.setCachedCreditCard(callback.cardInfo);
                        PaymentCardImageCache.ImageCacheListener imageListener = callback.callback;
                        if (imageListener != null) {
                            Bitmap bitmap = cache.loadCachedBitmap();
                            ((CardImageCallback) imageListener).onBitmapLoaded(bitmap);
                        }
                    }
                });
            }
        } else {
            if (listener != null) {
                downloader.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ((CardImageDownloadCallback) listener).onDownloadError(response.message());
                    }
                });
            }
        }
    }
}
