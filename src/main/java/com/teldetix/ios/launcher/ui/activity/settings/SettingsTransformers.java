package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsTransformersAdapter;
import com.teldetix.ios.launcher.ui.adapter.viewpager.DemoTransformerAdapter;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsTransformersBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Page-transition picker. The list rows are the Constant.Transformer values; a tap stores the
 * transformer id, plays it on the two demo pages, and applies it to the desktop pager at once.
 */
public class SettingsTransformers extends SettingsBaseActivity {
    private ActivitySettingsTransformersBinding binding;

    private SettingsTransformersAdapter settingsTransformersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsTransformersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        OverScrollDecoratorHelper.setUpOverScroll(binding.rcView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    private void initView() {
        binding.vpDemo.setAdapter(new DemoTransformerAdapter(this));
        // Same drawing order as the desktop pager (Desktop.initTransformer).
        binding.vpDemo.setPageTransformer(true, AppSettings.get().desktopTransformer());

        settingsTransformersAdapter = new SettingsTransformersAdapter();
        // The adapter's only listener setter carries this name.
        settingsTransformersAdapter.setSettingsLanguageAdapterListener(item -> {
            AppSettings.get().desktopTransformer(item.getId());
            settingsTransformersAdapter.notifyDataSetChanged();
            playDemo(item);

            // The desktop takes the new effect now. In edit mode it keeps the default one, and
            // exitEditMode applies the stored choice.
            if (Home.launcher != null && Home.launcher.binding != null && !Home.launcher._inEditMode) {
                Home.launcher.binding.desktop.initTransformer(false);
            }
        });
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(settingsTransformersAdapter);

        // Scrolls to the row of the stored transformer.
        Constant.Transformer[] values = Constant.Transformer.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getId() == AppSettings.get().desktopTransformerId()) {
                binding.rcView.getLayoutManager().scrollToPosition(i);
                break;
            }
        }
    }

    /**
     * Sets the transformer on the demo pager and turns to the other page, so the effect is shown
     * once. For Random, getTransformer picks one of the others on each call.
     */
    private void playDemo(Constant.Transformer item) {
        binding.vpDemo.setPageTransformer(true, item.getTransformer());
        binding.vpDemo.setCurrentItem(binding.vpDemo.getCurrentItem() == 0 ? 1 : 0, true);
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
    public void initDarkMode() {
        super.initDarkMode();
        if (AppSettings.get().darkMode()) {
            binding.rcView.setBackgroundResource(R.drawable.settings_bg_block_dark);
        }
    }
}
