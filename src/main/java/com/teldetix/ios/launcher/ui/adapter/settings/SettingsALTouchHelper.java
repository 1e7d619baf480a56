/*
 * Sets up ItemTouchHelper for the category list: long-press starts a drag, swiping is off, and
 * only vertical moves are allowed. Each drag step is passed to SettingsALAdapter.onMove, which
 * reorders the list and moves the view.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsALTouchHelper extends ItemTouchHelper.Callback {
    private SettingsALAdapter settingsALAdapter;

    public SettingsALTouchHelper(SettingsALAdapter settingsALAdapter) {
        this.settingsALAdapter = settingsALAdapter;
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
        // Drag flags allow up and down only, and the swipe flags are 0.
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Notify the adapter of the move
        if(settingsALAdapter != null)
            settingsALAdapter.onMove(source, target);
        // True means ItemTouchHelper treats the step as done and keeps dragging from the new
        // position. It returns true even with a null adapter.
        return true;
    }

    /**
     * Never called, since swipe is disabled and has no flags.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
    }
}
