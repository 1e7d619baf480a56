/*
 * Lists pickable cities by full name and shows a check icon on at most one row: the one whose
 * index equals positionSelected. The owner fills the list through getList() and sets the selection
 * with setPositionSelected. Neither call redraws rows, so changes appear only on the next bind or
 * notify. A tap hands the tapped PickCityItem itself, not its index, to the listener given in the
 * constructor.
 */
package com.teldetix.ios.launcher.ui.adapter.editwgc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.PickCityItem;
import com.braletor.os.launcher.databinding.ItemActivityEditWgcClockPickCityBinding;

import java.util.ArrayList;

public class PickCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private PickCityAdapterListener pickCityAdapterListener;
    private ArrayList<PickCityItem> list = new ArrayList<>();
    /**
     * -1 means nothing is selected, because no row index ever equals it.
     */
    private int positionSelected = -1;

    public PickCityAdapter(Context context, PickCityAdapterListener pickCityAdapterListener) {
        this.context = context;
        this.pickCityAdapterListener = pickCityAdapterListener;
    }

    public ArrayList<PickCityItem> getList() {
        return list;
    }

    public void setPositionSelected(int positionSelected) {
        this.positionSelected = positionSelected;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivityEditWgcClockPickCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.tvFullName.setText(list.get(position).getFullName());
        // Visibility is set on every bind because holders are recycled. Without this, a check left
        // visible by an earlier row would stay on an unselected one.
        viewHolder.binding.ivCheck.setVisibility(position == positionSelected ? View.VISIBLE : View.GONE);
    }

    public interface PickCityAdapterListener {
        void onClick(PickCityItem pickCityItem);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivityEditWgcClockPickCityBinding binding;

        public ViewHolder(ItemActivityEditWgcClockPickCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Stale (-1) and out-of-range positions are ignored, so list.get below cannot throw.
            binding.getRoot().setOnClickListener(v -> {
                if (getBindingAdapterPosition() < 0) {
                    return;
                }
                if (list.size() <= getBindingAdapterPosition()) {
                    return;
                }
                if (pickCityAdapterListener != null) {
                    pickCityAdapterListener.onClick(list.get(getBindingAdapterPosition()));
                }
            });
        }
    }
}
