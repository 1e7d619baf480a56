package com.teldetix.ios.launcher;

import android.view.View;

import com.braletor.os.launcher.R;
import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.ui.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The program's start under Robolectric, not a test (README: mvn -B test -Dtest=StartHome): the runner
 * creates the Application from the manifest; the device's apps are installed; Home starts with the HOME
 * intent; what the home screen shows is printed and the window is drawn to target/home.png. The web
 * services the code calls are answered by the stand-in server of stubs/ on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xhdpi")
public class StartHome {
    @Test
    public void start() throws Exception {
        ServiceStandIn services = new ServiceStandIn();
        System.setProperty("launcher.service.base", services.start());
        LauncherHost.bootDevice();
        ActivityController<Home> controller = LauncherHost.startHome();
        Home home = controller.get();
        LauncherHost.idle(3000);
        for (int i = 0; i < home.binding.desktop._pages.size(); i++) {
            System.out.println("== Desktop page " + i);
            System.out.print(LauncherHost.describe(home.binding.desktop._pages.get(i)));
        }
        System.out.println("== Dock");
        System.out.print(LauncherHost.describe(home.binding.dock));
        View prompt = home.binding.itemOptionView.findViewById(R.id.layout_home_request_default);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== On top: " + (prompt != null && prompt.isShown() ? "the default-launcher prompt"
                : dialog != null && dialog.isShowing() ? LauncherHost.describe(dialog.getWindow().getDecorView())
                : "nothing"));
        File png = LauncherHost.drawPng(home, new File("target/home.png"));
        System.out.println("== Window drawn to " + png.getAbsolutePath());
        services.stop();
    }
}
