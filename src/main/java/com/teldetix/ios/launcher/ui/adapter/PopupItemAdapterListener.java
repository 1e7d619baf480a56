/*
 * Default callbacks for popup menu actions, one per entry type. Each default except editWgc closes
 * the popup through PopupManager, so subclasses override only the actions they handle.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.pm.ShortcutInfo;

import com.teldetix.ios.launcher.ui.manager.PopupManager;

public abstract class PopupItemAdapterListener {

    public void shortcut(ShortcutInfo info) {
        PopupManager.closePopup();
    }

    /**
     * Closes with the true flag, unlike the other defaults.
     */
    public void edit() {
        PopupManager.closePopup(true);
    }

    public void resize() {
        PopupManager.closePopup();
    }

    public void replaceWidget() {
        PopupManager.closePopup();
    }

    /**
     * Leaves the popup open; an override must close it itself if that is needed.
     */
    public void editWgc() {

    }

    public void locate() {
        PopupManager.closePopup();
    }

    public void editHome() {
        PopupManager.closePopup();
    }

    public void remove() {
        PopupManager.closePopup();
    }

    public void addToHome() {
        PopupManager.closePopup();
    }

    public void appInfo() {
        PopupManager.closePopup();
    }

    public void share() {
        PopupManager.closePopup();
    }

    public void hideApp() {
        PopupManager.closePopup();
    }
}
