/*
 * Fades views in and out over 350 ms and checks whether the game's files are present under the
 * configured game path.
 */
package com.wn.worlddrift.launcher.gui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.wn.worlddrift.LauncherConfig;

import java.io.File;

public class WNUtils {
    public static void ShowView(View view)
    {
        if(view == null)
            return;

        // Alpha is zeroed before the view becomes visible, so it fades in from transparent rather
        // than flashing at full opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);

        fadeIn(view);
    }

    public static void HideView(View view)
    {
        if(view == null)
            return;

        fadeOut(view);
    }

    private static void fadeIn(View view) {
        if(view == null)
            return;

        // Clearing the listener stops a fade-out listener left on the view's animator, which sets
        // the view GONE, from firing when this fade-in ends.
        view.animate()
                .setDuration(350)
                .setListener(null)
                .alpha(1f);
    }

    private static void fadeOut(View view) {
        if(view == null)
            return;

        view.animate()
                .setDuration(350)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Once the fade completes the view is GONE, so it no longer takes layout
                        // space or touches.
                        view.setVisibility(View.GONE);
                        super.onAnimationEnd(animation);
                    }
                })
                .alpha(0f);
    }

    public static boolean gameInstalled() {
        File FAnim =               new File(LauncherConfig.GAME_PATH + "/anim/");
        File FAudio =              new File(LauncherConfig.GAME_PATH + "/audio/");
        File FData =               new File(LauncherConfig.GAME_PATH + "/data/");
        File FModel =              new File(LauncherConfig.GAME_PATH + "/models/");
        File FTexDB =              new File(LauncherConfig.GAME_PATH + "/texdb/");
        File FSAMPSettings =       new File(LauncherConfig.GAME_PATH + "/SAMP/", "settings.ini");

        // True only when all five folders and SAMP/settings.ini exist; exists() does not check
        // that the folders are directories.
        return (FAnim.exists()           &&
                FAudio.exists()          &&
                FData.exists()           &&
                FModel.exists()          &&
                FTexDB.exists()          &&
                FSAMPSettings.exists());
    }

}
