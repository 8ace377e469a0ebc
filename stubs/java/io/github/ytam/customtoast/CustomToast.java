package io.github.ytam.customtoast;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the CustomToast library, which no reachable registry serves: only the calls the
 * app makes. Each shows its message as a toast, marked with its kind.
 */
public final class CustomToast {
    private CustomToast() {
    }

    public static void error(Context context, String message, int duration) {
        show(context, "✖ ", message, duration);
    }

    public static void success(Context context, String message, int duration) {
        show(context, "✔ ", message, duration);
    }

    public static void warning(Context context, String message, int duration) {
        show(context, "⚠ ", message, duration);
    }

    public static void info(Context context, String message, int duration) {
        show(context, "ℹ ", message, duration);
    }

    private static void show(Context context, String mark, String message, int duration) {
        Toast.makeText(context, mark + message, duration).show();
    }
}
