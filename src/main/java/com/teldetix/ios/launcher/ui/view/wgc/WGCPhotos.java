/*
 * Shows a photo tile that picks a random image from this widget's local photo folder, or else
 * fetches a random wallpaper through the API. init shows a cached demo image first, then starts
 * updatePhoto. updatePhoto works on a background task and posts every view change back to the UI
 * thread. currentUrl is shared by the loader, the tap handler and resize. A per-item timestamp in
 * AppSettings throttles refreshes triggered by the home screen stopping to at most once an hour.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.ApiManager;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.HomeManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.PhotoViewActivity;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.databinding.WgcPhotosBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WGCPhotos extends WGCBase {

    public WgcPhotosBinding binding;
    /**
     * currentUrl holds the path or URL of the image now shown. When it is empty, a tap opens the
     * photo editor instead of the viewer.
     */
    private String currentUrl = "";

    public WGCPhotos(Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();
        Log.v("init " + this + " " + Thread.currentThread());

        binding = WgcPhotosBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        binding.ivPhoto.setOnClickListener(view -> {
            if (Home.launcher != null && !Home.launcher.disableSwipe) {
                if (item != null) {
                    // Resetting the stored refresh time to 0 guarantees that the next
                    // "action_home_stop" event passes the one-hour check and loads a new photo.
                    AppSettings.get().timeUpdatePhotos(item.getId(), 0L);
                }

                if (TextUtils.isEmpty(currentUrl)) {
                    HomeManager.get().editWgcPhoto(item);
                } else {
                    Intent intent = new Intent(getContext(), PhotoViewActivity.class);
                    intent.putExtra("url", currentUrl);
                    getContext().startActivity(intent, Tool.getActivityAnimationOpts(this));
                    onClick();
                }
            }
        });

        // The demo image is shown straight away, so the tile is not blank while updatePhoto works
        // in the background.
        currentUrl = AppSettings.get().cacheDemoImg(0);
        post(()-> CacheManager.demoPhoto(0, binding.ivPhoto));

        updatePhoto(true);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEventItem event) {
        if (event.getAction().equals("action_home_stop")) {
            // A refresh is skipped until more than 3,600,000 ms (one hour) have passed. For
            // example, a stop event 45 minutes after the stored time gives 2,700,000 ms, so it
            // returns early.
            if (System.currentTimeMillis() - AppSettings.get().timeUpdatePhotos(item.getId()) <= 3600000L) {
                Log.v("chưa đủ thời gian update wgc photo " + item.getId() + " " + this);
                return;
            }
            Log.v("update wgc photo " + item.getId());
            updatePhoto(true);
        }
    }

    private void updatePhoto(boolean checkTime) {
        Tasks.call("updatePhoto", () -> {
            Log.d("updatePhoto " + Thread.currentThread());
            // A fresh image is chosen when a refresh is forced or nothing is shown yet. Otherwise
            // the current image is only reloaded into the view.
            if (checkTime || TextUtils.isEmpty(currentUrl)) {
                // The timestamp is written before any loading is tried, so a failed load still
                // waits a full hour before the next home-stop refresh.
                AppSettings.get().timeUpdatePhotos(item.getId(), System.currentTimeMillis());

                // random folder
                try {
                    // Local files for this item take priority. When the folder is missing or
                    // empty, listFiles yields null or nothing and the code falls through to the
                    // API.
                    String pathFolder = BaseApplication.get().getFilesDir().getPath() + "/wgc/photo/" + item.getId() + "/";
                    File folder = new File(pathFolder);
                    File[] files = folder.listFiles();
                    if (files != null && files.length > 0) {
                        int rd = new Random().nextInt(files.length);
                        currentUrl = files[rd].getPath();
                        post(()->{
                            try {
                                Glide.with(getContext()).load(currentUrl).into(binding.ivPhoto);
                            }catch (Exception e){

                            }

                        });
                        return;
                    }
                } catch (Exception e) {
                    Log.e("updatePhoto 0", e);
                }

                // request api

                ArrayList<WallcraftItem> wallcraft = ApiManager.wallpaperRandom();
                if (!wallcraft.isEmpty()) {
                    // Only the first returned wallpaper is used, at its adapted size.
                    String url = wallcraft.get(0).getVariations().getAdapted().getUrl();
                    try {
                        // submit().get() blocks until the bitmap is downloaded, which is why this
                        // runs inside the background task. currentUrl changes only after the
                        // download succeeds.
                        Bitmap bitmap = Glide.with(getContext()).asBitmap().load(url).submit().get();
                        post(()-> {
                            currentUrl = url;
                            binding.ivPhoto.setImageBitmap(bitmap);
                        });
                    }catch (Exception e){
                        Log.e("updatePhoto 1", e);
                    }
                }
            } else {
                post(()-> {
                    try {
                        Glide.with(getContext()).load(currentUrl).into(binding.ivPhoto);
                    }catch (Exception e){
                        Log.e("updatePhoto 0", e);
                    }
                });
            }
        });
    }

    @Override
    public void resize() {
        super.resize();
        // A resize reloads the current image at the new size without picking a new one, unless no
        // image is shown yet.
        updatePhoto(false);
    }
}
