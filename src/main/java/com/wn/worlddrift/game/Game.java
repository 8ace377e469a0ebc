package com.wn.worlddrift.game;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.wn.worlddrift.R;

/**
 * Base of the game activity: loads the engine's native library and holds the render screen
 * (main_fl_root, with the native interfaces' ui_layout). Pausing and resuming the activity is
 * passed on through setPauseState.
 */
public abstract class Game extends AppCompatActivity {
    static {
        try {
            System.loadLibrary("worlddrift");
        } catch (UnsatisfiedLinkError e) {
            Log.e("Game", "Engine library not loaded: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_render_screen);
    }

    @Override
    protected void onPause() {
        super.onPause();
        setPauseState(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setPauseState(false);
    }

    public abstract void setPauseState(boolean pause);
}
