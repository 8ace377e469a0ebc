package com.wn.worlddrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wn.worlddrift.launcher.MainScreen;
import com.wn.worlddrift.launcher.SplashScreen;

import org.junit.Test;

public class LauncherTest extends AppTest {
    @Test
    public void splashLoadsServersAndOpensMainScreen() {
        SplashScreen splash = start(SplashScreen.class);
        TextView state = splash.findViewById(R.id.wnSplashText);
        assertEquals("Загрузка нашего лаунчера...", state.getText().toString());
        waitFor("main screen", 8000, () -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
        MainScreen main = next(splash, MainScreen.class);
        RecyclerView list = main.findViewById(R.id.wnListServers);
        waitFor("server rows", 3000, () -> { list.measure(0, 0); list.layout(0, 0, 1000, 1000); return list.getAdapter().getItemCount() == 2; });
        System.err.println(visibleTexts(main.getWindow().getDecorView()));
    }
}
