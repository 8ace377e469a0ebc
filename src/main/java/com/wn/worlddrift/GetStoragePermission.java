/*
 * Checks and requests the two external storage permissions, read and write, together. ISPermission
 * is true only when both are granted. requestPermission asks for both in one system request, and
 * its answer reaches the activity's onRequestPermissionsResult with the given requestCode.
 */
package com.wn.worlddrift;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Read and write access to the storage that holds the game folder.
 */
public final class GetStoragePermission {
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private GetStoragePermission() {
    }

    public static boolean ISPermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermission(Activity activity, int requestCode) {
        activity.requestPermissions(PERMISSIONS, requestCode);
    }
}
