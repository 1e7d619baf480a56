/*
 * Lists the app-library categories so the user can switch the library on or off, reorder
 * categories by dragging, rename them, open one to edit its apps, or reset everything to defaults.
 * Categories are loaded from DatabaseManager on a background task and shown in the adapter on the
 * UI thread. Drags and renames only update the in-memory list and set the changed flag.
 * onBackPressed writes that list back to the database and asks the home launcher's app library to
 * rebuild its categories. The switch and the reset are written at once and do not wait for back.
 */
package com.teldetix.ios.launcher.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.home.base.ads.AdsInter;
import com.home.base.ads.AdsListener;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.CategoryItem;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsALAdapter;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsALTouchHelper;
import com.teldetix.ios.launcher.ui.manager.DialogManager;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsAlBinding;

import java.util.ArrayList;

public class SettingsAL extends SettingsBaseActivity {

    private ActivitySettingsAlBinding binding;
    private SettingsALAdapter settingsALAdapter;
    /**
     * Set by drag, rename and adapter changes; cleared by reset. When it is set on back, the
     * adapter list is saved to the database.
     */
    private boolean changed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsAlBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.swAL.setChecked(AppSettings.get().appLibrary());
        settingsALAdapter = new SettingsALAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rcView.setLayoutManager(linearLayoutManager);
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(settingsALAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new SettingsALTouchHelper(settingsALAdapter));
        itemTouchHelper.attachToRecyclerView(binding.rcView);
        settingsALAdapter.setSettingsALAdapterListener(new SettingsALAdapter.SettingsALAdapterListener() {
            @Override
            public void edit(CategoryItem category) {
                // Categories with ids -3 and -2 cannot be edited and only show a toast.
                if (category.getId() == -3 || category.getId() == -2) {
                    Toast.makeText(SettingsAL.this, R.string.settings_al_cannot_edit_category_default, Toast.LENGTH_SHORT).show();
                } else {
                    // Opens the category editor only after the interstitial finishes, passing the
                    // category's nameDefault as its key.
                    AdsInter.get().show(SettingsAL.this, new AdsListener() {
                        @Override
                        public void onShowAdComplete() {
                            Intent intent = new Intent(SettingsAL.this, SettingsALChild.class);
                            intent.putExtra("nameDefault", category.getNameDefault());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void startDrag(RecyclerView.ViewHolder viewHolder) {
                // A drag is counted as a change as soon as it starts, even if the item ends up in
                // the same place.
                itemTouchHelper.startDrag(viewHolder);
                changed = true;
            }

            @Override
            public void changed() {
                changed = true;
            }

            @Override
            public void editName(int position) {
                CategoryItem child = settingsALAdapter.getList().get(position);
                DialogManager.editDialog(SettingsAL.this, child.getNameDefault(), child.getName(), new DialogManager.DialogEditListener() {
                    @Override
                    public void editSave(String str) {
                        // Empty names and unchanged names are ignored, so neither marks the screen
                        // as changed.
                        if (!TextUtils.isEmpty(str) && !str.equals(child.getName())) {
                            child.setName(str);
                            changed = true;
                            settingsALAdapter.notifyItemChanged(position);
                        }
                    }
                });
            }
        });

        // Reads the categories off the UI thread, then replaces the adapter contents and hides the
        // progress bar on the UI thread.
        Tasks.call(() -> {
            ArrayList<CategoryItem> list = DatabaseManager.get().alGetCategories();
            runOnUiThread(() -> {
                binding.pb.setVisibility(View.GONE);
                settingsALAdapter.getList().clear();
                settingsALAdapter.getList().addAll(list);
                settingsALAdapter.notifyDataSetChanged();
            });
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

        binding.ivReset.setOnClickListener(view -> {
            DialogManager.alertDialog(this, getString(R.string.settings_reset_default_title), getString(R.string.settings_al_reset_msg), () -> {
                // The database is reset before the list is reloaded, so the reload reads the
                // defaults. changed is cleared so that back does not save the old in-memory list
                // over them.
                DatabaseManager.get().alResetDefault();

                binding.pb.setVisibility(View.VISIBLE);
                changed = false;

                Tasks.call(() -> {
                    ArrayList<CategoryItem> list = DatabaseManager.get().alGetCategories();
                    runOnUiThread(() -> {
                        binding.pb.setVisibility(View.GONE);
                        settingsALAdapter.getList().clear();
                        settingsALAdapter.getList().addAll(list);
                        settingsALAdapter.notifyDataSetChanged();
                    });

                    // The launcher's app library is rebuilt only when the home activity and its
                    // app-library binding exist.
                    if (Home.launcher != null && Home.launcher.binding != null && Home.launcher.binding.appLibrary.binding != null) {
                        Home.launcher.binding.appLibrary.initCategory();
                    }
                });
            }, false);
        });

        binding.swAL.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Written immediately on each toggle, independent of the changed flag.
                AppSettings.get().appLibrary(checked);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            // The save runs on the UI thread before the background refresh, so the launcher
            // rebuilds from the saved categories.
            DatabaseManager.get().alSaveCategories(settingsALAdapter.getList());
            Tasks.call(() -> {
                if (Home.launcher != null && Home.launcher.binding != null && Home.launcher.binding.appLibrary.binding != null) {
                    Home.launcher.binding.appLibrary.initCategory();
                }
            });
        }
        super.onBackPressed();
    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();

        // Only the dark background is applied here; light mode keeps the layout's own background.
        if (AppSettings.get().darkMode()) {
            binding.rcView.setBackgroundResource(R.drawable.settings_bg_block_dark);
        }
    }
}
