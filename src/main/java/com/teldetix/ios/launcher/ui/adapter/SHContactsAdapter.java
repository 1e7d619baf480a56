/*
 * Shows contact search results, one row per ContactItem with a name, a thumbnail, and call and SMS
 * buttons. Callers fill the public list and register an SHContactsListener through the setter;
 * until then every tap is ignored. The row, the SMS icon and the call icon each have their own tap
 * handler. Each handler passes the tapped view with the contact at the current adapter position.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.ContactItem;
import com.braletor.os.launcher.databinding.ViewShItemContactBinding;

import java.util.ArrayList;

public class SHContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface SHContactsListener {

        public void onClick(View view, ContactItem contactItem);

        public void onClickSms(View view, ContactItem contactItem);

        public void onClickPhoneCall(View view, ContactItem contactItem);
    }

    public ArrayList<ContactItem> list = new ArrayList<>();
    /**
     * Stays null until setSearchHomeContactsListener is called, since the constructor takes only a
     * context.
     */
    private SHContactsListener SHContactsListener;
    private Context context;

    public SHContactsAdapter(Context context) {
        this.context = context;
    }

    public void setSearchHomeContactsListener(SHContactsListener SHContactsListener) {
        this.SHContactsListener = SHContactsListener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewShItemContactBinding binding = ViewShItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ContactItem contactItem = list.get(position);
        vh.binding.tvDisplayName.setText(contactItem.getDisplayName());
        vh.binding.thumbnail.setData(contactItem);
        // The divider is hidden on the last row only.
        if (position == list.size() - 1) {
            vh.binding.line.setVisibility(View.GONE);
        }else{
            vh.binding.line.setVisibility(View.VISIBLE);
        }
        // Call and SMS buttons appear only for contacts with a phone number. Both are set on every
        // bind, so a recycled row from a contact with a number does not keep them.
        if (contactItem.hasPhoneNumber()) {
            vh.binding.ivPhoneCall.setVisibility(View.VISIBLE);
            vh.binding.ivSms.setVisibility(View.VISIBLE);
        } else {
            vh.binding.ivPhoneCall.setVisibility(View.GONE);
            vh.binding.ivSms.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewShItemContactBinding binding;

        public ViewHolder(ViewShItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(v -> {
                // Each handler reads the adapter position at tap time and drops the tap if it is
                // out of range.
                if (getBindingAdapterPosition() < 0 || list.size() <= getBindingAdapterPosition()) {
                    return;
                }

                if (SHContactsListener != null) {
                    SHContactsListener.onClick(binding.getRoot(), list.get(getBindingAdapterPosition()));
                }
            });

            binding.ivSms.setOnClickListener(v -> {
                if (getBindingAdapterPosition() < 0 || list.size() <= getBindingAdapterPosition()) {
                    return;
                }

                if (SHContactsListener != null) {
                    // The SMS and call handlers pass their icon view rather than the row root.
                    SHContactsListener.onClickSms(binding.ivSms, list.get(getBindingAdapterPosition()));
                }
            });

            binding.ivPhoneCall.setOnClickListener(v -> {
                if (getBindingAdapterPosition() < 0 || list.size() <= getBindingAdapterPosition()) {
                    return;
                }

                if (SHContactsListener != null) {
                    SHContactsListener.onClickPhoneCall(binding.ivPhoneCall, list.get(getBindingAdapterPosition()));
                }
            });
        }
    }
}
