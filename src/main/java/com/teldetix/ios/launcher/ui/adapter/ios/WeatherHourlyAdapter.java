/*
 * Binds one cell per hourly forecast with its hour, weather icon and temperature. The owner fills
 * the list from getList() and notifies the adapter.
 */
package com.teldetix.ios.launcher.ui.adapter.ios;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.braletor.os.launcher.databinding.ItemActivityWeatherHourlyBinding;

import java.util.ArrayList;

public class WeatherHourlyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WeatherManager.WeatherHourly> list = new ArrayList<>();

    public ArrayList<WeatherManager.WeatherHourly> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivityWeatherHourlyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        WeatherManager.WeatherHourly weatherHourly = list.get(position);
        // Epoch seconds become milliseconds through a long multiply before they are formatted with
        // the pattern "kk". For example, 3600 s becomes 3,600,000 ms.
        viewHolder.binding.tvTime.setText(BaseUtils.getTime(weatherHourly.EpochDateTime * 1000L, "kk"));
        viewHolder.binding.ivIcon.setImageResource(WeatherManager.getIcon(weatherHourly.WeatherIcon));
        // The temperature comes from getTemperature() and gets only a degree sign appended, so the
        // unit is not shown.
        viewHolder.binding.tvTemp.setText(weatherHourly.getTemperature() + "°");
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemActivityWeatherHourlyBinding binding;

        public ViewHolder(ItemActivityWeatherHourlyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
