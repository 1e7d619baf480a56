/*
 * Connects ItemTouchHelper gestures to the location adapter: a long press starts a vertical drag
 * that reorders rows, and a sideways swipe deletes a row. Row 0 stays fixed, because it gets no
 * drag or swipe flags, nothing can be dropped onto its place, and a swipe on it is ignored.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SettingsWeatherLocationTouchHelperCallback extends ItemTouchHelper.Callback {

    private SettingsWeatherLocationAdapter settingsWeatherLocationAdapter;

    public SettingsWeatherLocationTouchHelperCallback(SettingsWeatherLocationAdapter settingsWeatherLocationAdapter) {
        this.settingsWeatherLocationAdapter = settingsWeatherLocationAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Zero flags for position 0 mean the first row can be neither dragged nor swiped.
        if (viewHolder.getBindingAdapterPosition() == 0) {
            return makeMovementFlags(0, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing target 0 stops other rows from being moved above the fixed first row. Returning
        // false also leaves the adapter and the database unchanged.
        if (target.getBindingAdapterPosition() == 0) {
            return false;
        } else {
            if (settingsWeatherLocationAdapter != null) {
                settingsWeatherLocationAdapter.onMove(source, target);
            }
            return true;
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // This repeats the guard for row 0, so the adapter never gets a swipe for the first row.
        if (viewHolder.getBindingAdapterPosition() != 0) {
            if (settingsWeatherLocationAdapter != null) {
                settingsWeatherLocationAdapter.onSwiped(viewHolder);
            }
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
