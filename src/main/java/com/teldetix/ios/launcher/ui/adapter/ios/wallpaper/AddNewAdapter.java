/*
 * Builds the add-new wallpaper screen as one vertical list. Position 0 is a header whose inner
 * horizontal list uses an AddNewHeaderAdapter. Each later position i shows category listCategory[i
 * - 1] with a horizontal strip of previews. A category whose wallpapers are not loaded yet first
 * shows five placeholder items. Its list is then fetched through ApiManager inside Tasks.call,
 * stored on the category, and copied into the strip from a runnable posted to the strip view. Each
 * holder creates its inner adapter once, and every bind passes the current listener down so that
 * taps inside the strips reach it.
 */
package com.teldetix.ios.launcher.ui.adapter.ios.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.ApiManager;
import com.teldetix.ios.launcher.model.ios.wallpaper.AddNewHeaderItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftCategoryItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.view.ios.wallpapers.WallpaperAddNew;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewWallpaperAddNewCategoryBinding;
import com.braletor.os.launcher.databinding.ViewWallpaperAddNewHeaderBinding;

import java.util.ArrayList;

public class AddNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WallpaperAddNew.WallpaperAddNewListener wallpaperAddNewListener;

    private ArrayList<AddNewHeaderItem> listHeader = new ArrayList<>();
    /**
     * Public and filled by the owner. The item count is its size plus one for the header, so an
     * empty list still shows the header.
     */
    public ArrayList<WallcraftCategoryItem> listCategory = new ArrayList<>();

    public AddNewAdapter(Context context) {
        this.context = context;
        listHeader.add(new AddNewHeaderItem(R.string.wallpaper_add_new_category_photos, R.drawable.wallpaper_ic_photos));
        listHeader.add(new AddNewHeaderItem(R.string.wallpaper_add_new_category_apple, R.drawable.wallpaper_ic_apple));
        listHeader.add(new AddNewHeaderItem(R.string.wallpaper_add_new_category_popular, R.drawable.wallpaper_ic_popular));
        listHeader.add(new AddNewHeaderItem(R.string.wallpaper_add_new_category_new, R.drawable.wallpaper_ic_new));
        listHeader.add(new AddNewHeaderItem(R.string.wallpaper_add_new_category_random, R.drawable.wallpaper_ic_random));
    }

    public void setWallpaperAddNewListener(WallpaperAddNew.WallpaperAddNewListener wallpaperAddNewListener) {
        this.wallpaperAddNewListener = wallpaperAddNewListener;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header. For example, three categories give four rows, positions 0
        // to 3.
        return listCategory.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the header and 1 is a category row, matching getItemViewType.
        if (viewType == 0) {
            return new HeaderViewHolder(ViewWallpaperAddNewHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new ViewHolder(ViewWallpaperAddNewCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has no data of its own. Binding only hands its inner adapter the current
        // listener, which may have been set after the holder was created.
        if (position == 0) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            if (headerHolder.binding.rcView.getAdapter() instanceof AddNewHeaderAdapter) {
                ((AddNewHeaderAdapter) headerHolder.binding.rcView.getAdapter()).setWallpaperAddNewListener(wallpaperAddNewListener);
            }
        } else {
            final ViewHolder categoryHolder = (ViewHolder) holder;
            // Shifted by one for the header, so position 1 shows listCategory[0].
            final WallcraftCategoryItem category = listCategory.get(position - 1);
            categoryHolder.binding.tvName.setText(category.getTitle());
            // The arrow icon is chosen on every bind, so a recycled holder follows the current
            // dark-mode setting.
            if (AppSettings.get().darkMode()) {
                categoryHolder.binding.ivArrow.setImageResource(R.drawable.ic_arrow_forward_ios_dark);
            } else {
                categoryHolder.binding.ivArrow.setImageResource(R.drawable.ic_arrow_forward_ios);
            }
            if (categoryHolder.binding.rcView.getAdapter() instanceof AddNewCategoryAdapter) {
                AddNewCategoryAdapter addNewCategoryAdapter = (AddNewCategoryAdapter) categoryHolder.binding.rcView.getAdapter();
                addNewCategoryAdapter.setWallpaperAddNewListener(wallpaperAddNewListener);
                // An empty list on the category means its wallpapers are not loaded yet. Five
                // items with id 0 fill the strip meanwhile, and AddNewCategoryAdapter ignores taps
                // on id-0 items.
                if (category.getList().isEmpty()) {
                    addNewCategoryAdapter.list.clear();
                    addNewCategoryAdapter.list.add(new WallcraftItem(0L));
                    addNewCategoryAdapter.list.add(new WallcraftItem(0L));
                    addNewCategoryAdapter.list.add(new WallcraftItem(0L));
                    addNewCategoryAdapter.list.add(new WallcraftItem(0L));
                    addNewCategoryAdapter.list.add(new WallcraftItem(0L));
                    addNewCategoryAdapter.notifyDataSetChanged();

                    // The fetched list is kept on the category object itself, so later binds of
                    // this category take the else branch and reuse it without fetching again.
                    Tasks.call(() -> {
                        ArrayList<WallcraftItem> listWallpaper = ApiManager.wallpaperPopular(0, category.getId());
                        category.getList().clear();
                        category.getList().addAll(listWallpaper);
                        // By the time this runs, the holder may have been recycled for another
                        // row. Its current position is therefore mapped back to a category and
                        // compared by identity. If the holder no longer shows this category, the
                        // strip is left alone, and the cached list is used on the next bind.
                        categoryHolder.binding.rcView.post(() -> {
                            int boundPosition = categoryHolder.getBindingAdapterPosition() - 1;
                            if (boundPosition < 0 || boundPosition >= listCategory.size() || listCategory.get(boundPosition) != category) {
                                return;
                            }
                            addNewCategoryAdapter.list.clear();
                            addNewCategoryAdapter.list.addAll(category.getList());
                            addNewCategoryAdapter.notifyDataSetChanged();
                        });
                    });
                } else {
                    addNewCategoryAdapter.list.clear();
                    addNewCategoryAdapter.list.addAll(category.getList());
                    addNewCategoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private ViewWallpaperAddNewHeaderBinding binding;

        public HeaderViewHolder(@NonNull ViewWallpaperAddNewHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // The inner adapter and horizontal layout manager are created only once per holder.
            // setHasFixedSize tells RecyclerView that adapter changes do not alter the inner
            // list's own size.
            if (binding.rcView.getAdapter() == null || !(binding.rcView.getAdapter() instanceof AddNewHeaderAdapter)) {
                binding.rcView.setAdapter(new AddNewHeaderAdapter(context));
                binding.rcView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.rcView.setHasFixedSize(true);
            }
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ViewWallpaperAddNewCategoryBinding binding;

        public ViewHolder(ViewWallpaperAddNewCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Tapping the category title row reports that category's id. Subtracting one skips the
            // header, and a stale or out-of-range position is dropped before listCategory.get.
            binding.llHeader.setOnClickListener(view -> {
                int position = getBindingAdapterPosition() - 1;
                if (position < 0) {
                    return;
                }
                if (listCategory.size() <= position) {
                    return;
                }
                if (wallpaperAddNewListener != null) {
                    wallpaperAddNewListener.onClickHeader(listCategory.get(position).getId());
                }
            });
            // Like the header holder, each category holder builds its own AddNewCategoryAdapter
            // once. Because of this, the cast below always finds one.
            if (binding.rcView.getAdapter() == null || !(binding.rcView.getAdapter() instanceof AddNewCategoryAdapter)) {
                binding.rcView.setAdapter(new AddNewCategoryAdapter(context));
                binding.rcView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                binding.rcView.setHasFixedSize(true);
            }
            // The strip height is set to the preview cell height computed by the inner adapter, so
            // one row of previews fills it exactly. The cast requires the strip's parent to be a
            // LinearLayout.
            LinearLayout.LayoutParams rcViewLayoutParams = (LinearLayout.LayoutParams) binding.rcView.getLayoutParams();
            rcViewLayoutParams.height = ((AddNewCategoryAdapter) binding.rcView.getAdapter()).getHeight();
            binding.rcView.setLayoutParams(rcViewLayoutParams);
        }
    }
}
