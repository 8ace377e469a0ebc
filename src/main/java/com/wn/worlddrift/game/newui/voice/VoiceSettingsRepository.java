/*
 * Reads and writes voice-chat settings as keys in the "gui" section of the INI file at
 * LauncherConfig.SETTINGS_PATH, using ini4j's Wini. load parses each key with a default for
 * missing or unparsable values and clamps it into range. save clamps again, forces three enable
 * flags to true and stores the file. Both go through openSettings, which creates the directory and
 * an empty file when absent. VoiceSettingsState is the plain holder passed between this class and
 * the activity.
 */
package com.wn.worlddrift.game.newui.voice;

import com.wn.worlddrift.LauncherConfig;

import java.io.File;
import java.io.IOException;

import org.ini4j.Wini;

public final class VoiceSettingsRepository {
    private static final String SECTION_GUI = "gui";

    /**
     * These defaults lie inside the clamp ranges used by load and save (176 in 96–320, 1580 in
     * 0–1920, 390 in 0–1080).
     */
    public static final float DEFAULT_BUTTON_SIZE = 176.0f;
    public static final float DEFAULT_BUTTON_POS_X = 1580.0f;
    public static final float DEFAULT_BUTTON_POS_Y = 390.0f;

    private VoiceSettingsRepository() {
    }

    public static VoiceSettingsState load() throws IOException {
        Wini ini = openSettings();
        VoiceSettingsState state = new VoiceSettingsState();
        // For example, a stored "150" becomes 100 after clamping, and "abc" falls back to 100.
        state.outputVolume = clamp(getInt(ini, "VoiceChatVolume", 100), 0, 100);
        state.inputGain = clamp(getInt(ini, "VoiceChatMicroVolume", 100), 0, 100);
        state.buttonSize = clamp(getFloat(ini, "VoiceChatSize", DEFAULT_BUTTON_SIZE), 96.0f, 320.0f);
        state.buttonPosX = clamp(getFloat(ini, "VoiceChatPosX", DEFAULT_BUTTON_POS_X), 0.0f, 1920.0f);
        state.buttonPosY = clamp(getFloat(ini, "VoiceChatPosY", DEFAULT_BUTTON_POS_Y), 0.0f, 1080.0f);
        return state;
    }

    public static void save(VoiceSettingsState state) throws IOException {
        Wini ini = openSettings();
        // Saving always re-enables voice chat, playback and the microphone, whatever the state
        // holds.
        ini.put(SECTION_GUI, "VoiceChatEnable", true);
        ini.put(SECTION_GUI, "VoiceChatPlaybackEnable", true);
        ini.put(SECTION_GUI, "VoiceChatMicroEnable", true);
        ini.put(SECTION_GUI, "VoiceChatVolume", clamp(state.outputVolume, 0, 100));
        ini.put(SECTION_GUI, "VoiceChatMicroVolume", clamp(state.inputGain, 0, 100));
        ini.put(SECTION_GUI, "VoiceChatSize", clamp(state.buttonSize, 96.0f, 320.0f));
        ini.put(SECTION_GUI, "VoiceChatPosX", clamp(state.buttonPosX, 0.0f, 1920.0f));
        ini.put(SECTION_GUI, "VoiceChatPosY", clamp(state.buttonPosY, 0.0f, 1080.0f));
        // The whole parsed file is written back, so keys and sections this class does not touch
        // are kept.
        ini.store();
    }

    public static VoiceSettingsState defaults() {
        VoiceSettingsState state = new VoiceSettingsState();
        state.outputVolume = 100;
        state.inputGain = 100;
        state.buttonSize = DEFAULT_BUTTON_SIZE;
        state.buttonPosX = DEFAULT_BUTTON_POS_X;
        state.buttonPosY = DEFAULT_BUTTON_POS_Y;
        return state;
    }

    private static Wini openSettings() throws IOException {
        File file = new File(LauncherConfig.SETTINGS_PATH);
        File parent = file.getParentFile();
        // Creating the missing directory and file lets a fresh install load an empty file, in
        // which every key resolves to its default.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            file.createNewFile();
        }
        return new Wini(file);
    }

    /**
     * A missing key or an unparsable value yields the fallback. A float written as "100.0" in an
     * int key also throws NumberFormatException and yields 100.
     */
    private static int getInt(Wini ini, String key, int fallback) {
        String value = ini.get(SECTION_GUI, key);
        if (value == null) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static float getFloat(Wini ini, String key, float fallback) {
        String value = ini.get(SECTION_GUI, key);
        if (value == null) {
            return fallback;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Caps at max first, then raises to min: clamp(150, 0, 100) gives min(100, 150) = 100, then
     * max(0, 100) = 100.
     */
    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Public mutable fields with no checks of their own; range limits come only from the
     * repository's clamping.
     */
    public static final class VoiceSettingsState {
        public int outputVolume;
        public int inputGain;
        public float buttonSize;
        public float buttonPosX;
        public float buttonPosY;
    }
}
