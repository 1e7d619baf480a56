/*
 * Manages the floating touch-button feature: an enable switch, an idle-opacity slider, and three
 * rows that pick the action for single tap, double tap and long press. The button belongs to
 * AccessibilityServiceExt, so enabling it works only while that service has a live instance;
 * otherwise a dialog sends the user to the system accessibility settings. Every change is written
 * to AppSettings at once and, when the service and its button exist, applied to the button
 * directly. onResume calls update, which rebuilds the switch, slider, labels and panel visibility
 * from AppSettings and the service state.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsListener;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsAssTouchBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SettingsAssTouch extends SettingsBaseActivity {
    private ActivitySettingsAssTouchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsAssTouchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

        // Bounce overscroll is attached to the inflated scroll view, so it must follow
        // setContentView.
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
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

        binding.swEnable.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The preference is saved first, so enabling without the service stores
                        // true even though the dialog opens instead of a button. Cancelling that
                        // dialog unchecks the switch, which runs this listener again with false.
                        AppSettings.get().assTouchEnable(isChecked);

                        if (isChecked) {
                            if (AccessibilityServiceExt.instance != null) {
                                AccessibilityServiceExt.instance.addTouchButton();
                                binding.llSettings.setVisibility(View.VISIBLE);
                            } else
                                dialogAccessibility();
                        } else {
                            // Turning off removes the button only when the service is running, but
                            // it always hides the settings panel.
                            if (AccessibilityServiceExt.instance != null)
                                AccessibilityServiceExt.instance.destroyTouchButton();
                            binding.llSettings.setVisibility(View.GONE);
                        }
                    }
                });

        binding.sbIdleOpacity.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Progress is offset by 15 to give the stored opacity percent: progress 0
                        // means 15% and progress 50 means 65%. update applies the inverse when it
                        // positions the slider.
                        final int alpha = progress + 15;

                        // Only user drags are saved and applied. setProgress from update reports
                        // fromUser as false and leaves the stored value alone.
                        if (fromUser) {
                            AppSettings.get().assTouchButtonIdleOpacity(alpha);
                            binding.tvIdleOpacity.setText(getString(R.string.ass_touch_button_idle_opacity) + " " + AppSettings.get().assTouchButtonIdleOpacity() + "%");

                            // The percent is scaled to view alpha, so 65 becomes 0.65f.
                            if (AccessibilityServiceExt.instance != null && AccessibilityServiceExt.instance.getTouchButton() != null)
                                AccessibilityServiceExt.instance.getTouchButton().setAlpha(AppSettings.get().assTouchButtonIdleOpacity() / 100f);
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

        // Each action row opens SettingsAssTouchActions from the ad listener's completion
        // callback. It passes the ACTION_TYPE constant's name under the name extra, which that
        // activity parses back with valueOf.
        binding.customRlSingle.setOnClickListener(
                view ->
                        AdsInter.get()
                                .show(
                                        this,
                                        new AdsListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                final Intent intent = new Intent(SettingsAssTouch.this, SettingsAssTouchActions.class);
                                                intent.putExtra("name", TouchButton.ACTION_TYPE.SINGLE_TAP.name());
                                                startActivity(intent);
                                            }
                                        }));

        binding.customRlDouble.setOnClickListener(
                view ->
                        AdsInter.get()
                                .show(
                                        this,
                                        new AdsListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                final Intent intent = new Intent(SettingsAssTouch.this, SettingsAssTouchActions.class);
                                                intent.putExtra("name", TouchButton.ACTION_TYPE.DOUBLE_TAP.name());
                                                startActivity(intent);
                                            }
                                        }));

        binding.customRlLong.setOnClickListener(
                view ->
                        AdsInter.get()
                                .show(
                                        this,
                                        new AdsListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                final Intent intent = new Intent(SettingsAssTouch.this, SettingsAssTouchActions.class);
                                                intent.putExtra("name", TouchButton.ACTION_TYPE.LONG_PRESS.name());
                                                startActivity(intent);
                                            }
                                        }));
    }

    private void initView() {
    }

    private void dialogAccessibility() {
        // Builds a non-cancelable dialog from a custom layout whose blur overlay is black in dark
        // mode and white otherwise. The window background is made transparent so only the inflated
        // layout is drawn.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        final LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_alert_accessibility, null);
        builder.setView(view);

        final BlurViewWallpaper bvWallpaper = view.findViewById(R.id.bvWallpaper);

        if (AppSettings.get().darkMode())
            bvWallpaper.setOverlayColor(Color.BLACK);
        else
            bvWallpaper.setOverlayColor(Color.WHITE);

        builder.setCancelable(false);

        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();

        view.findViewById(R.id.tvNeutral)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel unchecks the switch, which re-enters the enable listener
                                // with false, storing false and hiding the panel.
                                alertDialog.dismiss();
                                binding.swEnable.setChecked(false);
                            }
                        });

        view.findViewById(R.id.tvPositive)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                alertDialog.dismiss();

                                Toast.makeText(
                                                SettingsAssTouch.this,
                                                getString(R.string.accessibility_service_toast)
                                                        .replace("xxxxxx", getString(R.string.app_name)),
                                                Toast.LENGTH_LONG)
                                        .show();

                                // A vendor-specific accessibility action is tried first and is
                                // replaced by ACTION_ACCESSIBILITY_SETTINGS when no activity
                                // resolves it. FLAG_ACTIVITY_NEW_TASK is added, the service
                                // component is passed under the settings fragment-args keys, and
                                // any launch failure is ignored.
                                try {
                                    Intent accessIntent = new Intent("com.samsung.accessibility.installed_service");

                                    if (accessIntent.resolveActivity(getPackageManager()) == null) {
                                        accessIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                                    }

                                    accessIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                    final Bundle bundle = new Bundle();
                                    final String showArgs = getPackageName() + "/" + AccessibilityServiceExt.class.getName();
                                    bundle.putString(":settings:fragment_args_key", showArgs);

                                    accessIntent.putExtra(":settings:fragment_args_key", showArgs);
                                    accessIntent.putExtra(":settings:show_fragment_args", bundle);
                                    startActivity(accessIntent);
                                } catch (Exception ignored) {
                                }
                            }
                        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        update();
    }

    private void update() {
        // The switch is on only when the preference is set and the service instance exists. Once
        // the listener is attached, a state change here runs it. A missing service at resume
        // therefore stores false, while a newly seen live service makes the listener add the
        // button.
        binding.swEnable.setChecked(AppSettings.get().assTouchEnable() && AccessibilityServiceExt.instance != null ? true : false);

        binding.tvIdleOpacity.setText(getString(R.string.ass_touch_button_idle_opacity) + " " + AppSettings.get().assTouchButtonIdleOpacity() + "%");
        // Subtracting 15 maps the stored percent back to slider progress, so 65 gives 50.
        binding.sbIdleOpacity.setProgress(AppSettings.get().assTouchButtonIdleOpacity() - 15);

        // Each row label shows the title of the action currently stored for its gesture type.
        binding.customSingleTvAction.setText(AppSettings.get().assTouchButtonAction(TouchButton.ACTION_TYPE.SINGLE_TAP).getTitle());
        binding.customDoubleTvAction.setText(AppSettings.get().assTouchButtonAction(TouchButton.ACTION_TYPE.DOUBLE_TAP).getTitle());
        binding.customLongTvAction.setText(AppSettings.get().assTouchButtonAction(TouchButton.ACTION_TYPE.LONG_PRESS).getTitle());

        // The panel follows the switch state that the first line of this method has just set.
        if (binding.swEnable.isChecked())
            binding.llSettings.setVisibility(View.VISIBLE);
        else
            binding.llSettings.setVisibility(View.GONE);
    }
}
