/*
 * Display settings screen for light, dark or automatic appearance, the wallpaper blur level and,
 * on Android 13 and later, a blurred background switch. Every control writes straight to
 * AppSettings and then redraws its own controls from the stored values. Blur changes call
 * WMExt.reset and mark Home.launcher for restart when it exists. onResume re-syncs the blur
 * switch, slider, label and wallpaper preview from the stored settings.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.manager.WMExt;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsDisplayBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SettingsDisplay extends SettingsBaseActivity {
    private ActivitySettingsDisplayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        // Adds a bounce overscroll effect to the scroll view.
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    private void initView() {
        updateDarkMode();
        // The blurred-background row and its message are revealed only on API level 33 (TIRAMISU)
        // or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.blurBackgroundRlEnable.setVisibility(View.VISIBLE);
            binding.blurBackgroundTvMsg.setVisibility(View.VISIBLE);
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
        // dark mode
        binding.llLight.setOnClickListener(v -> {
            checkDarkMode(false);
        });

        binding.cbLight.setOnClickListener(v -> {
            checkDarkMode(false);
        });

        binding.llDark.setOnClickListener(v -> {
            checkDarkMode(true);
        });

        binding.cbDark.setOnClickListener(v -> {
            checkDarkMode(true);
        });

        binding.swAuto.setOnClickListener(v -> {
            if (binding.swAuto.isChecked()) {
                // Mode value 2 means automatic. Unticking the switch falls back to the dark
                // checkbox state, giving 1 for dark and 0 for light.
                AppSettings.get().darkModeValue(2);
            } else {
                AppSettings.get().darkModeValue(binding.cbDark.isChecked() ? 1 : 0);
            }
            updateDarkMode();
        });

        binding.sbBlurValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The stored level is progress plus one, so slider position 3 is stored as 4; this
                // keeps the stored value at 1 or more.
                progress++;
                if (fromUser) {
                    // Only user drags that change the stored level mark a restart, reset WMExt and
                    // redraw the preview.
                    if (progress != AppSettings.get().bmDownSample()) {
                        if (Home.launcher != null) {
                            Home.launcher.appRestartRequired = true;
                        }
                        WMExt.get().reset();
                        AppSettings.get().bmDownSample(progress);
                        updateBlur(false);
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.blurBackgroundSwEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Compared with the stored value so that onResume's setChecked with the same value
                // does not reset anything or mark a restart.
                if (isChecked != AppSettings.get().useBlurBackground()) {
                    AppSettings.get().useBlurBackground(isChecked);

                    if (Home.launcher != null)
                        Home.launcher.appRestartRequired = true;
                    WMExt.get().reset();
                }

            }
        });
    }

    private void checkDarkMode(boolean isDark) {
        AppSettings.get().darkMode(isDark);
        updateDarkMode();
    }

    private void updateDarkMode() {
        boolean isDark = AppSettings.get().darkMode();
        binding.cbLight.setChecked(!isDark);
        binding.cbDark.setChecked(isDark);
        binding.swAuto.setChecked(AppSettings.get().darkModeValue() == 2);
        // While automatic mode is on, both checkboxes are disabled and only reflect the current
        // result.
        binding.cbDark.setEnabled(AppSettings.get().darkModeValue() != 2);
        binding.cbLight.setEnabled(AppSettings.get().darkModeValue() != 2);

    }

    /**
     * Refreshes the level label and wallpaper preview. updateProgress is true only from onResume,
     * so the slider is not moved back while the user is dragging it.
     */
    private void updateBlur(boolean updateProgress) {
        if (updateProgress) {
            binding.sbBlurValue.setProgress(AppSettings.get().bmDownSample() - 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.settings_display_blur_value_title))
                .append(" ")
                .append(AppSettings.get().bmDownSample());
        // The default-level note is added only when the level is not 4; with level 6 the label
        // reads the title, 6, and the default text with 4 put in place of xxxxxx.
        if (AppSettings.get().bmDownSample() != 4) {
            sb.append(" ")
                    .append(getString(R.string.settings_display_blur_value_title_default).replace("xxxxxx", "4"));
        }
        binding.tvBlurValue.setText(sb);

        Tasks.call(() -> {
            Bitmap bm = WMExt.get().getCurrentWallpaper(this, WMExt.FLAG_SYSTEM_EXT);
            if (bm != null && !bm.isRecycled()) {
                // runOnUiThread posts the bitmap to the preview on the main thread; a null or
                // recycled bitmap leaves the preview unchanged.
                runOnUiThread(() -> binding.demoWallpaper.setBitmap(bm));
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.blurBackgroundSwEnable.setChecked(AppSettings.get().useBlurBackground());
        updateBlur(true);
    }

}
