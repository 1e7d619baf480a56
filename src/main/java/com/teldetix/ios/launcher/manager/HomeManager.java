/*
 * Singleton that connects the Home launcher activity to several home-screen features. init
 * registers two photo-picker launchers and the battery receiver on Home.launcher, and it must run
 * before pickSingleImage or editWgcPhoto, which do nothing while their launchers are null. A
 * multi-image pick is copied as numbered JPG files into a per-item folder on a background task,
 * and the item is then refreshed on the UI thread; itemWgcPhoto carries the target item from
 * editWgcPhoto to that callback. checkDefault, editBarShow and editBarGone add, update or remove
 * overlay views in itemOptionView, found by their ids. getALCategoryOnline fills app categories in
 * DatabaseManager from local app info, a web API and a store page, and destroy releases everything
 * and clears the singleton.
 */
package com.teldetix.ios.launcher.manager;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.ServiceHost;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.receivers.BatteryChangedReceiver;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.HomeEditBar;
import com.teldetix.ios.launcher.ui.view.widget.HomeRequestDefault;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class HomeManager {
    /**
     * Cleared by destroy, so the next get call builds a fresh instance that needs init again.
     */
    private static HomeManager instance;
    /**
     * Receiver currently registered with Home.launcher, or null; kept so it can be unregistered
     * before it is replaced and on destroy.
     */
    private BatteryChangedReceiver _batteryChangedReceiver;

    /**
     * Null until init and after destroy, so the picker methods are no-ops outside that window.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickSingleImage;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleImage;
    /**
     * Item whose photo folder the next multi-pick result fills; set by editWgcPhoto and cleared
     * once the result is handled.
     */
    private Item itemWgcPhoto = null;
    /**
     * Shared client reused by every alCategoryInsert call.
     */
    private static final OkHttpClient insertClient = new OkHttpClient();

    public static HomeManager get() {
        if (instance == null) instance = new HomeManager();
        return instance;
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, so init has to
     * run early in Home.launcher's lifecycle.
     */
    public void init() {
        pickSingleImage = Home.launcher.registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(), uri -> {
                    if (uri != null) {
                        Log.d("Selected URI: " + uri);
                        Home.launcher.binding.overlayHome.updateEditIcon(uri);
                    } else {
                        Log.d("No media selected");
                    }
                });

        pickMultipleImage = Home.launcher.registerForActivityResult(
                new ActivityResultContracts.PickMultipleVisualMedia(100), uris -> {
                    if (!uris.isEmpty()) {
                        Log.d("Number of items selected: " + uris.size() + " " + Thread.currentThread());
                        if (itemWgcPhoto != null) {
                            // Captured in a final local so that a later editWgcPhoto call
                            // replacing the field does not redirect this save.
                            final Item item = itemWgcPhoto;
                            Tasks.call(() -> {
                                try {
                                    // One folder per item id; for example, item id 7 gives
                                    // files/wgc/photo/7/.
                                    String patch = BaseApplication.get().getFilesDir().getPath() + "/wgc/photo/" + item.getId() + "/";
                                    // Old photos are cleared first; otherwise saving 3 new images
                                    // over 5 old ones would leave the old 3.jpg and 4.jpg in
                                    // place.
                                    Tool.deleteRecursive(new File(patch));
                                    new File(patch).mkdirs();
                                    for (int i = 0; i < uris.size(); i++) {
                                        Uri uri;
                                        uri = uris.get(i);
                                        Bitmap bitmap = Glide.with(BaseApplication.get())
                                                .asBitmap()
                                                .load(uri)
                                                .submit()
                                                .get();  // get() is blocking, safe in a background thread
                                        // Files are named by selection index: 0.jpg, 1.jpg and so
                                        // on.
                                        Tool.saveJPGFile(bitmap, patch, i + ".jpg");
                                    }
                                    // Updating the item touches views, so it is posted to the UI
                                    // thread.
                                    Home.launcher.runOnUiThread(() -> {
                                        Home.launcher.updateItemHome(item);
                                        // The field is cleared only if no newer edit has replaced
                                        // it in the meantime.
                                        if (itemWgcPhoto == item) itemWgcPhoto = null;
                                    });
                                } catch (Exception e) {
                                    // On any failure the item is not refreshed and itemWgcPhoto
                                    // keeps its value.
                                    Log.e("save settings wgc photo", e);
                                }
                            });
                        }
                    } else {
                        // An empty result deletes the item's photo folder and refreshes it, so
                        // cancelling the picker removes the existing photos.
                        Log.d("No media selected");
                        if (itemWgcPhoto != null) {
                            Tool.deleteRecursive(new File(BaseApplication.get().getFilesDir().getPath() + "/wgc/photo/" + itemWgcPhoto.getId() + "/"));
                            Home.launcher.updateItemHome(itemWgcPhoto);
                        }
                        itemWgcPhoto = null;
                    }
                });
        registerBroadcastReceiver();
    }

    /**
     * Requests one image only; the result goes to the overlay's edit icon through the callback set
     * in init.
     */
    public void pickSingleImage() {
        if (pickSingleImage != null) {
            pickSingleImage.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
        }
    }

    public void editWgcPhoto(Item item) {
        if (pickMultipleImage != null) {
            // The target is set before launching so that the callback knows which folder to fill.
            itemWgcPhoto = item;
            pickMultipleImage.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            Toast.makeText(Home.launcher, R.string.wgc_photo_pick_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A status of 0 hides the default-launcher prompt; any other value shows it, creating it on
     * first need, and stores the status in it. The view work runs inside runOnUiThread.
     */
    public void checkDefault() {
        Tool.checkDefaultLauncher(Home.launcher, status -> Home.launcher.runOnUiThread(() -> {
            if (status == 0) {
                HomeRequestDefault hrd = Home.launcher.binding.itemOptionView.findViewById(R.id.layout_home_request_default);
                if (hrd != null) hrd.gone();
            } else {
                HomeRequestDefault hrd = Home.launcher.binding.itemOptionView.findViewById(R.id.layout_home_request_default);
                if (hrd == null) {
                    hrd = new HomeRequestDefault(Home.launcher);
                    hrd.setId(R.id.layout_home_request_default);
                    // -1 is MATCH_PARENT, so the prompt fills itemOptionView.
                    Home.launcher.binding.itemOptionView.addView(hrd, new FrameLayout.LayoutParams(-1, -1));
                }
                hrd.status = status;
            }
        }));
    }

    /**
     * When no bar is present the runnable runs at once, so callers continue either way; otherwise
     * the bar runs it through gone.
     */
    public void editBarGone(Runnable runnable) {
        HomeEditBar bar = Home.launcher.binding.itemOptionView.findViewById(R.id.layout_home_edit_bar);
        if (bar != null) bar.gone(runnable);
        else if (runnable != null) runnable.run();
    }

    public void editBarShow() {
        // The id check prevents a second bar from being added on repeated calls.
        if (Home.launcher.binding.itemOptionView.findViewById(R.id.layout_home_edit_bar) == null) {
            HomeEditBar view = new HomeEditBar(Home.launcher);
            view.setId(R.id.layout_home_edit_bar);
            // Full width; the height is the top inset plus the desktop margin.
            FrameLayout.LayoutParams slp = new FrameLayout.LayoutParams(-1, AppSettings.get().insetTop() + Home.launcher.getResources().getDimensionPixelSize(R.dimen.home_desktop_margin));
            // Inserted right after slideMenu so it draws above it; if slideMenu is absent,
            // indexOfChild returns -1 and the bar goes in at index 0.
            Home.launcher.binding.itemOptionView.addView(view, Home.launcher.binding.itemOptionView.indexOfChild(Home.launcher.binding.itemOptionView.findViewById(R.id.slideMenu)) + 1, slp);
        }
    }


    /**
     * Runs on a background task, and the runnable is called on that thread after all stages, even
     * when a stage fails.
     */
    public void getALCategoryOnline(ArrayList<App> apps, Runnable runnable) {
        Tasks.call(() -> {
            try {
                JSONArray step1 = new JSONArray();
                for (App app : apps) {
                    // Apps that already have a stored id are skipped entirely.
                    if (!TextUtils.isEmpty(DatabaseManager.get().alGetIdUsing(app.getPackageName())))
                        continue;
                    try {
                        // The launcher itself and system apps get the default name for
                        // CATEGORY_UNDEFINED, with no network call.
                        if (app.getPackageName().equals(BaseApplication.get().getPackageName())) {
                            DatabaseManager.get().alSaveApp(app.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(ApplicationInfo.CATEGORY_UNDEFINED));
                            continue;
                        }

                        ApplicationInfo appInfo = app.getApplicationInfo();
                        if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                            DatabaseManager.get().alSaveApp(app.getPackageName(), DatabaseManager.get().alGetCategoryNameDefault(ApplicationInfo.CATEGORY_UNDEFINED));
                            continue;
                        }

                        // The manifest category is used only when a default name exists for it;
                        // otherwise the app falls through to the online lookup.
                        if (appInfo.category != ApplicationInfo.CATEGORY_UNDEFINED) {
                            String categoryTitle = DatabaseManager.get().alGetCategoryNameDefault(appInfo.category);
                            if (!TextUtils.isEmpty(categoryTitle)) {
                                DatabaseManager.get().alSaveApp(app.getPackageName(), categoryTitle);
                                continue;
                            }
                        }
                    } catch (Exception e) {
                        // An error in this local stage still queues the app for the online lookup.
                        Log.e("get category step 0", e);
                    }
                    // Each remaining app is queued with an empty category for the server to fill.
                    JSONObject jobj = new JSONObject();
                    jobj.put("packageName", app.getPackageName());
                    jobj.put("category", "");
                    step1.put(jobj);
                }
                if (step1.length() > 0) {
                    JSONArray array = null;
                    try {
                        JSONObject debugModel = new JSONObject();
                        debugModel.put("items", step1);
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        RequestBody body = RequestBody.create(debugModel.toString(), JSON);
                        // The body has the form {"items":[{"packageName":...,"category":""},...]}.
                        Request request = new Request.Builder().url(ServiceHost.url("https://api.launcher-service.example/launcher/alCategory.php")).post(body).build();

                        Response res = FirebasePerfOkHttpClient.execute(new OkHttpClient().newCall(request));
                        // The response is read as an items array of the same shape.
                        array = new JSONObject(res.body().string()).getJSONArray("items");
                    } catch (Exception e) {
                        Log.e("get category from api " + e.getMessage());
                    }
                    // If the request or parse failed, step1 is reused; all its categories are
                    // empty, so every queued app goes to page scraping.
                    if (array == null) {
                        array = step1;
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jObject = array.getJSONObject(i);
                        String packageName = jObject.getString("packageName");
                        String category = jObject.getString("category");
                        // A category from the server is added to the category list before the app
                        // is linked to it.
                        if (!TextUtils.isEmpty(category)) {
                            DatabaseManager.get().alAddCategory(category);
                            DatabaseManager.get().alSaveApp(packageName, category);
                        } else {
                            try {
                                // For an empty category, the app's store details page is fetched
                                // in English and the text of the first genre element is used.
                                Document document = Jsoup.connect(ServiceHost.url("https://play.google.com/store/apps/details?id=" + packageName + "&hl=en")).get();
                                Element categoryTitle = document.select("div[itemprop=genre]").first();
                                if (categoryTitle != null && !TextUtils.isEmpty(categoryTitle.text())) {
                                    String categoryTitleText = categoryTitle.text();
                                    Log.v("categoryTitle parse gg store " + packageName + " - " + categoryTitleText);
                                    DatabaseManager.get().alAddCategory(categoryTitleText);
                                    DatabaseManager.get().alSaveApp(packageName, categoryTitleText);
                                    // Spaces and ampersands are percent-encoded for the query
                                    // string; for example, "Food & Drink" becomes
                                    // "Food%20%26%20Drink".
                                    alCategoryInsert(packageName, categoryTitleText.replaceAll(" ", "%20").replace("&", "%26"));
                                }
                            } catch (Throwable e) {
                                Log.e("getCategoryApps parse html gg store " + packageName + "   " + e.getMessage());
                                if (e.getMessage() != null) {
                                    // A failed fetch whose message contains "Status=404," saves
                                    // the default name for code 1000 and reports "Others"; for
                                    // other errors no category is saved for that app.
                                    if (e.getMessage().contains("Status=404,")) {
                                        DatabaseManager.get().alSaveApp(packageName, DatabaseManager.get().alGetCategoryNameDefault(1000));
                                        alCategoryInsert(packageName, "Others");
                                    } else Log.e("getALCategoryOnline " + e.getMessage());
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // A JSON error here stops the remaining apps, but the runnable below still runs.
                Log.e("get category a", e);
            }
            Log.v("getALCategoryOnline done -------");
            if (runnable != null) runnable.run();
        });
    }

    /**
     * Sends a GET carrying the package and category and ignores the reply; callers must pass
     * already-encoded values, and errors are only logged.
     */
    private void alCategoryInsert(String packageName, String categoryTitleText) {
        try {
            Request request = new Request.Builder().url(ServiceHost.url("https://api.launcher-service.example/launcher/alCategoryInsert.php?packageName=" + packageName + "&category=" + categoryTitleText)).build();

            // try-with-resources closes the response unread.
            try (Response res = FirebasePerfOkHttpClient.execute(insertClient.newCall(request))) {
            }
        } catch (Exception e) {
            Log.e("alCategoryInsert " + e.getMessage());
        }
    }

    /**
     * Any earlier receiver is unregistered first so that only one is registered; unregister errors
     * are ignored.
     */
    public void registerBroadcastReceiver() {
        if (_batteryChangedReceiver != null) {
            try {
                Home.launcher.unregisterReceiver(_batteryChangedReceiver);
            } catch (Exception e) {
            }
            _batteryChangedReceiver = null;
        }
        _batteryChangedReceiver = new BatteryChangedReceiver();
        // Register the receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        try {
            // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the last battery
            // intent immediately, and processing it shows the current state without waiting for a
            // broadcast.
            BatteryChangedReceiver.processInforBattery(Home.launcher.registerReceiver(_batteryChangedReceiver, filter));
        } catch (Exception e) {
            Log.e("registerBroadcastReceiver battery", e);
        }
    }

    /**
     * Call when Home.launcher is torn down; afterwards get returns a new instance that needs init.
     */
    public void destroy() {
        pickSingleImage = null;
        pickMultipleImage = null;
        if (_batteryChangedReceiver != null) {
            try {
                Home.launcher.unregisterReceiver(_batteryChangedReceiver);
            } catch (Exception ignored) {
            }
            _batteryChangedReceiver = null;
        }
        instance = null;
    }
}
