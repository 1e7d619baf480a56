/*
 * Wraps an inflated empty-state binding as a RecyclerView row, keeping the binding public so
 * adapters can reach its views.
 */
package com.home.base.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.home.base.databinding.EmptyViewHolderBinding;

public class EmptyViewHolder extends RecyclerView.ViewHolder {

    public EmptyViewHolderBinding binding;

    public EmptyViewHolder(EmptyViewHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
