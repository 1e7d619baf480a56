/*
 * Fetches wallpaper lists from a remote service using blocking OkHttp calls traced by Firebase
 * Performance, sending the real screen width and height in each query. Each method builds its URL
 * and routes it through ServiceHost.url. It parses the items array of the JSON reply into model
 * objects with Gson and returns an empty or partial list on any failure instead of throwing.
 */
package com.teldetix.ios.launcher.manager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.home.base.util.ServiceHost;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftCategoryItem;
import com.teldetix.ios.launcher.model.ios.wallpaper.WallcraftItem;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ApiManager {

    /**
     * Blocks the calling thread until the reply arrives, so it belongs off the Android main
     * thread.
     */
    public static ArrayList<WallcraftCategoryItem> wallpaperCategory() {
        ArrayList<WallcraftCategoryItem> list = new ArrayList<>();
        try {

            String url = "https://api.wallpaper-service.example/launcher/wallpapers/category.php?width=" + BaseApplication.get().getWidthPixelsReal() + "&height=" + BaseApplication.get().getHeightPixelsReal();

            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(ServiceHost.url(url)).build();
            Log.v(url);
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            if (response.isSuccessful()) {
                // A non-2xx status skips parsing and returns an empty list; a body without an
                // items key throws and is caught below.
                JSONObject jsonObject = new JSONObject(response.body().string());
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getString returns each element's JSON text, which Gson then maps field by
                    // field onto the model class.
                    list.add(new Gson().fromJson(jsonArray.getString(i), WallcraftCategoryItem.class));
                }
            }
            response.close();
        } catch (Exception e) {
            // Only the message is logged; the caller sees just an empty or shorter list.
            Log.e("wallpaperCategory " + e.getMessage());
        }
        return list;
    }

    /**
     * offset pages through the results; an id of 0 or less omits the category filter, so the list
     * spans all categories.
     */
    public static ArrayList<WallcraftItem> wallpaperPopular(int offset,int id) {
        ArrayList<WallcraftItem> list = new ArrayList<>();
        try {

            String url = "https://api.wallpaper-service.example/launcher/wallpapers/popular.php?width=" + BaseApplication.get().getWidthPixelsReal() + "&height=" + BaseApplication.get().getHeightPixelsReal() + "&offset=" + offset;
            if (id > 0) {
                url = url + "&category_id=" + id;
            }

            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(ServiceHost.url(url)).build();
            Log.v(url);
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            if (response.isSuccessful()) {
                JSONObject jsonObject = new JSONObject(response.body().string());
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    // If an element fails to parse, the items before it are kept and the rest are
                    // dropped.
                    list.add(new Gson().fromJson(jsonArray.getString(i), WallcraftItem.class));
                }
            }
            response.close();
        } catch (Exception e) {
            Log.e("wallpaperPopular " + e.getMessage());
        }
        return list;
    }

    public static ArrayList<WallcraftItem> wallpaperRandom() {
        ArrayList<WallcraftItem> list = new ArrayList<>();
        try {

            // Always requests the first page, because this method takes no offset parameter.
            String url = "https://api.wallpaper-service.example/launcher/wallpapers/random.php?width=" + BaseApplication.get().getWidthPixelsReal() + "&height=" + BaseApplication.get().getHeightPixelsReal() + "&offset=0";

            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder().url(ServiceHost.url(url)).build();
            Log.v(url);
            Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
            if (response.isSuccessful()) {
                JSONObject jsonObject = new JSONObject(response.body().string());
                JSONArray jsonArray = jsonObject.getJSONArray("items");
                for (int i = 0; i < jsonArray.length(); i++) {
                    list.add(new Gson().fromJson(jsonArray.getString(i), WallcraftItem.class));
                }
            }
            response.close();
        } catch (Exception e) {
            Log.e("wallpaperRandom " + e.getMessage());
        }
        return list;
    }
}
