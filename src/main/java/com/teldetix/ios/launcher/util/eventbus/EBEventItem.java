package com.teldetix.ios.launcher.util.eventbus;

/**
 * General app event identified by its action string, for example "action_home_stop" or
 * "action_change_dark_mode".
 */
public class EBEventItem {
    private String action;

    public EBEventItem(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "EBEventItem{" +
                "action='" + action + '\'' +
                '}';
    }
}
