package com.teldetix.ios.launcher.model;

/**
 * One row of the weather_locations table. key is the weather service's location key; the row
 * with id -1 is the current location. timeUpdate is the time of the last full refresh in
 * milliseconds, 0 when never refreshed.
 */
public class WeatherLocationDB {
    private long id;
    private String key;
    private int position;
    private long timeUpdate;

    public WeatherLocationDB(long id, String key, int position, long timeUpdate) {
        this.id = id;
        this.key = key;
        this.position = position;
        this.timeUpdate = timeUpdate;
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getPosition() {
        return position;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }
}
