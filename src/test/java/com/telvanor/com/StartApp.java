package com.telvanor.com;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a device would: mvn -B -q test -Dtest=StartApp
 * (the backend stand-in, then the manifest's launcher through the real Application); prints the
 * visible texts of the screen it shows and saves target/screenshots/StartApp.png.
 * Not named *Test, so a plain "mvn test" skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Backend: " + System.getProperty("telvanor.api.base"));
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Activity activity = Screens.launch();
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : Screens.texts(activity)) {
            System.out.println("  " + text);
        }
        System.out.println("Screenshot: " + Screens.screenshot(activity, "StartApp").getAbsolutePath());
    }
}
