/*
 * Wraps an Android Location together with a type code that the only constructor sets to zero.
 */
package app.location;

import android.location.Location;

public final class LocationFix {

	public final Location location;
	public final int type;

	public LocationFix(Location location) {
		this.location = location;
		this.type = 0;
	}

}
