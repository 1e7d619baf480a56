/*
 * Builds the settings screen in code: the inflated layout supplies the back controls and a
 * container, and onCreate adds a vertical list of switches to it. Each switch is set from
 * MyPreferences first, then given a listener that writes every change straight back, so nothing
 * needs saving when the screen closes.
 */
package com.dalviren.opencalculator.activities;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.dalviren.opencalculator.R;
import com.dalviren.opencalculator.databinding.SettingsActivityBinding;
import com.dalviren.opencalculator.util.MyPreferences;

/**
 * The calculator's settings, opened from its menu key. Each switch is written to
 * {@link MyPreferences} as soon as it changes; the calculator reads them when it starts.
 */
public class SettingsActivity extends AppCompatActivity {

    private SettingsActivityBinding binding;
    private MyPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingsActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = new MyPreferences(this);

        // The arrow and its label both close the screen. The switches have already saved their
        // values, so finishing needs no extra step.
        binding.settingsBackButton.setOnClickListener(v -> finish());
        binding.settingsBackButtonText.setOnClickListener(v -> finish());

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        binding.settings.addView(list);

        SwitchCompat keepHistory = addSwitch(list, R.string.calc_settings_keep_history);
        // setChecked runs before the listener is attached, so loading the stored value does not
        // trigger a write back.
        keepHistory.setChecked(preferences.getKeepHistory());
        // Switching this off also removes the saved history list inside setKeepHistory.
        keepHistory.setOnCheckedChangeListener((button, checked) -> preferences.setKeepHistory(checked));

        SwitchCompat scientificMode = addSwitch(list, R.string.calc_settings_scientific_mode);
        scientificMode.setChecked(preferences.getScientificMode());
        scientificMode.setOnCheckedChangeListener((button, checked) -> preferences.setScientificMode(checked));
    }

    private SwitchCompat addSwitch(LinearLayout list, int textId) {
        SwitchCompat view = new SwitchCompat(this);
        view.setText(textId);
        // Text in sp scales with the user's font setting. The padding below is 16dp turned into
        // pixels, for example 32 pixels at a density of 2.0, and rounded to an int for setPadding.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        view.setPadding(padding, padding, padding, padding);
        list.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
