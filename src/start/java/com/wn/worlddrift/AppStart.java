package com.wn.worlddrift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.wn.worlddrift.launcher.MainScreen;
import com.wn.worlddrift.launcher.SplashScreen;

import org.junit.Test;

/**
 * The start: the app under Robolectric from its launcher activity, with the stand-in game server
 * running; prints what each screen it reaches shows. Run: mvn test -Dtest=AppStart
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        SplashScreen splash = start(SplashScreen.class);
        show("SplashScreen", splash);
        waitFor("the server list", 8000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        show("SplashScreen", splash);
        MainScreen main = next(splash, MainScreen.class);
        idle(1500);
        show("MainScreen", main);
    }

    private static void show(String name, Activity activity) {
        System.err.println("== " + name + " shows: " + String.join(" | ", visibleTexts(activity.getWindow().getDecorView())));
    }
}
