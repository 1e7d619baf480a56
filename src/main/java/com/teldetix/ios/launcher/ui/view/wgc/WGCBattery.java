/*
 * A home-screen widget that shows the battery percentage, a charge ring and a charging or plain
 * device icon. All three are read from static fields on BatteryChangedReceiver. It redraws when an
 * EBEIBattery event arrives on the main thread. A tap opens the system battery saver settings.
 */
package com.teldetix.ios.launcher.ui.view.wgc;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.receivers.BatteryChangedReceiver;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Tool;
import com.teldetix.ios.launcher.util.eventbus.EBEIBattery;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.WgcBatteryBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WGCBattery extends WGCBase {

    public WgcBatteryBinding binding;

    public WGCBattery(@NonNull Context context, Item item) {
        super(context, item);
    }

    @Override
    public void init() {
        super.init();

        // Inflated here, in the init override, after the base class init; the binding is null
        // until then.
        binding = WgcBatteryBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(binding.getRoot(), layoutParams);

        // The dark card colour is applied only once, at init.
        if (AppSettings.get().darkMode()) {
            binding.cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_item_default_bg_folder_dark));
        }

        setOnClickListener(v -> {
            // Taps are ignored while there is no launcher or while swiping is disabled.
            if (Home.launcher == null || Home.launcher.disableSwipe) {
                return;
            }

            // startActivity can throw, for example when no activity handles the settings action.
            // The error is only logged, and onClick is skipped because it follows the start.
            try {
                Intent intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent, Tool.getActivityAnimationOpts(this));

                onClick();
            } catch (Exception e) {

                Log.e("wgc battery " + e.getMessage());
            }
        });

        updateView();
    }

    /**
     * The MAIN thread mode makes EventBus deliver this on the UI thread, so the views can be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EBEIBattery event) {
        updateView();
    }

    private void updateView() {
        // Guards against an event arriving before init has inflated the binding.
        if (binding != null) {
            binding.tvPercent.setText(BatteryChangedReceiver.batteryPct + "%");
            // The ring reads the same receiver fields itself; this only asks it to redraw.
            binding.flCircle.updateView();
            binding.ivCharging.setImageResource(BatteryChangedReceiver.isCharging ? R.drawable.wgc_battery_ic_device_charging : R.drawable.wgc_battery_ic_device);
        }
    }

}
