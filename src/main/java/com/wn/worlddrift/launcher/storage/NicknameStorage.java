/*
 * Keeps the player nickname in sync between the client/name key of the INI file at
 * LauncherConfig.SETTINGS_PATH and a preferences entry. Every read value is trimmed, with null
 * turned into an empty string. The settings file is only written when it already exists. Read or
 * write errors are printed and then treated as an empty value or a skipped write. Nick_Name, in
 * any letter case, counts as a placeholder, not a real name.
 */
package com.wn.worlddrift.launcher.storage;

import android.content.Context;
import android.text.TextUtils;

import com.wn.worlddrift.LauncherConfig;

import java.io.File;

import org.ini4j.Wini;

public final class NicknameStorage {

    private static final String DEFAULT_NICKNAME = "Nick_Name";

    private NicknameStorage() {
        // Utility class.
    }

    /**
     * The settings file wins over preferences, and the winner is copied to the other store.
     * Example: settings "Nick_Name" and saved "Racer" returns "Racer" and writes it into the
     * settings file. When neither is meaningful, a non-empty settings value such as "nick_name" is
     * returned ahead of the saved one, and nothing is written.
     */
    public static String resolveNickname(Context context) {
        String settingsNickname = readNicknameFromSettings();
        String savedNickname = readSavedNickname(context);

        if (hasMeaningfulNickname(settingsNickname)) {
            saveNickname(context, settingsNickname);
            return settingsNickname;
        }

        if (hasMeaningfulNickname(savedNickname)) {
            writeNicknameToSettings(savedNickname);
            return savedNickname;
        }

        if (!TextUtils.isEmpty(settingsNickname)) {
            return settingsNickname;
        }

        return savedNickname;
    }

    public static void persistNickname(Context context, CharSequence nickname) {
        // For example, "  Racer " is stored as "Racer".
        String normalized = normalizeNickname(nickname == null ? null : nickname.toString());
        saveNickname(context, normalized);

        // An empty name still overwrites the preference above, but it never clears the settings
        // file.
        if (TextUtils.isEmpty(normalized)) {
            return;
        }

        writeNicknameToSettings(normalized);
    }

    private static String readNicknameFromSettings() {
        File settingsFile = new File(LauncherConfig.SETTINGS_PATH);
        if (!settingsFile.exists()) {
            return "";
        }

        try {
            Wini wini = new Wini(settingsFile);
            return normalizeNickname(wini.get("client", "name"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void writeNicknameToSettings(String nickname) {
        File settingsFile = new File(LauncherConfig.SETTINGS_PATH);
        if (!settingsFile.exists()) {
            return;
        }

        try {
            Wini wini = new Wini(settingsFile);
            wini.put("client", "name", nickname);
            wini.store();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void saveNickname(Context context, String nickname) {
        // NICKNAMEE must match the key used in readSavedNickname, or saved names are never found
        // again.
        Preferences.putString(context, "NICKNAMEE", nickname);
    }

    private static String readSavedNickname(Context context) {
        return normalizeNickname(Preferences.getString(context, "NICKNAMEE"));
    }

    private static boolean hasMeaningfulNickname(String nickname) {
        return !TextUtils.isEmpty(nickname) && !DEFAULT_NICKNAME.equalsIgnoreCase(nickname);
    }

    private static String normalizeNickname(String nickname) {
        if (nickname == null) {
            return "";
        }

        return nickname.trim();
    }
}
