/*
 * Contract for one drop target: getView gives the target's view, and the other methods receive the
 * touch point as a drag starts, enters, moves, exits, drops or ends.
 */
package com.teldetix.ios.launcher.ui.util;

import android.graphics.PointF;
import android.view.View;

import com.teldetix.ios.launcher.model.Item;

public interface DragDropListener {
    public View getView();

    public void onEnter(PointF point);

    public void onDrop(PointF point, Item item);

    public void onMove(PointF point);

    public void onExit(PointF point);

    public void onEnd();

    public boolean onStart(PointF point, boolean checkMove);
    public void onStartDrag(PointF point);
}
