package com.dalviren.opencalculator.services;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import com.home.base.ads.ApiCompat;
import com.teldetix.ios.launcher.ui.activity.ios.CalculatorActivityExt;

/**
 * The calculator's quick-settings tile: a click collapses the shade and opens the calculator.
 */
public class MyTileService extends TileService {

    @Override
    public void onClick() {
        super.onClick();
        Intent intent = new Intent(this, CalculatorActivityExt.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From API 34 only the PendingIntent form may start an activity from a tile.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            ApiCompat.startTileActivity(this, pendingIntent);
        } else {
            startActivityAndCollapse(intent);
        }
    }
}
