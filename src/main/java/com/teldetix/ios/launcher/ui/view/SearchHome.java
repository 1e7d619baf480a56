/*
 * Shows a pull-down search panel for the home screen that, as the user types, fills up to eight
 * matching installed apps, up to two matching contacts, up to four web suggestions and a short
 * dictionary card. The layout is inflated lazily by showSH, and other methods must not touch
 * binding before that. moveDown turns the home screen's drag distance into the panel's translation
 * and alpha, and a touch listener on the scroll view closes the panel on outside taps or upward
 * swipes. Each text change calls search, which starts two background tasks whose results are
 * posted back to the UI thread and dropped if the field text has changed meanwhile. Settings flags
 * gate each result category, and cached responses are reused before any network request.
 */
package com.teldetix.ios.launcher.ui.view;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.ServiceHost;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.manager.AppManager;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.manager.PermissionManager;
import com.teldetix.ios.launcher.model.App;
import com.teldetix.ios.launcher.model.ContactItem;
import com.teldetix.ios.launcher.test.LinearLayoutManagerSHContacts;
import com.teldetix.ios.launcher.ui.activity.DictionaryActivity;
import com.teldetix.ios.launcher.ui.activity.Home;
import com.teldetix.ios.launcher.ui.adapter.SHAppsAdapter;
import com.teldetix.ios.launcher.ui.adapter.SHAutoCompleteAdapter;
import com.teldetix.ios.launcher.ui.adapter.SHContactsAdapter;
import com.teldetix.ios.launcher.ui.manager.MotionManager;
import com.teldetix.ios.launcher.ui.manager.PopupManager;
import com.teldetix.ios.launcher.ui.util.UITool;
import com.teldetix.ios.launcher.util.AppSettings;
import com.teldetix.ios.launcher.util.Constant;
import com.teldetix.ios.launcher.util.Tool;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ViewShBinding;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * FrameLayout whose only child is the inflated search layout; the constructors do nothing, so
 * inflation waits until showSH first runs.
 */
public class SearchHome extends FrameLayout {
    /**
     * Null until init runs; showSH uses that as its first-show marker, and dispatchTouchEvent and
     * updatePermissionContactsBlock check it before use.
     */
    public ViewShBinding binding;
    /**
     * Element 0 of this adapter's list is the app launched by the keyboard Go action and by the
     * Open button.
     */
    private SHAppsAdapter shAppsAdapter;
    private SHContactsAdapter shContactsAdapter;
    private SHAutoCompleteAdapter shAutoCompleteAdapter;

    public SearchHome(@NonNull Context context) {
        super(context);
    }

