/*
 * Edits which apps belong to one app-library category, identified by the "nameDefault" string from
 * the intent. On open it checks every installed app against the category each package is stored
 * under and shows those that match in a four-column grid. Adding apps shows an interstitial, opens
 * SelectAppActivity for multiple selection, and saves each returned app to this category when the
 * result arrives. Removals and additions set the changed flag, and back then asks the home
 * launcher's app library to rebuild its categories.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsListener;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.SelectAppActivity;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsALChildAdapter;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsAlChildBinding;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsALChild extends SettingsBaseActivity {

    private ActivitySettingsAlChildBinding binding;
    private SettingsALChildAdapter settingsAlChildAdapter;
    private boolean changed = false;
    /**
     * Category key used both to filter apps and to save new ones; the activity closes if it is
     * null or empty.
     */
    private String nameDefault = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsAlChildBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        try {
            nameDefault = getIntent().getStringExtra("nameDefault");
        } catch (Exception e) {
            Log.e("nameDefault", e);
        }
        if (TextUtils.isEmpty(nameDefault)) {
            finish();
            return;
        }

        initView();

        binding.actionbar.setTitle(nameDefault);

        OverScrollDecoratorHelper.setUpOverScroll(binding.rcView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    private void initView() {
        settingsAlChildAdapter = new SettingsALChildAdapter(this);
        settingsAlChildAdapter.setAlChildAdapterListener(new SettingsALChildAdapter.ALChildAdapterListener() {
            @Override
            public void onRemove() {
                // Only the flag is set here; it makes back rebuild the launcher's app library.
                changed = true;
            }

            @Override
            public void onAdd() {
                AdsInter.get().show(SettingsALChild.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete() {
                        Intent intent = new Intent(SettingsALChild.this, SelectAppActivity.class);
                        intent.putExtra("multi", true);
                        intent.putExtra("alChild", true);
                        intent.putExtra("nameDefault", nameDefault);
                        // Request code 2210 is matched in onActivityResult. The extras ask for
                        // multiple selection for this category.
                        startActivityForResult(intent, 2210);
                    }
                });
            }
        });
        binding.rcView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.settings_margin_tb_large));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.rcView.setLayoutManager(gridLayoutManager);
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(settingsAlChildAdapter);

        Tasks.call(() -> {
            // Works on a copy of the installed apps and makes one database lookup per package. An
            // app is kept only when its stored category equals nameDefault.
            ArrayList<App> appList = new ArrayList<>(AppManager.get().getAllApps());
            ArrayList<App> list = new ArrayList<>();
            for (App app : appList) {
                String idUsing = DatabaseManager.get().alGetIdUsing(app.getPackageName());
                if (idUsing.equals(nameDefault)) {
                    list.add(app);
                }
            }
            runOnUiThread(() -> {
                binding.pb.setVisibility(View.GONE);
                settingsAlChildAdapter.list.clear();
                settingsAlChildAdapter.list.addAll(list);
                settingsAlChildAdapter.notifyDataSetChanged();
            });
        });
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
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            // Rebuilds the launcher's app library only when something changed and the home
            // activity and its app-library binding exist.
            Tasks.call(() -> {
                if (Home.launcher != null && Home.launcher.binding != null && Home.launcher.binding.appLibrary.binding != null) {
                    Home.launcher.binding.appLibrary.initCategory();
                }
            });
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2210 && resultCode == RESULT_OK && data != null) {
            try {
                ArrayList<App> list = new ArrayList<>();
                // Expects a JSON array of objects, each with packageName and className. Entries
                // with no matching installed app are skipped.
                JSONArray jsonArray = new JSONArray(data.getStringExtra("data"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String packageName = jsonObject.getString("packageName");
                    String className = jsonObject.getString("className");
                    App app = AppManager.get().findApp(packageName, className);
                    if (app != null) {
                        changed = true;
                        // Each matched app is saved to this category as soon as it is read. If a
                        // later entry throws, the apps already saved stay saved, but the adapter
                        // is not updated.
                        DatabaseManager.get().alSaveApp(app.getPackageName(), nameDefault);
                        list.add(app);
                    }
                }
                if (!list.isEmpty()) {
                    settingsAlChildAdapter.list.addAll(list);
                    settingsAlChildAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Log.e("onActivityResult SettingsALChild", e);
            }
        }
    }
}
