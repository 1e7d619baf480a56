/*
 * Shows and changes the launcher's icon style settings: a header row for the selected icon pack,
 * six preview slots, and an optional grid of "extended" icons that can be fetched one at a time or
 * all together. initView fills the header and previews from IconPackManager and AppManager. When
 * customIconPack() returns 1, it also scans every app in the background for a pack-1 drawable name
 * with no matching resource in this package. Both the single-item and apply-all paths first copy a
 * cached file from the download path into the using path, then download over HTTP if the using
 * file is still missing. The progress bar's visibility doubles as a busy flag.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.BaseApplication;
import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsListener;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManagerIP;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.settings.IPItemExtended;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsIconStyleAdapter;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsIconStyleBinding;

import java.io.File;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class SettingsIconStyle extends SettingsBaseActivity {

    private ActivitySettingsIconStyleBinding binding;
    /**
     * Preview slots, filled strictly in list order, so the order they are added in onCreate
     * decides which slot gets which app.
     */
    private final ArrayList<AppItemViewLite> appItemViewLites = new ArrayList<>();

    /**
     * Created only when the extended scan finds at least one item. It stays null otherwise, and
     * applyAll then does no file work.
     */
    private SettingsIconStyleAdapter settingsIconStyleAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsIconStyleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        appItemViewLites.add(binding.aivl0);
        appItemViewLites.add(binding.aivl1);
        appItemViewLites.add(binding.aivl2);
        appItemViewLites.add(binding.aivl3);
        appItemViewLites.add(binding.aivl4);
        appItemViewLites.add(binding.aivl5);

        // Both folders are created after initView, using mkdirs, which simply returns false when a
        // folder already exists.
        initView();
        //tạo luôn 2 folder
        String path1 = BaseApplication.get().getFilesDir().getPath() + "/icons/IP/download/";
        File f1 = new File(path1);
        f1.mkdirs();

        String path2 = BaseApplication.get().getFilesDir().getPath() + "/icons/IP/using/";
        File f2 = new File(path2);
        f2.mkdirs();
    }

    private void initView() {
        // Locks on the activity for the body of initView, which is called from onCreate and
        // onActivityResult. The posted background scan runs after the lock is released.
        synchronized (this) {
            //icon pack
            if (IconPackManager.customIconPack() == 0) {
                binding.tvIconPack.setText(R.string.settings_icon_pack_default);
                binding.ivIconPack.setImageResource(R.mipmap.ic_android_default);
            } else {

                App a = AppManager.get().findApp(AppSettings.get().iconPack());
                // A pack that is no longer installed (null) or one that is this launcher itself
                // both show the launcher's own name and icon.
                if (a == null || a.getPackageName().equals(getPackageName())) {
                    binding.tvIconPack.setText(R.string.app_name);
                    binding.ivIconPack.setImageResource(R.mipmap.ic_launcher);
                } else {
                    binding.tvIconPack.setText(a.getLabelApp());
                    binding.ivIconPack.setImageDrawable(a.getIconAppDefault(false));
                }
            }

            //thêm preview xem trước
            if (IconPackManager.customIconPack() != 0) {
                int index = 0;
                // Iterates a copy of the app list. Apps with no icon in the pack are skipped
                // without using a slot: if apps 1 and 3 have no icon, slots 0, 1, 2 show apps 0,
                // 2, 4.
                for (App it : new ArrayList<>(AppManager.get().getAllApps())) {
                    if (index >= appItemViewLites.size()) break;
                    Drawable iconIP = IconPackManager.getIconIP(it, true);
                    if (iconIP != null) {
                        AppItemViewLite a = appItemViewLites.get(index);
                        a.setIcon(iconIP);
                        a.setLabel(it.getLabelApp());
                        index++;
                    }
                }

                {//xử lý phần trống (nếu có)
                    // Blanks any slot left over when fewer than six apps had pack icons, so stale
                    // previews from an earlier pack don't remain.
                    for (int i = index; i < appItemViewLites.size(); i++) {
                        AppItemViewLite a = appItemViewLites.get(i);
                        a.setIcon(null);
                        a.setLabel("");
                    }
                }

            } else {
                // Default mode maps slot i directly to app i, with no skipping, showing each app's
                // default icon.
                for (int i = 0; i < appItemViewLites.size(); i++) {
                    AppItemViewLite a = appItemViewLites.get(i);
                    App it = AppManager.get().getAllApps().get(i);
                    a.setIcon(it.getIconAppDefault(false));
                    a.setLabel(it.getLabelApp());
                }
            }

            //extended
            if (IconPackManager.customIconPack() == 1) {
                // Visible while scanning, so changeToCustom and applyAll both return early until
                // the scan's UI callback hides it.
                binding.pb.setVisibility(View.VISIBLE);
                // The scan builds its list here and hands it to runOnUiThread before any view or
                // adapter is touched.
                Tasks.call(() -> {
                    long timeCheck = System.currentTimeMillis();
                    ArrayList<IPItemExtended> list = new ArrayList<>();
                    for (App it : new ArrayList<>(AppManager.get().getAllApps())) {
                        // Looks up the drawable name stored for pack 1, keyed by the app's
                        // ComponentName string.
                        String idDrawable = DatabaseManagerIP.get().iconPackGetDrawable(1, it.getComponentName().toString());
                        if (!TextUtils.isEmpty(idDrawable)) {
                            int resId = getResources().getIdentifier(idDrawable, "drawable", getPackageName());
                            // A non-zero id means the drawable is already bundled in this package,
                            // so the app is left out. Only names without a local resource become
                            // extended items.
                            if (resId != 0) continue;
                            list.add(new IPItemExtended(it, idDrawable));
                        }
                    }
                    Log.v("time check extended " + (System.currentTimeMillis() - timeCheck));
                    // Hides the progress bar. An empty list hides both the header row and the
                    // grid; otherwise a fresh adapter replaces any earlier one.
                    runOnUiThread(() -> {
                        binding.pb.setVisibility(View.GONE);
                        if (list.isEmpty()) {
                            binding.rlExtend.setVisibility(View.GONE);
                            binding.rcViewExtend.setVisibility(View.GONE);
                        } else {
                            binding.rlExtend.setVisibility(View.VISIBLE);
                            binding.rcViewExtend.setVisibility(View.VISIBLE);

                            settingsIconStyleAdapter = new SettingsIconStyleAdapter();
                            settingsIconStyleAdapter.setSettingsIconStyleAdapterListener(new SettingsIconStyleAdapter.SettingsIconStyleAdapterListener() {
                                @Override
                                public void changeToDefault(IPItemExtended item) {
                                    Log.d("changeToDefault -----");
                                    // Only resets the app and sets the restart flag. No file is
                                    // removed, and the item stays in the list.
                                    if (item.getApp() != null) item.getApp().resetApp();
                                    if (Home.launcher != null) {
                                        Home.launcher.appRestartRequired = true;
                                    }
                                }

                                @Override
                                public void changeToCustom(IPItemExtended item, int position) {
                                    {
                                        // Ignores the tap while any scan, single download or
                                        // apply-all is running.
                                        if (binding.pb.getVisibility() == View.VISIBLE) {
                                            Log.d("đang tải, bỏ qua ------");
                                            return;
                                        }
                                        binding.pb.setVisibility(View.VISIBLE);
                                    }
                                    Tasks.call(() -> {
                                        // Order matters: a cached copy in the download path is
                                        // tried first, and the network is used only if the using
                                        // file still doesn't exist afterwards.
                                        File fileUsing = new File(item.getPathUsing());
                                        File fileDownload = new File(item.getPathDownload());
                                        if (fileDownload.exists()) {
                                            Log.d("fileDownload đã tồn tại. copy sang là được");
                                            //copy sang là được
                                            try {
                                                // Copies whenever the download file exists,
                                                // overwriting any using file that is already there.
                                                BaseUtils.copy(fileDownload, fileUsing);
                                            } catch (Exception e) {
                                                Log.e("copy file icon", e);
                                            }
                                        }
                                        if (!fileUsing.exists()) {
                                            Log.d("file vẫn không tồn tại, phải download");
                                            try {
                                                String requestUrl = item.getUrlDownload();
                                                Request.Builder builder = new Request.Builder().url(requestUrl);
                                                Request request = builder.build();
                                                OkHttpClient client = new OkHttpClient();

                                                // Execute the request and retrieve the response
                                                try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                                                    Log.v(requestUrl + " response " + response.isSuccessful() + "  " + response.code());
                                                    // Check if the response is successful
                                                    if (response.isSuccessful()) {
                                                        // Save the image file
                                                        try (BufferedSink sink = Okio.buffer(Okio.sink(fileUsing))) {
                                                            // Streams the response body straight into the using
                                                            // file. A non-successful status writes nothing, so
                                                            // the later exists() check reports failure.
                                                            sink.writeAll(response.body().source());
                                                        }

                                                        Log.d("tải xong " + fileUsing.getPath() + "  " + fileUsing.exists());
                                                    }
                                                }
                                            } catch (Exception e) {
                                                // Removes a partly written file after any exception,
                                                // so exists() on the UI thread can't mistake a
                                                // broken download for success.
                                                fileUsing.delete();
                                                Log.e("downloadFile " + e.getMessage());
                                            }
                                        }
                                        // binding is null-checked before the progress bar is
                                        // hidden, which also frees the busy flag for the next
                                        // request.
                                        runOnUiThread(() -> {
                                            if (binding != null) {
                                                binding.pb.setVisibility(View.GONE);
                                            }
                                            // Success is judged only by whether the using file
                                            // exists. On success the row is redrawn, the app is
                                            // reset and the launcher's restart flag is set.
                                            if (fileUsing.exists()) {
                                                if (settingsIconStyleAdapter != null) {
                                                    settingsIconStyleAdapter.notifyItemChanged(position);
                                                }
                                                Toast.makeText(SettingsIconStyle.this, R.string.download_success, Toast.LENGTH_SHORT).show();
                                                if (item.getApp() != null) item.getApp().resetApp();
                                                if (Home.launcher != null) {
                                                    Home.launcher.appRestartRequired = true;
                                                }
                                            } else {
                                                Toast.makeText(SettingsIconStyle.this, R.string.download_fail, Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    });
                                }
                            });
                            // Two-column grid. setAdapter comes before the list is filled, and
                            // notifyDataSetChanged then draws the new items.
                            binding.rcViewExtend.setLayoutManager(new GridLayoutManager(this, 2));
                            binding.rcViewExtend.setHasFixedSize(true);
                            binding.rcViewExtend.setAdapter(settingsIconStyleAdapter);
                            // Replaces the adapter's contents rather than appending, so only this
                            // scan's results are shown.
                            settingsIconStyleAdapter.getList().clear();
                            settingsIconStyleAdapter.getList().addAll(list);
                            settingsIconStyleAdapter.notifyDataSetChanged();
                        }
                    });
                });
            } else {
                // Any mode other than 1 hides the extended section entirely.
                binding.rlExtend.setVisibility(View.GONE);
                binding.rcViewExtend.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void setupListener() {
        super.setupListener();

        binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });

        // The icon pack list opens only after the interstitial reports completion through
        // onShowAdComplete.
        binding.rlIconPack.setOnClickListener(v -> AdsInter.get().show(SettingsIconStyle.this, new AdsListener() {
            @Override
            public void onShowAdComplete() {
                // 2210 is the request code that onActivityResult checks before refreshing the
                // view.
                startActivityForResult(new Intent(SettingsIconStyle.this, SettingsIconPacks.class), 2210);
            }
        }));
        binding.tvApplyAll.setOnClickListener(v -> {
            applyAll();
        });
    }

    private void applyAll() {
        {
            // The same busy guard as changeToCustom. The bar is shown before the work is posted,
            // so a second tap is ignored.
            if (binding.pb.getVisibility() == View.VISIBLE) {
                Log.d("đang tải, bỏ qua ------");
                return;
            }
            binding.pb.setVisibility(View.VISIBLE);
        }
        Tasks.call(() -> {
            if (settingsIconStyleAdapter != null) {
                for (IPItemExtended item : settingsIconStyleAdapter.getList()) {
                    // Each item's app is reset before its file is handled, so every listed app is
                    // reset even when its download later fails.
                    if (item.getApp() != null) item.getApp().resetApp();

                    File fileUsing = new File(item.getPathUsing());
                    // Unlike changeToCustom, an existing using file is left alone here, and
                    // neither the copy nor the download is attempted for that item.
                    if (!fileUsing.exists()) {
                        File fileDownload = new File(item.getPathDownload());
                        if (fileDownload.exists()) {
                            Log.d("fileDownload đã tồn tại. copy sang là được");
                            //copy sang là được
                            try {
                                BaseUtils.copy(fileDownload, fileUsing);
                            } catch (Exception e) {
                                Log.e("copy file icon", e);
                            }
                        }
                        // Reached after a failed or skipped copy. Items are fetched one after
                        // another, in adapter order, within one background task.
                        if (!fileUsing.exists()) {
                            Log.d("file vẫn không tồn tại, phải download");
                            try {
                                String requestUrl = item.getUrlDownload();
                                Request.Builder builder = new Request.Builder().url(requestUrl);
                                Request request = builder.build();
                                OkHttpClient client = new OkHttpClient();

                                // Execute the request and retrieve the response
                                try (Response response = FirebasePerfOkHttpClient.execute(client.newCall(request))) {
                                    Log.v(requestUrl + " response " + response.isSuccessful() + "  " + response.code());
                                    // Check if the response is successful
                                    if (response.isSuccessful()) {
                                        // Save the image file
                                        try (BufferedSink sink = Okio.buffer(Okio.sink(fileUsing))) {
                                            sink.writeAll(response.body().source());
                                        }
                                        Log.d("tải xong " + fileUsing.getPath() + "  " + fileUsing.exists());
                                    }
                                }
                            } catch (Exception e) {
                                // Deletes a partial file on any exception, then moves on to the
                                // next item rather than stopping the whole run.
                                fileUsing.delete();
                                Log.e("downloadFile " + e.getMessage());
                            }
                        }
                    }

                }
            }

            // Runs once after all items. It redraws the whole grid and sets the restart flag, even
            // if some downloads failed.
            runOnUiThread(() -> {
                if (binding != null) {
                    binding.pb.setVisibility(View.GONE);
                }
                if (settingsIconStyleAdapter != null) {
                    settingsIconStyleAdapter.notifyDataSetChanged();
                }
                if (Home.launcher != null) {
                    Home.launcher.appRestartRequired = true;
                }
            });
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the pack screen refreshes the header, previews and extended grid. A
        // cancelled result leaves them unchanged.
        if (requestCode == 2210 && resultCode == Activity.RESULT_OK) {
            initView();
        }
    }

    @Override
    public View getParentView() {
        // Returns the content container from the binding, so it is valid only after onCreate has
        // set binding.
        return binding.llContent;
    }
}
