/*
 * Holds one VehicleApi in a public final field, set once by the constructor.
 */
package app.service;

import app.api.VehicleApi;

public final class ApiHolder {
    public final VehicleApi api;

    public ApiHolder(VehicleApi api) {
        this.api = api;
    }
}
