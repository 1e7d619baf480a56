/*
 * Shows the apps currently marked hidden in a four-column grid and lets the user hide more. On
 * creation, every app from AppManager is checked on a background task with hideCheck(), and the
 * matches replace the adapter's list on the UI thread. Adding first shows an interstitial ad, then
 * opens SelectAppActivity in multi-select hide mode. The selected package/class pairs come back as
 * JSON in onActivityResult and are written to DatabaseManager. Adding or removing apps sets a flag
 * that onBackPressed turns into a launcher restart request.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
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
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsHideAppAdapter;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.braletor.os.launcher.databinding.ActivitySettingsHideAppBinding;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsHideApp extends SettingsBaseActivity
{
    private ActivitySettingsHideAppBinding binding;

    private SettingsHideAppAdapter settingsHideAppAdapter;

    /**
     * Set by the adapter's remove callback or by a successful selection result, and read only in
     * onBackPressed, so a visit with no changes never forces a restart.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsHideAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        OverScrollDecoratorHelper.setUpOverScroll(binding.rcView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    private void initView()
    {
        settingsHideAppAdapter = new SettingsHideAppAdapter(this);
        settingsHideAppAdapter.setHideAppAdapterListener(new SettingsHideAppAdapter.HideAppAdapterListener()
        {
            @Override
            public void onRemove() {
                changed = true;
            }

            @Override
            public void onAdd() {
                // The picker is opened from the ad's completion callback rather than directly, so
                // it only starts once the ad flow reports completion.
                AdsInter.get().show(SettingsHideApp.this, new AdsListener() {
                    @Override
                    public void onShowAdComplete()
                    {
                        Intent intent = new Intent(SettingsHideApp.this, SelectAppActivity.class);
                        intent.putExtra("multi", true);
                        intent.putExtra("hideApp", true);
                        // Request code 2210 must match the check in onActivityResult, or the
                        // selection is ignored.
                        startActivityForResult(intent, 2210);
                    }
                });
            }
        });
        binding.rcView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(settingsHideAppAdapter);

        // Filtering runs off the UI thread over a copy of getAllApps(), so the loop works on a
        // snapshot even if the manager's list changes meanwhile.
        Tasks.call(() ->
        {
            final ArrayList<App> hideApps = new ArrayList<>();

            for(App appItem : new ArrayList<>(AppManager.get().getAllApps()))
            {
                if(appItem.hideCheck())
                {
                    hideApps.add(appItem);
                }
            }

            // The adapter's list is only touched on the UI thread; the progress bar is hidden
            // here, once the data is ready.
            runOnUiThread(() ->
            {
                binding.pb.setVisibility(View.GONE);
                settingsHideAppAdapter.list.clear();
                settingsHideAppAdapter.list.addAll(hideApps);
                settingsHideAppAdapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public void setupListener()
    {
        super.setupListener();
        binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener()
        {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        if(changed)
        {
            // Home.launcher can be null when the home activity isn't alive, so the restart flag is
            // only set when it exists.
            if(Home.launcher != null)
            {
                Home.launcher.appRestartRequired = true;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without an Intent are ignored.
        if(requestCode == 2210 && resultCode == RESULT_OK && data != null)
        {
            try
            {
                final ArrayList<App> apps = new ArrayList<>();

                // The "data" extra must be a JSON array of objects with packageName and className.
                // Malformed JSON or a missing key throws into the catch below; apps handled before
                // the failure stay written to the database but are not added to the grid, because
                // the list is only updated after the loop.
                final JSONArray multiData = new JSONArray(data.getStringExtra("data"));
                for(int i = 0; i < multiData.length(); i++)
                {
                    final JSONObject data2 = multiData.getJSONObject(i);
                    final App app = AppManager.get().findApp(data2.getString("packageName"), data2.getString("className"));
                    // Entries that AppManager can't resolve are skipped without setting changed.
                    if(app != null)
                    {
                        changed = true;
                        // Each app is recorded as hidden and deleteItem is called for it.
                        DatabaseManager.get().addHideApp(app.getPackageName(), app.getClassName());
                        DatabaseManager.get().deleteItem(app);

                        apps.add(app);
                    }
                }

                // The adapter is refreshed only when at least one app resolved.
                if(!apps.isEmpty())
                {
                    settingsHideAppAdapter.list.addAll(apps);
                    settingsHideAppAdapter.notifyDataSetChanged();
                }
            }
            catch (Exception e)
            {
                Log.e("onActivityResult SettingsHideApp", e);
            }
        }
    }
}
