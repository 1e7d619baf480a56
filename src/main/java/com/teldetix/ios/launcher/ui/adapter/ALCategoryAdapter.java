/*
 * Shows a list of category items, each as a name label above an ALCategoryFolder view that
 * receives the whole CategoryItem. Callers fill the list returned by getList and register a folder
 * listener, and each row's folder gets that listener when its holder is created.
 */
package com.teldetix.ios.launcher.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.ui.view.widget.ALCategoryFolder;
import com.braletor.os.launcher.databinding.ViewAlItemCategoryBinding;

import java.util.ArrayList;

public class ALCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Exposed live through getList, and the adapter never calls a notify method itself, so whoever
     * changes this list must notify the RecyclerView.
     */
    private ArrayList<CategoryItem> list = new ArrayList<>();
    private ALCategoryFolder.CategoryFolderListener categoryFolderListener;
    private Context context;

    public ArrayList<CategoryItem> getList() {
        return list;
    }

    public void setCategoryFolderListener(ALCategoryFolder.CategoryFolderListener categoryFolderListener) {
        this.categoryFolderListener = categoryFolderListener;
    }

    public ALCategoryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ViewAlItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CategoryItem categoryItem = list.get(position);

        viewHolder.binding.tvName.setText(categoryItem.getName());
        viewHolder.binding.categoryFolder.setCategoryItem(categoryItem);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ViewAlItemCategoryBinding binding;

        public ViewHolder(ViewAlItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The listener is read when the holder is created, so setCategoryFolderListener must
            // be called before the first layout; a later call does not reach holders that already
            // exist.
            binding.categoryFolder.setCategoryFolderListener(categoryFolderListener);
        }
    }
}
