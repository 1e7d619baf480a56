/*
 * Lists locales, showing each language's name in English as the title and in its own language as
 * the detail. The row whose locale equals the current language reported by the owning
 * SettingsLanguage activity gets a check. Taps pass the locale to the listener, and onMove swaps
 * two entries so rows can be reordered.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.ui.activity.settings.SettingsLanguage;
import com.braletor.os.launcher.databinding.ItemActivitySettingsLanguageBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SettingsLanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Locale> list = new ArrayList<>();

    private SettingsLanguageAdapterListener settingsLanguageAdapterListener;

    /**
     * Held so each bind can read getCurrentLanguage; after the language changes, rows must be
     * rebound for the check to move.
     */
    private SettingsLanguage settingsLanguageActivity;

    public SettingsLanguageAdapter(SettingsLanguage settingsLanguageActivity) {
        this.settingsLanguageActivity = settingsLanguageActivity;
    }

    public ArrayList<Locale> getList() {
        return list;
    }

    public void setSettingsLanguageAdapterListener(SettingsLanguageAdapterListener settingsLanguageAdapterListener) {
        this.settingsLanguageAdapterListener = settingsLanguageAdapterListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsLanguageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Locale locale = list.get(position);

        // For a French locale, the title reads French and the detail reads français.
        vh.binding.tvTitle.setText(locale.getDisplayLanguage(Locale.US));
        vh.binding.tvDetail.setText(locale.getDisplayLanguage(locale));

        // Locale.equals also compares country and variant, so fr_CA does not check a row that
        // holds plain fr.
        if (locale.equals(settingsLanguageActivity.getCurrentLanguage())) {
            vh.binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            vh.binding.ivCheck.setVisibility(View.GONE);
        }

        // Hides the divider under the last row; the else branch restores it on recycled holders.
        if (position == (list.size() - 1)) {
            vh.binding.line.setVisibility(View.GONE);
        } else vh.binding.line.setVisibility(View.VISIBLE);
    }

    /**
     * Tells RecyclerView that the row moved from the source's position to the target's, then swaps
     * the two entries in list to match.
     */
    public void onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        this.notifyItemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());

        Collections.swap(list, source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsLanguageBinding binding;

        public ViewHolder(ItemActivitySettingsLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(v -> {
                // Ignores a holder with no position (-1) or one past the end of the list.
                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                    if (settingsLanguageAdapterListener != null) {
                        settingsLanguageAdapterListener.onClick(list.get(getBindingAdapterPosition()));
                    }
                }
            });
        }
    }


    public interface SettingsLanguageAdapterListener {
        void onClick(Locale locale);
    }


}
