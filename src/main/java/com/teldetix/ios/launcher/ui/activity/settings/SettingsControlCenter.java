/*
 * Settings screen for the control center that turns it on or off and edits which tiles it shows,
 * kept as two lists: included (at most 12, reorderable by drag) and more. Tapping an item's action
 * moves it between the two adapters in memory and sets dataChanged, which stops onResume from
 * reloading the lists from DatabaseManager. Both lists are saved only in onBackPressed, and the
 * running control center is then rebuilt through AccessibilityServiceExt. Enabling needs the
 * accessibility service instance to exist; otherwise a dialog sends the user to the system
 * accessibility settings.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.service.NotificationListenerExt;
import com.teldetix.ios.launcher.ui.adapter.settings.ControlCenterAdapter;
import com.teldetix.ios.launcher.ui.adapter.settings.ControlCenterTouchHelperCallback;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.ui.view.widget.blur.BlurViewWallpaper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.NotificationEnabledUtil;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsControlCenterBinding;

public class SettingsControlCenter extends SettingsBaseActivity {
    private ActivitySettingsControlCenterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsControlCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Set by any move, reorder or removal. While it is true, update() leaves the lists as they are
     * and onBackPressed writes them to the database.
     */
    private boolean dataChanged = false;

    private ControlCenterAdapter controlCenterIncludedAdapter;
    private ControlCenterAdapter controlCenterMoreAdapter;

    private void initView() {
        binding.rcInclude.setLayoutManager(new LinearLayoutManager(this));
        controlCenterIncludedAdapter = new ControlCenterAdapter(this, true);
        binding.rcInclude.setHasFixedSize(true);
        binding.rcInclude.setAdapter(controlCenterIncludedAdapter);
        // Drag-to-reorder is attached only to the included list; the more list has no touch
        // helper.
        ControlCenterTouchHelperCallback callback = new ControlCenterTouchHelperCallback(controlCenterIncludedAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rcInclude);
        controlCenterIncludedAdapter.setControlCenterAdapterListener(new ControlCenterAdapter.ControlCenterAdapterListener() {
            @Override
            public void onMoved() {
                dataChanged = true;
            }

            @Override
            public void onClickMove(RecyclerView.ViewHolder viewHolder) {
                // Lets the item's move handle start a drag at once instead of waiting for a long
                // press.
                itemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onClickAction(ControlCenterDB data) {
                dataChanged = true;
                // The contains check ignores clicks on an item that is no longer in this list. A
                // removed item gets status 0 and goes to the top of the more list.
                if (controlCenterIncludedAdapter.getList().contains(data)) {
                    data.setStatus(0);
                    controlCenterIncludedAdapter.getList().remove(data);
                    controlCenterIncludedAdapter.notifyDataSetChanged();

                    controlCenterMoreAdapter.getList().add(0, data);
                    controlCenterMoreAdapter.notifyDataSetChanged();
                }

            }

        });


        binding.rcMore.setLayoutManager(new LinearLayoutManager(this));
        controlCenterMoreAdapter = new ControlCenterAdapter(this, false);
        binding.rcMore.setHasFixedSize(true);
        binding.rcMore.setAdapter(controlCenterMoreAdapter);
        controlCenterMoreAdapter.setControlCenterAdapterListener(new ControlCenterAdapter.ControlCenterAdapterListener() {
            // The more list cannot be reordered, so its move callbacks are empty.
            @Override
            public void onMoved() {

            }

            @Override
            public void onClickMove(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onClickAction(ControlCenterDB data) {
                // The included list is capped at 12: with 12 items a toast is shown and the click
                // is ignored before dataChanged is set.
                if (controlCenterIncludedAdapter.getList().size() >= 12) {
                    Toast.makeText(SettingsControlCenter.this, getString(R.string.control_center_settings_included_max), Toast.LENGTH_SHORT).show();
                    return;
                }
                dataChanged = true;
                if (controlCenterMoreAdapter.getList().contains(data)) {
                    controlCenterMoreAdapter.getList().remove(data);
                    controlCenterMoreAdapter.notifyDataSetChanged();
                    // Added items go to the end, and the position is read back after the add, so
                    // with 5 items already included the new item gets position 5.
                    controlCenterIncludedAdapter.getList().add(data);
                    data.setStatus(1);
                    data.setPosition(controlCenterIncludedAdapter.getList().indexOf(data));
                    controlCenterIncludedAdapter.notifyDataSetChanged();
                }
            }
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

        // setOnCheckedChangeListener also fires when update() or the dialog calls setChecked and
        // the state flips. The setting is written first, so it is saved as true even when the
        // service is missing and the dialog is shown.
        binding.swEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().controlCenterEnable(isChecked);
                if (isChecked) {
                    if (AccessibilityServiceExt.instance != null) {
                        AccessibilityServiceExt.instance.addControlCenter();
                        // The notification-access card stays visible until both the permission is
                        // granted and the listener service instance is running.
                        if (NotificationEnabledUtil.hasPermission(SettingsControlCenter.this) && NotificationListenerExt.instance != null) {
                            binding.cvNotificationAccess.setVisibility(View.GONE);
                        } else {
                            binding.cvNotificationAccess.setVisibility(View.VISIBLE);
                        }
                        binding.llSettings.setVisibility(View.VISIBLE);
                        // Turning the switch on always reloads both lists from the database,
                        // whatever is in dataChanged.
                        controlCenterIncludedAdapter.getList().clear();
                        controlCenterIncludedAdapter.getList().addAll(DatabaseManager.get().getControlCenters(true));
                        controlCenterIncludedAdapter.notifyDataSetChanged();

                        controlCenterMoreAdapter.getList().clear();
                        controlCenterMoreAdapter.getList().addAll(DatabaseManager.get().getControlCenters(false));
                        controlCenterMoreAdapter.notifyDataSetChanged();


                    } else {
                        dialogAccessibility();
                    }
                } else {
                    if (AccessibilityServiceExt.instance != null) {
                        // Turning off removes the live control center only when the service is
                        // running; the settings and permission cards are hidden either way.
                        AccessibilityServiceExt.instance.destroyControlCenter();
                    }
                    binding.llSettings.setVisibility(View.GONE);
                    binding.cvNotificationAccess.setVisibility(View.GONE);

                }
            }
        });


        this.binding.notificationAccessTvGrant.setOnClickListener(v ->
                DialogManager.alertDialog(this, getString(R.string.notification_title),
                        this.getString(R.string.control_center_permission_notification_msg), getString(R.string.enable),
                        () -> {
                            // The string resources use xxxxxx as a placeholder, which is replaced
                            // with the app name.
                            Toast.makeText(SettingsControlCenter.this, getString(R.string.toast_notification_permission_required).replace("xxxxxx", this.getString(R.string.app_name)), Toast.LENGTH_LONG).show();
                            Intent settingsIntent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                            Bundle extras = new Bundle();
                            // The package/class component name of the notification listener goes
                            // in the fragment-args extras, both directly and inside the
                            // show_fragment_args bundle, so a Settings app that reads them can
                            // point at this app's entry.
                            String cn = getPackageName() + "/" + NotificationListenerExt.class.getName();
                            String fragment = ":settings:fragment_args_key";
                            extras.putString(fragment, cn);
                            settingsIntent.putExtra(fragment, cn);
                            settingsIntent.putExtra(":settings:show_fragment_args", extras);
                            startActivity(settingsIntent);
                        }, () -> {
                        }, false, true)
        );
        this.binding.mediaContentControlTvGrant.setOnClickListener(v -> {
            // The application-wide flag is set before the system permission prompt is shown.
            BaseApplication.get().skipAdsResume = true;
            this.requestPermissions(new String[]{"android.permission.MEDIA_CONTENT_CONTROL"}, 123);
        });
    }


    /**
     * Shows a non-cancelable dialog with a blurred wallpaper overlay (black in dark mode, white in
     * light), so the user has to pick one of its two buttons. The window background is made
     * transparent so only the inflated layout is visible.
     */
    private void dialogAccessibility() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_alert_accessibility, null);
        builder.setView(view);
        final AlertDialog alertDialog;
        BlurViewWallpaper bvWallpaper = view.findViewById(R.id.bvWallpaper);
        if (AppSettings.get().darkMode()) {
            bvWallpaper.setOverlayColor(Color.BLACK);
        } else {
            bvWallpaper.setOverlayColor(Color.WHITE);
        }
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        view.findViewById(R.id.tvNeutral).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Unchecking the switch fires its listener with false, which saves the control
                // center as disabled and hides the settings sections.
                binding.swEnable.setChecked(false);
            }
        });
        view.findViewById(R.id.tvPositive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                Toast.makeText(SettingsControlCenter.this, getString(R.string.accessibility_service_toast).replace("xxxxxx", getString(R.string.app_name)), Toast.LENGTH_LONG).show();

                try {
                    // A vendor-specific accessibility action is tried first. If no activity
                    // resolves it, the standard accessibility settings action is used.
                    Intent settingsIntent = new Intent("com.samsung.accessibility.installed_service");
                    if (settingsIntent.resolveActivity(getPackageManager()) == null) {
                        settingsIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                    }
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = new Bundle();
                    String cn = getPackageName() + "/" + AccessibilityServiceExt.class.getName();
                    String fragment = ":settings:fragment_args_key";
                    extras.putString(fragment, cn);
                    settingsIntent.putExtra(fragment, cn);
                    settingsIntent.putExtra(":settings:show_fragment_args", extras);
                    // Any exception from starting the settings screen is swallowed, so the dialog
                    // just closes with the toast shown.
                    startActivity(settingsIntent);
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, including coming back from the permission or
        // accessibility settings.
        update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is only logged with the current grant state; the screen is not updated here.
        Log.d("onRequestPermissionsResult " + requestCode + "  " + ContextCompat.checkSelfPermission(this, android.Manifest.permission.MEDIA_CONTENT_CONTROL));
    }

    private void update() {
        // The switch shows on only when the setting is on and the service instance exists. If the
        // service is gone, the switch turns off, and if it was on, its listener also saves the
        // setting as false.
        binding.swEnable.setChecked(AppSettings.get().controlCenterEnable() && AccessibilityServiceExt.instance != null);
        if (binding.swEnable.isChecked()) {
            if (NotificationEnabledUtil.hasPermission(this) && NotificationListenerExt.instance != null) {
                binding.cvNotificationAccess.setVisibility(View.GONE);
            } else {
                binding.cvNotificationAccess.setVisibility(View.VISIBLE);
            }
            binding.llSettings.setVisibility(View.VISIBLE);

            // Unsaved edits survive a trip to another screen because the database reload is
            // skipped once dataChanged is set.
            if (!dataChanged) {
                controlCenterIncludedAdapter.getList().clear();
                controlCenterIncludedAdapter.getList().addAll(DatabaseManager.get().getControlCenters(true));
                controlCenterIncludedAdapter.notifyDataSetChanged();

                controlCenterMoreAdapter.getList().clear();
                controlCenterMoreAdapter.getList().addAll(DatabaseManager.get().getControlCenters(false));
                controlCenterMoreAdapter.notifyDataSetChanged();
            }
        } else {
            binding.llSettings.setVisibility(View.GONE);
            binding.cvNotificationAccess.setVisibility(View.GONE);
        }


    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        if (AppSettings.get().darkMode()) {
            // Extra to the base card tinting: the two RecyclerViews also get the dark block
            // background.
            binding.rcInclude.setBackgroundResource(R.drawable.settings_bg_block_dark);
            binding.rcMore.setBackgroundResource(R.drawable.settings_bg_block_dark);
        }
    }

    @Override
    public void onBackPressed() {
        // Saving happens only here, and the toolbar back button also routes through this method.
        // Destroy followed by add makes the running control center rebuild with the new lists and
        // order.
        if (dataChanged) {
            DatabaseManager.get().saveControlCenters(controlCenterIncludedAdapter.getList());
            DatabaseManager.get().saveControlCenters(controlCenterMoreAdapter.getList());
            if (AccessibilityServiceExt.instance != null) {
                AccessibilityServiceExt.instance.destroyControlCenter();
                AccessibilityServiceExt.instance.addControlCenter();
            }
        }
        super.onBackPressed();
    }
}
