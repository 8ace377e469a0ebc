/*
 * Plays the engine's side of the native UI: it sends GUIManager ui packets, clicks views, moves
 * sliders and feeds synthetic touches to one Multiplayer activity. It then checks the children of
 * ui_layout, the lines engine() reports and the JSON files in the game's loader folder. The steps
 * run in order on shared state, so values saved early are what the default button and the final
 * reload meet later.
 */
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
import com.wn.worlddrift.game.ui.main_menu.SettingsMenu;
import com.wn.worlddrift.game.ui.main_menu.utils.SettingGameButtonUtil;
import com.wn.worlddrift.game.ui.main_menu.utils.SettingMenuUtil;
import com.wn.worlddrift.game.ui.manager.GUIManager;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The native interfaces, the pause and settings menus and the control editor in one test: the
 * native interfaces keep the first game activity's ui_layout for the process, as one game process
 * has one Multiplayer, so they share one activity here too.
 */
public class NativeUiTest extends AppTest {
    /**
     * Searches only the list's attached children, so a row scrolled out of view fails the lookup;
     * the first child whose visible texts contain the title wins.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + title + " in " + visibleTexts(list));
    }

    /**
     * Reads the whole file from the loader folder under LauncherConfig.GAME_PATH as one string, so
     * asserts match substrings of the JSON; a missing file throws and fails the test.
     */
    private static String file(String name) throws Exception {
        return Files.readString(Paths.get(LauncherConfig.GAME_PATH, "loader", name));
    }

