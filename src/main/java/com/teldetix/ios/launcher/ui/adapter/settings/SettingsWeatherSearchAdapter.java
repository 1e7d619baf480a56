/*
 * Lists location search results with one text line each, built from the place name and, when
 * present, the parent city and the country. The caller fills the list through getList() and sends
 * the notify call itself. A tap on the text hands the WeatherLocation object at that row to the
 * listener.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.WeatherManager.WeatherLocation;
import com.braletor.os.launcher.databinding.ItemActivitySettingsWeatherListSearchBinding;

import java.util.ArrayList;

public class SettingsWeatherSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WeatherLocation> list = new ArrayList<>();
    private SettingsWeatherSearchListener settingsWeatherSearchListener;

    public ArrayList<WeatherLocation> getList() {
        return list;
    }

    public void setSettingsWeatherSearchListener(SettingsWeatherSearchListener settingsWeatherSearchListener) {
        this.settingsWeatherSearchListener = settingsWeatherSearchListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The listener gets the whole result object, not its position, so it does not depend on the
     * list staying unchanged afterwards.
     */
    public interface SettingsWeatherSearchListener {
        void onClick(WeatherLocation weatherLocation);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsWeatherListSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WeatherLocation weatherLocation = list.get(position);
        // The label always starts with the location's name, and each further part is added only
        // when it is not null. A result with a country but no parent city gives "name, country",
        // and one with both gives "name, city, country".
        StringBuilder stringBuilder = new StringBuilder(weatherLocation.LocalizedName);
        if (weatherLocation.ParentCity != null) {
            stringBuilder.append(", " + weatherLocation.ParentCity.LocalizedName);
        }
        if (weatherLocation.Country != null) {
            stringBuilder.append(", " + weatherLocation.Country.LocalizedName);
        }
        viewHolder.binding.tvContent.setText(stringBuilder);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsWeatherListSearchBinding binding;

        public ViewHolder(ItemActivitySettingsWeatherListSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the text view gets the listener, so a tap elsewhere in the row does nothing.
            binding.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips the tap while the position is -1 or outside the list, and only then
                    // reads the result at that index.
                    if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                        if (settingsWeatherSearchListener != null) {
                            settingsWeatherSearchListener.onClick(list.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });
        }
    }
}
