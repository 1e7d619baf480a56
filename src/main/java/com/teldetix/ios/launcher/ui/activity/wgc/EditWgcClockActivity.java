/*
 * Edits the cities shown by a world-clock widget item, loaded by the "itemId" extra; the screen
 * finishes at once if no item is found. For the ClockCity22 type it shows a single city name, and
 * for other types a reorderable list of four city slots stored in AppSettings. Tapping a city
 * opens EditWgcClockPickCityActivity for a result. When that result is OK, this activity sets its
 * own OK result carrying the itemId and redraws. Reordering writes all four slots back and also
 * sets that result.
 */
package com.teldetix.ios.launcher.ui.activity.wgc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.model.Item;
import com.teldetix.ios.launcher.ui.activity.util.BaseTransparentActivity;
import com.teldetix.ios.launcher.ui.adapter.editwgc.CitiesAdapter;
import com.teldetix.ios.launcher.ui.adapter.editwgc.CitiesAdapterTouchHelper;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivityEditWgcClockBinding;

public class EditWgcClockActivity extends BaseTransparentActivity {
    /**
     * Request code used to recognise the picker's reply in onActivityResult.
     */
    public static final int REQUEST_EDIT_WGC_PICK_CITY = 1242;
    private ActivityEditWgcClockBinding binding;
    private Item item;
    private CitiesAdapter citiesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditWgcClockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives -1; whatever getItem returns for an unknown id must be null for
        // the finish below to run.
        item = DatabaseManager.get().getItem(getIntent().getIntExtra("itemId", -1));
        if (item == null) {
            finish();
            // The return is needed because updateView and the listeners dereference item.
            return;
        }

        updateView();
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.flAll.setOnClickListener(view -> {
            // A tap on the outer container behaves like the back button.
            onBackPressed();
        });

        binding.tvFullName.setOnClickListener(view -> {
            Intent intent = new Intent(this, EditWgcClockPickCityActivity.class);
            // No "position" extra is sent here, so the picker edits the single-city value rather
            // than one slot.
            intent.putExtra("itemId", item.getId());
            startActivityForResult(intent, REQUEST_EDIT_WGC_PICK_CITY, Tool.getActivityAnimationOpts(binding.cardView));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK replies matter; a cancelled pick leaves the result and the view unchanged.
        if (requestCode == REQUEST_EDIT_WGC_PICK_CITY && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            // The result carries the item id so the caller can tell which widget item changed.
            intent.putExtra("itemId", item.getId());
            setResult(RESULT_OK, intent);
            updateView();
        }
    }

    private void updateView() {
        if (binding == null) {
            return;
        }

        // The widget value is used as an ordinal index into WGCTYPE, so it must be within the
        // enum's range.
        Constant.WGCTYPE wgctype = Constant.WGCTYPE.values()[item.getWidgetValue()];
        if (wgctype == Constant.WGCTYPE.ClockCity22) {
            binding.tvFullName.setVisibility(View.VISIBLE);
            binding.rcView.setVisibility(View.GONE);
            String value = AppSettings.get().wgcClockCity(item.getId());
            // The stored value must contain at least one "__" separator; for example "A__B" is
            // shown as "A - B".
            String[] arr = value.split("__");
            binding.tvFullName.setText(arr[0] + " - " + arr[1]);
            return;
        }

        binding.tvFullName.setVisibility(View.GONE);
        binding.rcView.setVisibility(View.VISIBLE);
        binding.tvLabel.setText(R.string.wgc_clock42_label_detail);
        binding.tvTitle.setText(R.string.wgc_clock42_title_edit);

        // The adapter, the touch helper and the listener are built once; later calls only refill
        // the list below.
        if (citiesAdapter == null) {
            citiesAdapter = new CitiesAdapter();
            binding.rcView.setLayoutManager(new LinearLayoutManager(this));
            binding.rcView.setHasFixedSize(true);
            binding.rcView.setAdapter(citiesAdapter);

            ItemTouchHelper.Callback callback = new CitiesAdapterTouchHelper(citiesAdapter);
            // This helper is local but stays reachable through the listener's startDrag callback.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(binding.rcView);

            citiesAdapter.setCitiesAdapterListener(new CitiesAdapter.CitiesAdapterListener() {
                @Override
                public void onMoved() {
                    // Writes slots 0 to 3 in the adapter's current order after a move, so the list
                    // must hold at least four entries.
                    AppSettings.get().wgcClockCity(item.getId(), 0, citiesAdapter.getList().get(0));
                    AppSettings.get().wgcClockCity(item.getId(), 1, citiesAdapter.getList().get(1));
                    AppSettings.get().wgcClockCity(item.getId(), 2, citiesAdapter.getList().get(2));
                    AppSettings.get().wgcClockCity(item.getId(), 3, citiesAdapter.getList().get(3));

                    Intent intent = new Intent();
                    intent.putExtra("itemId", item.getId());
                    // A reorder alone is enough to report a change to the caller, even without a
                    // city pick.
                    setResult(RESULT_OK, intent);
                }

                @Override
                public void startDrag(@NonNull RecyclerView.ViewHolder viewHolder) {
                    itemTouchHelper.startDrag(viewHolder);
                }

                @Override
                public void onClick(int position) {
                    Intent intent = new Intent(EditWgcClockActivity.this, EditWgcClockPickCityActivity.class);
                    intent.putExtra("itemId", item.getId());
                    // The tapped slot index tells the picker which of the four stored cities to
                    // replace.
                    intent.putExtra("position", position);
                    startActivityForResult(intent, REQUEST_EDIT_WGC_PICK_CITY, Tool.getActivityAnimationOpts(binding.cardView));
                }
            });
        }

        // Rebuilds the four slots from AppSettings each time, so a city picked in the other screen
        // shows after returning.
        citiesAdapter.getList().clear();
        citiesAdapter.getList().add(AppSettings.get().wgcClockCity(item.getId(), 0));
        citiesAdapter.getList().add(AppSettings.get().wgcClockCity(item.getId(), 1));
        citiesAdapter.getList().add(AppSettings.get().wgcClockCity(item.getId(), 2));
        citiesAdapter.getList().add(AppSettings.get().wgcClockCity(item.getId(), 3));
        citiesAdapter.notifyDataSetChanged();
    }
}
