/*
 * Lists icon packs as rows with a label and an icon. The pack whose package name equals the one
 * stored in AppSettings gets a check mark, and the divider under the last row is hidden. The list
 * is filled through getList(), and a tap passes the tapped item to the listener, which decides
 * what happens.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.settings.IconPackItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.databinding.ItemActivitySettingsIconPacksBinding;

import java.util.ArrayList;

public class SettingsIconPacksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<IconPackItem> list = new ArrayList<>();

    private SettingsIconPacksAdapterListener settingsIconPacksAdapterListener;

    public ArrayList<IconPackItem> getList() {
        return list;
    }

    public void setSettingsIconPacksAdapterListener(SettingsIconPacksAdapterListener settingsIconPacksAdapterListener) {
        this.settingsIconPacksAdapterListener = settingsIconPacksAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsIconPacksBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        IconPackItem item = list.get(position);

        vh.binding.tvLabel.setText(item.getLabel());
        vh.binding.ivIcon.setImageDrawable(item.getIcon());

        // Compared on each bind, so after the setting changes the caller must notify the adapter
        // for the check to move.
        if (AppSettings.get().iconPack().equals(item.getPackageName())) {
            vh.binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            vh.binding.ivCheck.setVisibility(View.GONE);
        }

        // With 4 packs, only position 3 loses its divider; both branches set visibility because
        // holders are recycled.
        if (position == (list.size() - 1)) {
            vh.binding.line.setVisibility(View.GONE);
        } else vh.binding.line.setVisibility(View.VISIBLE);
    }




    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsIconPacksBinding binding;

        public ViewHolder(ItemActivitySettingsIconPacksBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                int pos = getBindingAdapterPosition();
                // NO_POSITION means the holder is being removed or not yet laid out, and
                // list.get(-1) would throw.
                if (settingsIconPacksAdapterListener != null && pos != RecyclerView.NO_POSITION) {
                    settingsIconPacksAdapterListener.onClick(list.get(pos));
                }
            });

        }
    }


    public interface SettingsIconPacksAdapterListener {
        void onClick(IconPackItem item);
    }
}
