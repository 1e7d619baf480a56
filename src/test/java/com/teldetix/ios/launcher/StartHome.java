package com.teldetix.ios.launcher;

import com.services.stand.ServiceStandIn;
import com.teldetix.ios.launcher.ui.activity.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start under Robolectric, not a test (README: mvn -B test -Dtest=StartHome): the runner
 * creates the Application from the manifest; the device's apps are installed; Home starts with the HOME
 * intent; what the home screen shows is printed and the window is drawn to target/home.png. The web
 * services the code calls are answered by the stand-in server of stubs/ on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHome {
    @Test
    public void start() throws Exception {
        ServiceStandIn services = new ServiceStandIn();
        System.setProperty("launcher.service.base", services.start());
        LauncherHost.bootDevice();
        ActivityController<Home> controller = LauncherHost.startHome();
        Home home = controller.get();
        LauncherHost.idle(3000);
        System.out.println("== Home screen");
        System.out.println(LauncherHost.describe(home.getWindow().getDecorView()));
        File png = LauncherHost.drawPng(home, new File("target/home.png"));
        System.out.println("== Window drawn to " + png.getAbsolutePath());
        services.stop();
    }
}
