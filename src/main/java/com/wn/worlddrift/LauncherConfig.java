package com.wn.worlddrift;

import android.os.Environment;

/**
 * Addresses and folders of the launcher. Every address is built on SERVER, which one setting, the
 * system property "worlddrift.server", points at the game's HTTP server.
 */
public final class LauncherConfig {
    public static final String SERVER = System.getProperty("worlddrift.server", "http://127.0.0.1:18089");

    /** Retrofit base URL of the server list (svrlist.json). */
    public static final String API = SERVER + "/";
    /** Launcher JSON: versionCode, updateUrl, message, backgrounds. */
    public static final String API_URL_JSON = SERVER + "/launcher.json";
    /** Base of the game files. */
    public static final String GAME_URL = SERVER + "/files";
    /** Hash list of the game files: {"path": ["sha256", size], ...}. */
    public static final String GAME_HASHES_URL = SERVER + "/hashes.json";

    public static final String URL_DONATE = SERVER + "/donate";
    public static final String URL_ADM = SERVER + "/admin";
    public static final String URL_TELEGRAM = SERVER + "/telegram";
    public static final String URL_VK = SERVER + "/vk";
    public static final String URL_YT = SERVER + "/youtube";
    public static final String URL_DISCORD = SERVER + "/discord";

    /** The game folder; the system property "worlddrift.game.path" moves it. */
    public static final String GAME_PATH = System.getProperty("worlddrift.game.path",
            Environment.getExternalStorageDirectory() + "/Android/data/com.wn.worlddrift/files");
    public static final String SETTINGS_PATH = GAME_PATH + "/SAMP/settings.ini";

    /** Taps on the logo and whether the hidden layout is shown; they outlast MainScreen. */
    public static int countPasxalko = 0;
    public static boolean isPasxalko = false;

    private LauncherConfig() {
    }
}
