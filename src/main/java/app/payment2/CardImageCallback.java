package app.payment2;

import android.graphics.Bitmap;

import app.model.CreditCard;

public final class CardImageCallback implements PaymentCardImageCache.ImageCacheListener {

    /**
     * <p>This field stores current view model object.</p>
     *
     */
    public final PaymentViewModel viewModel;

    /**
     * <p>Constant constructor.</p>
     * @param viewModel required dependency injected.
     * @param cardInfo credit card being loaded; not stored.
     */
    public CardImageCallback(final PaymentViewModel viewModel, final CreditCard cardInfo) {
        this.viewModel = viewModel;
    }

    /**
     * The bitmap is not forwarded. Only a CardImageReady marker is published, even when the bitmap
     * is null.
     */
    public void onBitmapLoaded(final Bitmap bitmap) {
        viewModel.cardImageState.setValue(new PaymentViewModel.CardImageReady());
    }
}
