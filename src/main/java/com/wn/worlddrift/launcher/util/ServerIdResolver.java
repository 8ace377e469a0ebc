/*
 * Maps a server to a small integer id by its name, using a case-insensitive substring match that
 * yields 0, 1 or 2; a null server, null name or unmatched name returns the caller's fallback.
 */
package com.wn.worlddrift.launcher.util;

import com.wn.worlddrift.launcher.model.Servers;

import java.util.Locale;

public final class ServerIdResolver {
    private ServerIdResolver() {
    }

    public static int resolveServerId(Servers serverInfo, int fallbackId) {
        if (serverInfo == null) {
            return fallbackId;
        }

        return resolveServerId(serverInfo.getName(), fallbackId);
    }

    public static int resolveServerId(String serverName, int fallbackId) {
        if (serverName == null) {
            return fallbackId;
        }

        String normalizedName = serverName.toLowerCase(Locale.ROOT);
        // Checks run in this order, so a name holding several keywords, such as "akina-hakone",
        // resolves to the first match, 0.
        if (normalizedName.contains("akina")) {
            return 0;
        }
        if (normalizedName.contains("nagao")) {
            return 1;
        }
        if (normalizedName.contains("hakone")) {
            return 2;
        }
        return fallbackId;
    }
}
