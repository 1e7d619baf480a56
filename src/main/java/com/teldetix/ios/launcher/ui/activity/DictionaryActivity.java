/*
 * Shows a dictionary entry for the word passed in the "q" extra, read as a JSON string from
 * CacheManager's dictionary cache. onCreate parses that string and finishes early when there is no
 * entry or no launcher UI. onPostCreate fills in the word, the phonetics with an optional
 * pronunciation player, the meanings (each built as a DictionaryMeaning view from a Gson-parsed
 * model) and the origin. The player is prepared asynchronously and played from the phonetic row
 * once it is ready; it is released in onDestroy.
 */
package com.teldetix.ios.launcher.ui.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.home.base.activity.BaseAdsActivity;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.CacheManager;
import com.braletor.os.launcher.databinding.ActivityDictionaryBinding;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryActivity extends BaseAdsActivity {

    private ActivityDictionaryBinding binding;

    /**
     * Stays null when the cache is empty or parsing fails, which makes onCreate finish.
     */
    private JSONObject jsonObjectDictionary;
    private MediaPlayer mediaPlayer;
    /**
     * Set to true only by onPrepared; the phonetic row's tap plays audio only once this is true.
     */
    private boolean mediaPlayerPrepared;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Any exception from the lookup or from JSON parsing is logged and leaves
            // jsonObjectDictionary null.
            String dictionaryCache = CacheManager.dictionary(getIntent().getStringExtra("q"));
            if (!TextUtils.isEmpty(dictionaryCache)) {
                jsonObjectDictionary = new JSONObject(dictionaryCache);
            }
        } catch (Exception e) {
            Log.e("parse jsonObjectDictionary", e);
        }

        // Finishes before the layout is inflated, so binding is never assigned in this case.
        if (Home.launcher == null || Home.launcher.binding == null || jsonObjectDictionary == null) {
            finish();
            return;
        }

        binding = ActivityDictionaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Returns early when nothing was parsed or the activity is already destroyed.
        if (jsonObjectDictionary == null || isDestroyed()) {
            return;
        }

        try {
            binding.tvWord.setText(jsonObjectDictionary.getString("word"));

            // The phonetic row is hidden when the key is missing or the array is empty.
            if (!jsonObjectDictionary.has("phonetics") || jsonObjectDictionary.getJSONArray("phonetics").length() <= 0) {
                binding.llPhonetic.setVisibility(View.GONE);
            } else {
                JSONArray phonetics = jsonObjectDictionary.getJSONArray("phonetics");
                try {
                    // Takes the first entry with both a non-empty text and a non-empty audio URL,
                    // then breaks so only one player is made. For example, with [{text:"/a/"},
                    // {text:"/b/", audio:url}] the second entry is shown and loaded.
                    for (int i = 0; i < phonetics.length(); i++) {
                        JSONObject phonetic = phonetics.getJSONObject(i);
                        if (phonetic.has("text") && !TextUtils.isEmpty(phonetic.getString("text"))
                                && phonetic.has("audio") && !TextUtils.isEmpty(phonetic.getString("audio"))) {
                            binding.tvPhonetic.setText(phonetic.getString("text"));

                            mediaPlayer = new MediaPlayer();
                            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            mediaPlayer.setDataSource(phonetic.getString("audio"));
                            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    Log.e("onError mp dictionary " + what + " " + extra);
                                    // On a playback or load error the audio icon is hidden, so the
                                    // row no longer looks playable.
                                    binding.ivAudio.setVisibility(View.GONE);
                                    return false;
                                }
                            });
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    Log.d("onPrepared mp dictionary");
                                    mediaPlayerPrepared = true;
                                    // The audio icon appears only after preparation succeeds.
                                    binding.ivAudio.setVisibility(View.VISIBLE);
                                }
                            });
                            // prepareAsync loads the remote audio without blocking the UI thread;
                            // both listeners are set beforehand so neither callback is missed.
                            mediaPlayer.prepareAsync();
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.e("parse jsonDictionary phonetic", e);
                    // Any failure while setting up the player hides the whole phonetic row.
                    binding.llPhonetic.setVisibility(View.GONE);
                }

                try {
                    // Joins the text of every entry that has one with " | ", for example "/a/ |
                    // /b/". The line is shown only when at least one text was found.
                    StringBuilder phonetics2 = new StringBuilder();
                    for (int i = 0; i < phonetics.length(); i++) {
                        JSONObject phonetic = phonetics.getJSONObject(i);
                        if (phonetic.has("text")) {
                            if (phonetics2.length() > 0) {
                                phonetics2.append(" | ");
                            }
                            phonetics2.append(phonetic.getString("text"));
                        }
                    }
                    if (phonetics2.length() > 0) {
                        binding.tvPhonetics.setVisibility(View.VISIBLE);
                        binding.tvPhonetics.setText(phonetics2.toString());
                    }
                } catch (Exception e) {
                    Log.e("parse jsonDictionary phonetics", e);
                }
            }

            if (!jsonObjectDictionary.has("meanings") || jsonObjectDictionary.getJSONArray("meanings").length() <= 0) {
                binding.llMeanings.setVisibility(View.GONE);
            } else {
                // Clears whatever the layout holds before adding one view per meaning.
                binding.llMeanings.removeAllViews();
                JSONArray meanings = jsonObjectDictionary.getJSONArray("meanings");
                for (int i = 0; i < meanings.length(); i++) {
                    try {
                        // Each meaning is parsed from its own JSON string, so a bad entry is
                        // logged and skipped without losing the others.
                        com.teldetix.ios.launcher.model.DictionaryMeaning meaningModel = new Gson().fromJson(meanings.getString(i), com.teldetix.ios.launcher.model.DictionaryMeaning.class);
                        com.teldetix.ios.launcher.ui.view.widget.DictionaryMeaning meaningView = new com.teldetix.ios.launcher.ui.view.widget.DictionaryMeaning(this);
                        meaningView.setData(meaningModel);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        );
                        binding.llMeanings.addView(meaningView, layoutParams);
                    } catch (Exception e) {
                        Log.e("meaning", e);
                    }
                }
            }

            if (!jsonObjectDictionary.has("origin")) {
                binding.llOrigin.setVisibility(View.GONE);
            } else {
                binding.tvOrigin.setText(jsonObjectDictionary.getString("origin"));
            }
        } catch (JSONException e) {
            Log.e("parse jsonDictionary", e);
        }
    }

    @Override
    public void setupListener() {
        super.setupListener();
        // Both back and cancel go through onBackPressed.
        binding.llBack.setOnClickListener(v -> this.onBackPressed());
        binding.tvCancel.setOnClickListener(v -> this.onBackPressed());
        binding.llPhonetic.setOnClickListener(v -> {
            // Tapping the row plays the pronunciation only when a player was created and prepared.
            if (mediaPlayer != null && mediaPlayerPrepared) {
                mediaPlayer.start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources; setting it to null also stops later taps from using a
        // released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
