/*
 * Builds the launcher's top-level settings screen. Each row either opens a child settings activity
 * through the interstitial ad helper, flips a stored preference, or runs a reset. onCreate
 * inflates the view binding and colours the row icons, setupListener attaches every handler, and
 * onResume calls update to re-sync the default-launcher banner and the notification switch with
 * the current system state. The switches, the reset actions and update all read or write the
 * shared AppSettings singleton. The full reset clears settings, database rows, cached icon files
 * and widgets, then flags the running Home launcher to restart and returns RESULT_OK.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsManager;
import com.home.base.manager.BaseSettings;
import com.home.base.util.BaseConstant;
import com.home.base.util.BaseUtils;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.WidgetManager;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.activity.ios.WallpapersActivity;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.NotificationEnabledUtil;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsBinding;

import java.io.File;

public class SettingsActivity extends SettingsBaseActivity {
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply carrying this code closes the
     * settings screen.
     */
    public static int REQUEST_CODE_BACKUP_RESTORE = 1238;

    /**
     * Created in onCreate; every handler and update reach views through it, which is why update
     * checks it for null.
     */
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflation must come before initView, because initView and every listener dereference
        // binding.
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // showAdsAppOpen comes from the base class. When it is false, it is set to true and the
        // splash overlay is hidden at once with no ad. When it is true, the splash ad runs and the
        // overlay is hidden only in the ad's completion callback.
        if (!showAdsAppOpen) {
            showAdsAppOpen = true;
            binding.llSplash.setVisibility(View.GONE);
        } else {
            AdsManager.splashAds(
                    this,
                    new AdsManager.SplashAdsListener() {
                        @Override
                        public void onComplete() {
                            // The visibility check makes a repeated completion callback do
                            // nothing.
                            if (binding.llSplash.getVisibility() != View.GONE)
                                binding.llSplash.setVisibility(View.GONE);
                        }
                    });
        }
    }

    /**
     * Each cast assumes the icon's background drawable is a GradientDrawable, since another
     * drawable type would throw ClassCastException. After the icons are coloured, the haptic
     * switch is seeded from the stored setting.
     */
    private void initView() {
        ((GradientDrawable) binding.generalIvIcon.getBackground()).setColor(Color.parseColor("#660000"));
        ((GradientDrawable) binding.homeScreenIvIcon.getBackground()).setColor(Color.parseColor("#FF6666"));
        ((GradientDrawable) binding.searchIvIcon.getBackground()).setColor(Color.parseColor("#00FFCC"));
        ((GradientDrawable) binding.alIvIcon.getBackground()).setColor(Color.parseColor("#FFCC00"));
        ((GradientDrawable) binding.iconPackIvIcon.getBackground()).setColor(Color.parseColor("#800080"));
        ((GradientDrawable) binding.displayIvIcon.getBackground()).setColor(Color.parseColor("#3399FF"));
        ((GradientDrawable) binding.transformersIvIcon.getBackground()).setColor(Color.parseColor("#996600"));
        ((GradientDrawable) binding.hideAppIvIcon.getBackground()).setColor(Color.parseColor("#FFCC99"));
        ((GradientDrawable) binding.languageIvIcon.getBackground()).setColor(Color.parseColor("#0000FF"));
        ((GradientDrawable) binding.notificationIvIcon.getBackground()).setColor(Color.parseColor("#AA0000"));
        ((GradientDrawable) binding.hapticFeedbackIvIcon.getBackground()).setColor(Color.parseColor("#006600"));
        ((GradientDrawable) binding.supportIvIcon.getBackground()).setColor(Color.parseColor("#000033"));
        ((GradientDrawable) binding.policyIvIcon.getBackground()).setColor(Color.parseColor("#2c79bd"));
        ((GradientDrawable) binding.defaultIvIcon.getBackground()).setColor(Color.parseColor("#FF99CC"));
        ((GradientDrawable) binding.resetIvIcon.getBackground()).setColor(Color.parseColor("#CC9900"));
        ((GradientDrawable) binding.resetDefaultIvIcon.getBackground()).setColor(Color.parseColor("#0033CC"));

        binding.swHapticFeedback.setChecked(AppSettings.get().hapticFeedback());
    }

    @Override
    public void setupListener() {
        super.setupListener();

        // Each navigation row passes startActivity to AdsInter.show as a callback, so the child
        // screen opens from that callback rather than directly from the click.
        binding.rlGeneral.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsGeneral.class))));

        binding.rlHomeScreen.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsHomeScreen.class))));

        binding.rlSearch.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsSearch.class))));

        binding.rlAL.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsAL.class))));

        binding.rlIconStyle.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsIconStyle.class))));

        binding.rlDisplay.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsDisplay.class))));

        binding.rlTransformers.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsTransformers.class))));

        binding.rlWallpaper.setOnClickListener(
                view ->
                        AdsInter.get()
                                .show(
                                        this,
                                        () -> {
                                            final Intent intent = new Intent(this, WallpapersActivity.class);
                                            // Launches the wallpaper screen with a fromSettings
                                            // flag set to true.
                                            intent.putExtra("fromSettings", true);
                                            startActivity(intent);
                                        }));

        binding.rlAssTouch.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsAssTouch.class))));

        binding.rlControlCenter.setOnClickListener(
                view ->
                        AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsControlCenter.class))));

        binding.rlHideApp.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsHideApp.class))));

        binding.rlLanguage.setOnClickListener(
                view -> AdsInter.get().show(this, () -> startActivity(new Intent(this, SettingsLanguage.class))));

        binding.swNotification.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The preference is stored before any permission check, so checking the
                        // switch saves true even while access is missing. If the user declines the
                        // dialog, its cancel callback unchecks the switch. That re-enters this
                        // listener with false, which stores false without showing the dialog
                        // again.
                        AppSettings.get().notificationsBadge(isChecked);

                        // The dialog appears only when turning on and either the
                        // notification-access permission is missing or the listener service has no
                        // live instance.
                        if (isChecked &&
                                (!NotificationEnabledUtil.hasPermission(SettingsActivity.this)
                                        || NotificationListenerExt.instance == null)
                        ) {
                            DialogManager.alertDialog(
                                    SettingsActivity.this,
                                    getString(R.string.notification_title),
                                    getString(R.string.notification_summary),
                                    getString(R.string.enable),
                                    () -> {
                                        // The xxxxxx placeholder in the toast text is replaced
                                        // with the app name.
                                        Toast.makeText(
                                                        SettingsActivity.this,
                                                        getString(R.string.toast_notification_permission_required)
                                                                .replace("xxxxxx", getString(R.string.app_name)),
                                                        Toast.LENGTH_LONG)
                                                .show();
                                        final Intent intent =
                                                new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");

                                        final Bundle bundle = new Bundle();
                                        // The string is the package name, a slash, and the
                                        // listener class name. It is sent under the settings
                                        // fragment-args key twice, once as a plain extra and once
                                        // inside the show-fragment-args bundle, so the settings
                                        // page receives this app's listener component.
                                        final String showArgs =
                                                getPackageName() + "/" + NotificationListenerExt.class.getName();
                                        bundle.putString(":settings:fragment_args_key", showArgs);

                                        intent.putExtra(":settings:fragment_args_key", showArgs);
                                        intent.putExtra(":settings:show_fragment_args", bundle);
                                        startActivity(intent);
                                    },
                                    () -> binding.swNotification.setChecked(false),
                                    false,
                                    true
                            );
                        }
                    }
                }
        );

        binding.swHapticFeedback.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AppSettings.get().hapticFeedback(isChecked);
                    }
                });

        binding.rlSupport.setOnClickListener(
                view -> {
                    try {
                        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email
                        // handlers, and the body carries the install UUID from BaseSettings. Any
                        // exception, such as no handler being found, is swallowed, so the click
                        // then does nothing.
                        final Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:"));

                        String[] to = new String[]{"support@app.example"};
                        intent.putExtra(Intent.EXTRA_EMAIL, to);
                        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        intent.putExtra(Intent.EXTRA_TEXT, "Install ID:\n" + BaseSettings.get().UUID() + "\n\n");

                        startActivity(Intent.createChooser(intent, getString(R.string.settings_support_email_select)));
                    } catch (Exception ignored) {
                    }
                });

        binding.rlPolicy.setOnClickListener(view -> BaseUtils.gotoUrl(this, BaseConstant.getPolicyUrl()));

        binding.rlDefault.setOnClickListener(view -> Tool.requestDefaultLauncher(this, false));

        binding.rlReset.setOnClickListener(
                view ->
                        DialogManager.alertDialog(
                                this,
                                getString(R.string.settings_reset_title),
                                getString(R.string.settings_reset_msg),
                                () -> {
                                    // This reset only flags the Home launcher for restart, when
                                    // one exists, and closes the screen; no stored setting is
                                    // changed.
                                    if (Home.launcher != null)
                                        Home.launcher.appRestartRequired = true;
                                    finish();
                                },
                                false));

        binding.rlResetDefault.setOnClickListener(
                view ->
                        DialogManager.alertDialog(
                                this,
                                getString(R.string.settings_reset_default_title),
                                getString(R.string.settings_reset_default_msg),
                                () -> {
                                    // searchContact, notificationsBadge and the latitude/longitude
                                    // pair are read before clear and written back after it, so
                                    // they survive while every other AppSettings value is cleared.
                                    final boolean searchContact = AppSettings.get().searchContact();
                                    final boolean notificationsBadge = AppSettings.get().notificationsBadge();
                                    final double locationLat = AppSettings.get().locationLat();
                                    final double locationLon = AppSettings.get().locationLon();
                                    AppSettings.get().clear();
                                    AppSettings.get().searchContact(searchContact);
                                    AppSettings.get().notificationsBadge(notificationsBadge);
                                    AppSettings.get().location(locationLat, locationLon);

                                    DatabaseManager.get().resetData();
                                    // Only direct entries of files/icons are deleted, and each
                                    // delete result is ignored. A missing folder or a null listing
                                    // skips the loop.
                                    final File directory = new File(getFilesDir().getPath() + "/icons/");
                                    if (directory.exists() && directory.isDirectory() && directory.listFiles() != null) {
                                        final File[] files = directory.listFiles();
                                        for (File file : files)
                                            file.delete();
                                    }

                                    // deleteHost removes every widget id bound through the
                                    // launcher's AppWidgetHost.
                                    WidgetManager.get().getAppWidgetHost().deleteHost();

                                    if (Home.launcher != null)
                                        Home.launcher.appRestartRequired = true;
                                    // AppManager's listener is cleared before init runs again.
                                    // RESULT_OK is set before finish so the starting activity
                                    // receives it.
                                    AppManager.get().setAppManagerListener(null);
                                    AppManager.get().init();
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                },
                                false));
    }

    @Override
    protected void onResume() {
        super.onResume();

        update();
    }

    private void update() {
        // onResume can run this before anything else, so it returns when binding has not been
        // inflated yet.
        if (binding == null)
            return;

        Tool.checkDefaultLauncher(
                this,
                new Tool.ToolListener() {
                    @Override
                    public void resultDefaultLauncher(final int result) {
                        // The result is applied through runOnUiThread because the callback may
                        // arrive on another thread. A result of 0 hides the requestDefault banner,
                        // and any other value shows it.
                        runOnUiThread(
                                () -> {
                                    if (result == 0)
                                        binding.requestDefault.setVisibility(View.GONE);
                                    else
                                        binding.requestDefault.setVisibility(View.VISIBLE);
                                });
                    }
                });

        // The switch is on only when the preference, the permission and a live listener instance
        // all hold. Once setupListener has attached its listener, a state change here fires it, so
        // losing access while away both unchecks the switch and stores false in
        // notificationsBadge.
        if (AppSettings.get().notificationsBadge()
                && NotificationEnabledUtil.hasPermission(this)
                && NotificationListenerExt.instance != null)
            binding.swNotification.setChecked(true);
        else
            binding.swNotification.setChecked(false);
    }

    @Override
    public View getParentView() {
        // Supplies llContent as this screen's parent view for the base class.
        return binding.llContent;
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();

        // In dark mode the banner gets the base class's block colour and dark text. In light mode
        // only the text colour is set, and the background keeps its inflated value.
        if (AppSettings.get().darkMode()) {
            final int colorBlock = darkModeBlockColor();
            binding.requestDefault.setBackgroundColor(colorBlock);
            binding.requestDefault.binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.Dark_TextColor));
        } else
            binding.requestDefault.binding.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.Light_TextColor));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_BACKUP_RESTORE) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }
}
