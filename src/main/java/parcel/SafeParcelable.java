/*
 * Parcelable subtype that adds only a string constant named NULL.
 */
package parcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
