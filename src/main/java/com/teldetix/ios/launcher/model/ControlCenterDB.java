package com.teldetix.ios.launcher.model;

import android.graphics.Color;

/**
 * One row of the control_center table: a tile id, its name, its place in the list and its
 * status (1 shown in the control center, 0 in the "more" list).
 */
public class ControlCenterDB {
    private int id;
    private int position;
    private int status;
    private String name;

    /**
     * The argument order (id, position, status, name) differs from the table's column order
     * (id, name, position, status).
     */
    public ControlCenterDB(int id, int position, int status, String name) {
        this.id = id;
        this.position = position;
        this.status = status;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Background colour of the tile's icon in the settings list, picked by tile id. Unknown ids
     * get grey.
     */
    public int getBgSettings() {
        switch (id) {
            case 1:  // flashlight
            case 2:  // location
            case 3:  // brightness
            case 11: // email
            case 13: // locale
                return Color.parseColor("#007AFF");
            case 5:  // alarm
                return Color.parseColor("#FF9500");
            case 6:  // calendar
            case 12: // date
            case 22: // screen recorder
                return Color.parseColor("#FF3B30");
            case 7:  // battery
            case 9:  // phone call
                return Color.parseColor("#34C759");
            case 8:  // contact
            case 15: // storage
                return Color.parseColor("#5856D6");
            case 10: // search
            case 14: // security
                return Color.parseColor("#5AC8FA");
            case 19: // screen rotation
                return Color.parseColor("#FF2D55");
            default: // camera, calculator, screen cast, dark mode, screenshot, compass
                return Color.parseColor("#8E8E93");
        }
    }
}
