/*
 * General settings screen that inflates its layout and wires the toolbar's back button to the
 * normal back action.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;

import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.braletor.os.launcher.databinding.ActivitySettingsGeneralBinding;

public class SettingsGeneral extends SettingsBaseActivity {
    private ActivitySettingsGeneralBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsGeneralBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {

    }


    @Override
    public void setupListener() {
        super.setupListener();
        // Toolbar back follows the same path as the system back button.
        binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener() {
            @Override
            public void onBack() {
                onBackPressed();
            }
        });
    }


}