    @Test
    public void pauseMenuSettingsMenuAndControlEditor() throws Exception {
        Multiplayer game = start(Multiplayer.class);
        ViewGroup ui = game.findViewById(R.id.ui_layout);

        // The engine creates, hides, shows, raises and destroys the pause menu.
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_CREATE, "");
        idle(300);
        // Creating the pause menu adds exactly one view to ui_layout and sends the HUD state with
        // both flags false.
        assertEquals(1, ui.getChildCount());
        assertTrue(engine().contains("nativeUpdateHudState(false, false)"));
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_HIDE, "");
        // Hide and show are checked with no wait after them, unlike create and destroy, which are
        // checked after idle.
        assertEquals(View.GONE, ui.getChildAt(0).getVisibility());
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_SHOW, "");
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_GOTOP, "");
        assertEquals(View.VISIBLE, ui.getChildAt(0).getVisibility());
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_DESTROY, "");
        idle(100);
        assertEquals(0, ui.getChildCount());
        // Destroying the menu empties ui_layout and sends the HUD state back with both flags true.
        assertTrue(engine().contains("nativeUpdateHudState(true, true)"));

        GUIManager.receiveUiPacket(0, GUIManager.ACTION_CREATE, "");
        idle(1300);
        assertTrue(visibleTexts(ui).contains("00:01"));
        game.findViewById(R.id.wnpause_exit).performClick();
        idle(400);
        // Exit sends packet -5 with an empty payload to the engine and removes the menu.
        assertTrue(engine().contains("nativeSendPacket(0, -5, )"));
        assertEquals(0, ui.getChildCount());

        // From the pause menu to the settings menu; a checkbox and a slider in two categories.
        GUIManager.receiveUiPacket(0, GUIManager.ACTION_CREATE, "");
        idle(300);
        row(game.findViewById(R.id.recycler), "НАСТРОЙКИ").findViewById(R.id.background).performClick();
        idle(500);
        RecyclerView categories = game.findViewById(R.id.category_rc);
        RecyclerView params = game.findViewById(R.id.settings_rc);
        row(categories, "ГРАФИКА").performClick();
        idle(300);
        // The chosen category's text is 0xFFFFC107, while another category stays opaque white,
        // 0xFFFFFFFF.
        assertEquals(0xFFFFC107, categoryColour(categories, "ГРАФИКА"));
        assertEquals(0xFFFFFFFF, categoryColour(categories, "УПРАВЛЕНИЕ"));
        row(params, "СПЕЦЭФФЕКТЫ (ШЕЙДЕРЫ)").findViewById(R.id.settings_menu_checkbox_first).performClick();
        ((SeekBar) row(params, "ЯРКОСТЬ").findViewById(R.id.settings_menu_seek_bar)).setProgress(30);
        // The checkbox logs param 5 with 1, and the slider at 30 logs param 4 with 30; the value
        // is already in graphic_settings.json with no save click.
        assertTrue(engine().containsAll(java.util.List.of("updateMenuParam(5, 1)", "updateMenuParam(4, 30)")));
        assertTrue(file("graphic_settings.json").contains("\"value\":30"));
        row(categories, "ЗВУК").performClick();
        idle(300);
        ((SeekBar) row(params, "СПЕЦЭФФЕКТЫ").findViewById(R.id.settings_menu_seek_bar)).setProgress(55);
        assertTrue(engine().contains("updateMenuParam(8, 55)"));
        assertTrue(file("audio_settings.json").contains("\"value\":55"));
        // Loading the graphic category from disk gives back the slider value 30 as the first value
        // of the first entry.
        assertTrue(SettingMenuUtil.INSTANCE.loadSettings(com.wn.worlddrift.game.ui.main_menu.obj.SettingCategory.GRAPHIC)
                .get(0).getDeeps().get(0).getValue() == 30);
        row(categories, "ГРАФИКА").performClick();
        idle(300);
        // Defaults apply to the open graphic category only: its file gets 65, params 13 and 14 end
        // at 2 and 0, audio keeps 55, and the pause menu's list is still there.
        game.findViewById(R.id.default_btn).performClick();
        idle(500);
        assertTrue(file("graphic_settings.json").contains("\"value\":65"));
        assertEquals("2", lastMenuParam(13));
        assertEquals("0", lastMenuParam(14));
        assertTrue(file("audio_settings.json").contains("\"value\":55"));
        assertNotNull(game.findViewById(R.id.recycler));

        // Back closes a settings menu and runs its owner's exit once.
        int[] exits = {0};
        // A second settings menu built on its own. The counter is an array because the lambda can
        // only capture an effectively final variable, and Unit.INSTANCE is what the Kotlin
        // function type returns.
        SettingsMenu menu = new SettingsMenu();
        menu.setExitCallback(() -> {
            exits[0]++;
            return Unit.INSTANCE;
        });
        idle(300);
        menu.getView().findViewById(R.id.back_btn).performClick();
        idle(500);
        assertEquals(1, exits[0]);

        // The on-foot layout: a button dragged and saved, then a drag discarded by exit.
        row(game.findViewById(R.id.recycler), "НАСТРОЙКИ").findViewById(R.id.background).performClick();
        idle(500);
        params = game.findViewById(R.id.settings_rc);
        assertEquals(0xFFFFC107, categoryColour(game.findViewById(R.id.category_rc), "УПРАВЛЕНИЕ"));
        row(params, "НАСТРОЙКА УПРАВЛЕНИЯ").performClick();
        idle(500);
        row(params, "УПРАВЛЕНИЕ ПЕШКОМ").performClick();
        idle(500);
        ViewGroup editor = game.findViewById(R.id.control_settings_layout);
        View button = editor.getChildAt(editor.getChildCount() - 1);
        drag(button, 100f, 120f);
        // Spreading the fingers past the scale's limit never shrinks the dragged button, and
        // pinching in far leaves it a size.
        List<Integer> widths = pinch(button, 200f, 2000f, 20);
        // Across the 20 moves from 200 to 2000 apart, each width is at least the one before it.
        for (int i = 1; i < widths.size(); i++) {
            assertTrue(widths.get(i) >= widths.get(i - 1));
        }
        assertTrue(widths.get(19) > widths.get(0));
        // Then 100 moves from 9000 to 200 apart shrink the gap by 88 per step, and the width after
        // the last move must still be above zero.
        widths = pinch(button, 9000f, 200f, 100);
        assertTrue(widths.get(99) > 0);
        game.findViewById(R.id.save_btn).performClick();
        // Saving logs at least seven updateGameButton calls and writes positions with x keys to
        // ped_settings.json.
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
        assertTrue(engine().contains("updateMenuParam(8, 55)"));
        // Loading the defaults sends the saved audio value 55 again, and the log then holds at
        // least 22 updateGameButton lines.
        assertTrue(engine().stream().filter(line -> line.startsWith("updateGameButton(")).count() >= 22);
    }

    /** The value of the engine's last updateMenuParam for the param. */
    private String lastMenuParam(int paramId) {
        // Scans the whole log and keeps the last match, so earlier values of the same param don't
        // count. The substring runs from after the first ", " to before the closing parenthesis,
        // so updateMenuParam(13, 2) gives "2". With no match it returns null.
        String last = null;
        for (String line : engine()) {
            if (line.startsWith("updateMenuParam(" + paramId + ", ")) {
                last = line.substring(line.indexOf(", ") + 2, line.length() - 1);
            }
        }
        return last;
    }

    private static int categoryColour(RecyclerView categories, String name) {
        return ((TextView) row(categories, name).findViewById(R.id.settings_category_text)).getCurrentTextColor();
    }

    /** Two fingers on the view move from one distance apart to another; the view's width after each step. */
    private static List<Integer> pinch(View view, float from, float to, int steps) {
        // All events share one start time and come 10 ms apart. Finger 0 goes down, then finger 1
        // as pointer index 1. Each move sets the gap to from + (to - from) * i / steps, so 200 to
        // 2000 in 20 steps gives 290 at step 1. The width is read from the layout params after
        // every move, before both fingers lift.
        long now = SystemClock.uptimeMillis();
        List<Integer> widths = new ArrayList<>();
        view.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_DOWN, 1, from));
        view.dispatchTouchEvent(fingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, from));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(fingers(now + i * 10L, MotionEvent.ACTION_MOVE, 2, from + (to - from) * i / steps));
            widths.add(view.getLayoutParams().width);
        }
        view.dispatchTouchEvent(fingers(now + steps * 10L + 10, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, to));
        view.dispatchTouchEvent(fingers(now + steps * 10L + 20, MotionEvent.ACTION_UP, 1, to));
        return widths;
    }

    private static MotionEvent fingers(long time, int action, int count, float distance) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Fingers sit symmetrically about x = 5000 at y = 100, so two of them are exactly
            // distance apart: 200 puts them at 4900 and 5100. With one finger, only the left
            // position is used.
            coords[i].x = 5000f + (i == 0 ? -distance : distance) / 2;
            coords[i].y = 100f;
        }
        return MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static void drag(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down, move and up all land on the same point 50 ms apart, so the view sees a full touch
        // with no displacement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
