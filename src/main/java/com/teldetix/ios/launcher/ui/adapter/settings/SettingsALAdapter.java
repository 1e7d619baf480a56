/*
 * Shows categories as settings rows with a visibility toggle, an edit button, a drag handle and a
 * divider on every row but the last. The toggle flips the item's state in place, rebinds that row
 * and calls changed. A row click hands over the item itself, the edit button hands over its
 * position, and a handle press hands over the holder. Drag steps arrive from SettingsALTouchHelper
 * through onMove. Every listener call is null-checked.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ItemActivitySettingsAlBinding;

import java.util.ArrayList;

public class SettingsALAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; callers fill and read it through getList.
     */
    private ArrayList<CategoryItem> list = new ArrayList<>();

    /**
     * Returns the live backing list. The move in onMove reorders this same list.
     */
    public ArrayList<CategoryItem> getList() {
        return list;
    }

    public void setSettingsALAdapterListener(SettingsALAdapterListener settingsALAdapterListener) {
        this.settingsALAdapterListener = settingsALAdapterListener;
    }

    /**
     * Optional; each use checks it for null.
     */
    private SettingsALAdapterListener settingsALAdapterListener;

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsAlBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CategoryItem item = list.get(position);
        viewHolder.binding.tvName.setText(item.getName());

        // State 1 shows the visible icon with any tint cleared, because a recycled holder may
        // carry the white tint from an invisible row. Any other state shows the invisible icon,
        // tinted white in dark mode.
        if (item.getState() == 1) {
            viewHolder.binding.ivVisible.clearColorFilter();
            viewHolder.binding.ivVisible.setImageResource(R.drawable.settings_al_ic_visible_24);
        } else {
            if (AppSettings.get().darkMode()) {
                viewHolder.binding.ivVisible.setColorFilter(Color.WHITE);
            }
            viewHolder.binding.ivVisible.setImageResource(R.drawable.settings_al_ic_invisible_24);

        }


        // With 4 items, position 3 hides the divider and 0 to 2 show it. Both branches run so
        // recycled rows are reset.
        if (position == list.size() - 1) {
            viewHolder.binding.line.setVisibility(View.GONE);
        } else {
            viewHolder.binding.line.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The list takes the same move as the view (also when the drag jumps several rows). There is
     * no listener callback here, so the caller reads the new order through getList.
     */
    public void onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Positions are read before mutating. For [A,B,C,D], moving 3 to 1 removes D to get
        // [A,B,C], then inserts at 1 to get [A,D,B,C], matching notifyItemMoved(3, 1).
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        list.add(to, list.remove(from));
        notifyItemMoved(from, to);

    }


    /**
     * startDrag gets the holder, edit gets the CategoryItem, editName gets only the adapter
     * position, and changed carries no data.
     */
    public interface SettingsALAdapterListener {
        void startDrag(RecyclerView.ViewHolder viewHolder);

        void edit(CategoryItem item);

        void editName(int position);

        void changed();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsAlBinding binding;

        public ViewHolder(ItemActivitySettingsAlBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;


            // Only ACTION_DOWN triggers startDrag, and returning false leaves the touch
            // unconsumed.
            binding.ivDrag.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        if (null != settingsALAdapterListener) {
                            settingsALAdapterListener.startDrag(ViewHolder.this);

                        }
                    }

                        return false;
                }
            });


            // Skips clicks while the position is NO_POSITION (-1). Otherwise it mutates the item
            // in place, rebinds that row so the icon follows the new state, then reports through
            // changed.
            binding.ivVisible.setOnClickListener(view -> {
                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {

                    CategoryItem item = list.get(getBindingAdapterPosition());
                    item.changeState();

                    notifyItemChanged(getBindingAdapterPosition());

                    if (settingsALAdapterListener != null)
                        settingsALAdapterListener.changed();

                }
            });
            // Passes the position rather than the item, so the receiver must index into getList
            // itself.
            binding.ivEdit.setOnClickListener(view -> {
                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                    if (settingsALAdapterListener != null)
                        settingsALAdapterListener.editName(getBindingAdapterPosition());
                }
            });

            // A tap anywhere else on the row passes the CategoryItem object from the list.
            binding.getRoot().setOnClickListener(view -> {
                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                    if (settingsALAdapterListener != null)
                        settingsALAdapterListener.edit(list.get(getBindingAdapterPosition()));
                }
            });


            // The dark-mode tint for edit and drag icons is applied once when the holder is
            // created, not on each bind.
            if (AppSettings.get().darkMode()) {
                binding.ivEdit.setColorFilter(Color.WHITE);
                binding.ivDrag.setColorFilter(Color.WHITE);
            }


        }
    }
}
