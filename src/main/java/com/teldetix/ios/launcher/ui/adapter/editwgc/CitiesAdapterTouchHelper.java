/*
 * Drag-only ItemTouchHelper callback that passes each vertical move of a row to
 * CitiesAdapter.onMove, with swiping turned off. A long press also starts a drag.
 */
package com.teldetix.ios.launcher.ui.adapter.editwgc;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CitiesAdapterTouchHelper extends ItemTouchHelper.Callback {

    private CitiesAdapter citiesAdapter;

    public CitiesAdapterTouchHelper(CitiesAdapter citiesAdapter) {
        this.citiesAdapter = citiesAdapter;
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
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed. Zero swipe flags mean a swipe is never offered, so
        // onSwiped is not reached.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        if (citiesAdapter != null) {
            citiesAdapter.onMove(viewHolder, viewHolder1);
        }
        // Returns true even when no adapter is set, which tells ItemTouchHelper that the move was
        // accepted.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // not implemented
    }
}
