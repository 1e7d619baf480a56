/*
 * Lists apps as icon-and-label rows, sizing each icon from AppSettings and sending taps and long
 * presses to the launcher activity held in Home.launcher. A tap plays a scale animation and
 * launches the app when the animation's runnable runs, while a long press opens the item popup.
 * Callers fill the list through getList.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.ViewAlItemSearchBinding;

import java.util.ArrayList;

public class ALSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<App> list = new ArrayList<>();

    public ArrayList<App> getList() {
        return list;
    }

    public ALSearchAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewAlItemSearchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        App app = list.get(position);

        viewHolder.binding.ivIcon.setImageDrawable(app.getIconApp());
        viewHolder.binding.tvLabel.setText(app.getLabelApp());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ViewAlItemSearchBinding binding;

        public ViewHolder(ViewAlItemSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Icon size is applied once per holder, not on bind, so a later change to the icon
            // size setting reaches only holders created afterwards.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivIcon.getLayoutParams();
            layoutParams.width = AppSettings.get().iconSizePx();
            layoutParams.height = AppSettings.get().iconSizePx();
            binding.ivIcon.setLayoutParams(layoutParams);

            binding.llApp.setOnClickListener(view -> UITool.createScaleInScaleOutAnim(binding.ivIcon, new Runnable() {
                @Override
                public void run() {
                    // The position is read again when the animation finishes, since the row may
                    // have been unbound or the list shortened in the meantime; -1 or an index past
                    // the end skips the launch.
                    if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition() && Home.launcher != null) {
                        Home.launcher.startApp(list.get(getBindingAdapterPosition()), binding.ivIcon);
                    }
                }
            }));

            binding.llApp.setOnLongClickListener(view -> {

                if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition() && Home.launcher != null) {
                    // The app is wrapped as a new app Item for the popup, with PopupLocation.None
                    // as its location.
                    PopupManager.popupItem(Home.launcher, binding.ivIcon, Item.newAppItem(list.get(getBindingAdapterPosition())), Constant.PopupLocation.None, true);
                }
                // Returning true consumes the long press, so the click listener does not also
                // start the app.
                return true;
            });


        }
    }
}
