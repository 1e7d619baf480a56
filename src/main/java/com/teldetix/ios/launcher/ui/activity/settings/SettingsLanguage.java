package com.teldetix.ios.launcher.ui.activity.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.home.base.util.Log;
import com.teldetix.ios.launcher.service.AccessibilityServiceExt;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.settings.SettingsLanguageAdapter;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.ui.view.widget.SettingsActionbarListener;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.eventbus.EBEventItem;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ActivitySettingsLanguageBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Language picker with a search box. Picking a language different from the current one applies it
 * and rebuilds the parts of the UI that depend on it.
 */
public class SettingsLanguage extends SettingsBaseActivity {

    private ActivitySettingsLanguageBinding binding;

    private SettingsLanguageAdapter settingsLanguageAdapter;
    /**
     * allLanguages is the full fixed list. usingLanguages is the filtered subset, and the adapter
     * gets a copy of it.
     */
    private ArrayList<Locale> allLanguages = new ArrayList<>();
    private ArrayList<Locale> usingLanguages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("onCreate " + this);
        binding = ActivitySettingsLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();

        OverScrollDecoratorHelper.setUpOverScroll(binding.rcView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
    }

    private void initView() {
        settingsLanguageAdapter = new SettingsLanguageAdapter(this);
        settingsLanguageAdapter.setSettingsLanguageAdapterListener(locale -> {
            // Re-picking the current language does nothing.
            if (!locale.equals(getCurrentLanguage())) {
                setLanguageWithoutNotification(locale);
                if (Home.launcher != null) {
                    Home.launcher.appRestartRequired = true;
                }
                EventBus.getDefault().post(new EBEventItem("action_change_language"));

                // The control center is removed and added again so it is rebuilt under the new
                // language.
                if (AccessibilityServiceExt.instance != null) {
                    AccessibilityServiceExt.instance.destroyControlCenter();
                    AccessibilityServiceExt.instance.addControlCenter();
                }
            }
        });
        binding.rcView.setLayoutManager(new LinearLayoutManager(this));
        binding.rcView.setHasFixedSize(true);
        binding.rcView.setAdapter(settingsLanguageAdapter);

        allLanguages.clear();
        for (String languageCode : getAllLanguages()) {
            allLanguages.add(new Locale(languageCode));
        }
        usingLanguages.clear();
        usingLanguages.addAll(allLanguages);
        settingsLanguageAdapter.getList().clear();
        settingsLanguageAdapter.getList().addAll(usingLanguages);
        settingsLanguageAdapter.notifyDataSetChanged();

        // The scroll is skipped whenever appRestartRequired is already set, whatever set it.
        if (Home.launcher != null && !Home.launcher.appRestartRequired) {

            //scroll đến vị trí ngôn ngữ đang chọn
            for (int i = 0; i < settingsLanguageAdapter.getList().size(); i++) {
                if (settingsLanguageAdapter.getList().get(i).equals(getCurrentLanguage())) {
                    // The list is still unfiltered here, so the index matches allLanguages.
                    binding.rcView.getLayoutManager().scrollToPosition(i);
                    break;
                }
            }
        }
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
        binding.searchIvClear.setOnClickListener(view -> {
            binding.etSearch.setText("");
        });
        binding.searchTvCancel.setOnClickListener(view -> {
            binding.etSearch.clearFocus();
        });
        binding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

                if (b) {
                    binding.searchTvCancel.setVisibility(View.VISIBLE);
                } else {
                    // Losing focus clears the query, which makes the watcher restore the full
                    // list.
                    binding.etSearch.setText("");
                    binding.searchTvCancel.setVisibility(View.GONE);
                    UITool.goneKeyboard(SettingsLanguage.this, binding.etSearch);
                }
            }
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
                    binding.searchIvClear.setVisibility(View.GONE);
                    usingLanguages.clear();
                    usingLanguages.addAll(allLanguages);
                } else {
                    usingLanguages.clear();
                    String query = editable.toString();
                    binding.searchIvClear.setVisibility(View.VISIBLE);
                    for (Locale locale : allLanguages) {
                        // Match order: name in the device language, then the English name, then
                        // the exact code. For example, "ger" finds Locale("de") through "German".
                        // The code check is case-sensitive. The else-if chain adds each locale at
                        // most once.
                        if (locale.getDisplayLanguage().toLowerCase().contains(query.toLowerCase())) {
                            usingLanguages.add(locale);
                        } else
                        if (locale.getDisplayLanguage(Locale.US).toLowerCase().contains(query.toLowerCase())) {
                            usingLanguages.add(locale);
                        } else
                        if (locale.getLanguage().equals(query)) {
                            usingLanguages.add(locale);
                        }
                    }
                }
                // The adapter is refilled and fully redrawn on every edit.
                settingsLanguageAdapter.getList().clear();
                settingsLanguageAdapter.getList().addAll(usingLanguages);
                settingsLanguageAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void initDarkMode() {
        super.initDarkMode();
        if (AppSettings.get().darkMode()) {
            binding.rcView.setBackgroundResource(R.drawable.settings_bg_block_dark);
            binding.ivSearch.setImageResource(com.home.base.R.drawable.ic_baseline_search_24_white);
            binding.searchIvClear.setImageResource(com.home.base.R.drawable.ic_baseline_close_24_white);
        } else {
            binding.ivSearch.setImageResource(com.home.base.R.drawable.ic_baseline_search_24_black);
            binding.searchIvClear.setImageResource(com.home.base.R.drawable.ic_baseline_close_24_black);
        }
    }

    /**
     * Arrays.asList gives a fixed-size view, so callers cannot add or remove entries.
     */
    public static List<String> getAllLanguages() {

        // The order here is the display order, with "en" first. The codes "in" and "iw" are the
        // legacy forms that Locale.getLanguage() reports on Android.
        String[] list = {"en",
                "af",   //tiếng Afrikaans
                "am",   //tiếng Amharic
                "ar",   //tiếng Ả Rập
                "as",   //tiếng Assam
                "az",   //tiếng Azerbaijan
                "bg",   //tiếng Bulgaria
                "bn",   //tiếng Bengal
                "bs",   //tiếng Bosnia
                "ca",   //tiếng Catalan
                "cs",   //tiếng Séc
                "cy",   //tiếng Welsh
                "da",   //tiếng Đan Mạch
                "de",   //tiếng Đức
                "el",   //tiếng Hy Lạp
                "es",   //tiếng Tây Ban Nha
                "et",   //tiếng Estonia
                "fa",   //tiếng Ba Tư
                "fi",   //tiếng Phần Lan
                "fil",  //tiếng Philippines
                "fj",   //tiếng Fijian
                "fr",   //tiếng Pháp
                "ga",   //tiếng Ireland
                "gu",   //tiếng Gujarati
                "hi",   //tiếng Hindi
                "hr",   //tiếng Croatia
                "ht",   //tiếng Haiti Creole
                "hu",   //tiếng Hungary
                "hy",   //tiếng Armenia
                "in",   //tiếng Indonesia (trước khi đổi ID)
                "is",   //tiếng Iceland
                "it",   //tiếng Ý
                "iu",   //tiếng Inuktitut
                "iw",   //tiếng Do Thái (trước khi đổi HE)
                "ja",   //tiếng Nhật
                "kk",   //tiếng Kazakh
                "km",   //tiếng Khmer
                "kn",   //tiếng Kannada
                "ko",   //tiếng Hàn Quốc
                "ku",   //tiếng Kurd
                "lo",   //tiếng Lào
                "lt",   //tiếng Lithuania
                "lv",   //tiếng Latvia
                "mg",   //tiếng Malagasy
                "mi",   //tiếng Maori
                "ml",   //tiếng Malayalam
                "mr",   //tiếng Marathi
                "ms",   //tiếng Malay
                "mt",   //tiếng Malta
                "my",   //tiếng Miến Điện
                "ne",   //tiếng Nepal
                "nl",   //tiếng Hà Lan
                "no",   //tiếng Na Uy
                "or",   //tiếng Oriya
                "prs",  //tiếng Ba Tư (Afghanistan)
                "ps",   //tiếng Pashto
                "pt",   //tiếng Bồ Đào Nha
                "ro",   //tiếng Rumani
                "ru",   //tiếng Nga
                "sk",   //tiếng Slovak
                "sl",   //tiếng Slovenia
                "sm",   //tiếng Samoa
                "sq",   //tiếng Albani
                "sr",   //tiếng Serbia
                "sv",   //tiếng Thụy Điển
                "sw",   //tiếng Swahili
                "ta",   //tiếng Tamil
                "te",   //tiếng Telugu
                "th",   //tiếng Thái
                "ti",   //tiếng Tigrinya
                "to",   //tiếng Tonga
                "tr",   //tiếng Thổ Nhĩ Kỳ
                "ty",   //tiếng Tahiti
                "uk",   //tiếng Ukraina
                "ur",   //tiếng Urdu
                "vi",   //tiếng Việt
                "zh",   //tiếng Trung (giản thể: zh-CN; truyền thống: zh-TW)
        };
        Log.v("getAllLanguages size " + list.length);
        return Arrays.asList(list);
    }

}
