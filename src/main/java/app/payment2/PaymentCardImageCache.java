package app.payment2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;

import app.model.CreditCard;

/**
 * <p>
 * Loads the locally cached credit card image and resolves
 * its cache file path.
 * </p>
 */
public final class PaymentCardImageCache {

    public static final int DEFAULT_CACHE_FLAG = 0;

    private static final int IMAGE_WIDTH = 335;

    private static final int IMAGE_HEIGHT = 208;

    /**
     * Constructor with context.
     *
     * @param context application context
     */
    public PaymentCardImageCache(final Context context, final PreferenceHelper preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Context used for the cache path and display density.
     */
    public final Context context;

    /**
     * <p>This field stores preferences manager.</p>
     *
     */
    public final PreferenceHelper preferences;

    /**
     * Get the cached Bitmap.
     *
     * @return The cached <code>Bitmap</code>.
     */
    public Bitmap loadCachedBitmap() {
        // Returns null when there is no cached card with a non-empty id, no context, or no file at
        // the cache path.
        Bitmap result = null;
        final CreditCard creditCard = preferences.getCachedCreditCard();
        if ( creditCard != null &&
             creditCard.getId() != null &&
             creditCard.getId().length() > 0 &&
             getCachePath() != null &&
             new File(getCachePath()).exists() ) {

            BitmapFactory.Options options = new BitmapFactory.Options();
            if ( context != null ) {
                // This first pass reads only the stored width and height, without allocating
                // pixels.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(getCachePath(), options);
                // The target is 335×208 dp converted to pixels. At density 2.0 that is 670×416.
                int w = (int) (IMAGE_WIDTH * context.getResources().getDisplayMetrics().density);
                int h = (int) (IMAGE_HEIGHT * context.getResources().getDisplayMetrics().density);

                int height = options.outHeight;
                int width = options.outWidth;
                int sampleSize = 1;

                if( height > h || width > w) {
                    int halfHeight = height / 2;
                    int halfWidth = width / 2;

                    // sampleSize doubles while both halved sides still reach the target, so the
                    // decoded image is never smaller than the target. Example: a 2680×1664 file at
                    // density 2.0 gives 4 and decodes to 670×416.
                    while ((halfHeight / sampleSize) >= h && (halfWidth / sampleSize) >= w) {
                        sampleSize *= 2;
                    }
                }
                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
            }
            result = BitmapFactory.decodeFile(getCachePath(), options);
        }
        return result;
    }


    /**
     * Get the cache file path for the user.
     *
     * @return The cache path of file.
     */
    public String getCachePath() {
        String result = null;
        if ( context != null )
            result = context.getFilesDir().getAbsolutePath() + File.separator + "payment.cache.helper.img";

        return result;
    }

    /**
     * 卡片圖片快取的回呼介面
     */
    public interface ImageCacheListener {}
}
