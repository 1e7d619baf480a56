/*
 * Lists the Constant.AssistiveAction values as selectable rows for one TouchButton action type,
 * marking the one AppSettings currently stores for that type. Rows have no backing list: each
 * position is simply an index into values(). Tapping a row stores that action for the type and
 * redraws every row so the check mark moves.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.ItemActivitySettingsAssTouchActionsBinding;

public class SettingsAssTouchActionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per adapter; it picks which stored setting is shown and written.
     */
    private TouchButton.ACTION_TYPE actionType;

    public SettingsAssTouchActionsAdapter(TouchButton.ACTION_TYPE actionType) {
        this.actionType = actionType;
    }

    @Override
    public int getItemCount() {
        // On API 33 (TIRAMISU) and later every value is listed. Below that the last one is
        // dropped, so with 10 values only positions 0 to 8 appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Constant.AssistiveAction.values().length;
        }
        return Constant.AssistiveAction.values().length - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsAssTouchActionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Constant.AssistiveAction action = Constant.AssistiveAction.values()[position];
        viewHolder.binding.tvName.setText(action.getTitle());


        // The check mark shows only on the stored action. Both branches set visibility so recycled
        // rows reset.
        if (action == AppSettings.get().assTouchButtonAction(actionType)) {
            viewHolder.binding.ivCheck.setVisibility(View.VISIBLE);
        }else {
            viewHolder.binding.ivCheck.setVisibility(View.INVISIBLE);
        }

        // getItemCount is used here instead of values().length, so the divider hides on the last
        // row actually shown, which depends on the API level.
        if (position == getItemCount() - 1) {
            viewHolder.binding.line.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.binding.line.setVisibility(View.VISIBLE);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsAssTouchActionsBinding binding;

        public ViewHolder(ItemActivitySettingsAssTouchActionsBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
            binding.getRoot().setOnClickListener(view -> {
                // The position is checked against the full enum length, while rows exist only up
                // to getItemCount. This also excludes NO_POSITION (-1).
                if (getBindingAdapterPosition() >= 0 && Constant.AssistiveAction.values().length > getBindingAdapterPosition()) {
                    AppSettings.get().assTouchButtonAction(actionType, Constant.AssistiveAction.values()[getBindingAdapterPosition()]);
                    // The previously checked row is not tracked, so every row is redrawn to move
                    // the check mark.
                    notifyDataSetChanged();
                }
            });

        }
    }
}
