/*
 * Configures ItemTouchHelper for the control-center list: long-press starts a drag, swiping is
 * off, and movement is vertical only. Each drag step is forwarded to ControlCenterAdapter.onMove,
 * which reorders the data.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ControlCenterTouchHelperCallback extends ItemTouchHelper.Callback {
    private ControlCenterAdapter controlCenterAdapter;

    public ControlCenterTouchHelperCallback(ControlCenterAdapter controlCenterAdapter) {
        this.controlCenterAdapter = controlCenterAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drag; the swipe flags are 0.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Notify the adapter of the move
        if(controlCenterAdapter != null)
        controlCenterAdapter.onMove(source, target);
        // Returning true tells ItemTouchHelper the move happened, so it keeps tracking the dragged
        // holder at its new position. It returns true even when the adapter is null.
        return true;
    }

    /**
     * Left empty because isItemViewSwipeEnabled returns false and the swipe flags are 0.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