    public SearchHome(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHome(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Raw coordinates of the current gesture's down event; both set to 0 mark a gesture that began
     * on the content card, which the move and up handling then ignore.
     */
    private float xDown, yDown = 0;
    /**
     * Time of the down event, compared with TIME_ONCLICK to tell a tap from a drag.
     */
    private long timeDown = -1;
    /**
     * Set once an upward swipe has closed the panel, so later move events of the same gesture do
     * not close it again; cleared on every down and up.
     */
    private boolean skipTouchNSV;

    /**
     * Inflates the layout, wires every click, text and editor listener, creates the three adapters
     * and computes the hidden offset, leaving the panel transparent and shifted up so that
     * moveDown can reveal it.
     */
    private void init() {
        long t = System.currentTimeMillis();
        // Inflated without a parent and then added with -1 (match parent) for width and height.
        binding = ViewShBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(-1, -1));
        binding.nestedScrollView.setOnTouchListener(onTouchListener);

        // Side padding is widened by 2.2 on tablets, for example 20 px becomes 44 px; the touch
        // listener treats touches inside this padding as being outside the content.
        int paddingLR = AppSettings.get().paddingLRDefault();
        if (Application.get().isTablet) {
            paddingLR *= 2.2f;
        }
        binding.nestedScrollView.setPadding(paddingLR, 0, paddingLR, 0);

        // The empty listener makes llAll clickable, so taps on the content card itself are
        // consumed by it.
        binding.llAll.setOnClickListener(v -> {
        });

        binding.rlSearch.setOnClickListener(v -> {
            UITool.showKeyboard(getContext(), binding.etSearch);

        });

        binding.tvCancel.setOnClickListener(v -> {
            MotionManager.goneSH();
        });
        // changeExtend flips the adapter's expanded state and returns the new state, which is both
        // persisted and used to pick the icon, so setting, icon and adapter stay in step.
        binding.appsRlTitle.setOnClickListener(v -> {
            if (shAppsAdapter.changeExtend()) {
                AppSettings.get().extendSHApps(true);
                binding.appsIvExtend.setImageResource(R.drawable.search_home_ic_extend);
            } else {
                AppSettings.get().extendSHApps(false);
                binding.appsIvExtend.setImageResource(R.drawable.search_home_ic_collapse);
            }
        });

        // The initial icon comes from the same stored flag that is passed to the adapter below.
        if (AppSettings.get().isExtendSHApps()) {
            binding.appsIvExtend.setImageResource(R.drawable.search_home_ic_extend);
        } else {
            binding.appsIvExtend.setImageResource(R.drawable.search_home_ic_collapse);
        }
        shAppsAdapter = new SHAppsAdapter(getContext(), AppSettings.get().isExtendSHApps());
        binding.appsRcView.setHasFixedSize(true);
        binding.appsRcView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.appsRcView.setAdapter(shAppsAdapter);

        shContactsAdapter = new SHContactsAdapter(getContext());
        shContactsAdapter.setSearchHomeContactsListener(new SHContactsAdapter.SHContactsListener() {
            @Override
            public void onClick(View v, ContactItem contactItem) {
                // Contacts without a URI are ignored; if no activity can open the URI, the
                // exception is swallowed.
                if (contactItem.getUri() != null) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, contactItem.getUri());
                        getContext().startActivity(intent, Tool.getActivityAnimationOpts(v));
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onClickSms(View v, ContactItem contactItem) {
                // A single number is texted directly; with several numbers a popup lets the user
                // pick, and the popup gets false here and true in the call handler below.
                if (!contactItem.getPhoneNumbers().isEmpty()) {
                    if (contactItem.getPhoneNumbers().size() == 1) {
                        try {
                            Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", contactItem.getPhoneNumbers().get(0), null));
                            getContext().startActivity(smsIntent, Tool.getActivityAnimationOpts(v));
                        } catch (Exception e) {
                        }
                    } else {
                        PopupManager.popupContactPhoneCall(v, contactItem, false);
                    }
                }
            }

            @Override
            public void onClickPhoneCall(View v, ContactItem contactItem) {
                if (!contactItem.getPhoneNumbers().isEmpty()) {
                    if (contactItem.getPhoneNumbers().size() == 1) {
                        try {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call.
                            Intent phoneCallIntent = new Intent(Intent.ACTION_DIAL);
                            phoneCallIntent.setData(Uri.parse("tel:" + contactItem.getPhoneNumbers().get(0)));
                            getContext().startActivity(phoneCallIntent, Tool.getActivityAnimationOpts(v));
                        } catch (Exception e) {
                        }
                    } else {
                        PopupManager.popupContactPhoneCall(v, contactItem, true);
                    }
                }
            }
        });
        binding.contactsRcView.setHasFixedSize(true);
        binding.contactsRcView.setLayoutManager(new LinearLayoutManagerSHContacts(getContext()));
        binding.contactsRcView.setAdapter(shContactsAdapter);

        // Tapping a suggestion starts a web search for that suggestion's text.
        shAutoCompleteAdapter = new SHAutoCompleteAdapter(getContext(), new SHAutoCompleteAdapter.SHAutoCompleteListener() {
            @Override
            public void onClick(View v, String text) {
                try {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    intent.putExtra(SearchManager.QUERY, text);
                    getContext().startActivity(intent, Tool.getActivityAnimationOpts(v));
                } catch (Exception ignore) {
                }
            }
        });
        binding.autoCompleteRcView.setHasFixedSize(true);
        binding.autoCompleteRcView.setLayoutManager(new LinearLayoutManagerSHContacts(getContext()));
        binding.autoCompleteRcView.setAdapter(shAutoCompleteAdapter);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows the icon that starts a blank web search, and a non-empty
                // one shows a clear icon and the extra actions row; every change, including
                // clearing, runs search.
                if (TextUtils.isEmpty(s)) {
                    binding.ivGG.setImageResource(R.drawable.ic_google_icon);
                    binding.llExt.setVisibility(GONE);
                } else {
                    binding.ivGG.setImageResource(R.drawable.ic_close_text_color_second);
                    binding.llExt.setVisibility(VISIBLE);
                }
                search(s.toString());
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView view1, int i, KeyEvent keyEvent) {
                        // Go launches the first app result and hides the keyboard; with no results
                        // it still returns true, so the action is consumed without doing anything.
                        if (i == EditorInfo.IME_ACTION_GO) {
                            if (!shAppsAdapter.list.isEmpty()) {
                                if (Home.launcher != null) {
                                    Home.launcher.startApp(shAppsAdapter.list.get(0), null);
                                }
                                UITool.goneKeyboard(getContext(), binding.etSearch);
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }
                }
        );
        binding.tvOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (Home.launcher != null) {
                        // With an empty result list, get(0) throws and the exception is caught and
                        // logged.
                        Home.launcher.startApp(shAppsAdapter.list.get(0), null);
                    }
                } catch (Exception e) {
                    Log.e("start app action Go searchHome", e);
                }
            }
        });

        binding.ivGG.setOnClickListener(v -> {
            // The same icon starts an empty web search when the field is blank and clears the
            // field otherwise; clearing fires afterTextChanged and so reloads the suggestions.
            if (TextUtils.isEmpty(binding.etSearch.getText())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                    getContext().startActivity(intent, Tool.getActivityAnimationOpts(binding.ivGG));
                } catch (Exception ignore) {
                }
            } else {
                binding.etSearch.setText("");
            }
        });
        binding.ivGG.setColorFilter(ContextCompat.getColor(getContext(), R.color.textColorSecondary), PorterDuff.Mode.SRC_IN);


        binding.llDictionary.setOnClickListener(v -> {
            // The dictionary activity opens only when a cached entry exists for the current text,
            // which search's second task stores after a successful fetch.
            if (!TextUtils.isEmpty(binding.etSearch.getText())) {
                if (!TextUtils.isEmpty(CacheManager.dictionary(binding.etSearch.getText().toString()))) {
                    Intent intent = new Intent(getContext(), DictionaryActivity.class);
                    intent.putExtra("q", binding.etSearch.getText().toString());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    if (Home.launcher != null) {
                        Home.launcher.startActivity(intent);
                    }
                }
            }
        });

        binding.extLlGG.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(binding.etSearch.getText())) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
                        intent.putExtra(SearchManager.QUERY, binding.etSearch.getText().toString());
                        getContext().startActivity(intent, Tool.getActivityAnimationOpts(binding.extLlGG));
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        binding.extLlStore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(binding.etSearch.getText())) {
                    try {
                        // The text is URI-encoded so spaces and symbols survive in the store
                        // query.
                        Intent intent = new Intent(Intent.ACTION_VIEW).setData(
                                Uri.parse("market://search?q=" + Uri.encode(binding.etSearch.getText().toString())));
                        getContext().startActivity(intent, Tool.getActivityAnimationOpts(binding.extLlStore));
                    } catch (Exception ignore) {
                    }
                }
            }
        });
        binding.extLlMaps.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(binding.etSearch.getText())) {
                    try {
                        // A geo URI at 0,0 with a q parameter asks the maps app to search the
                        // text; setPackage limits the intent to that app, so if it is absent
                        // startActivity throws and the tap does nothing.
                        Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(binding.etSearch.getText().toString()));
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setPackage("com.google.android.apps.maps");
                        getContext().startActivity(mapIntent, Tool.getActivityAnimationOpts(binding.extLlMaps));
                    } catch (Exception ignore) {
                    }
                }
            }
        });

        // Hidden offset shared with moveDown and goneSH: minus (8 dp + header height + apps title
        // height - reveal distance). Example: 24 + 150 + 120 - 100 gives -194 px.
        Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY = -(BaseUtils.genpx(getContext(), 8) +
                getResources().getDimensionPixelSize(R.dimen.home_sh_rl_header_height) +
                getResources().getDimensionPixelSize(R.dimen.home_sh_apps_rl_title_height) -
                Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT);


        // Starts hidden, at the same offset and alpha that goneSH restores.
        setTranslationY(Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY);
        setAlpha(0);

        Log.w("init sh " + (System.currentTimeMillis() - t));
    }


    /**
     * Up to MM_DISTANCE_SHOW_SEARCH_CONTENT the panel stays hidden; past it, the extra distance
     * fades alpha from 0 to 1 over the length of the hidden offset while sliding the panel to 0,
     * then moves it on at one fifth speed. Example with distance 100 and offset -194: drag 197
     * gives alpha 0.5 and translation -97; drag 394 gives alpha 1 and translation (294 - 194) *
     * 0.2 = 20.
     */
    public void moveDown(float translationY) {
        if (translationY <= Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT) {
            setTranslationY(Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY);
            setAlpha(0);
        } else {
            float deltaY = translationY - Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT;
            float alpha = deltaY / (-Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY);
            if (alpha > 1f) {
                setAlpha(1f);
                setTranslationY((deltaY + Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY) * 0.2f);
            } else {
                setAlpha(alpha);
                setTranslationY(deltaY + Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY);
            }
        }

        // The keyboard opens at full opacity and closes below 0.2; in between its state is left
        // unchanged.
        if (getAlpha() >= 1) {
            UITool.showKeyboard(getContext(), binding.etSearch);
        } else if (getAlpha() < 0.2f) {
            UITool.goneKeyboard(getContext(), binding.etSearch);
        }
    }

    /**
     * Handles touches on the scroll view outside the content card: a short tap closes the panel, a
     * downward pull stretches the card, and a long enough upward pull closes the panel.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A down counts only when it lands in the side padding or below llAll's
                    // height; raw screen coordinates are compared with these sizes. Any other down
                    // zeroes the coordinates so the rest of the gesture is ignored.
                    if (event.getRawX() < binding.nestedScrollView.getPaddingLeft() ||
                            event.getRawX() > (getWidth() - binding.nestedScrollView.getPaddingRight()) ||
                            event.getRawY() > binding.llAll.getHeight()) {
                        xDown = event.getRawX();
                        yDown = event.getRawY();
                        timeDown = System.currentTimeMillis();
                        skipTouchNSV = false;
                    } else {
                        xDown = yDown = 0;
                        skipTouchNSV = false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A downward pull moves llAll at one fifth of the finger distance; an upward
                    // pull longer than twice the reveal distance closes the panel once, e.g. 201
                    // px with a distance of 100. Returning false lets the scroll view handle the
                    // move too.
                    if (xDown != 0 || yDown != 0) {
                        float dY = event.getRawY() - yDown;
                        if (dY > 0) {
                            binding.llAll.setTranslationY(dY * 0.2f);
                        } else {
                            binding.llAll.setTranslationY(0);
                            if (!skipTouchNSV && dY < -(Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT * 2)) {
                                MotionManager.goneSH();
                                skipTouchNSV = true;
                            }
                        }
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Springs the card back after a pull.
                    if (binding.llAll.getTranslationY() != 0 || binding.llAll.getTranslationX() != 0) {
                        binding.llAll.animate().translationX(0).translationY(0).setListener(null).start();
                    }
                    if (xDown != 0 || yDown != 0) {
                        float dX = event.getRawX() - xDown;
                        float dY = event.getRawY() - yDown;
                        long dT = System.currentTimeMillis() - timeDown;
                        // Movement under DISTANCE_SKIP_MOVE on both axes within TIME_ONCLICK
                        // milliseconds counts as a tap outside the card and closes the panel.
                        if (Math.abs(dX) < Constant.DISTANCE_SKIP_MOVE &&
                                Math.abs(dY) < Constant.DISTANCE_SKIP_MOVE &&
                                dT <= Constant.TIME_ONCLICK) {// touch
                            MotionManager.goneSH();
                        }
                    }
                    skipTouchNSV = false;
                    xDown = 0;
                    yDown = 0;
                    break;
            }
            // Never consumes the event, so the scroll view keeps its own scrolling and click
            // handling.
            return false;
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every new touch on the panel hides the keyboard first; binding stays null until showSH
        // first runs.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && binding != null) {
            UITool.goneKeyboard(getContext(), binding.etSearch);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Called on the UI thread. The first task handles apps and contacts; the second, skipped for
     * empty text, handles web suggestions and then the dictionary. Empty text shows suggested apps
     * and hides the suggestion and dictionary blocks.
     */
    public void search(String text) {
        // textS, with accents removed, is matched against app labels and contact names; the raw
        // text drives the label prefix display, the web and dictionary queries, and the staleness
        // checks.
        String textS = BaseUtils.removeAccent(text, true, true);
        boolean isNULL = TextUtils.isEmpty(text);

        if (isNULL) {
            Log.d("getRecent home search");
        } else {
            Log.d("searchHome " + text + "  " + textS);
        }

        Tasks.call("sh search 0", () -> {

            // A query starting with * or # also matches apps for which hideCheck is true; on empty
            // text charAt throws, the exception is swallowed, and hidden stays false.
            boolean hidden = false;
            try {
                if (text.charAt(0) == '*' || text.charAt(0) == '#') {
                    hidden = true;
                }
            } catch (Exception e) {
            }
            ArrayList<App> apps = new ArrayList<>();
            if (TextUtils.isEmpty(textS)) {
                // An empty normalised query shows up to eight suggested apps from the database
                // instead of matches.
                apps.addAll(DatabaseManager.get().getSuggestionApps(8, null));
            } else {
                if (AppSettings.get().searchApp()) {
                    // Iterates a copy of the app list and keeps the first eight matches in list
                    // order.
                    ArrayList<App> list = new ArrayList<>(AppManager.get().getAllApps());
                    for (App app : list) {
                        if (apps.size() >= 8) {
                            break;
                        }
                        if (app.getLabelSearch().contains(textS) && (hidden || !app.hideCheck())) {
                            apps.add(app);
                        }
                    }
                }
            }


            // The app results are posted without a staleness check, unlike the later posts.
            post(() -> {
                shAppsAdapter.recent = TextUtils.isEmpty(textS);
                shAppsAdapter.list.clear();
                shAppsAdapter.list.addAll(apps);
                shAppsAdapter.notifyDataSetChanged();

                if (!shAppsAdapter.list.isEmpty()) {
                    binding.appsRlTitle.setVisibility(VISIBLE);
                    if (TextUtils.isEmpty(textS)) {
                        binding.appsTvTitle.setText(R.string.search_home_app_suggestion_title);
                        binding.tvOpen.setText("");
                        binding.etSearch.setHint(R.string.search_hint);
                        binding.etSearch.requestFocus();
                    } else {
                        binding.appsTvTitle.setText(R.string.search_home_apps_title);

                        // Only texts shorter than 20 characters get the inline completion: the
                        // hint is cleared and tvOpen shows the rest of the first app's label in
                        // white, followed by the grey " - Open " suffix.
                        if (!TextUtils.isEmpty(text) && text.length() < 20) {
                            binding.etSearch.setHint("");

                            String name = shAppsAdapter.list.get(0).getLabelApp();
                            String nameEx = " - " + getContext().getString(R.string.open) + " ";

                            try {
                                // The lowercased label is matched against the lowercased text. If the
                                // label does not start with it, including when it is not found at
                                // all (-1), the throw falls through to showing the whole label
                                // after a space. Example: label "Camera" with text "cam" leaves
                                // "era", giving "era - Open ".
                                int index = name.toLowerCase().indexOf(text.toLowerCase());
                                if (index != 0) {
                                    throw new RuntimeException("index " + index + " khác 0");
                                }
                                name = name.substring(index + text.length());
                            } catch (Exception e) {
                                name = " " + name;
                            }

                            Spannable spannable = new SpannableString(name + nameEx);
                            // When the whole label has been typed, name is empty and no white span
                            // is set.
                            if (name.length() >= 1) {
                                spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, name.length(), 0);
                            }

                            // The grey span ends one character short, leaving the trailing space
                            // unstyled.
                            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                                    com.home.base.R.color.white60)), name.length(), spannable.length() - 1, 0);
                            binding.tvOpen.setText(spannable);
                        } else {
                            binding.tvOpen.setText("");
                            binding.etSearch.setHint(R.string.search_hint);
                            binding.etSearch.requestFocus();
                        }
                    }
                } else {
                    binding.appsRlTitle.setVisibility(GONE);
                    binding.tvOpen.setText("");
                }
            });

            // Stops before the contacts query if the field has changed since this search began;
            // this reads the field's text from the background task.
            if (!text.equals(binding.etSearch.getText().toString())) {
                return;
            }

            ArrayList<ContactItem> contactItemList = new ArrayList<>();
            // Contacts are searched only when the setting is on, permission is granted and the
            // normalised text is non-empty; otherwise the empty list posted below hides the
            // contacts block.
            if (AppSettings.get().searchContact() && PermissionManager.checkContacts(getContext()) && !TextUtils.isEmpty(textS)) {
                try {
                    String[] projection = new String[]{
                            ContactsContract.Contacts._ID,
                            ContactsContract.Contacts.LOOKUP_KEY,
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                            ContactsContract.Contacts.HAS_PHONE_NUMBER};
                    // Queries every contact without a selection and filters by accent-stripped
                    // display name in Java; the loop ends after two matches or at the last row.
                    Cursor cursorC = getContext().getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection, null, null, null);
                    if (cursorC != null) {
                        if (cursorC.moveToFirst()) {
                            do {
                                String displayName = cursorC.getString(cursorC.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                if (!TextUtils.isEmpty(displayName) &&
                                        BaseUtils.removeAccent(displayName, true, true).contains(textS)) {
                                    contactItemList.add(new ContactItem(cursorC));
                                }
                            } while (contactItemList.size() < 2 && cursorC.moveToNext());
                        }
                        cursorC.close();
                    }
                } catch (Exception e) {
                    Log.e("search contacts " + e.getMessage());
                }

            }
            // Checked again on the UI thread, since the text may have changed while contacts were
            // read.
            post(() -> {
                if (!text.equals(binding.etSearch.getText().toString())) {
                    return;
                }
                shContactsAdapter.list.clear();
                shContactsAdapter.list.addAll(contactItemList);
                shContactsAdapter.notifyDataSetChanged();

                if (!shContactsAdapter.list.isEmpty()) {
                    binding.llContacts.setVisibility(VISIBLE);
                } else {
                    binding.llContacts.setVisibility(GONE);
                }
            });
        });

        // Empty text clears the suggestion and dictionary blocks at once and starts no network
        // task.
        if (TextUtils.isEmpty(text)) {
            shAutoCompleteAdapter.getList().clear();
            shAutoCompleteAdapter.notifyDataSetChanged();
            binding.llAutoComplete.setVisibility(GONE);
            binding.llDictionary.setVisibility(GONE);
            return;
        }


        // Runs the suggestion lookup and then the dictionary lookup one after the other on one
        // background task.
        Tasks.call("sh search 1", () -> {
            ArrayList<String> autoCompleteList = new ArrayList<>();
            if (AppSettings.get().searchWeb()) {
                try {
                    // The cache is keyed by the raw text. On a miss, the suggest service is
                    // called, and element 1 of its JSON array, itself a JSON array of suggestions,
                    // is cached as a string.
                    String res = CacheManager.autoComplete(text);
                    if (TextUtils.isEmpty(res)) {
                        String url = "https://google.com/complete/search?client=chrome&q=" + Uri.encode(text);
                        Log.v("autoComplete " + url);

                        Request request = new Request.Builder().url(ServiceHost.url(url)).build();
                        OkHttpClient client = new OkHttpClient();
                        // Executes the call synchronously on this background task, with Firebase
                        // Performance recording the request.
                        Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));

                        if (response.isSuccessful()) {
                            res = new JSONArray(response.body().string()).getString(1);
                            CacheManager.autoComplete(text, res);
                        }
                        response.close();
                    }

                    if (!TextUtils.isEmpty(res)) {
                        JSONArray jsonArray = new JSONArray(res);
                        // Keeps at most four suggestions.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            autoCompleteList.add(jsonArray.getString(i));

                            if (autoCompleteList.size() >= 4) {
                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e("autoComplete " + e.getMessage());
                }
            }
            // Suggestions are shown only while the field still holds the text that was searched.
            post(() -> {

                if (!text.equals(binding.etSearch.getText().toString())) {
                    return;
                }

                if (!autoCompleteList.isEmpty()) {
                    binding.llAutoComplete.setVisibility(VISIBLE);
                } else {
                    binding.llAutoComplete.setVisibility(GONE);
                }
                shAutoCompleteAdapter.getList().clear();
                shAutoCompleteAdapter.getList().addAll(autoCompleteList);
                shAutoCompleteAdapter.notifyDataSetChanged();
            });

            // Skips the dictionary lookup if the text is already stale.
            if (!text.equals(binding.etSearch.getText().toString())) {
                return;
            }

            if (AppSettings.get().searchDictionary()) {
                try {
                    // Dictionary results are cached per text as well; on a miss, element 0 of the
                    // response array, the first entry object, is fetched and cached as a string.
                    // Network or parse errors are logged by the inner catch, and res stays empty.
                    String res = CacheManager.dictionary(text);
                    StringBuilder dv = new StringBuilder();
                    StringBuilder dt = new StringBuilder();
                    try {
                        if (TextUtils.isEmpty(res)) {
                            String url = "https://api.dictionaryapi.dev/api/v2/entries/en/" + Uri.encode(text);
                            Log.v("dictionaryApi " + url);
                            Request request = new Request.Builder().url(ServiceHost.url(url)).build();
                            OkHttpClient client = new OkHttpClient();
                            Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                            if (response.isSuccessful()) {
                                res = new JSONArray(response.body().string()).getString(0);
                                CacheManager.dictionary(text, res);
                            } else {
                                Log.e("dictionary fail " + response.code() + " " + text);
                                response.close();
                            }

                        }
                    } catch (Exception e) {
                        Log.e("dictionary api 0 " + e.getMessage());
                    }
                    // dv becomes "word  |  phonetic  |  partOfSpeech" and dt becomes "•
                    // definition", both from the first meaning's first definition, e.g. "run  |
                    // verb" and "• move quickly".
                    if (!TextUtils.isEmpty(res)) {
                        JSONObject json = new JSONObject(res);

                        dv.append(json.getString("word"));
                        if (json.has("phonetic")) {
                            dv.append("  |  ");
                            dv.append(json.getString("phonetic"));
                        }

                        if (json.has("meanings")) {
                            JSONArray arr = json.getJSONArray("meanings");
                            if (arr.length() > 0) {
                                dv.append("  |  ");
                                dv.append(arr.getJSONObject(0).getString("partOfSpeech"));

                                JSONArray defArr = arr.getJSONObject(0).getJSONArray("definitions");
                                if (defArr.length() > 0) {
                                    dt.append("• ");
                                    dt.append(defArr.getJSONObject(0).getString("definition"));
                                }
                            }
                        }
                    }
                    // Shows the card when an entry exists, and the return skips the hiding post
                    // below; an exception while parsing lands in the outer catch and ends up
                    // hiding the card.
                    if (!TextUtils.isEmpty(res) || !TextUtils.isEmpty(dt)) {
                        post(() -> {

                            if (!text.equals(binding.etSearch.getText().toString())) {
                                return;
                            }

                            binding.dictionaryTvContent.setText(dv.toString());
                            binding.dictionaryTvDefinition.setText(dt.toString());
                            binding.llDictionary.setVisibility(VISIBLE);
                        });
                        return;
                    }

                } catch (Exception e) {
                    Log.e("dictionary api 1", e);

                }
            }

            // Hides and clears the card when the setting is off, no entry was found, or parsing
            // failed.
            post(() -> {
                if (!text.equals(binding.etSearch.getText().toString())) {
                    return;
                }
                binding.llDictionary.setVisibility(GONE);
                binding.dictionaryTvContent.setText("");
                binding.dictionaryTvDefinition.setText("");
            });
        });
    }

    /**
     * The first call inflates the layout and runs an empty search to load suggested apps; later
     * calls only make the view visible, while alpha stays 0 until moveDown raises it.
     */
    public void showSH() {
        if (binding == null) {
            init();
            search("");
        }
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Restores the hidden offset and alpha so the next reveal starts from the same state as after
     * init.
     */
    public void goneSH() {
        setTranslationY(Constant.MM_DISTANCE_SHOW_SEARCH_CONTENT_TRANSY);
        setAlpha(0);
        setVisibility(GONE);
    }

    /**
     * Shows the contacts permission banner only when permission is missing and the user has not
     * dismissed it; close stores the dismissal, and agree asks for the permission with the search
     * panel's request code. It does nothing before the layout is inflated.
     */
    public void updatePermissionContactsBlock() {
        if (binding == null) {
            return;
        }
        if (!PermissionManager.checkContacts(Home.launcher) && AppSettings.get().contactPermissionSH()) {
            binding.rlContactsPermission.setVisibility(View.VISIBLE);
            binding.contactsPermissionIvClose.setOnClickListener(v -> {
                binding.rlContactsPermission.setVisibility(View.GONE);
                AppSettings.get().contactPermissionSH(false);
            });
            binding.contactsPermissionTvAgree.setOnClickListener(v ->
                    PermissionManager.requestContacts(Home.launcher, Home.REQUEST_CODE_PERMISSION_CONTACT_SH));
        } else {
            binding.rlContactsPermission.setVisibility(View.GONE);
        }
    }
}
