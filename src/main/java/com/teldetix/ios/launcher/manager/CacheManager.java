/*
 * File-based cache under the app's cache directory at app/, with text read and written through
 * BaseUtils. Most data kinds have an overloaded pair of methods: the form with a data argument
 * writes, and the form with a key or city name reads back. The weather readers parse JSON with
 * Gson and return null or an empty list on any failure. The class also prefetches five demo
 * wallpapers once and prunes old auto-complete files.
 */
package com.teldetix.ios.launcher.manager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.home.base.BaseApplication;
import com.home.base.util.BaseUtils;
import com.home.base.util.Log;
import com.home.base.util.Tasks;
import com.teldetix.ios.launcher.Application;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;
import com.teldetix.ios.launcher.util.AppSettings;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class CacheManager {

    /**
     * Runs as a Tasks job, and only when AppSettings.checkClearCache returns true. It deletes
     * plain files older than 1000*60*60*24 = 86,400,000 ms, which is 24 hours: a file last changed
     * 25 hours ago is deleted and one from 23 hours ago is kept. Subdirectories are always kept.
     */
    public static void clearAutoComplete(){
        Tasks.call(() -> {
            if (AppSettings.get().checkClearCache()){
                Log.d("xóa cache");
                String path = BaseApplication.get().getCacheDir().getPath() + "/app/autoComplete/";
                File f = new File(path);
                // listFiles returns null when the directory does not exist or cannot be read, so
                // the loop is skipped in that case.
                if (f.listFiles() != null){
                    for (File tmp : f.listFiles()) {
                        if (tmp.isFile() && System.currentTimeMillis() - tmp.lastModified() > 1000 * 60 * 60 * 24){
                            Log.v("autoComplete cache. xóa " + tmp.getName());
                            tmp.delete();
                        } else {
                            Log.d("autoComplete cache. không xóa " + tmp.getName());
                        }
                    }
                }
            }
        });
    }

    /**
     * The key becomes the file name key + ".txt", so the same key overwrites the earlier text.
     */
    public static void autoComplete(String key, String data){
        BaseUtils.writeTxtFile(
                new File(BaseApplication.get().getCacheDir().getPath() + "/app/autoComplete/" + key + ".txt"),  data);
    }

    public static String autoComplete(String key){
        return BaseUtils.readTxtFile(new File(BaseApplication.get().getCacheDir().getPath() + "/app/autoComplete/" + key + ".txt"));
    }

    public static void dictionary(String key, String data){
        BaseUtils.writeTxtFile(
                new File(BaseApplication.get().getCacheDir().getPath() + "/app/dictionary/" + key + ".txt"),  data);
    }

    public static String dictionary(String key){
        return BaseUtils.readTxtFile(new File(BaseApplication.get().getCacheDir().getPath() + "/app/dictionary/" + key + ".txt"));
    }

    /**
     * Creates the per-city folder before writing. The other weather writers do not create this
     * folder themselves, and they write into it.
     */
    public static void weatherLocation(String cityName, String data) {
        new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + cityName + "/").mkdirs();
        BaseUtils.writeTxtFile(
                new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + cityName + "/location.txt"),
                data);
    }

    /**
     * Any read or parse exception is logged and gives null.
     */
    public static WeatherManager.WeatherLocation weatherLocation(String cityName) {
        try {
            return new Gson().fromJson(BaseUtils.readTxtFile(
                            new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + cityName + "/location.txt")),
                    WeatherManager.WeatherLocation.class);
        } catch (Exception e) {
            Log.e("weatherLocation " + e.getMessage());
            return null;
        }
    }

    public static void weatherCurrent(String cityName, String data) {
        BaseUtils.writeTxtFile(
                new File(BaseApplication.get().getCacheDir().getPath()+ "/app/weather/" + cityName + "/current.txt"),
                data);
    }

    public static WeatherManager.WeatherCurrent weatherCurrent(String cityName) {
        try {
            return new Gson().fromJson(BaseUtils.readTxtFile(
                            new File(BaseApplication.get().getCacheDir().getPath()+ "/app/weather/" + cityName + "/current.txt")),
                    WeatherManager.WeatherCurrent.class);
        } catch (Exception e) {
            Log.e("weatherCurrent " + e.getMessage());
            return null;
        }
    }

    public static void weatherHourly(String cityName, String data) {
        BaseUtils.writeTxtFile(
                new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + cityName +"/hourly24.txt"),
                data);
    }

    /**
     * A TypeToken is needed because Gson cannot see the element type of a generic list at runtime.
     * On failure this returns an empty list, not null.
     */
    public static ArrayList<WeatherManager.WeatherHourly> weatherHourly(String cityName) {
        try {
            Type listType = new TypeToken<ArrayList<WeatherManager.WeatherHourly>>() {}.getType();
            return new Gson().fromJson(BaseUtils.readTxtFile(
                            new File(BaseApplication.get().getCacheDir().getPath()+ "/app/weather/" + cityName + "/hourly24.txt")),
                    listType);
        } catch (Exception e) {
            Log.e("weatherHourly " + e.getMessage());
            return new ArrayList<>();
        }
    }

    public static void weatherDaily(String cityName, String data) {
        BaseUtils.writeTxtFile(
                new File(BaseApplication.get().getCacheDir().getPath() + "/app/weather/" + cityName + "/daily10.txt"),
                data);
    }

    /**
     * The stored text is a JSON object, and only its DailyForecasts field is parsed as the list.
     * If that field is missing, getString throws and the method returns an empty list.
     */
    public static ArrayList<WeatherManager.WeatherDaily> weatherDaily(String cityName) {
        try {
            Type listType = new TypeToken<ArrayList<WeatherManager.WeatherDaily>>() {}.getType();
            JSONObject jsonObject = new JSONObject(BaseUtils.readTxtFile(
                    new File(BaseApplication.get().getCacheDir().getPath()+ "/app/weather/" + cityName + "/daily10.txt")));
            return new Gson().fromJson(jsonObject.getString("DailyForecasts"),
                    listType);
        } catch (Exception e) {
            Log.e("weatherDaily " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Works only once: it returns early when the cacheDemoDone flag is set. The flag is set only
     * after all five downloads finish, so a failure leads to another try on the next call. Item 0
     * uses the adapted URL and the others use the original URL. Each URL is saved under its index
     * before its download starts.
     */
    public static void cacheDemoPhoto(){
        if (AppSettings.get().cacheDemoDone()){
            Log.d("đã cache demo photo. bỏ qua không load cache nữa");
            return;
        }
        Tasks.call(() -> {
            try {
                ArrayList<WallcraftItem> wallcraftItemArrayList = ApiManager.wallpaperRandom();
                if (wallcraftItemArrayList.isEmpty()){
                    return;
                }

                for (int i = 0; i < 5; i++) {
                    WallcraftItem item = wallcraftItemArrayList.get(i);
                    String tmp = item.getVariations().getOriginal().getUrl();
                    if (i == 0) {
                        tmp = item.getVariations().getAdapted().getUrl();
                    }
                    AppSettings.get().cacheDemoImg(i, tmp);
                    Log.d("cacheDemoPhoto " + tmp);
                    // submit().get() blocks the task thread until Glide has loaded the image, so
                    // the downloads run one after another.
                    Glide.with(Application.get())
                            .asBitmap()
                            .load(tmp)
                            .submit()
                            .get();
                }

                AppSettings.get().cacheDemoDone(true);
            } catch (Exception e) {
                Log.e("cacheDemoPhoto " + e.getMessage());
            }
        });
    }

    /**
     * Loads whatever URL is stored for index pos. The index is expected in the range 0 to 4, as
     * written by cacheDemoPhoto.
     */
    public static void demoPhoto(int pos, ImageView imageView) {
        Glide.with(imageView).load(AppSettings.get().cacheDemoImg(pos)).into(imageView);
    }
}
