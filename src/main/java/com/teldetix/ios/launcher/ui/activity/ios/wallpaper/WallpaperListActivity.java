/*
 * Shows a paged, three-column grid of wallpapers fetched over HTTP and returns the one the user
 * taps to the calling activity. The wallpaper type comes from the launch intent, and it decides
 * which endpoint is called and how later pages are requested: a published-id cursor, a numeric
 * offset, an offset plus shuffle key, or no paging at all. load() runs the request on a background
 * task and merges the parsed items into the adapter on the UI thread. The isLoading flag is set
 * before each request and cleared only after that merge, so scroll events cannot start overlapping
 * requests.
 */
package com.teldetix.ios.launcher.ui.activity.ios.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.home.base.BaseApplication;
import com.home.base.ads.AdsManager;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.ServiceHost;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.ui.activity.settings.SettingsBaseActivity;
import com.teldetix.ios.launcher.ui.adapter.ios.wallpaper.WallpaperListAdapter;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.databinding.ActivityWallpaperListBinding;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class WallpaperListActivity extends SettingsBaseActivity {

    private ActivityWallpaperListBinding binding;
    /**
     * Stays null when the intent's "type" index is missing or out of range, and onCreate then
     * finishes the activity.
     */
    private Constant.WallpaperExtType type = null;
    private int category_id = -1;
    private boolean isLoading = false;
    /**
     * Cursor for the NEW type: taken from each response and sent back on the next load-more
     * request.
     */
    private long last_published_id = 0;
    /**
     * Row offset for the POPULAR, CATEGORY and RANDOM types, moved in steps of 60 by load().
     */
    private int offset = 0;
    /**
     * Key returned by RANDOM responses and sent with each later page; the first RANDOM request
     * sends none.
     */
    private long shuffle_key = 0;
    private GridLayoutManager gridLayoutManager;
    private WallpaperListAdapter wallpaperListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWallpaperListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // A missing extra gives -1, and values()[-1] throws, so the catch below leaves type
            // null.
            int typeInt = getIntent().getIntExtra("type", -1);
            type = Constant.WallpaperExtType.values()[typeInt];
        } catch (Exception e) {
            Log.e("get type", e);
        }
        Log.d("WallpaperListActivity type " + type);
        // Runs before the null check, but a null type never equals CATEGORY, so the order does not
        // matter.
        if (type == Constant.WallpaperExtType.CATEGORY) {
            try {
                category_id = getIntent().getIntExtra("category_id", -1);
            } catch (Exception e) {
                Log.e("get category_id", e);
            }
            if (category_id == -1) {
                finish();
                return;
            }
        }
        if (type == null) {
            finish();
            return;
        }

        initView();
    }

    private void initView() {

        // Tapping an item sends it back to the caller as RESULT_OK with extra "wallcraftItem" and
        // closes this screen.
        wallpaperListAdapter = new WallpaperListAdapter(this, new WallpaperListAdapter.WallpaperListAdapterListener() {
            @Override
            public void onClickWallcraftItem(WallcraftItem wallcraftItem) {
                Intent intent = new Intent();
                intent.putExtra("wallcraftItem", wallcraftItem);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Ad placeholders fill a whole row of 3 columns, and wallpapers take one column
                // each. The isEmpty check keeps the empty list from being indexed.
                if (!wallpaperListAdapter.list.isEmpty() && wallpaperListAdapter.list.get(position).isAds) {
                    return 3;
                }
                return 1;
            }
        });
        binding.rcView.setPadding(0,
                AppSettings.get().insetTop() + BaseUtils.genpx(this, 8),
                0,
                AppSettings.get().insetBottom() + BaseUtils.genpx(this, 8));
        binding.rcView.setLayoutManager(gridLayoutManager);
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(wallpaperListAdapter);
        // APPLE uses one fixed URL with no paging parameters, so no load-more listener is attached
        // for it.
        if (type != Constant.WallpaperExtType.APPLE) {
            binding.rcView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (gridLayoutManager != null && wallpaperListAdapter != null) {
                        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
                        // Paging starts when the last visible item is within 10 of the end. For
                        // example, with 60 items the threshold is 50, so reaching position 50
                        // calls load(true). With 10 items or fewer the threshold is not positive
                        // and no load-more runs.
                        int threshold = wallpaperListAdapter.getItemCount() - 10;
                        if (threshold > 0 && lastVisibleItemPosition >= threshold) {
                            load(true);
                        }
                    }
                }
            });
        }
        // Tapping the no-data text starts a fresh load from the first page.
        binding.tvNoData.setOnClickListener(view -> load(false));

        load(false);
    }

    private void load(boolean loadMore) {
        // Drops the call while a request is still running. The flag is cleared only in the UI
        // callback below.
        if (isLoading) {
            return;
        }
        isLoading = true;

        Log.d("load loadMore: " + loadMore);

        binding.pb.setVisibility(View.VISIBLE);
        binding.tvNoData.setVisibility(View.GONE);

        Tasks.call(() -> {
            ArrayList<WallcraftItem> list = new ArrayList<>();
            try {
                String url = "";
                if (type == Constant.WallpaperExtType.NEW) {
                    url = "https://api.wallpaper-service.example/launcher/wallpapers/new.php?width=" + BaseApplication.get().getWidthPixelsReal() +
                            "&height=" + BaseApplication.get().getHeightPixelsReal();
                    if (loadMore) {
                        url += "&last_published_id=" + last_published_id;
                    }
                } else if (type == Constant.WallpaperExtType.POPULAR || type == Constant.WallpaperExtType.CATEGORY) {
                    if (loadMore) {
                        // Each page moves the offset by 60, and a fresh load resets it. For
                        // example, the first load sends offset 0 and two scroll loads send 60,
                        // then 120.
                        offset += 60;
                    } else {
                        offset = 0;
                    }
                    url = "https://api.wallpaper-service.example/launcher/wallpapers/popular.php?width=" + BaseApplication.get().getWidthPixelsReal() +
                            "&height=" + BaseApplication.get().getHeightPixelsReal() + "&offset=" + offset;
                    // category_id is added only when positive. onCreate has already closed the
                    // activity when it is -1.
                    if (type == Constant.WallpaperExtType.CATEGORY && category_id > 0) {
                        url += "&category_id=" + category_id;
                    }
                } else if (type == Constant.WallpaperExtType.RANDOM) {
                    if (loadMore) {
                        offset += 60;
                        url = "https://api.wallpaper-service.example/launcher/wallpapers/random.php?width=" + BaseApplication.get().getWidthPixelsReal() +
                                "&height=" + BaseApplication.get().getHeightPixelsReal() + "&offset=" + offset + "&shuffle_key=" + shuffle_key;
                    } else {
                        offset = 0;
                        url = "https://api.wallpaper-service.example/launcher/wallpapers/random.php?width=" + BaseApplication.get().getWidthPixelsReal() +
                                "&height=" + BaseApplication.get().getHeightPixelsReal() + "&offset=" + offset;
                    }
                } else if (type == Constant.WallpaperExtType.APPLE) {
                    url = "https://api.wallpaper-service.example/launcher/wallpapers/apple.php";
                }
                Request request = new Request.Builder().url(ServiceHost.url(url)).build();
                Log.v(url);
                OkHttpClient client = new OkHttpClient();
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                // On success the NEW or RANDOM cursor is stored before the items are read. A
                // failed status closes the response and leaves the list empty.
                if (response.isSuccessful()) {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (type == Constant.WallpaperExtType.NEW) {
                        last_published_id = jsonObject.getLong("last_published_id");
                    } else if (type == Constant.WallpaperExtType.RANDOM) {
                        shuffle_key = jsonObject.getLong("shuffle_key");
                    }
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each array element is read as a JSON string and mapped to a
                        // WallcraftItem by Gson.
                        String json = jsonArray.getString(i);
                        WallcraftItem item = new Gson().fromJson(json, WallcraftItem.class);
                        list.add(item);
                    }
                } else {
                    response.close();
                }
            } catch (Exception e) {
                // Any failure is only logged. The UI callback still runs with whatever items were
                // parsed, so the spinner is hidden and isLoading is reset.
                Log.e("get data wallpapers " + e.getMessage());
            }
            runOnUiThread(() -> {
                binding.pb.setVisibility(View.GONE);

                // A fresh load replaces the adapter contents, and load-more appends to them.
                if (!loadMore) {
                    wallpaperListAdapter.list.clear();
                }

                wallpaperListAdapter.list.addAll(list);

                // Passes the merged list to AdsManager with WallcraftItem(true) as the ad
                // placeholder. The span lookup above gives items flagged isAds a full row.
                AdsManager.processAdsList(wallpaperListAdapter.list, true, 3, new WallcraftItem(true));

                wallpaperListAdapter.notifyDataSetChanged();
                if (!loadMore) {
                    gridLayoutManager.scrollToPosition(0);
                }

                // Checks only this page's result, so an empty load-more also shows the retry text
                // under the existing items.
                if (list.isEmpty()) {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.GONE);
                }
                isLoading = false;
            });
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdsManager.destroyAdsBanner();
    }
}
