/*
 * Drives the in-game activity Multiplayer under Robolectric by calling its public methods as the
 * engine would. Each check looks at both the views and the lines the engine prints to the captured
 * output. Each test starts a fresh activity, feeds it values and clicks views. It then compares
 * engine() against expected calls such as sendDialogResponse, specialCall or updateClientSettings.
 * shown() checks visibility up the parent chain, call() reaches private methods by reflection, and
 * idle() between steps lets posted UI work run before the views are read.
 */
package com.wn.worlddrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.newui.voice.VoiceSettingsActivity;
import com.wn.worlddrift.launcher.storage.Preferences;

import moe.dormetro.roundcornerprogressbar.RoundCornerProgressBar;

import org.ini4j.Wini;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class GameTest extends AppTest {
    /**
     * idle(200) after setup lets the work the activity posts at start run before a test uses it.
     */
    private Multiplayer game() {
        Multiplayer game = start(Multiplayer.class);
        idle(200);
        return game;
    }

    private static void call(Object target, String method) throws Exception {
        // getDeclaredMethod finds only no-argument methods declared on the object's own class;
        // setAccessible lets the test invoke private ones.
        java.lang.reflect.Method m = target.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(target);
    }

    private static byte[] b(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static boolean shown(View view) {
        // A view counts as shown only if it and every View ancestor are VISIBLE; the walk stops at
        // the first parent that is not a View, the window root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void gameStartsEngineHidesLoadingAndPassesBackAndPause() throws Exception {
        // The stored FPS value "90" must reach the engine as initializeClient(90) during setup.
        Preferences.putString(context, "FPS_VALUE", "90");
        ActivityController<Multiplayer> controller = Robolectric.buildActivity(Multiplayer.class).setup();
        Multiplayer game = controller.get();
        assertTrue(engine().contains("initializeClient(90)"));
        View loading = game.findViewById(R.id.wnLoadingBackground);
        assertTrue(shown(loading));
        // hideLoadingScreen is private, so it is called by reflection; the idle lets any posted
        // hiding work finish.
        call(game, "hideLoadingScreen");
        idle(300);
        assertFalse(shown(loading));

        // One press of Back reaches the engine once.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Counting the matches instead of using contains also catches a second forward from the
        // key-up event.
        assertEquals(1, engine().stream().filter("onEventBackPressed()"::equals).count());

        // Dialog id 3 in style 0; pausing must hide it, and resuming must show it again with the
        // same caption, so the dialog outlives the pause.
        game.showDialog(3, 0, b("Caption"), b("Text"), b("OK"), b(""));
        idle(200);
        controller.pause();
        idle(200);
        assertFalse(shown(game.findViewById(R.id.dialog_caption)));
        controller.resume();
        idle(200);
        assertTrue(shown(game.findViewById(R.id.dialog_caption)));
        assertEquals("Caption", ((TextView) game.findViewById(R.id.dialog_caption)).getText().toString());
    }

    @Test
    public void dialogsOfEachStyleAnswerTheEngine() {
        Multiplayer game = game();
        // The {RRGGBB} colour codes are removed from the shown text, so "Be {00FF00}kind" reads
        // "Be kind"; this dialog shows no negative button.
        game.showDialog(1, 0, b("{FF0000}Rules"), b("Be {00FF00}kind"), b("OK"), b(""));
        idle(200);
        assertEquals("Be kind", ((TextView) game.findViewById(R.id.dialog_text)).getText().toString());
        assertFalse(shown(game.findViewById(R.id.button_negative)));
        game.findViewById(R.id.button_positive).performClick();
        // The expected line reads as dialog id, button (1 for positive), list item (-1 with no
        // list) and input text, which is empty here.
        assertTrue(engine().contains("sendDialogResponse(1, 1, -1, )"));

        game.showDialog(2, 1, b("Name"), b("Enter it"), b("Go"), b("Back"));
        idle(200);
        ((EditText) game.findViewById(R.id.dialog_input)).setText("Привет");
        game.findViewById(R.id.button_negative).performClick();
        assertTrue(engine().contains("sendDialogResponse(2, 0, -1, Привет)"));

        game.showDialog(3, 3, b("Password"), b(""), b("OK"), b(""));
        idle(200);
        assertTrue(shown(game.findViewById(R.id.dialog_input)));
        game.findViewById(R.id.button_positive).performClick();
        assertTrue(engine().contains("sendDialogResponse(3, 1, -1, )"));

        // Style 2 splits the text on newlines into list rows. The list is looked up before idling
        // and laid out by the idle, so getChildAt(1) is the second row and the response carries
        // index 1 and its text.
        game.showDialog(4, 2, b("Pick"), b("First\nSecond"), b("OK"), b(""));
        RecyclerView list = game.findViewById(R.id.dialog_list_recycler);
        idle(300);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        game.findViewById(R.id.button_positive).performClick();
        assertTrue(engine().contains("sendDialogResponse(4, 1, 1, Second)"));

        // Style 4 splits rows on newlines and columns on tabs; two lines give two rows and the
        // header row stays hidden.
        game.showDialog(5, 4, b("Table"), b("a\tb\nc\td"), b("OK"), b(""));
        idle(300);
        assertFalse(shown(game.findViewById(R.id.dialog_tablist_row)));
        assertEquals(2, list.getAdapter().getItemCount());

        // Style 5 takes the first line as headers, so "Score" lands in the second header field and
        // only the "Alex" line is a row; choosing it sends index 0 and its first column.
        game.showDialog(6, 5, b("Headers"), b("Name\tScore\nAlex\t10"), b("OK"), b(""));
        idle(300);
        assertEquals("Score", ((TextView) game.findViewById(R.id.dialog_field2)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        game.findViewById(R.id.button_positive).performClick();
        assertTrue(engine().contains("sendDialogResponse(6, 1, 0, Alex)"));
    }

    @Test
    public void hudShowsValuesAndSendsItsButtons() {
        Multiplayer game = game();
        // The custom HUD is switched on before updateHud so that the values show in it.
        game.toggleCustomHud(true);
        // HP 75 and armour 50 make the bars read 0.75 and 0.5. With 30 loaded out of 150, the clip
        // shows 30 and the reserve 120. 1234567 is grouped with dots, and weapon 24 picks drawable
        // weapon_24.
        game.updateHud(75, 50, 24, 150, 30, 1234567);
        idle(200);
        RoundCornerProgressBar hp = game.findViewById(R.id.hudHp);
        assertEquals(0.75f, hp.getProgress(), 0.001f);
        assertEquals(0.5f, ((RoundCornerProgressBar) game.findViewById(R.id.hudArmour)).getProgress(), 0.001f);
        assertEquals("30", ((TextView) game.findViewById(R.id.hudAmmoIn)).getText().toString());
        assertEquals("120", ((TextView) game.findViewById(R.id.hudAmmo)).getText().toString());
        TextView money = game.findViewById(R.id.hudMoney);
        assertEquals(" $1.234.567 ", money.getText().toString());
        assertEquals(R.drawable.weapon_24, shadowOf(((android.widget.ImageView) game.findViewById(R.id.hudFist)).getDrawable()).getCreatedFromResId());

        // An HP of 150 is expected to leave the bar at 0.75, and zero armour and zero ammo hide
        // their views; idle(1200) leaves room for any delayed hide.
        game.updateHud(150, 0, 0, 0, 0, 0);
        idle(1200);
        assertEquals(0.75f, hp.getProgress(), 0.001f);
        assertEquals(View.GONE, game.findViewById(R.id.hudArmour).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.hudAmmoD).getVisibility());
        // A later HP of 100 must keep the HP bar visible.
        game.updateHud(100, 0, 0, 0, 0, 0);
        idle(600);
        assertEquals(View.VISIBLE, hp.getVisibility());

        // The money view steps through the currency list on each click. The first click shows " 5
        // BTC ", and after three clicks it is back to the dollar amount, which the last updateHud
        // set to 0.
        game.setHudCurrencyList(new String[]{"5 BTC", " ", "7 ETH"});
        money.performClick();
        assertEquals(" 5 BTC ", money.getText().toString());
        money.performClick();
        money.performClick();
        assertEquals(" $0 ", money.getText().toString());

        // Wanted level 3 must show starHud2 and hide starHud3.
        game.updateWanted(3);
        idle(100);
        assertEquals(View.VISIBLE, game.findViewById(R.id.starHud2).getVisibility());
        assertEquals(View.GONE, game.findViewById(R.id.starHud3).getVisibility());

        // btn_sl reveals btn_alt. The clicks on btn_alt, btn_n, hudFist, the camera button and,
        // after toggleG(true), btn_g are checked together: four specialCall lines and
        // enterClosetVehicle.
        game.findViewById(R.id.btn_sl).performClick();
        assertEquals(View.VISIBLE, game.findViewById(R.id.btn_alt).getVisibility());
        game.findViewById(R.id.btn_alt).performClick();
        game.findViewById(R.id.btn_n).performClick();
        game.findViewById(R.id.hudFist).performClick();
        game.findViewById(R.id.btn_game_changecamera).performClick();
        game.toggleG(true);
        idle(100);
        game.findViewById(R.id.btn_g).performClick();
        assertTrue(engine().containsAll(java.util.List.of("specialCall(0)", "specialCall(3)", "specialCall(5)",
                "specialCall(6)", "enterClosetVehicle()")));
    }

    @Test
    public void keyboardSendsTypedLineAndRecallsHistory() {
        Multiplayer game = game();
        // The standard keyboard must show its input field after the idle.
        game.SetVisibleKeyboardStandard(1, 0);
        idle(100);
        assertTrue(shown(game.findViewById(R.id.contentText)));
        ViewGroup line = game.findViewById(R.id.contentButtonsListLineUp);
        // Children 0 and 11 of the top row type й and ъ. After the language key, child 0 types q,
        // and symbol key 3 adds a dot, giving "йъq.".
        line.getChildAt(0).performClick();
        line.getChildAt(11).performClick();
        game.findViewById(R.id.contentButtonSymbolSpecLang).performClick();
        line.getChildAt(0).performClick();
        game.findViewById(R.id.contentButtonSymbolSpec3).performClick();
        TextView input = game.findViewById(R.id.contentText);
        assertEquals("йъq.", input.getText().toString());
        // Backspace drops the dot, so Enter sends "йъq" and clears the field.
        game.findViewById(R.id.contentButtonSymbolBackspace).performClick();
        game.findViewById(R.id.contentButtonSymbolEnter).performClick();
        assertTrue(engine().contains("onInputEnd(йъq)"));
        assertEquals("", input.getText().toString());
        // History up recalls the last sent line, and down returns to an empty field.
        game.findViewById(R.id.buttonHistoryUP).performClick();
        assertEquals("йъq", input.getText().toString());
        game.findViewById(R.id.buttonHistoryDown).performClick();
        assertEquals("", input.getText().toString());
        // Tapping outside the keyboard ends input with an empty line and hides the field.
        game.findViewById(R.id.visibleZone).performClick();
        assertTrue(engine().contains("onInputEnd()"));
        assertFalse(shown(input));
    }

    @Test
    public void playerListSearchesAndCloses() {
        Multiplayer game = game();
        // Rows are cleared and added after the window opens; idle(300) lets the list and the
        // player count update, and the count must read 2.
        game.showTabWindow();
        game.clearTabStat();
        game.setTabStat(1, "Alex", 10, 0xFF0000FF);
        game.setTabStat(12, "Boris", 5, 0x00FF00FF);
        idle(300);
        RecyclerView list = game.findViewById(R.id.players_list);
        assertEquals("2", ((TextView) game.findViewById(R.id.players_list_value_players)).getText().toString());
        EditText search = game.findViewById(R.id.search_view);
        // Filtering must change the adapter count at once, without an idle; "bor" must leave only
        // Boris, whatever the letter case.
        search.setText("bor");
        assertEquals(1, list.getAdapter().getItemCount());
        // For "1" only Alex must remain; the idle lays out the filtered list so that getChildAt(0)
        // is his row.
        search.setText("1");
        idle(200);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Alex", ((TextView) list.getChildAt(0).findViewById(R.id.player_name)).getText().toString());
        game.findViewById(R.id.players_list_close).performClick();
        assertTrue(engine().contains("onTabClose()"));
    }

    @Test
    public void clientSettingsStoreAndSendSwitches() {
        Multiplayer game = game();
        // Each switch click flips its stored preference at once: NAMETAGS_VALUE to false and
        // SKY_VALUE to true.
        game.showSettings();
        idle(200);
        assertTrue(shown(game.findViewById(R.id.switcher1)));
        game.findViewById(R.id.switcher1).performClick();
        game.findViewById(R.id.switcher2).performClick();
        assertFalse(Preferences.getBoolean(context, "NAMETAGS_VALUE"));
        assertTrue(Preferences.getBoolean(context, "SKY_VALUE"));
        // Closing the menu sends both values to the engine in that order and hides the switches.
        game.findViewById(R.id.closeMenuClient).performClick();
        idle(300);
        assertTrue(engine().contains("updateClientSettings(false, true)"));
        assertFalse(shown(game.findViewById(R.id.switcher1)));
    }

    @Test
    public void voiceSettingsLoadClampedPreviewSaveAndRestore() throws Exception {
        // The ini holds values out of range or unreadable: volume 150, microphone 0, size 50, X 0
        // and Y "abc".
        File ini = new File(LauncherConfig.SETTINGS_PATH);
        ini.getParentFile().mkdirs();
        java.nio.file.Files.writeString(ini.toPath(), "[gui]\nVoiceChatVolume=150\nVoiceChatMicroVolume=0\nVoiceChatSize=50\nVoiceChatPosX=0\nVoiceChatPosY=abc\n");
        Multiplayer game = game();
        game.openVoiceSettings();
        idle(100);
        Intent intent = shadowOf(game).getNextStartedActivity();
        // The settings screen is built from the intent that openVoiceSettings started.
        ActivityController<VoiceSettingsActivity> voice = Robolectric.buildActivity(VoiceSettingsActivity.class, intent).setup();
        Slider output = voice.get().findViewById(R.id.voice_settings_output_slider);
        // Volume 150 is clamped to 100 and size 50 is shown as 96; the microphone reads 0% and X
        // reads 0 of 1920.
        assertEquals(100f, output.getValue(), 0f);
        assertEquals(96f, ((Slider) voice.get().findViewById(R.id.voice_settings_size_slider)).getValue(), 0f);
        assertEquals(java.util.List.of("0%", "0 / 1920"), java.util.List.of(((TextView) voice.get().findViewById(R.id.voice_settings_input_value)).getText().toString(),
                ((TextView) voice.get().findViewById(R.id.voice_settings_x_value)).getText().toString()));
        // Moving a slider sends a preview at once, and in it the unreadable Y appears as 390.0.
        output.setValue(40f);
        assertTrue(engine().contains("previewVoiceSettings(40, 0, 96.0, 0.0, 390.0)"));
        // Saving writes the new volume back to the ini.
        voice.get().findViewById(R.id.voice_settings_save_button).performClick();
        assertEquals("40", new Wini(ini).get("gui", "VoiceChatVolume"));
        voice.pause().stop().destroy();

        // A second screen from the same intent, with an unsaved slider change and a reset back to
        // 100. Afterwards the ini must still hold 40, and the engine's last line must be the
        // preview with 40.
        ActivityController<VoiceSettingsActivity> again = Robolectric.buildActivity(VoiceSettingsActivity.class, intent).setup();
        ((Slider) again.get().findViewById(R.id.voice_settings_output_slider)).setValue(10f);
        again.get().findViewById(R.id.voice_settings_reset_button).performClick();
        assertEquals(100f, ((Slider) again.get().findViewById(R.id.voice_settings_output_slider)).getValue(), 0f);
        again.pause().stop().destroy();
        java.util.List<String> lines = engine();
        assertEquals("previewVoiceSettings(40, 0, 96.0, 0.0, 390.0)", lines.get(lines.size() - 1));
        assertEquals("40", new Wini(ini).get("gui", "VoiceChatVolume"));
    }

    @Test
    public void attachEditorShowsAndHides() throws Exception {
        Multiplayer game = game();
        // showEditObject and hideEditObject are private, so they are called by reflection.
        call(game, "showEditObject");
        idle(200);
        assertTrue(shown(game.findViewById(R.id.attach_main_layot)));
        call(game, "hideEditObject");
        idle(200);
        assertFalse(shown(game.findViewById(R.id.attach_main_layot)));
    }
}
