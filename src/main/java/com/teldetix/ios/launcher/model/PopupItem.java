/*
 * Describes one entry in a popup menu: either a shortcut carried as a ShortcutInfo, or a fixed
 * action identified by a PopupItemType whose name comes from a string resource.
 */
package com.teldetix.ios.launcher.model;

import android.content.pm.ShortcutInfo;
import android.text.TextUtils;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.util.Constant.PopupItemType;

public class PopupItem {
    private ShortcutInfo shortcutInfo;
    private PopupItemType type;

    public PopupItem(ShortcutInfo shortcutInfo, PopupItemType type) {
        this.shortcutInfo = shortcutInfo;
        this.type = type;
    }

    public PopupItem(PopupItemType type) {
        this.type = type;
    }

    public ShortcutInfo getShortcutInfo() {
        return shortcutInfo;
    }

    public void setShortcutInfo(ShortcutInfo shortcutInfo) {
        this.shortcutInfo = shortcutInfo;
    }

    public PopupItemType getType() {
        return type;
    }

    public void setType(PopupItemType type) {
        this.type = type;
    }

    /**
     * Shortcut entries use the short label and fall back to the long label when it is empty; other
     * types look up the type's string resource. Any exception, including a missing label, is
     * logged, and the result stays the empty string.
     */
    public String getName() {
        String value = "";
        try {
            if (getType() == PopupItemType.Shortcut) {
                if (shortcutInfo != null) {
                    value = shortcutInfo.getShortLabel().toString();
                    if (TextUtils.isEmpty(value)) {
                        value = shortcutInfo.getLongLabel().toString();
                    }
                }
            } else {
                value = BaseApplication.get().getString(type.getName());
            }
        } catch (Exception e) {
            Log.e("getName", e);
        }
        return value;
    }
}
