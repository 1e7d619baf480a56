/*
 * Shows a reorderable list of city entries, each a string whose first two "__"-separated parts are
 * shown as "first - second". The owner fills and reads the very list object returned by getList(),
 * so both sides share one list. Pressing an item's drag handle asks the listener to start a drag.
 * The drag callback then calls onMove, which swaps the two entries and reports onMoved. A tap on a
 * row reports that row's position.
 */
package com.teldetix.ios.launcher.ui.adapter.editwgc;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.databinding.ItemActivityEditWgcClockBinding;

import java.util.ArrayList;
import java.util.Collections;

public class CitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing list is handed out directly by getList(). Changes made through it reach the
     * screen only when the caller also calls a notify method.
     */
    private ArrayList<String> list = new ArrayList<>();
    private CitiesAdapterListener citiesAdapterListener;

    public ArrayList<String> getList() {
        return list;
    }

    public void setCitiesAdapterListener(CitiesAdapterListener citiesAdapterListener) {
        this.citiesAdapterListener = citiesAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivityEditWgcClockBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Each entry must contain "__". Without it, split returns a single element and split[1]
        // throws ArrayIndexOutOfBoundsException. For example, "Paris__France" is shown as "Paris -
        // France", and any third part is ignored.
        String[] split = list.get(position).split("__");
        viewHolder.binding.tvFullName.setText(split[0] + " - " + split[1]);
    }

    /**
     * Called from the drag callback with the dragged holder and the target holder. After the swap,
     * getList() returns the new order, and onMoved tells the owner that the order changed.
     */
    public void onMove(RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        notifyItemMoved(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        Collections.swap(list, from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
        if (citiesAdapterListener != null) {
            citiesAdapterListener.onMoved();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemActivityEditWgcClockBinding binding;

        public ViewHolder(ItemActivityEditWgcClockBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks are dropped before reaching the listener when the holder has no position (-1,
            // for example while it is being removed) or when its position is past the end of the
            // list.
            binding.getRoot().setOnClickListener(view -> {
                if (getBindingAdapterPosition() < 0) {
                    return;
                }
                if (list.size() <= getBindingAdapterPosition()) {
                    return;
                }
                if (citiesAdapterListener != null) {
                    citiesAdapterListener.onClick(getBindingAdapterPosition());
                }
            });
            // Touching the handle starts a drag at once, without waiting for a long press.
            // Returning false leaves the event unconsumed, so the view's normal touch handling
            // still runs.
            this.binding.ivDrag.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        if (citiesAdapterListener != null) {
                            citiesAdapterListener.startDrag(ViewHolder.this);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Callbacks to the owner. onClick receives the adapter position, startDrag receives the holder
     * whose handle was pressed, and onMoved fires after each swap.
     */
    public interface CitiesAdapterListener {
        void onClick(int position);

        void startDrag(RecyclerView.ViewHolder viewHolder);

        void onMoved();
    }
}
