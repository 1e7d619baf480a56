/*
 * Lists the installed icon packs and applies the one the user picks. onPostCreate builds the list
 * on a background task by querying three launcher-theme intents, keeping only packages AppManager
 * knows and skipping this app, sorting by label, then pinning a "default" entry and this app's own
 * entry at the top. Picking a pack other than the current one shows the flLoading overlay, stores
 * the pack, calls IconPackManager.updateDB(), resets every app on a background task, then finishes
 * with RESULT_OK and requests a launcher restart. Picking the current pack finishes with
 * RESULT_CANCELED. While the overlay is visible, it swallows taps and back presses are ignored.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.IconPackManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.settings.IconPackItem;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsIconPacksAdapter;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsIconPacksBinding;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SettingsIconPacks extends SettingsBaseActivity
{
    private ActivitySettingsIconPacksBinding binding;

    private SettingsIconPacksAdapter settingsIconPacksAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsIconPacksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        OverScrollDecoratorHelper.setUpOverScroll(binding.rcView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    private void initView()
    {
        settingsIconPacksAdapter = new SettingsIconPacksAdapter();
        settingsIconPacksAdapter.setSettingsIconPacksAdapterListener(new SettingsIconPacksAdapter.SettingsIconPacksAdapterListener()
        {
            @Override
            public void onClick(IconPackItem iconPackItem)
            {
                Log.d("settingsIconPacksAdapter onClick " + iconPackItem.getPackageName() + " " + AppSettings.get().iconPack());

                // Picking the stored pack does no work. For example, with iconPack() equal to ""
                // and the Default entry (package "") tapped, the activity just returns
                // RESULT_CANCELED.
                if(!AppSettings.get().iconPack().equals(iconPackItem.getPackageName()))
                {
                    // The overlay goes up before the background work starts, which blocks taps and
                    // back until the activity finishes.
                    binding.flLoading.setVisibility(View.VISIBLE);
                    Tasks.call(() ->
                    {
                        // The pack is stored first, so updateDB() and the app resets that follow
                        // run with the new pack already saved.
                        AppSettings.get().iconPackSet(iconPackItem.getPackageName());

                        IconPackManager.updateDB();

                        // The loop resets every app from a copy of the manager's list rather than
                        // the list itself.
                        final ArrayList<App> mListAllApps = new ArrayList<>(AppManager.get().getAllApps());
                        for(App app : mListAllApps)
                        {
                            app.resetApp();
                        }

                        runOnUiThread(() ->
                        {
                            // The result and restart flag are set on the UI thread just before
                            // finish, after all background steps have completed.
                            setResult(RESULT_OK);
                            if(Home.launcher != null)
                            {
                                Home.launcher.appRestartRequired = true;
                            }
                            finish();
                        });
                    });
                }
                else
                {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
        binding.rcView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.settings_margin_tb_large));
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(settingsIconPacksAdapter);
    }

    @Override
    public void setupListener()
    {
        super.setupListener();
        binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener()
        {
            @Override
            public void onBack()
            {
                // RESULT_CANCELED is set before onBackPressed; if the overlay is showing,
                // onBackPressed does nothing and the activity stays open.
                setResult(RESULT_CANCELED);
                onBackPressed();
            }
        });
        // The empty listener makes the overlay consume clicks, so the list under it can't be
        // tapped while a pack is being applied.
        binding.flLoading.setOnClickListener(v -> {});
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

        Tasks.call(() ->
        {
            final ArrayList<IconPackItem> mListIconPack = new ArrayList<>();

            // Three theme intents are queried in turn into the same list; getIconPacks drops
            // duplicates, so a pack that answers several of them appears once.
            Intent iconsIntent = new Intent("android.intent.action.MAIN");
            iconsIntent.addCategory("com.anddoes.launcher.THEME");
            getIconPacks(mListIconPack, iconsIntent);

            iconsIntent = new Intent("com.dlto.atom.launcher.THEME");
            getIconPacks(mListIconPack, iconsIntent);

            iconsIntent = new Intent("org.adw.launcher.THEMES");
            getIconPacks(mListIconPack, iconsIntent);

            Collections.sort(mListIconPack, new Comparator<IconPackItem>()
                    {
                        @Override
                        public int compare(IconPackItem obA, IconPackItem obB)
                        {
                            // Collator gives locale-aware label ordering; a new instance is
                            // fetched for every comparison.
                            Collator mCollator = Collator.getInstance();
                            return mCollator.compare(obA.getLabel(), obB.getLabel());
                        }
                    });

            // The pinned entries are inserted after sorting so they stay at indexes 0 and 1. The
            // default entry uses an empty package name, and the second uses this app's package.
            mListIconPack.add(0, new IconPackItem("", getString(R.string.settings_icon_pack_default), ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_android_default, null)));
            mListIconPack.add(1, new IconPackItem(getPackageName(), getString(R.string.app_name), ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_launcher, null)));

            runOnUiThread(() ->
            {
                settingsIconPacksAdapter.getList().clear();
                settingsIconPacksAdapter.getList().addAll(mListIconPack);
                settingsIconPacksAdapter.notifyDataSetChanged();
            });
        });
    }

    private void getIconPacks(ArrayList<IconPackItem> mListIconPack, Intent iconsIntent)
    {
        // Each ResolveInfo is one matching activity; a single package can match more than once.
        final List<ResolveInfo> lri = getPackageManager().queryIntentActivities(iconsIntent, 0);
        for (ResolveInfo ri : lri)
        {
            // This app is skipped here because onPostCreate adds it explicitly at index 1.
            if(ri.activityInfo.packageName.equals(getPackageName()))
            {
                continue;
            }
            // Only packs that AppManager can resolve by package and activity name are listed; the
            // label and icon come from that App.
            final App app = AppManager.get().findApp(ri.activityInfo.packageName, ri.activityInfo.name);
            if(app != null)
            {
                final IconPackItem iconPackItem = new IconPackItem(app.getPackageName(), app.getLabelApp(), app.getIconAppDefault(false));
                // Duplicate detection relies on IconPackItem's equals.
                if(!mListIconPack.contains(iconPackItem))
                {
                    mListIconPack.add(iconPackItem);
                }
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored while the icon pack is being applied
        if(binding != null && binding.flLoading.getVisibility() == View.VISIBLE)
        {
            ;
        }
        else
        {
            super.onBackPressed();
        }
    }
}
