/*
 * Handles a failed card-image download by logging the error and, when a listener was given,
 * setting the view model's card image state to null so observers treat the image as unavailable.
 */
package app.payment2;

import logging.Logger2;
import app.model.CreditCard;
import app.util.FileDownloader;

public final class CardImageDownloadCallback implements FileDownloader.DownloadListener {

    public final PaymentCardImageCache imageCache;

    public final CreditCard cardInfo;

    public final PaymentCardImageCache.ImageCacheListener callback;

    public CardImageDownloadCallback(final PaymentCardImageCache imageCache,
                              final CreditCard cardInfo,
                              final PaymentCardImageCache.ImageCacheListener callback) {
        this.imageCache = imageCache;
        this.cardInfo = cardInfo;
        this.callback = callback;
    }

    public void onDownloadError(final String error) {
        Logger2.logError("Failed to download with error: " + error);
        // The view model is reached through the listener's CardImageCallback, so the null goes to
        // the same LiveData that the success path sets.
        if (callback != null) {
            Logger2.logWarning("Failed to cache redit card with error: " + error);
            ((CardImageCallback) callback).viewModel.cardImageState.setValue(null);
        }
    }
}
