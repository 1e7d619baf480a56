/*
 * Builds and renders the long-press menu for a launcher item as a RecyclerView list. The
 * constructor fills the list once. An app's dynamic shortcuts come first, then action entries
 * chosen by the item type and by where the popup was opened (Home, SM, or any other location).
 * onBindViewHolder draws each row, tinting it for dark mode and placing dividers. A tap on a row
 * is routed by entry type to one PopupItemAdapterListener method, and getHeight gives the caller a
 * total size derived from the row count.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.PopupItem;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.PopupItemRowBinding;

import java.util.ArrayList;

import org.priroto.calendar.activities.SplashActivityXCalendar;

public class PopupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every row tap; when it is null, taps do nothing.
     */
    private PopupItemAdapterListener popupItemAdapterListener;
    /**
     * Used for system services, colors and resources while binding; inflation uses the parent
     * view's context instead.
     */
    private Context context;

    public PopupItemAdapter(Context context, Item item, Constant.PopupLocation popupLocation, PopupItemAdapterListener popupItemAdapterListener) {
        this.context = context;
        this.popupItemAdapterListener = popupItemAdapterListener;


        // Shortcut rows are added before any action entry, so they always sit at the top of the
        // menu; only APP items get them.
        if (item.getType() == Constant.ItemType.APP) {
            list.addAll(getShortcutFromApp(context, item));
        }

        // On Home there are three orders: widgets and WGC cells, folders, and every other type.
        if(popupLocation == Constant.PopupLocation.Home){
            if(item.getType() == Constant.ItemType.WIDGET || item.getType() == Constant.ItemType.WGC){
                if(item.getType() == Constant.ItemType.WGC){
                    // The widget value is used as an ordinal into WGCTYPE, so it must lie between
                    // 0 and values().length - 1 or the lookup throws. Only the six listed types
                    // get EditWgc, placed first among the actions; the switch has no default, so
                    // other types skip it.
                    Constant.WGCTYPE type = Constant.WGCTYPE.values()[item.getWidgetValue()];
                    switch (type) {
                        case Photo22:
                        case Photo42:
                        case Photo44:
                        case ClockCity22:
                        case ClockWorld22:
                        case ClockWorld42:
                            list.add(new PopupItem(Constant.PopupItemType.EditWgc));
                            break;
                    }
                }

                list.add(new PopupItem(Constant.PopupItemType.Rename));
                list.add(new PopupItem(Constant.PopupItemType.Resize));
                list.add(new PopupItem(Constant.PopupItemType.ReplaceWidget));
                list.add(new PopupItem(Constant.PopupItemType.EditHome));

                // AppInfo is offered for WIDGET items only, not for WGC cells.
                if(item.getType() == Constant.ItemType.WIDGET){
                    list.add(new PopupItem(Constant.PopupItemType.AppInfo));
                }

                list.add(new PopupItem(Constant.PopupItemType.Remove));
            }else{
                // Folders get only Rename and EditHome, with no Remove entry.
                if(item.getType() == Constant.ItemType.FOLDER){
                    list.add(new PopupItem(Constant.PopupItemType.Rename));
                    list.add(new PopupItem(Constant.PopupItemType.EditHome));
                }else{
                    // Apps and any other non-folder type land here, and HideApp is limited to APP.
                    // Example: an APP with two dynamic shortcuts opened on Home yields 2 shortcut
                    // rows plus Edit, EditHome, AppInfo, Share, HideApp and Remove, 8 rows in all.
                    list.add(new PopupItem(Constant.PopupItemType.Edit));
                    list.add(new PopupItem(Constant.PopupItemType.EditHome));
                    list.add(new PopupItem(Constant.PopupItemType.AppInfo));
                    list.add(new PopupItem(Constant.PopupItemType.Share));

                    if (item.getType() == Constant.ItemType.APP) {
                        list.add(new PopupItem(Constant.PopupItemType.HideApp));
                    }

                    list.add(new PopupItem(Constant.PopupItemType.Remove));
                }
            }
        }else{
            // In SM only widgets and WGC cells get actions; any other type keeps just its
            // shortcuts, or an empty list if it is not an APP.
            if(popupLocation == Constant.PopupLocation.SM){
                if(item.getType() == Constant.ItemType.WIDGET || item.getType() == Constant.ItemType.WGC){
                    if(item.getType() == Constant.ItemType.WGC){
                        Constant.WGCTYPE type = Constant.WGCTYPE.values()[item.getWidgetValue()];
                        switch (type) {
                            case Photo22:
                            case Photo42:
                            case Photo44:
                            case ClockCity22:
                            case ClockWorld22:
                            case ClockWorld42:
                                list.add(new PopupItem(Constant.PopupItemType.EditWgc));
                                break;
                        }
                    }

                    list.add(new PopupItem(Constant.PopupItemType.Rename));
                    list.add(new PopupItem(Constant.PopupItemType.Resize));
                    list.add(new PopupItem(Constant.PopupItemType.ReplaceWidget));
                    list.add(new PopupItem(Constant.PopupItemType.EditHome));

                    if(item.getType() == Constant.ItemType.WIDGET){
                        list.add(new PopupItem(Constant.PopupItemType.AppInfo));
                    }

                    list.add(new PopupItem(Constant.PopupItemType.Remove));
                }
            }else{
                // Any other location, such as SearchHome: AddToHome is offered when the item is
                // hidden from Home or has no database record under its id.
                if (item.getState() == Constant.ItemState.HiddenHome || DatabaseManager.get().getItem(item.getId()) == null) {
                    list.add(new PopupItem(Constant.PopupItemType.AddToHome));
                }
                list.add(new PopupItem(Constant.PopupItemType.Locate));
                list.add(new PopupItem(Constant.PopupItemType.AppInfo));
                list.add(new PopupItem(Constant.PopupItemType.Share));
                list.add(new PopupItem(Constant.PopupItemType.Remove));
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Computes the popup size from the row count: 44 per row plus one per row, then +6 if any
     * shortcut row exists or -1 otherwise. Example: 5 rows without shortcuts give 5*44+5-1 = 224,
     * and the same 5 rows with a shortcut give 231. The loop stops at the first shortcut found.
     */
    public int getHeight() {
        for (PopupItem popupItem : list) {
            if (popupItem.getType() == Constant.PopupItemType.Shortcut) {
                return getItemCount() * 44 + getItemCount() + 6;
            }
        }
        return getItemCount() * 44 + getItemCount() - 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PopupItemRowBinding binding = PopupItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        PopupItem model = list.get(position);

        vh.binding.tvLabel.setText(model.getName());
        // Clears any tint left on a recycled view first, since the tint below is applied only
        // under some conditions.
        vh.binding.ivIcon.clearColorFilter();
        if (model.getType() == Constant.PopupItemType.Shortcut) {
            ShortcutInfo shortcutInfo = list.get(position).getShortcutInfo();
            // Shortcut icons come from LauncherApps at the screen's density rather than from a
            // resource.
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            vh.binding.ivIcon.setImageDrawable(launcherApps.getShortcutIconDrawable(shortcutInfo, context.getResources().getDisplayMetrics().densityDpi));
        } else {
            // In dark mode every non-shortcut icon except Remove is tinted with the dark text
            // color; Remove keeps its resource colors.
            if (model.getType() != Constant.PopupItemType.Remove) {
                if (AppSettings.get().darkMode()) {
                    vh.binding.ivIcon.setColorFilter(ContextCompat.getColor(context, R.color.Dark_TextColor));
                }
            }
            vh.binding.ivIcon.setImageResource(model.getType().getIcon());
        }

        // Remove's label uses a fixed literal color in both themes; other labels follow the dark
        // or light text color.
        if (model.getType() == Constant.PopupItemType.Remove) {
            vh.binding.tvLabel.setTextColor(Color.parseColor("#F53634"));
        } else {
            if (AppSettings.get().darkMode()) {
                vh.binding.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.Dark_TextColor));
            } else {
                vh.binding.tvLabel.setTextColor(ContextCompat.getColor(context, R.color.Light_TextColor));
            }
        }

        // The last row never shows line0. Both dividers are set on every bind, so recycled rows do
        // not keep an old visibility.
        if (position == getItemCount() - 1) {
            vh.binding.line0.setVisibility(View.GONE);
        }else{
            vh.binding.line0.setVisibility(View.VISIBLE);
        }

        // The final shortcut row before the first action entry swaps line0 for line1, separating
        // the shortcut group from the actions. A shortcut that is the last row shows neither line.
        if (model.getType() == Constant.PopupItemType.Shortcut) {
            if (list.size() > position + 1 && list.get(position + 1).getType() != Constant.PopupItemType.Shortcut) {
                vh.binding.line1.setVisibility(View.VISIBLE);
                vh.binding.line0.setVisibility(View.GONE);
            } else {
                vh.binding.line1.setVisibility(View.GONE);
            }
        } else {
            vh.binding.line1.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the dynamic shortcuts of the item's package for the current user, each wrapped as a
     * Shortcut entry. The launcher's own package is skipped unless the item's class is
     * SplashActivityXCalendar. Inserting at index 0 reverses the order LauncherApps returns. Any
     * exception ends the query and returns whatever was gathered, so the menu simply has fewer or
     * no shortcut rows.
     */
    private ArrayList<PopupItem> getShortcutFromApp(Context context, Item item) {
        ArrayList<PopupItem> list = new ArrayList<>();
        String packageName = item.getPackageName();
        String className = item.getClassName();
        if (!packageName.equals(context.getPackageName()) || className.equals(SplashActivityXCalendar.class.getName())) {
            try {
                LauncherApps.ShortcutQuery shortcutQuery = new LauncherApps.ShortcutQuery();
                shortcutQuery.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC);
                shortcutQuery.setPackage(packageName);
                LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);

                for (ShortcutInfo shortcut : launcherApps.getShortcuts(shortcutQuery, android.os.Process.myUserHandle())) {
                    list.add(0, new PopupItem(shortcut, Constant.PopupItemType.Shortcut));
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Although declared after the constructor, this initializer runs before the constructor body,
     * so the list is non-null when the constructor adds to it.
     */
    private ArrayList<PopupItem> list = new ArrayList<>();

    class ViewHolder extends RecyclerView.ViewHolder {

        private PopupItemRowBinding binding;

        public ViewHolder(PopupItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener reads the adapter position at tap time rather than capturing it at
            // bind, so the tapped entry matches the current list.
            binding.getRoot().setOnClickListener(v -> {
                if (getBindingAdapterPosition() < 0 || list.size() < getBindingAdapterPosition()) {
                    return;
                }

                PopupItem popupItem = list.get(getBindingAdapterPosition());
                // Each entry type maps to one listener method, and Edit and Rename both call
                // edit(). Shortcut taps pass along the ShortcutInfo stored in the entry.
                switch (popupItem.getType()) {
                    case AppInfo:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.appInfo();
                        }
                        break;
                    case AddToHome:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.addToHome();
                        }
                        break;
                    case EditHome:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.editHome();
                        }
                        break;
                    case Locate:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.locate();
                        }
                        break;
                    case Remove:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.remove();
                        }
                        break;
                    case Share:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.share();
                        }
                        break;
                    case Edit:
                    case Rename:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.edit();
                        }
                        break;
                    case Shortcut:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.shortcut(popupItem.getShortcutInfo());
                        }
                        break;
                    case HideApp:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.hideApp();
                        }
                        break;
                    case Resize:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.resize();
                        }
                        break;
                    case ReplaceWidget:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.replaceWidget();
                        }
                        break;
                    case EditWgc:
                        if (popupItemAdapterListener != null) {
                            popupItemAdapterListener.editWgc();
                        }
                        break;
                }
            });
        }
    }
}
