/*
 * Lists every Constant.Transformer value in declaration order and keeps no list of its own: a
 * row's position is its index into values(). The row whose id equals AppSettings'
 * desktopTransformerId gets a check. A tap hands the enum constant to the listener stored in
 * settingsLanguageAdapterListener.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.ItemActivitySettingsTransformersBinding;

public class SettingsTransformersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SettingsTransformersAdapterListener settingsLanguageAdapterListener;

    public void setSettingsLanguageAdapterListener(SettingsTransformersAdapterListener settingsLanguageAdapterListener) {
        this.settingsLanguageAdapterListener = settingsLanguageAdapterListener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the enum, so adding a constant adds a row with no other change
        // here.
        return Constant.Transformer.values().length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsTransformersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Constant.Transformer item = Constant.Transformer.values()[position];

        vh.binding.tvName.setText(item.getName());

        // Read from AppSettings on each bind; after a change the caller must notify the adapter
        // for the check to move.
        if (item.getId() == AppSettings.get().desktopTransformerId()) {
            vh.binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the check's space in the layout.
            vh.binding.ivCheck.setVisibility(View.INVISIBLE);
        }

        // With 5 transformer values, only position 4 hides its divider.
        if (position == (getItemCount() - 1)) {
            vh.binding.line.setVisibility(View.INVISIBLE);
        } else vh.binding.line.setVisibility(View.VISIBLE);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsTransformersBinding binding;

        public ViewHolder(ItemActivitySettingsTransformersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                // Uses the same bound as the row count, so a holder with no position (-1) or one
                // past the end is ignored.
                if (getBindingAdapterPosition() >= 0 && Constant.Transformer.values().length > getBindingAdapterPosition()) {
                    if (settingsLanguageAdapterListener != null) {
                        settingsLanguageAdapterListener.onClick(Constant.Transformer.values()[getBindingAdapterPosition()]);
                    }
                }
            });
        }
    }


    public interface SettingsTransformersAdapterListener {
        void onClick(Constant.Transformer item);
    }


}
