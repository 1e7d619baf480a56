/*
 * Holds one named group of apps with its current and default position, an id and a 0/1 state flag,
 * and renders a cached preview of four of its apps. One constructor takes stored fields and starts
 * with an empty list; the other takes a default name and an app list and reads the display name
 * and positions from DatabaseManager. getMoreDrawable draws list entries 3 to 6 into one
 * icon-sized bitmap, built once.
 */
package com.teldetix.ios.launcher.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.home.base.BaseApplication;
import com.home.base.util.Log;
import com.teldetix.ios.launcher.manager.DatabaseManager;
import com.teldetix.ios.launcher.util.AppSettings;

import java.util.ArrayList;

public class CategoryItem {
    /**
     * Flipped by changeState; the app-list constructor starts it at 1.
     */
    private int state;
    private String nameDefault = "";
    private String name = "";
    private ArrayList<App> list = new ArrayList<>();
    private int position = 0;
    private int positionDefault = 0;
    /**
     * Only the field-based constructor sets the id, so categories built from an app list keep
     * -100.
     */
    private int id = -100;

    /**
     * Built on the first getMoreDrawable call and never rebuilt, so later list changes don't show
     * in it.
     */
    private BitmapDrawable moreDrawable;

    public CategoryItem(String nameDefault, String name, int position, int positionDefault, int cid, int state) {
        this.nameDefault = nameDefault;
        this.name = name;
        this.position = position;
        this.positionDefault = positionDefault;
        this.id = cid;
        this.state = state;
        this.list = new ArrayList<>();
    }

    public CategoryItem(String nameDefault, ArrayList<App> apps){
        this.nameDefault = nameDefault;
        this.name = DatabaseManager.get().alGetCategoryName(nameDefault);
        this.list = apps;
        // Index 0 is the current position and index 1 the default, both looked up by the default
        // name.
        int[] positions = DatabaseManager.get().alGetPosition(nameDefault);
        this.position = positions[0];
        this.positionDefault = positions[1];
        this.state = 1;
    }

    public int getState(){ return state; }

    public void setState(int s){  state = s; }

    public void setName(String s){ name = s; }

    public void changeState(){
        // 1 - state swaps 0 and 1.
        state = 1 - state;
    }

    public int getId(){
        return id;
    }

    // Draws the icons of apps 4 to 7 in a 2x2 grid
    public BitmapDrawable getMoreDrawable(){
        // Empty list slots leave their cell transparent, as does a null icon, which is only
        // logged.
        if(moreDrawable == null){
            int size = AppSettings.get().iconSizePx();
            // The gap is a tenth of the icon size and each small icon is 4.5 tenths. With size 100
            // the gap is 10 and the icon 45, giving cells (0,0)-(45,45), (55,0)-(100,45),
            // (0,55)-(45,100) and (55,55)-(100,100).
            float bounds = (float) size / 10;
            int sizeIcon = (int) (4.5f * bounds);
            Bitmap bmCategory = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmCategory);
            int right0 = sizeIcon;
            int bottom0 = sizeIcon;
            if(getList().size() > 3 ){
                // getIconApp(false) takes the uncached icon without the icon pack.
                Drawable icon0 = getList().get(3).getIconApp(false);
                if (icon0 != null) {
                    icon0.setBounds(0, 0, sizeIcon, sizeIcon);
                    icon0.draw(canvas);
                } else {
                    Log.e("getMoreDrawable", new RuntimeException("icon0 is null"));
                }
            }
            if(getList().size() > 4){
                Drawable icon1 = getList().get(4).getIconApp(false);
                int left1 = (int) (right0 + bounds);
                int right1 = left1 + sizeIcon;
                if (icon1 != null) {
                    icon1.setBounds(left1, 0, right1, sizeIcon);
                    icon1.draw(canvas);
                } else {
                    Log.e("getMoreDrawable", new RuntimeException("icon1 is null"));
                }
            }
            // The third and fourth icons share this row; the fourth is drawn only when the list
            // has more than 6 entries, so the third block has already set the values.
            int top2 = 0;
            int bottom2 = sizeIcon;
            if(getList().size() > 5){
                Drawable icon2 = getList().get(5).getIconApp(false);
                top2 = (int) (bottom0 + bounds);
                bottom2 = top2 + sizeIcon;
                if (icon2 != null) {
                    icon2.setBounds(0, top2, sizeIcon , bottom2);
                    icon2.draw(canvas);
                } else {
                    Log.e("getMoreDrawable", new RuntimeException("icon2 is null"));
                }
            }
            if(getList().size() > 6){
                int left3 = (int) (right0 + bounds);
                int right3 = left3 + sizeIcon;
                Drawable icon3 = getList().get(6).getIconApp(false);
                if (icon3 != null) {
                    icon3.setBounds(left3, top2, right3, bottom2);
                    icon3.draw(canvas);
                } else {
                    Log.e("getMoreDrawable", new RuntimeException("icon3 is null"));
                }
            }
            moreDrawable = new BitmapDrawable(BaseApplication.get().getResources(), bmCategory);
        }

        return moreDrawable;
    }

    public String getNameDefault(){
        return nameDefault;
    }

    public ArrayList<App> getList() {
        // Returns the live list, so changes by callers change this category.
        return list;
    }

    public int getPosition() {
        return position;
    }

    public int getPositionDefault() {
        return positionDefault;
    }

    public String getName() {
        return name;
    }

    public void setPosition(int i) {
        position = i;
    }

    @Override
    public String toString() {
        return "CategoryItem{" +
                "nameDefault='" + nameDefault + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", positionDefault=" + positionDefault +
                ", id=" + id +
                ", state=" + state +
                '}';
    }
}
