package com.teldetix.ios.launcher.model.settings;

import android.graphics.drawable.Drawable;

/**
 * An icon pack offered in the settings list. An empty package name stands for the default icons.
 * Two items are equal when their package names are, so a pack found through several theme
 * intents is listed once.
 */
public class IconPackItem {
    private final String packageName;
    private final String label;
    private final Drawable icon;

    public IconPackItem(String packageName, String label, Drawable icon) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof IconPackItem)) return false;
        String other = ((IconPackItem) obj).packageName;
        return packageName == null ? other == null : packageName.equals(other);
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }
}
