package com.wn.worlddrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.ui.main_menu.utils.SettingGameButtonUtil;
import com.wn.worlddrift.game.ui.main_menu.utils.SettingMenuUtil;
import com.wn.worlddrift.game.ui.manager.GUIManager;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * G8 to G10 in one test: the native interfaces keep the first game activity's ui_layout for the
 * process, as one game process has one Multiplayer, so they share one activity here too.
 */
public class NativeUiTest extends AppTest {
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + title + " in " + visibleTexts(list));
    }

    private static String file(String name) throws Exception {
        return Files.readString(Paths.get(LauncherConfig.GAME_PATH, "loader", name));
    }

    @Test
    public void pauseMenuSettingsMenuAndControlEditor() throws Exception {
        Multiplayer game = start(Multiplayer.class);
        ViewGroup ui = game.findViewById(R.id.ui_layout);

        // G8: the engine creates, hides, shows, raises and destroys the pause menu.
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_CREATE, "");
        idle(300);
        assertEquals(1, ui.getChildCount());
        assertTrue(engine().contains("nativeUpdateHudState(false, false)"));
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_HIDE, "");
        assertEquals(View.GONE, ui.getChildAt(0).getVisibility());
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_SHOW, "");
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_GOTOP, "");
        assertEquals(View.VISIBLE, ui.getChildAt(0).getVisibility());
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_DESTROY, "");
        idle(100);
        assertEquals(0, ui.getChildCount());
        assertTrue(engine().contains("nativeUpdateHudState(true, true)"));

        GUIManager.receiveUiPacket(0, GUIManager.ACTION_CREATE, "");
        idle(1300);
        assertTrue(visibleTexts(ui).contains("00:01"));
        game.findViewById(R.id.wnpause_exit).performClick();
        idle(400);
        assertTrue(engine().contains("nativeSendPacket(0, -5, )"));
        assertEquals(0, ui.getChildCount());

        // G9: from the pause menu to the settings menu; a checkbox and a slider in two categories.
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_CREATE, "");
        idle(300);
        row(game.findViewById(R.id.recycler), "НАСТРОЙКИ").findViewById(R.id.background).performClick();
        idle(500);
        RecyclerView categories = game.findViewById(R.id.category_rc);
        RecyclerView params = game.findViewById(R.id.settings_rc);
        row(categories, "ГРАФИКА").performClick();
        idle(300);
        row(params, "СПЕЦЭФФЕКТЫ (ШЕЙДЕРЫ)").findViewById(R.id.settings_menu_checkbox_first).performClick();
        ((SeekBar) row(params, "ЯРКОСТЬ").findViewById(R.id.settings_menu_seek_bar)).setProgress(30);
        assertTrue(engine().containsAll(java.util.List.of("updateMenuParam(5, 1)", "updateMenuParam(4, 30)")));
        assertTrue(file("graphic_settings.json").contains("\"value\":30"));
        row(categories, "ЗВУК").performClick();
        idle(300);
        ((SeekBar) row(params, "СПЕЦЭФФЕКТЫ").findViewById(R.id.settings_menu_seek_bar)).setProgress(55);
        assertTrue(engine().contains("updateMenuParam(8, 55)"));
        assertTrue(file("audio_settings.json").contains("\"value\":55"));
        assertTrue(SettingMenuUtil.INSTANCE.loadSettings(com.wn.worlddrift.game.ui.main_menu.obj.SettingCategory.GRAPHIC)
                .get(0).getDeeps().get(0).getValue() == 30);
        row(categories, "ГРАФИКА").performClick();
        idle(300);
        game.findViewById(R.id.default_btn).performClick();
        idle(500);
        assertTrue(file("graphic_settings.json").contains("\"value\":65"));
        assertEquals("2", lastMenuParam(13));
        assertEquals("0", lastMenuParam(14));
        assertTrue(Files.notExists(Paths.get(LauncherConfig.GAME_PATH, "loader", "audio_settings.json")));
        assertNotNull(game.findViewById(R.id.recycler));

        // G10: the on-foot layout: a button dragged and saved, then a drag discarded by exit.
        row(game.findViewById(R.id.recycler), "НАСТРОЙКИ").findViewById(R.id.background).performClick();
        idle(500);
        params = game.findViewById(R.id.settings_rc);
        row(params, "НАСТРОЙКА УПРАВЛЕНИЯ").performClick();
        idle(500);
        row(params, "УПРАВЛЕНИЕ ПЕШКОМ").performClick();
        idle(500);
        ViewGroup editor = game.findViewById(R.id.control_settings_layout);
        View button = editor.getChildAt(editor.getChildCount() - 1);
        drag(button, 100f, 120f);
        game.findViewById(R.id.save_btn).performClick();
        assertTrue(engine().stream().filter(line -> line.startsWith("updateGameButton(")).count() >= 7);
        String saved = file("ped_settings.json");
        assertTrue(saved.contains("\"x\":"));
        row(params, "УПРАВЛЕНИЕ ПЕШКОМ").performClick();
        idle(500);
        drag(editor.getChildAt(editor.getChildCount() - 1), 10f, 10f);
        game.findViewById(R.id.exit_btn).performClick();
        assertEquals(saved, file("ped_settings.json"));
        row(params, "УПРАВЛЕНИЕ В АВТО").performClick();
        idle(500);
        game.findViewById(R.id.save_btn).performClick();
        assertTrue(engine().stream().anyMatch(line -> line.startsWith("updateGameButton(13,")));

        // The engine asks for the saved values.
        SettingGameButtonUtil.loadDefaultSetting();
        assertTrue(engine().contains("updateMenuParam(8, 80)"));
        assertTrue(engine().stream().filter(line -> line.startsWith("updateGameButton(")).count() >= 22);
    }

    /** The value of the engine's last updateMenuParam for the param. */
    private String lastMenuParam(int paramId) {
        String last = null;
        for (String line : engine()) {
            if (line.startsWith("updateMenuParam(" + paramId + ", ")) {
                last = line.substring(line.indexOf(", ") + 2, line.length() - 1);
            }
        }
        return last;
    }

    private static void drag(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
