/*
 * Operations on a container of launcher items: add an item, optionally at a drop point; remove
 * one; set, consume or revert a pending last item; and react to a removed app.
 */
package com.teldetix.ios.launcher.ui.util;

import android.graphics.PointF;
import android.view.View;

import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;

public interface HomeCallback {
    public boolean addItem(Item item);
    public boolean addItemDrop(Item item, PointF point);
    public void removeItem(Item item, boolean undoable, boolean animation);
    public void consumeLastItem();
    public void revertLastItem();
    public void setLastItem(View view);
    public void appRemoved(App app);
    public void appRemoved(String pkgName);
}
