/*
 * Keeps one launcher background image URL in preferences and shows it in an ImageView through
 * Glide. refreshInitialBackground fetches the current URL on a new thread from the JSON endpoint
 * in the launcher config, stores it, and then posts it to the view if the hosting activity is
 * still alive. Reads prefer the newer preference key and fall back to the older one. An empty or
 * failing URL falls back to the bundled default drawable.
 */
package com.wn.worlddrift.launcher.gui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wn.worlddrift.LauncherConfig;
import com.wn.worlddrift.R;
import com.wn.worlddrift.launcher.storage.Preferences;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LauncherBackgroundManager {
    private LauncherBackgroundManager() {
    }

    public static void saveInitialBackgroundUrl(Context context, String imageUrl) {
        // A null context or an empty URL leaves both keys unchanged, so an empty fetch result
        // never erases a stored background.
        if (context == null || TextUtils.isEmpty(imageUrl)) {
            return;
        }

        Preferences.putString(context, "LAUNCHER_INITIAL_BACKGROUND_URL", imageUrl);
        // Старый ключ также обновляется; он служит запасным источником при чтении.
        Preferences.putString(context, "LAUNCHER_LAST_BACKGROUND_URL", imageUrl);
    }

    public static String getInitialBackgroundUrl(Context context) {
        if (context == null) {
            return "";
        }

        String savedUrl = Preferences.getString(context, "LAUNCHER_INITIAL_BACKGROUND_URL", "");
        if (!TextUtils.isEmpty(savedUrl)) {
            return savedUrl;
        }

        // Returns "" when neither key holds a value, which applyBackgroundUrl turns into the
        // bundled drawable.
        return Preferences.getString(context, "LAUNCHER_LAST_BACKGROUND_URL", "");
    }

    public static void applyInitialBackground(Context context, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }

        applyBackgroundUrl(imageView, getInitialBackgroundUrl(context));
    }

    /**
     * Совместимость со старым именем.
     */
    public static void saveLastBackgroundUrl(Context context, String imageUrl) {
        saveInitialBackgroundUrl(context, imageUrl);
    }

    /**
     * Совместимость со старым именем.
     */
    public static String getLastBackgroundUrl(Context context) {
        return getInitialBackgroundUrl(context);
    }

    /**
     * Совместимость со старым именем.
     */
    public static void applyLastBackground(Context context, ImageView imageView) {
        applyInitialBackground(context, imageView);
    }

    public static void refreshInitialBackground(Context context, ImageView imageView) {
        if (context == null) {
            return;
        }

        // Saving uses the application context, which outlives the activity if it finishes before
        // the fetch returns.
        Context applicationContext = context.getApplicationContext();

        new Thread(() -> {
            try {
                String backgroundUrl = loadInitialBackgroundUrl();

                if (!TextUtils.isEmpty(backgroundUrl)) {
                    saveInitialBackgroundUrl(applicationContext, backgroundUrl);

                    // The host is checked here and again inside the posted runnable because the
                    // activity can finish between posting and running; a context that is not an
                    // Activity is never treated as gone.
                    if (imageView != null && !isHostUnavailable(context)) {
                        // post moves the Glide call from this worker thread onto the view's UI
                        // thread.
                        imageView.post(() -> {
                            if (isHostUnavailable(context)) {
                                return;
                            }

                            applyBackgroundUrl(imageView, backgroundUrl);
                        });
                    }
                }
            } catch (Exception ignored) {
                // Ошибки фоновой загрузки игнорируются.
            }
        }).start();
    }

    private static void applyBackgroundUrl(ImageView imageView, String backgroundUrl) {
        if (imageView == null) {
            return;
        }

        // An empty URL loads the bundled drawable directly, and the same drawable is shown if
        // loading the URL fails.
        Glide.with(imageView)
                .load(TextUtils.isEmpty(backgroundUrl) ? R.drawable.wnlauncher_back : backgroundUrl)
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.drawable.wnlauncher_back)
                .into(imageView);
    }

    private static String loadInitialBackgroundUrl() throws Exception {
        HttpURLConnection connection = null;

        try {
            URL url = new URL(LauncherConfig.API_URL_JSON);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connect and read each time out after 5000 ms; a timeout throws out of this method
            // and the caller drops it.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();

            // Any status other than 200 counts as no background rather than an error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }

            try (InputStream stream = connection.getInputStream();
                 BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {

                StringBuilder response = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    // Lines are joined without separators, which JSON parsing tolerates.
                    response.append(line);
                }

                JSONObject root = new JSONObject(response.toString());
                JSONArray backgrounds = root.optJSONArray("backgrounds");

                if (backgrounds == null || backgrounds.length() == 0) {
                    return "";
                }

                // Только первый фон из массива.
                Object item = backgrounds.opt(0);

                // The first element may be a plain string or an object with a url field:
                // {"backgrounds":[{"url":" a.jpg "}]} and {"backgrounds":["a.jpg"]} both give
                // "a.jpg" after trimming, and any other element type gives "".
                if (item instanceof String) {
                    return ((String) item).trim();
                }

                if (item instanceof JSONObject) {
                    JSONObject backgroundObject = (JSONObject) item;
                    return backgroundObject.optString("url", "").trim();
                }

                return "";
            }
        } finally {
            if (connection != null) {
                // Runs on every return path and on exceptions, so the connection is released
                // either way.
                connection.disconnect();
            }
        }
    }

    private static boolean isHostUnavailable(Context context) {
        if (!(context instanceof Activity)) {
            return false;
        }

        Activity activity = (Activity) context;
        return activity.isFinishing() || activity.isDestroyed();
    }
}
