/*
 * Lists phone numbers as rows with a phone or message icon and reports a tapped number to the
 * registered PopupContactListener. Callers fill the list through getList, the icon comes from the
 * phoneCall flag, and the icon tint comes from the dark mode setting.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.PopupContactItemBinding;

import java.util.ArrayList;

public class PopupContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PopupContactListener {
        void onClick(String phoneNumber);
    }

    /**
     * Each entry is shown as the row text just as stored and passed unchanged to the listener.
     */
    private ArrayList<String> list = new ArrayList<>();
    private PopupContactListener popupContactListener;
    private Context context;
    /**
     * Chooses the icon for every row: true shows the phone icon, and false, the default, shows the
     * SMS icon.
     */
    private boolean phoneCall = false;

    public ArrayList<String> getList() {
        return list;
    }

    public void setPopupContactListener(PopupContactListener popupContactListener) {
        this.popupContactListener = popupContactListener;
    }

    public PopupContactAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(PopupContactItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.binding.tvPhoneNumber.setText(list.get(position));
        viewHolder.binding.ivIcon.setImageResource(phoneCall ? R.drawable.search_home_contact_ic_phone_24_black : R.drawable.search_home_contact_ic_sms_24_black);

        // The dark tint is applied only in dark mode; outside it the drawable keeps its own color.
        if (AppSettings.get().darkMode()) {
            viewHolder.binding.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private PopupContactItemBinding binding;

        public ViewHolder(PopupContactItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                // Guards against a row that was unbound (position -1), a list that shrank after
                // layout, or no listener being set; in any of these cases the tap does nothing.
                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition() && popupContactListener != null) {
                    popupContactListener.onClick(list.get(getBindingAdapterPosition()));
                }
            });
        }
    }

}
