/*
 * Lets the user pick one city for a world-clock widget item. When no "position" extra is given it
 * edits the item's single-city value; otherwise it edits the city slot at that position. Lines of
 * the bundled cities.txt asset are read on a background task into listAll. The line equal to the
 * current value is marked as selected and scrolled to. Search filters listAll by accent-stripped
 * substring on a background task, and choosing a city saves it, sets RESULT_OK and goes back.
 */
package com.teldetix.ios.launcher.ui.activity.wgc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.home.base.activity.BaseAdsActivity;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.model.PickCityItem;
import com.teldetix.ios.launcher.ui.adapter.editwgc.PickCityAdapter;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.databinding.ActivityEditWgcClockPickCityBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class EditWgcClockPickCityActivity extends BaseAdsActivity {
    private ActivityEditWgcClockPickCityBinding binding;
    private PickCityAdapter pickCityAdapter;
    /**
     * Filled once by the background loader and then read by search and initSec from background
     * tasks; searches run before loading ends see only the lines added so far.
     */
    private ArrayList<PickCityItem> listAll = new ArrayList<>();
    private int itemId;
    /**
     * -1 selects the single-city setting; any other value is an index into the item's city slots.
     */
    private int position = -1;
    /**
     * The current stored value is compared with raw file lines to find which row to mark as
     * selected.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditWgcClockPickCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itemId = getIntent().getIntExtra("itemId", -1);
        position = getIntent().getIntExtra("position", -1);
        if (position == -1) {
            value = AppSettings.get().wgcClockCity(itemId);
        } else {
            value = AppSettings.get().wgcClockCity(itemId, position);
        }
        Log.v("value " + value + "  position " + position);

        pickCityAdapter = new PickCityAdapter(this, new PickCityAdapter.PickCityAdapterListener() {
            @Override
            public void onClick(PickCityItem item) {
                // Writes to the same setting that value was read from, following the same position
                // check as onCreate.
                if (position == -1) {
                    AppSettings.get().wgcClockCity(itemId, item.getValue());
                } else {
                    AppSettings.get().wgcClockCity(itemId, position, item.getValue());
                }

                // No extras are attached; EditWgcClockActivity adds the itemId to its own result.
                setResult(RESULT_OK);
                onBackPressed();
            }
        });
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(pickCityAdapter);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Loading starts after onCreate, so the adapter and RecyclerView already exist when the UI
        // callback runs.
        Tasks.call(() -> {
            BufferedReader reader = null;
            // Holds the index of the first line equal to value, or -1 if none; a match on the
            // third line gives 2.
            int tmp = -1;
            try {
                reader = new BufferedReader(new InputStreamReader(getAssets().open("cities.txt"), "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    PickCityItem cityItem = new PickCityItem(line);
                    listAll.add(cityItem);
                    // The tmp == -1 test keeps the first match if the same line appears more than
                    // once.
                    if (tmp == -1 && line.equals(value)) {
                        tmp = listAll.size() - 1;
                    }
                }
            } catch (IOException e) {
                // An IOException ends reading, and the lines read before it are still shown.
                Log.e("read cities.txt", e);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            int finalTmp = tmp;
            runOnUiThread(() -> {
                binding.pb.setVisibility(View.GONE);
                // The adapter's list is only touched on the UI thread, copying listAll after
                // loading is finished.
                pickCityAdapter.getList().addAll(listAll);

                pickCityAdapter.setPositionSelected(finalTmp);
                pickCityAdapter.notifyDataSetChanged();
                binding.rcView.getLayoutManager().scrollToPosition(finalTmp);
                // initSec is started only after listAll is fully loaded, so it covers every city.
                initSec();
            });
        });
    }

    private void initSec() {
        Tasks.call(() -> {
            // gọi trước rồi nó cho vào cache luôn
            // để search cho nhanh
            for (PickCityItem pickCityItem : listAll) {
                pickCityItem.getNameSearch();
            }
        });
    }

    @Override
    public void setupListener() {
        super.setupListener();
        binding.tvCancel.setOnClickListener(view -> {
            // RESULT_CANCELED makes the caller skip its update, since it acts only on RESULT_OK.
            setResult(RESULT_CANCELED);
            onBackPressed();
        });

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
                // Every change runs a search, including empty text, which restores the full list.
                search(editable.toString());
            }
        });

        binding.ivDelete.setOnClickListener(view -> {
            binding.etSearch.setText("");
        });
    }

    private void search(String query) {
        Tasks.call(() -> {
            String dataSearch = BaseUtils.removeAccent(query, true, true);
            Log.v("search city " + query + "   " + dataSearch);
            // Input that strips to nothing, not just empty input, shows the whole list again.
            if (TextUtils.isEmpty(dataSearch)) {
                runOnUiThread(() -> {
                    pickCityAdapter.getList().clear();
                    pickCityAdapter.getList().addAll(listAll);
                    pickCityAdapter.notifyDataSetChanged();
                });
                return;
            }
            ArrayList<PickCityItem> newList = new ArrayList<>();
            for (PickCityItem item : listAll) {
                // Matches when the item's search form contains the stripped query anywhere, not
                // only at the start.
                if (item.getNameSearch().contains(dataSearch)) {
                    newList.add(item);
                }
            }

            runOnUiThread(() -> {
                pickCityAdapter.getList().clear();
                pickCityAdapter.getList().addAll(newList);
                pickCityAdapter.notifyDataSetChanged();
            });
        });
    }
}
