/*
 * Country entry for the picker with a flag drawable, dial code and ISO code; the no-argument
 * constructor fixes them to TW and +886.
 */
package app.country;

import com.galmetia.goshare.R;

public final class Country {
    public final int flagResId;
    public final String dialCode;
    public final String isoCode;

    public Country() {
        this.flagResId = R.drawable.flag_tw;
        this.dialCode = "+886";
        this.isoCode = "TW";
    }
}
