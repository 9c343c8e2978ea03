package helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How MainActivity reads its links: NFC tags, rental plates, route keys. */
@RunWith(RobolectricTestRunner.class)
// MainApplication is not in the build yet (see README); until it is, a plain Application hosts the test.
@Config(application = android.app.Application.class)
public class DimensionUtilsTest {

    @Test
    public void nfcTagNumberComesFromTheNfcHost() {
        Uri tag = Uri.parse("galmetia://nfc?num=0042");
        assertEquals("0042", DimensionUtils.getQueryParam(tag, "nfc", "num"));
    }

    @Test
    public void rentalPlateIsReadOnlyUnderTheRentalKey() {
        Uri rental = Uri.parse("galmetia://open?rental&plate=ABC-123");
        assertEquals("ABC-123", DimensionUtils.getQueryParam(rental, "rental", "plate"));
        assertEquals("", DimensionUtils.getQueryParam(rental, "easywallet_addon", "token"));
    }

    @Test
    public void routeKeysAndMissingValues() {
        Uri coupon = Uri.parse("galmetia://open?routecoupon");
        assertTrue(DimensionUtils.hasQueryKey(coupon, "routecoupon"));
        assertFalse(DimensionUtils.hasQueryKey(coupon, "routepayment"));
        // A key without the asked parameter reads as empty, never null.
        assertEquals("", DimensionUtils.getQueryParam(coupon, "routecoupon", "plate"));
        assertEquals("", DimensionUtils.getQueryParam(Uri.parse("galmetia:opaque"), "rental", "plate"));
    }
}
