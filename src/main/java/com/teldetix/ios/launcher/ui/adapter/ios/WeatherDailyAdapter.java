/*
 * Binds one row per daily forecast: the short weekday name, a weather icon, the day's phrase and
 * the minimum-to-maximum temperature. The owner fills the list returned by getList() and notifies
 * the adapter itself.
 */
package com.teldetix.ios.launcher.ui.adapter.ios;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.WeatherManager;
import com.braletor.os.launcher.databinding.ItemActivityWeatherDailyBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class WeatherDailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WeatherManager.WeatherDaily> list = new ArrayList<>();

    public ArrayList<WeatherManager.WeatherDaily> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivityWeatherDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        WeatherManager.WeatherDaily weatherDaily = list.get(position);
        Calendar calendar = Calendar.getInstance();
        // EpochDate is given in seconds, and setTimeInMillis expects milliseconds. Multiplying by
        // 1000L makes the product a long, so 1,700,000,000 seconds becomes 1,700,000,000,000 ms
        // without int overflow.
        calendar.setTimeInMillis(weatherDaily.EpochDate * 1000L);
        // Calendar.getInstance uses the device time zone, and the name uses the device locale, so
        // the result is, for example, "Mon" in English.
        viewHolder.binding.tvDate.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
        viewHolder.binding.ivIcon.setImageResource(WeatherManager.getIcon(weatherDaily.Day.Icon));
        viewHolder.binding.tvWeatherText.setText(weatherDaily.Day.IconPhrase);
        // Shows the range as "min° - max°", for example "12° - 20°", with no unit letter.
        viewHolder.binding.tvTemp.setText(weatherDaily.Temperature.getMinimum() + "° - " + weatherDaily.Temperature.getMaximum() + "°");
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemActivityWeatherDailyBinding binding;

        public ViewHolder(ItemActivityWeatherDailyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
