/*
 * Ties an app to an icon-pack drawable name. From that name it derives the remote PNG URL and two
 * local file paths, one for the downloaded copy and one for the copy in use.
 */
package com.teldetix.ios.launcher.model.settings;

import com.home.base.BaseApplication;
import com.home.base.util.ServiceHost;
import com.teldetix.ios.launcher.model.App;

public class IPItemExtended {
    private App app;
    private String drawableName;

    public IPItemExtended(App app, String drawableName) {
        this.app = app;
        this.drawableName = drawableName;
    }

    public App getApp() {
        return app;
    }

    private String getDrawableName() {
        return drawableName;
    }

    public String getPathDownload() {
        return BaseApplication.get().getFilesDir().getPath() + "/icons/IP/download/" + getDrawableName() + ".png";
    }

    /**
     * The full URL is passed through ServiceHost.url, and that call's result is returned
     * unchanged.
     */
    public String getUrlDownload() {
        return ServiceHost.url("https://api.iconpack.example/launcher/iconpack/file/" + getDrawableName() + ".png");
    }

    public String getPathUsing() {
        return BaseApplication.get().getFilesDir().getPath() + "/icons/IP/using/" + getDrawableName() + ".png";
    }
}
