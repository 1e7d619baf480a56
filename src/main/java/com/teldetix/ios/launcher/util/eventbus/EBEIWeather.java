/*
 * Weather message holding an action string, usually one of the two constants below, and an
 * optional database id.
 */
package com.teldetix.ios.launcher.util.eventbus;

public class EBEIWeather {
    public static final String ACTION_UPDATE_WEATHER = "action_update_weather";
    public static final String ACTION_LOADING_WEATHER = "action_loading_weather";

    private String action;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    private long idDB;
    public EBEIWeather(String action) {
        this.action = action;
    }

    public EBEIWeather(String action, long idDB) {
        this.action = action;
        this.idDB = idDB;
    }

    public long getIdDB() {
        return idDB;
    }

    public void setIdDB(long idDB) {
        this.idDB = idDB;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        // For example, new EBEIWeather(ACTION_UPDATE_WEATHER, 5) gives
        // EBEIWeather{action='action_update_weather', idDB=5}.
        return "EBEIWeather{" +
                "action='" + action + '\'' +
                ", idDB=" + idDB +
                '}';
    }
}
