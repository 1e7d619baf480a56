/*
 * Shows the history in a RecyclerView, one row per History item with its calculation and result.
 * Each bound row compares its time with the row before it to decide whether it starts a new day.
 * It then shows either the date header or the lighter same-day separator.
 */
package com.dalviren.opencalculator.adapters;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalviren.opencalculator.databinding.HistoryItemBinding;
import com.dalviren.opencalculator.model.History;

import java.util.Calendar;
import java.util.List;

/**
 * Rows of the history panel, oldest first. The date is written above the first calculation of each
 * day, with the separator between days; calculations of the same day are split by the lighter
 * same-date separator instead.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
    /**
     * Held as given, not copied, so each row shows the list's contents at the moment it is bound.
     */
    private final List<History> history;

    public HistoryAdapter(List<History> history) {
        this.history = history;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(HistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        History item = history.get(position);
        HistoryItemBinding binding = holder.binding;
        binding.historyItemCalculation.setText(item.getCalculation());
        binding.historyItemResult.setText(item.getResult());
        // Only the previous item is compared, so day headers fall in the right places only while
        // the list is in time order. Example: items 0 and 1 from one day and item 2 from the next
        // give a date with no separator on 0, only the same-date separator on 1, and a date with
        // the separator on 2.
        boolean newDay = position == 0 || !sameDay(history.get(position - 1).getTime(), item.getTime());
        if (newDay) {
            binding.historyTime.setText(DateUtils.formatDateTime(binding.getRoot().getContext(), item.getTime(),
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
            binding.historyTime.setVisibility(View.VISIBLE);
            // Nothing is above the first row, so it gets no separator even though it shows a date.
            binding.historySeparator.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            binding.historySameDateSeparator.setVisibility(View.GONE);
        } else {
            // Every visibility is set in both branches because holders are reused. Otherwise a
            // recycled row would keep the date or separators of the item it last showed.
            binding.historyTime.setVisibility(View.GONE);
            binding.historySeparator.setVisibility(View.GONE);
            binding.historySameDateSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return history.size();
    }

    /**
     * Compares calendar year and day of the year in the default time zone. Two times a minute
     * apart on either side of midnight therefore count as different days.
     */
    private static boolean sameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final HistoryItemBinding binding;

        ViewHolder(HistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
