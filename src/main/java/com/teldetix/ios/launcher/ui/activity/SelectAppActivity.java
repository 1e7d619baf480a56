package com.teldetix.ios.launcher.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.home.base.activity.BaseAdsActivity;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.ui.util.ItemViewFactory;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.AppItemViewLite;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySelectAppBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App picker shown as an icon grid. The extras decide the mode:
 * <ul>
 * <li>"multi" (with "alChild" + "nameDefault", or "hideApp"): several apps are ticked and Done
 * returns RESULT_OK with "data", a JSON array of {packageName, className}. Apps already in the
 * category, or already hidden, are left out.</li>
 * <li>"home": one tap returns RESULT_OK with the "packageName" and "className" extras (the icon
 * source for Home's edit dialog).</li>
 * <li>"positionFavorite": one tap stores the app as that touch-panel favourite, as
 * "package__activity", since the panel starts this screen in a new task and not for result.</li>
 * </ul>
 */
public class SelectAppActivity extends BaseAdsActivity {

    private ActivitySelectAppBinding binding;

    private boolean multi = false;
    private boolean alChild = false;
    private String nameDefault = "";
    /**
     * -1 when not started by the touch panel.
     */
    private int positionFavorite = -1;

    /**
     * The apps on the grid, in grid order. Their SelectableItem flag marks the ticked ones.
     */
    private final ArrayList<App> apps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Same theme switch as Home: the grid sits on the wallpaper with white labels.
        if (AppSettings.get().darkMode()) {
            setTheme(R.style.HomeTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        binding = ActivitySelectAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        if (intent != null) {
            multi = intent.getBooleanExtra("multi", false);
            alChild = intent.getBooleanExtra("alChild", false);
            positionFavorite = intent.getIntExtra("positionFavorite", -1);
            nameDefault = intent.getStringExtra("nameDefault");
        }
        if (nameDefault == null) {
            nameDefault = "";
        }
        // A category pick needs the category it fills.
        if (alChild && TextUtils.isEmpty(nameDefault)) {
            finish();
            return;
        }

        initView();
    }

    private void initView() {
        // CellContainer.addView shakes children while Home is in edit mode and reads Home.launcher
        // for it; this grid never shakes, and Home may not be running.
        binding.ccScroll.shakeWhenEdit = false;
        binding.ccScroll.setSvParentView(binding.scrollView);
        binding.llDone.setVisibility(multi ? View.VISIBLE : View.GONE);
        binding.pb.setVisibility(View.VISIBLE);

        Tasks.call(() -> {
            ArrayList<App> list = new ArrayList<>();
            for (App app : AppManager.get().getAllApps(true)) {
                try {
                    // Hidden apps are offered only as an icon source ("home"). For a "hideApp" pick
                    // they are the ones already listed on the calling screen.
                    if ((multi || positionFavorite >= 0) && app.hideCheck()) {
                        continue;
                    }
                    // Apps already in the category are not offered again.
                    if (alChild && nameDefault.equals(DatabaseManager.get().alGetIdUsing(app.getPackageName()))) {
                        continue;
                    }
                    // App objects are shared, so a tick left from an earlier pick is cleared.
                    app.setSelected(false);
                    list.add(app);
                } catch (Exception e) {
                    Log.e("SelectAppActivity load", e);
                }
            }
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) return;
                binding.pb.setVisibility(View.GONE);
                showApps(list);
            });
        });
    }

    /**
     * Lays the apps out row by row, as many per row as the desktop has columns.
     */
    private void showApps(ArrayList<App> list) {
        int column = Math.max(1, AppSettings.get().desktopColumnCount());
        int row = Math.max(1, (list.size() + column - 1) / column);
        binding.ccScroll.setGridSize(column, row);
        apps.clear();
        apps.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            App app = list.get(i);
            AppItemViewLite view = ItemViewFactory.getItemLiteView(this, null, app, true, AppSettings.get().iconSizePx());
            if (view == null) continue;
            view.setOnClickListener(v -> onClickApp(view, app));
            binding.ccScroll.addView(view, i % column, i / column, 1, 1);
        }
    }

    private void onClickApp(AppItemViewLite view, App app) {
        if (multi) {
            // A tick is shown as the rounded background behind the icon.
            app.setSelected(!app.isSelected());
            view.setRound(app.isSelected());
        } else {
            UITool.createScaleInScaleOutAnim(view, () -> selectOne(app));
        }
    }

    private void selectOne(App app) {
        if (isFinishing()) return;
        if (positionFavorite >= 0) {
            // Read back by TouchPanelChild.updateChildFavorite the next time the panel opens.
            AppSettings.get().assTouchFavorite(positionFavorite, app.getPackageName() + "__" + app.getClassName());
            setResult(RESULT_OK);
        } else {
            // "home": Home.onActivityResult (request 1240) reads these two extras.
            Intent data = new Intent();
            data.putExtra("packageName", app.getPackageName());
            data.putExtra("className", app.getClassName());
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.llDone.setOnClickListener(v -> done());
        binding.tvDone.setOnClickListener(v -> done());
    }

    /**
     * Returns the ticked apps as "data". With none ticked the pick counts as cancelled.
     */
    private void done() {
        ArrayList<App> selectedApps = new ArrayList<>();
        for (App app : apps) {
            if (app.isSelected()) selectedApps.add(app);
        }
        if (selectedApps.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray();
            for (App app : selectedApps) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("packageName", app.getPackageName());
                jsonObject.put("className", app.getClassName());
                jsonArray.put(jsonObject);
            }
            Intent data = new Intent();
            data.putExtra("data", jsonArray.toString());
            setResult(RESULT_OK, data);
        } catch (Exception e) {
            Log.e("SelectAppActivity done", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
