/*
 * Base for SafeParcelable types that fixes describeContents to 0, declaring no special contents
 * such as file descriptors.
 */
package parcel;

public abstract class AbstractSafeParcelable implements SafeParcelable {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
