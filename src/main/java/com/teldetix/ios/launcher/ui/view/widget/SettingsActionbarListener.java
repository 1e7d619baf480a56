/*
 * Callback base with a no-op onBack; subclasses override it to handle back clicks.
 */
package com.teldetix.ios.launcher.ui.view.widget;

public abstract class SettingsActionbarListener {
    public void onBack(){}
}
