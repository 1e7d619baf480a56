/*
 * Edits the home-screen layout: desktop rows, desktop and dock columns, label visibility, three
 * auto-arrange switches and icon size. initView loads the current AppSettings values into the
 * controls, and setupListener writes each change straight back to AppSettings, so there is no
 * separate save step. Changes that alter layout or appearance set Home.launcher.appRestartRequired
 * and invalidate binding.dhs so it redraws with the new value. Row and desktop-column changes also
 * call autoArrangeInitDesktop(true); the auto-arrange switches only store their values. In dark
 * mode the three number pickers are recoloured to the dark text colour.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsHomeScreenBinding;
import com.shawnlin.numberpicker.NumberPicker;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SettingsHomeScreen extends SettingsBaseActivity
{
    private ActivitySettingsHomeScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsHomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    private void initView()
    {
        binding.npRow.setValue(AppSettings.get().desktopRowCount());
        binding.npDesktopColumn.setValue(AppSettings.get().desktopColumnCount());
        binding.npDockColumn.setValue(AppSettings.get().dockColumnCount());

        binding.swShowLabel.setChecked(AppSettings.get().desktopShowLabel());
        binding.swRestart.setChecked(AppSettings.get().autoArrangeRestart());
        binding.swRemove.setChecked(AppSettings.get().autoArrangeRemove());
        binding.swDrop.setChecked(AppSettings.get().autoArrangeDrop());

        // The label shows the stored percentage, for example "… 110%".
        binding.tvIconSize.setText(getString(R.string.settings_home_screen_icon_size) + " " + AppSettings.get().iconSizePercent() + "%");
        // The seek bar runs from 0 and is offset by 80, so a stored 110% gives progress 30 and
        // progress 0 means 80%.
        binding.sbIconSize.setProgress(AppSettings.get().iconSizePercent() - 80);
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
        binding.npRow.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Each picker writes its new value on every change, with no confirmation.
                AppSettings.get().desktopRowCount(newVal);
                binding.dhs.invalidate();
                if (Home.launcher != null) Home.launcher.appRestartRequired = true;
                // Changing rows or desktop columns asks for the desktop to be re-initialised by
                // auto-arrange; the dock column picker below does not.
                AppSettings.get().autoArrangeInitDesktop(true);
            }
        });
        binding.npDesktopColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                AppSettings.get().desktopColumnCount(newVal);
                binding.dhs.invalidate();
                if (Home.launcher != null) Home.launcher.appRestartRequired = true;
                AppSettings.get().autoArrangeInitDesktop(true);
            }
        });
        binding.npDockColumn.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Dock column changes redraw and request a restart, but do not call
                // autoArrangeInitDesktop.
                AppSettings.get().dockColumnCount(newVal);
                binding.dhs.invalidate();
                if (Home.launcher != null) Home.launcher.appRestartRequired = true;
            }
        });

        binding.swShowLabel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().desktopShowLabel(isChecked);
                // Label visibility needs a restart but does not invalidate binding.dhs.
                if (Home.launcher != null) Home.launcher.appRestartRequired = true;
            }
        });

        // The three auto-arrange switches only store their flag; they neither request a restart
        // nor redraw.
        binding.swRestart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().autoArrangeRestart(isChecked);
            }
        });
        binding.swRemove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().autoArrangeRemove(isChecked);
            }
        });
        binding.swDrop.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().autoArrangeDrop(isChecked);
            }
        });

        binding.sbIconSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar sb, int progress, boolean fromUser)
            {
                // Progress is shifted back to a percentage before use, e.g. progress 25 becomes
                // 105%.
                progress += 80;
                // Only user drags are saved; programmatic progress changes still arrive here but
                // write nothing.
                if(fromUser)
                {
                    if(Home.launcher != null)
                    {
                        Home.launcher.appRestartRequired = true;
                    }
                    AppSettings.get().iconSizePercent(progress);
                    binding.dhs.invalidate();
                    // The label is re-read from AppSettings, so it shows the value as stored
                    // rather than the local progress.
                    binding.tvIconSize.setText(getString(R.string.settings_home_screen_icon_size) + " " + AppSettings.get().iconSizePercent() + "%");
                }

            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initDarkMode()
    {
        super.initDarkMode();

        // In light mode the pickers keep the colours from the layout; only dark mode overrides
        // both selected and normal text colour.
        if(AppSettings.get().darkMode())
        {
            int textColor = ContextCompat.getColor(this, R.color.Dark_TextColor);

            binding.npRow.setSelectedTextColor(textColor);
            binding.npRow.setTextColor(textColor);

            binding.npDesktopColumn.setSelectedTextColor(textColor);
            binding.npDesktopColumn.setTextColor(textColor);

            binding.npDockColumn.setSelectedTextColor(textColor);
            binding.npDockColumn.setTextColor(textColor);
        }
    }
}
