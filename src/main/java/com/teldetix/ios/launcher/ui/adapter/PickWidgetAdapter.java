/*
 * Backs the widget picker, which shows a header row offering four default widget groups followed
 * by rows built from the public list, and drops the header while searching. Header taps and row
 * taps both hand a PickWidgetItem to the listener given at construction. The header also loads a
 * random wallpaper to preview the photo widget and attaches wallpaper items to the photo group's
 * widget types. Callers change list and searching directly and must notify the adapter afterwards,
 * because both the item count and the position offset depend on them.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.ApiManager;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.model.PickWidgetItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.ItemActivityPickWidgetBinding;
import com.braletor.os.launcher.databinding.ItemActivityPickWidgetHeaderBinding;

import java.util.ArrayList;
import java.util.Random;

public class PickWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface PickWidgetAdapterListener {
        void onClick(PickWidgetItem pickWidgetItem);
    }

    public boolean searching = false;
    public ArrayList<PickWidgetItem> list = new ArrayList<>();
    private PickWidgetAdapterListener pickWidgetAdapterListener;
    /**
     * Kept in the fixed order Weather, Photos, Clock, Battery, because the header click listeners
     * fetch entries by index 0 to 3; reordering or inserting here changes which group each header
     * view opens.
     */
    public ArrayList<PickWidgetItem> listDefault = new ArrayList<>();

    public PickWidgetAdapter(PickWidgetAdapterListener pickWidgetAdapterListener) {
        this.pickWidgetAdapterListener = pickWidgetAdapterListener;

        // Default list
        listDefault.clear();

        // Weather
        PickWidgetItem itemWeather = new PickWidgetItem(Constant.WGCTYPE.Weather22);
        itemWeather.getListWgcs().add(Constant.WGCTYPE.Weather22);
        itemWeather.getListWgcs().add(Constant.WGCTYPE.Weather42);
        itemWeather.getListWgcs().add(Constant.WGCTYPE.Weather44);
        listDefault.add(itemWeather);

        // Photos
        PickWidgetItem itemPhotos = new PickWidgetItem(Constant.WGCTYPE.Photo22);
        itemPhotos.getListWgcs().add(Constant.WGCTYPE.Photo22);
        itemPhotos.getListWgcs().add(Constant.WGCTYPE.Photo42);
        itemPhotos.getListWgcs().add(Constant.WGCTYPE.Photo44);
        listDefault.add(itemPhotos);

        // Clock
        PickWidgetItem itemClock = new PickWidgetItem(Constant.WGCTYPE.ClockCurrent);
        itemClock.getListWgcs().add(Constant.WGCTYPE.ClockCity22);
        itemClock.getListWgcs().add(Constant.WGCTYPE.ClockWorld22);
        itemClock.getListWgcs().add(Constant.WGCTYPE.ClockWorld42);
        itemClock.getListWgcs().add(Constant.WGCTYPE.ClockCurrent);
        listDefault.add(itemClock);

        // Battery
        PickWidgetItem itemBattery = new PickWidgetItem(Constant.WGCTYPE.Battery22);
        itemBattery.getListWgcs().add(Constant.WGCTYPE.Battery22);
        listDefault.add(itemBattery);
    }


    @Override
    public int getItemViewType(int position) {
        // View type 0 is the header and 1 a widget row; only position 0 outside search is the
        // header.
        if(searching) {
            return 1; // item
        } else {
            if (position == 0) {
                return 0; // header
            } else {
                return 1; // item
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, three items give a count of 4 with the header and 3 while searching.
        return list.size() + (searching ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0) {
            return new ViewHolderHeader(ItemActivityPickWidgetHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else{
            return new ViewHolder(ItemActivityPickWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(getItemViewType(position) == 0) {
            // The header has no per-position data, since it is wired once in its holder's
            // constructor.
            return;
        }else{
            ViewHolder viewHolder = (ViewHolder) holder;

            // Removes the header offset: outside search, position 1 maps to list index 0, and
            // while searching positions map one to one.
            int pos = position - (searching ? 0 : 1);

            PickWidgetItem pickWidgetItem = list.get(pos);

            viewHolder.binding.ivIcon.setImageDrawable(pickWidgetItem.getIcon());
            viewHolder.binding.tvLabel.setText(pickWidgetItem.getLabel());

            // The last row hides its divider line.
            if (pos == list.size() - 1) {
                viewHolder.binding.line0.setVisibility(View.GONE);
            } else {
                viewHolder.binding.line0.setVisibility(View.VISIBLE);
            }

        }
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {

        private ItemActivityPickWidgetHeaderBinding binding;

        public ViewHolderHeader(ItemActivityPickWidgetHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setPadding(AppSettings.get().paddingLRDefault() * 2, 0, AppSettings.get().paddingLRDefault() * 2, 0);

            // Battery is padded by one default unit on its right and Clock by one on its left.
            binding.llBattery.setPadding(0, 0, AppSettings.get().paddingLRDefault(), 0);
            binding.llClock.setPadding(AppSettings.get().paddingLRDefault(), 0, 0, 0);

            // Weather
            binding.ivWeather.setOnClickListener(view -> {
                if (pickWidgetAdapterListener != null) {
                    pickWidgetAdapterListener.onClick(listDefault.get(0));
                }
            });

            // Photos
            binding.ivPhotos.setOnClickListener(view -> {
                if (pickWidgetAdapterListener != null) {
                    pickWidgetAdapterListener.onClick(listDefault.get(1));
                }
            });

            // Clock
            binding.llClock.setOnClickListener(view -> {
                if (pickWidgetAdapterListener != null) {
                    pickWidgetAdapterListener.onClick(listDefault.get(2));
                }
            });

            // Battery
            binding.llBattery.setOnClickListener(view -> {
                if (pickWidgetAdapterListener != null) {
                    pickWidgetAdapterListener.onClick(listDefault.get(3));
                }
            });


            // Shows a demo photo at once, and a successful wallpaper fetch below later replaces
            // it.
            CacheManager.demoPhoto(1, binding.ivPhotos);


            // This runs for every header holder created, so a recreated header fetches a new
            // random wallpaper.
            Tasks.call(() -> {
                ArrayList<WallcraftItem> list = ApiManager.wallpaperRandom();
                if(!list.isEmpty()){
                    // Only the first wallpaper's original-size URL is used for the preview image.
                    String furl = list.get(0).getVariations().getOriginal().getUrl();
                    try {
                        // Glide's submit().get() blocks until the bitmap is ready, so the result
                        // is passed to the view through post to be set on the UI thread. A load
                        // failure is only logged, and the photo-type assignment below still runs.
                        Bitmap bitmap = Glide.with(BaseApplication.get())
                                .asBitmap()
                                .load(furl)
                                .submit()
                                .get(); // Load bitmap đồng bộ
                        binding.ivPhotos.post(() -> binding.ivPhotos.setImageBitmap(bitmap));
                    } catch (Exception e) {
                        Log.e("PickWidgetAdapter onBindViewHolder glide " + e.getMessage());
                    }

                    // Each widget type of the Photos group (index 1) gets a wallpaper picked at
                    // random from the fetched list, so two types can get the same one.
                    for (Constant.WGCTYPE wgctype : listDefault.get(1).getListWgcs()) {
                        wgctype.setWallcraftItem(list.get(new Random().nextInt(list.size())));
                    }

                }
            });
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private ItemActivityPickWidgetBinding binding;

        public ViewHolder(ItemActivityPickWidgetBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(view -> {
                // Uses the same header offset as onBindViewHolder: outside search, adapter
                // position 2 selects list index 1. The size check skips clicks whose row has since
                // been removed.
                if (getBindingAdapterPosition() >= 0 && list.size() > (getBindingAdapterPosition() - (searching ? 0 : 1))) {
                    if (pickWidgetAdapterListener != null) {
                        pickWidgetAdapterListener.onClick(list.get(getBindingAdapterPosition() - (searching ? 0 : 1)));
                    }
                }
            });

            binding.getRoot().setPadding(AppSettings.get().paddingLRDefault() * 2, 0, AppSettings.get().paddingLRDefault() * 2, 0);

        }
    }

}
