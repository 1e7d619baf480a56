/*
 * Extends the calculator activity to lay its content out behind the status and navigation bars.
 * Once it is created, it shows splash ads and hides the splash layout when they complete.
 */
package com.teldetix.ios.launcher.ui.activity.ios;

import android.os.Bundle;
import android.view.View;

import com.dalviren.opencalculator.activities.CalculatorActivity;
import com.home.base.ads.AdsManager;

public class CalculatorActivityExt extends CalculatorActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = this.getWindow().getDecorView();
        // These flags extend the layout under both system bars without hiding the bars, and
        // LAYOUT_STABLE keeps the insets constant.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AdsManager.splashAds(this, new AdsManager.SplashAdsListener() {
            @Override
            public void onComplete() {
                // The binding here is the one inherited from CalculatorActivity.
                if (binding.llSplash.getVisibility() != View.GONE) {
                    binding.llSplash.setVisibility(View.GONE);
                }
            }
        });
    }
}
