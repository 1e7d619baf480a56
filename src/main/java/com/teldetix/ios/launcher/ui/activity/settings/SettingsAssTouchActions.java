/*
 * Lists the selectable actions for one touch-button gesture. The gesture arrives as an ACTION_TYPE
 * constant name in the name extra, and onCreate parses it. Both the actionbar title and
 * SettingsAssTouchActionsAdapter are then built from that gesture type.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsAssTouchActionsAdapter;
import com.teldetix.ios.launcher.ui.view.floating.TouchButton;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.braletor.os.launcher.databinding.ActivitySettingsAssTouchActionsBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SettingsAssTouchActions extends SettingsBaseActivity {
        private ActivitySettingsAssTouchActionsBinding binding;
        private TouchButton.ACTION_TYPE actionType = null;

        private SettingsAssTouchActionsAdapter settingsAssTouchActionsAdapter;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // valueOf throws for a missing extra (null) or an unknown name. The exception is
                // logged, actionType stays null, and the activity finishes before inflating any
                // view.
                try {
                        actionType = TouchButton.ACTION_TYPE.valueOf(getIntent().getStringExtra("name"));
                } catch (Exception ex) {
                        Log.e("SettingsAssTouchActions get actionType", ex);
                }

                if (actionType == null) {
                        finish();
                        return;
                }

                binding = ActivitySettingsAssTouchActionsBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());

                initView();

                OverScrollDecoratorHelper.setUpOverScroll(binding.rcView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        }

        private void initView() {
                binding.actionbar.setTitle(actionType.getTitle());
                // The adapter is built for this gesture type. The list then gets bottom padding
                // from BaseUtils.genpx with 12, and setHasFixedSize tells the RecyclerView that
                // its own size does not depend on adapter content.
                settingsAssTouchActionsAdapter = new SettingsAssTouchActionsAdapter(actionType);

                // set adapter
                binding.rcView.setPadding(0, 0, 0, BaseUtils.genpx(this, 12));
                binding.rcView.setLayoutManager(new LinearLayoutManager(this));
                binding.rcView.setHasFixedSize(true);
                binding.rcView.setAdapter(settingsAssTouchActionsAdapter);
        }

        @Override
        public void setupListener() {
                super.setupListener();

                // The actionbar's back action is routed to onBackPressed.
                binding.actionbar.setSettingsChildActionbarListener(new SettingsActionbarListener() {
                        @Override
                        public void onBack() {
                                onBackPressed();
                        }
                });
        }
}
