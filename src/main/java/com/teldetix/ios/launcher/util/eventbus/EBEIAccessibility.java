package com.teldetix.ios.launcher.util.eventbus;

/**
 * Event from the accessibility service, identified by its action string. "action_destroy" is
 * posted when the service is destroyed, so its overlays remove themselves.
 */
public class EBEIAccessibility {
    private String action;

    public EBEIAccessibility(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return "EBEIAccessibility{" +
                "action='" + action + '\'' +
                '}';
    }
}
