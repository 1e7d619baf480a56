package com.evnotix.compass.model;

import java.util.Locale;

/**
 * Where the phone is, as shown under the compass rose: the last known position, or nothing when
 * there is none (no permission, no fix yet).
 */
public class LocationStatus {
    private final boolean available;
    private final double latitude;
    private final double longitude;

    private LocationStatus(boolean available, double latitude, double longitude) {
        this.available = available;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static LocationStatus unavailable() {
        return new LocationStatus(false, 0, 0);
    }

    public static LocationStatus of(double latitude, double longitude) {
        return new LocationStatus(true, latitude, longitude);
    }

    public boolean isAvailable() {
        return available;
    }

    /** For example "48.8584° N". */
    public String getLatitudeText() {
        return String.format(Locale.US, "%.4f° %s", Math.abs(latitude), latitude < 0 ? "S" : "N");
    }

    /** For example "2.2945° E". */
    public String getLongitudeText() {
        return String.format(Locale.US, "%.4f° %s", Math.abs(longitude), longitude < 0 ? "W" : "E");
    }
}
