package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.databinding.ActivitySettingsSearchBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Switches for the swipe-down search and the sources it shows. Each switch writes its setting at
 * once; SearchHome and MotionManager read them live, so no restart is needed.
 */
public class SettingsSearch extends SettingsBaseActivity {
    private ActivitySettingsSearchBinding binding;

    /**
     * Request code for the contacts permission asked when contact search is turned on.
     */
    private final int REQUEST_CODE_PERMISSION_CONTACT = 12353;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    private void initView() {
        binding.swSearch.setChecked(AppSettings.get().searchHome());
        binding.swApp.setChecked(AppSettings.get().searchApp());
        // Contacts are only searched with the permission granted, so the switch shows on only
        // when both hold.
        binding.swContact.setChecked(AppSettings.get().searchContact() && PermissionManager.checkContacts(this));
        binding.swWeb.setChecked(AppSettings.get().searchWeb());
        binding.swDictionary.setChecked(AppSettings.get().searchDictionary());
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

        binding.swSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().searchHome(isChecked);
            }
        });
        binding.swApp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().searchApp(isChecked);
            }
        });
        binding.swContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Without the permission nothing is stored yet. The answer arrives in
                    // onRequestPermissionsResult, which stores it or turns the switch back off.
                    if (PermissionManager.requestContacts(SettingsSearch.this, REQUEST_CODE_PERMISSION_CONTACT)) {
                        AppSettings.get().searchContact(true);
                    }
                } else {
                    AppSettings.get().searchContact(false);
                }
            }
        });
        binding.swWeb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().searchWeb(isChecked);
            }
        });
        binding.swDictionary.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.get().searchDictionary(isChecked);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION_CONTACT) {
            if (PermissionManager.checkContacts(this)) {
                AppSettings.get().searchContact(true);
            } else {
                // Refused: the switch goes back off, and its listener stores false.
                binding.swContact.setChecked(false);
            }
        }
    }
}
