/*
 * Checks whether the active network reports internet capability, and when it doesn't, sends the
 * user back to SplashScreen. ensureInternetOrOpenSplash joins both steps: it returns true when
 * connected, and otherwise redirects and returns false so the caller can stop its own work.
 */
package com.wn.worlddrift.launcher.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.wn.worlddrift.R;
import com.wn.worlddrift.launcher.SplashScreen;

/**
 * Global launcher connectivity guard.
 */
public final class LauncherNetworkGuard {

    private LauncherNetworkGuard() {
        // Utility class.
    }

    public static boolean ensureInternetOrOpenSplash(Activity activity) {
        if (hasInternetConnection(activity)) {
            return true;
        }

        redirectToSplash(activity);
        return false;
    }

    public static void redirectToSplash(Activity activity) {
        // After the first redirect finish() makes isFinishing true, so a second call on the same
        // activity does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(activity, SplashScreen.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, leaving the splash
        // as the only screen, so Back can't return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        activity.finish();
    }

    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(activeNetwork);
        // INTERNET means the network is meant to reach the internet, not that access was
        // validated; a missing capabilities object counts as offline.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
