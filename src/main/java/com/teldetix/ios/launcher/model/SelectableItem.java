package com.teldetix.ios.launcher.model;

/**
 * Base for list entries that can be ticked in a multi-select list. Entries start unselected.
 */
public class SelectableItem {
    private boolean selected = false;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
