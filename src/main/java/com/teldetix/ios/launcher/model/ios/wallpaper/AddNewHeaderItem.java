package com.teldetix.ios.launcher.model.ios.wallpaper;

/**
 * One shortcut in the header row of the add-wallpaper screen: a string resource for its name and
 * a drawable resource for its icon.
 */
public class AddNewHeaderItem {
    private final int name;
    private final int icon;

    public AddNewHeaderItem(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
