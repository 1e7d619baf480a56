package com.dalviren.opencalculator.model;

/**
 * One line of the history panel: the expression as typed, its result as shown, and when the
 * equals key was pressed (milliseconds since the epoch). Stored as JSON by MyPreferences.
 */
public class History {
    private final String calculation;
    private final String result;
    private final long time;

    public History(String calculation, String result, long time) {
        this.calculation = calculation;
        this.result = result;
        this.time = time;
    }

    public String getCalculation() {
        return calculation;
    }

    public String getResult() {
        return result;
    }

    public long getTime() {
        return time;
    }
}
