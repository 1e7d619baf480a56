/*
 * Lists autocomplete query strings for the search screen, one row each, with a divider between
 * rows. getList hands out the live backing list, so callers add or clear strings directly and then
 * notify the adapter. A row tap passes the row view and its string to the SHAutoCompleteListener
 * given at construction.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.braletor.os.launcher.databinding.ViewShItemAutocompleteBinding;

import java.util.ArrayList;

public class SHAutoCompleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SHAutoCompleteListener {

        public void onClick(View v, String q);
    }

    private SHAutoCompleteListener SHAutoCompleteListener;
    private Context context;

    public SHAutoCompleteAdapter(Context context, SHAutoCompleteListener SHAutoCompleteListener) {
        this.context = context;
        this.SHAutoCompleteListener = SHAutoCompleteListener;
    }

    /**
     * Returns the internal list itself, so the adapter sees changes only after a notify call.
     */
    public ArrayList<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewShItemAutocompleteBinding binding = ViewShItemAutocompleteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        vh.binding.tvQ.setText(list.get(position));
        // The last row hides its divider and every other row shows it, which also resets recycled
        // rows.
        if (position == list.size() - 1) {
            vh.binding.line.setVisibility(View.GONE);
        } else {
            vh.binding.line.setVisibility(View.VISIBLE);
        }
    }

    private ArrayList<String> list = new ArrayList<>();

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewShItemAutocompleteBinding binding;

        public ViewHolder(ViewShItemAutocompleteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // The position is read at tap time and checked against the current list, so a tap
                // during a list change is dropped instead of reading a wrong index.
                if (getBindingAdapterPosition() < 0 || list.size() <= getBindingAdapterPosition()) {
                    return;
                }

                // A null listener makes taps do nothing.
                if (SHAutoCompleteListener != null) {
                    SHAutoCompleteListener.onClick(binding.getRoot(), list.get(getBindingAdapterPosition()));
                }
            });
        }
    }
}
