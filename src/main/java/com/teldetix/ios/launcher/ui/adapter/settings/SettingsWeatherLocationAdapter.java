/*
 * Shows the saved weather locations as rows in a list, where each row can be tapped, dragged to a
 * new place or swiped away. To fill a row, the code looks up the location's cached data by its key
 * and then the cached current conditions by the location's Key. Those values give the name, the
 * local clock, the temperature, the weather text, the past-24-hour range and a background
 * drawable. A drag writes both swapped positions to the database before it swaps them in the list.
 * A swipe removes the row from the list first and then reports it to the listener.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WeatherManager;
import com.teldetix.ios.launcher.manager.WeatherManager.WeatherCurrent;
import com.teldetix.ios.launcher.manager.WeatherManager.WeatherLocation;
import com.teldetix.ios.launcher.model.WeatherLocationDB;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ItemActivitySettingsWeatherListLocationBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public class SettingsWeatherLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller fills this list through getList(), which returns this same instance, so the
     * caller must also send the matching notify call after any change.
     */
    private ArrayList<WeatherLocationDB> list = new ArrayList<>();
    private Context context;
    private SettingsWeatherSearchListener settingsWeatherSearchListener;

    public SettingsWeatherLocationAdapter(Context context) {
        this.context = context;
    }

    public ArrayList<WeatherLocationDB> getList() {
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
     * Callbacks to the screen: onDelete gets the record after it has already left the list, and
     * onClick gets the adapter position of the tapped row.
     */
    public interface SettingsWeatherSearchListener {
        void onDelete(WeatherLocationDB weatherLocationDB);

        void onClick(int position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsWeatherListLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WeatherLocationDB weatherLocationDB = list.get(position);
        // A location that is not in the cache yet gives null. Every field is then cleared and the
        // default background is set, because a recycled holder would otherwise still show the last
        // row it held.
        WeatherLocation weatherLocation = CacheManager.weatherLocation(weatherLocationDB.getKey());
        if (weatherLocation == null) {
            viewHolder.binding.tvName.setText("");
            viewHolder.binding.tvTime.setText("");
            viewHolder.binding.rlContent.setBackgroundResource(R.drawable.accu_bg_1);
            viewHolder.binding.tvTemp.setText("");
            viewHolder.binding.tvWeatherText.setText("");
            viewHolder.binding.tvMaxMin.setText("");
        } else {
            // An id of -1 marks the current-position entry. Its title is the "my location" string
            // and the place name goes into the time field. Every other entry shows the place name
            // and its local clock.
            if (weatherLocationDB.getId() == -1) {
                viewHolder.binding.tvName.setText(R.string.settings_weather_list_my_location);
                viewHolder.binding.tvTime.setText(weatherLocation.LocalizedName + ", " + weatherLocation.Country.LocalizedName);
            } else {
                viewHolder.binding.tvName.setText(weatherLocation.LocalizedName + ", " + weatherLocation.Country.LocalizedName);

                // The clock is read in the location's own time zone. The hour is not padded and
                // the minutes are padded to two digits, so 9 h 5 min shows as "9:05". Locale.US
                // keeps the digits ASCII.
                Calendar calendarWifi = Calendar.getInstance(TimeZone.getTimeZone(weatherLocation.TimeZone.Name));
                viewHolder.binding.tvTime.setText(calendarWifi.get(Calendar.HOUR_OF_DAY) + ":" + String.format(Locale.US, "%02d", calendarWifi.get(Calendar.MINUTE)));
            }
            WeatherCurrent weatherCurrent = CacheManager.weatherCurrent(weatherLocation.Key);
            // With no cached current conditions, the background goes back to the default and the
            // weather fields are cleared, just as in the branch for a missing location.
            if (weatherCurrent != null) {
                viewHolder.binding.rlContent.setBackgroundResource(WeatherManager.getBackground(weatherCurrent.WeatherIcon, weatherCurrent.IsDayTime));
                viewHolder.binding.tvTemp.setText(weatherCurrent.getTemperature() + context.getString(R.string.wgc_weather_o_symbol));
                viewHolder.binding.tvWeatherText.setText(weatherCurrent.WeatherText);
                // The template string holds the markers xxxxxx and yyyyyy, which are replaced by
                // the past-24-hour maximum and minimum. For example, 30 and 21 fill the template's
                // two slots in that order.
                viewHolder.binding.tvMaxMin.setText(context.getString(R.string.wgc_weather_max_min).replace("xxxxxx", "" + weatherCurrent.TemperatureSummary.Past24HourRange.getMaximum()).replace("yyyyyy", "" + weatherCurrent.TemperatureSummary.Past24HourRange.getMinimum()));
            } else {
                viewHolder.binding.rlContent.setBackgroundResource(R.drawable.accu_bg_1);
                viewHolder.binding.tvTemp.setText("");
                viewHolder.binding.tvWeatherText.setText("");
                viewHolder.binding.tvMaxMin.setText("");
            }
        }
    }

    /**
     * First stores the new index of each of the two records, then moves the row and swaps the
     * list. For a drag from 2 to 3, the record at 2 is saved with position 3 and the record at 3
     * with position 2. Only after that do the two list entries swap, because both database calls
     * read the records at their old indexes.
     */
    public void onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        DatabaseManager.get().weatherUpdatePosition(list.get(source.getBindingAdapterPosition()), target.getBindingAdapterPosition());
        DatabaseManager.get().weatherUpdatePosition(list.get(target.getBindingAdapterPosition()), source.getBindingAdapterPosition());
        notifyItemMoved(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        Collections.swap(list, source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    /**
     * Removes the row locally and then passes it to the listener for deletion. The range check
     * skips a position of -1 or past the end of the list.
     */
    public void onSwiped(RecyclerView.ViewHolder viewHolder) {
        int cur = viewHolder.getBindingAdapterPosition();
        if (cur >= 0 && list.size() > cur) {
            WeatherLocationDB weatherLocationDB = list.get(cur);
            // The record leaves the list and the view before onDelete runs, so the listener
            // already sees the list without it.
            list.remove(cur);
            notifyItemRemoved(cur);
            if (settingsWeatherSearchListener != null) {
                settingsWeatherSearchListener.onDelete(weatherLocationDB);
            }
        }
    }

    /**
     * Holds the binding for one row and makes the whole row tappable.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsWeatherListLocationBinding binding;

        public ViewHolder(ItemActivitySettingsWeatherListLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is -1 while the row is being removed or waits for layout. This
                    // check drops the tap in that case, and also when the index is no longer
                    // inside the list.
                    if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                        if (settingsWeatherSearchListener != null) {
                            settingsWeatherSearchListener.onClick(getBindingAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
