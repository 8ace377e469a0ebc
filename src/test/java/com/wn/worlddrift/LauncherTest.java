/*
 * Covers the launcher flow under Robolectric. The splash loads the server list and opens
 * MainScreen, where servers are chosen and the nickname, mode and FPS are stored. Before Play,
 * MainScreen checks the version and asks for permissions, and DownloadScreen fetches game files
 * before it starts Multiplayer. Each test shapes its run by editing serverData, the game folder,
 * the settings ini or preferences, then taps views and reads toasts, preferences, files and
 * started intents. Helpers pause the looper after each tap and answer permission requests as the
 * platform would. They also name the activity or URL an activity launched without consuming it.
 */
package com.wn.worlddrift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.launcher.DownloadScreen;
import com.wn.worlddrift.launcher.MainScreen;
import com.wn.worlddrift.launcher.SplashScreen;
import com.wn.worlddrift.launcher.network.Lists;
import com.wn.worlddrift.launcher.storage.Preferences;

import org.ini4j.Wini;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

public class LauncherTest extends AppTest {
    private MainScreen mainScreen() {
        // Waits up to 8 s for the splash to launch anything, then requires it to be MainScreen and
        // builds that screen from the intent; idle(300) lets the server list arrive and render.
        SplashScreen splash = start(SplashScreen.class);
        waitFor("main screen", 8000, () -> shadowOf(splash).peekNextStartedActivity() != null);
        MainScreen main = next(splash, MainScreen.class);
        idle(300);
        return main;
    }

    private static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    private static void tap(Activity activity, int id) {
        // Each tap is followed by 400 ms of looper and real time, so clicks that post work or
        // start requests settle before the checks.
        activity.findViewById(id).performClick();
        idle(400);
    }

    private void grantPermissions() {
        // Granting these up front lets tests that are not about permissions skip the request
        // dialogs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the activity's last permission request as Android does, granting or denying all of it. */
    private static void answerPermissions(Activity activity, boolean granted) {
        // Only the last request is answered, and every permission in it gets the same result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (granted) {
            // Also granting in the application shadow keeps later permission checks in line with
            // this answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // A who string starting "@android:requestPermissions:" makes
        // Activity.dispatchActivityResult hand the names and results to
        // onRequestPermissionsResult, as the platform does.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data);
        idle(100);
    }

    private static String requested(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Gives only the first permission of the last request, or null when there was no request.
        return request == null ? null : request.requestedPermissions[0];
    }

    private static String startedActivity(Activity from) {
        // peek leaves the intent queued, so tests clear it with getNextStartedActivity before
        // checking a later launch. Component intents give the short name, such as
        // ".launcher.SplashScreen"; intents without a component give their data string, the URL.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString();
    }

    @Test
    public void splashListsVisibleServersAndOpensMainScreen() {
        MainScreen main = mainScreen();
        // The server data lists these servers along with "Hakone Closed Test", which must not
        // appear.
        assertTrue(texts(main).containsAll(List.of("Akina Drift", "NEW", "x2", "Nagao Street", "RP")));
        assertFalse(texts(main).contains("Hakone Closed Test"));
    }

    @Test
    public void splashFallsBackToTestServersWhenTheListFails() throws Exception {
        // An unreadable svrlist.json must leave a list of three servers, the second named "Test
        // 2".
        Files.writeString(serverData.resolve("svrlist.json"), "not a list");
        MainScreen main = mainScreen();
        assertEquals(3, Lists.serverList.size());
        assertEquals("Test 2", Lists.serverList.get(1).getName());
    }

    @Test
    public void offlineSplashOffersRetryAndScreensGoBackToIt() {
        // Offline, the splash shows the connection message and a retry button, and a MainScreen
        // built directly sends the user back to SplashScreen; once online, retry shows the loading
        // text.
        setOnline(false);
        SplashScreen splash = start(SplashScreen.class);
        assertTrue(texts(splash).containsAll(List.of("Проверьте подключение к интернету!", "Повторить")));
        MainScreen main = org.robolectric.Robolectric.buildActivity(MainScreen.class).setup().get();
        assertEquals(".launcher.SplashScreen", startedActivity(main));
        setOnline(true);
        tap(splash, R.id.wnSplashRetryButton);
        assertEquals("Загрузка нашего лаунчера...", ((TextView) splash.findViewById(R.id.wnSplashText)).getText().toString());
    }

    @Test
    public void tappedServerIsSelectedSavedAndShownAgain() {
        MainScreen main = mainScreen();
        RecyclerView list = main.findViewById(R.id.wnListServers);
        // Row 1 is the second server. Tapping it toasts its name, stores "1" in SERVER_IDD and
        // marks the row; a new MainScreen must read the stored id and mark row 1 only.
        list.getChildAt(1).performClick();
        idle(200);
        assertEquals("✔ Вы выбрали сервер: Nagao Street", ShadowToast.getTextOfLatestToast());
        assertEquals("1", Preferences.getString(context, "SERVER_IDD"));
        assertTrue(visibleTexts(list.getChildAt(1)).contains("Сервер выбран"));
        MainScreen again = org.robolectric.Robolectric.buildActivity(MainScreen.class).setup().get();
        idle(300);
        RecyclerView second = again.findViewById(R.id.wnListServers);
        assertTrue(visibleTexts(second.getChildAt(1)).contains("Сервер выбран"));
        assertFalse(visibleTexts(second.getChildAt(0)).contains("Сервер выбран"));
    }

    @Test
    public void nicknameComesFromSettingsAndEditsAreSavedToBoth() throws Exception {
        File ini = new File(LauncherConfig.SETTINGS_PATH);
        ini.getParentFile().mkdirs();
        // The nickname comes from the client name in the settings ini; an edit is saved to the
        // NICKNAMEE preference and to the ini as the text changes, with no idle in between.
        Files.writeString(ini.toPath(), "[client]\nname=Drifter\n");
        MainScreen main = mainScreen();
        EditText name = main.findViewById(R.id.wnInputName);
        assertEquals("Drifter", name.getText().toString());
        name.setText("Takumi");
        assertEquals("Takumi", Preferences.getString(context, "NICKNAMEE"));
        assertEquals("Takumi", new Wini(ini).get("client", "name"));
    }

    @Test
    public void modeButtonFlipsModificationMode() {
        MainScreen main = mainScreen();
        TextView state = main.findViewById(R.id.wnDevStateText);
        // The mode starts off; a tap stores MODIFYY as true and shows the on text in colour
        // 0xFF89D200.
        assertEquals("выключен", state.getText().toString());
        tap(main, R.id.wnMod);
        assertTrue(Preferences.getBoolean(context, "MODIFYY"));
        assertEquals("включен", state.getText().toString());
        assertEquals(0xFF89D200, state.getCurrentTextColor());
    }

    @Test
    public void backgroundsAreStoredAndRotate() {
        MainScreen main = mainScreen();
        // Waits until the first background's URL is stored; the secondary layer starts out
        // transparent.
        waitFor("stored background", 5000, () -> Preferences.getString(context, "LAUNCHER_INITIAL_BACKGROUND_URL", "").endsWith("/backgrounds/first.png"));
        View secondary = main.findViewById(R.id.wnLauncherBackgroundSecondary);
        assertEquals(0f, secondary.getAlpha(), 0f);
        // Looper time jumps 16 s, then 300 ms steps advance it until the secondary layer's alpha
        // reaches 1, the end of the cross-fade.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16));
        waitFor("cross-fade", 5000, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
            return secondary.getAlpha() == 1f;
        });
    }

    @Test
    public void donateAsksAndOpensTheDonatePage() {
        MainScreen main = mainScreen();
        // The donate dialog offers cancel (Btn0), which starts nothing, and continue (Btn1), which
        // opens URL_DONATE.
        tap(main, R.id.wnDonate);
        assertTrue(texts(main).containsAll(List.of("Хотите перейти на сайт для пополнения Donate Coins?", "Отмена", "Продолжить")));
        tap(main, R.id.wnLauncherDialogBtn0);
        assertNull(shadowOf(main).peekNextStartedActivity());
        tap(main, R.id.wnDonate);
        tap(main, R.id.wnLauncherDialogBtn1);
        assertEquals(LauncherConfig.URL_DONATE, startedActivity(main));
    }

    @Test
    public void launcherSettingsStoreFpsOpenLinksAndClose() {
        MainScreen main = mainScreen();
        tap(main, R.id.wnSett);
        // The overlay is the blur view's parent, and its visibility follows opening and closing
        // the settings.
        View overlay = (View) main.findViewById(R.id.wnSettingsBlur).getParent();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        tap(main, R.id.fps90);
        assertEquals("90", Preferences.getString(context, "FPS_VALUE"));
        // Choosing 90 FPS stores "90" and gives that button the enabled frame.
        assertEquals(R.drawable.wn_frame_rounded_enabled, shadowOf(main.findViewById(R.id.fps90).getBackground()).getCreatedFromResId());
        tap(main, R.id.wnSettingsTg);
        assertEquals(LauncherConfig.URL_TELEGRAM, startedActivity(main));
        tap(main, R.id.wnSettingsClose);
        assertEquals(View.GONE, overlay.getVisibility());
        tap(main, R.id.wnSett);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Consumes the Telegram intent so that the next check sees only the DownloadScreen launch.
        shadowOf(main).getNextStartedActivity();
        tap(main, R.id.wnSettingsDown);
        assertEquals(".launcher.DownloadScreen", startedActivity(main));
    }

    @Test
    public void sixTapsOnTheLogoShowTheHiddenLayout() {
        MainScreen main = mainScreen();
        View hidden = main.findViewById(R.id.pasxalkoOliviedes);
        // Five taps leave the hidden layout gone; the sixth shows it and a seventh hides it again.
        for (int i = 0; i < 5; i++) {
            tap(main, R.id.linearLayout);
        }
        assertEquals(View.GONE, hidden.getVisibility());
        tap(main, R.id.linearLayout);
        assertEquals(View.VISIBLE, hidden.getVisibility());
        tap(main, R.id.linearLayout);
        assertEquals(View.GONE, hidden.getVisibility());
    }

    @Test
    public void playChecksVersionAsksPermissionsThenOpensTheDownloadScreen() throws Exception {
        // A launcher.json with versionCode 7 brings up the update dialog. The ${server} in
        // updateUrl must be replaced by LauncherConfig.SERVER, so Btn1 opens SERVER + "/update".
        Files.writeString(serverData.resolve("launcher.json"), "{\"versionCode\": 7, \"updateUrl\": \"${server}/update\"}");
        MainScreen main = mainScreen();
        tap(main, R.id.wnPlay);
        waitFor("update dialog", 5000, () -> texts(main).contains("Обновить"));
        tap(main, R.id.wnLauncherDialogBtn1);
        assertEquals(LauncherConfig.SERVER + "/update", startedActivity(main));

        // Without launcher.json the version check fails; the update intent is consumed so that
        // later checks start clean.
        Files.delete(serverData.resolve("launcher.json"));
        shadowOf(main).getNextStartedActivity();
        tap(main, R.id.wnPlay);
        // The microphone is asked for first; once it is granted, the next Play asks for storage.
        waitFor("microphone request", 5000, () -> Manifest.permission.RECORD_AUDIO.equals(requested(main)));
        answerPermissions(main, true);
        tap(main, R.id.wnPlay);
        waitFor("storage request", 5000, () -> Manifest.permission.READ_EXTERNAL_STORAGE.equals(requested(main)));
        // Denying storage must lead to an install-packages request, and denying that too must not
        // finish the activity.
        answerPermissions(main, false);
        assertEquals(Manifest.permission.REQUEST_INSTALL_PACKAGES, requested(main));
        answerPermissions(main, false);
        assertFalse(main.isFinishing());
        // Play asks for storage again; once it is granted, the next Play opens DownloadScreen
        // after the toast about the failed version check.
        tap(main, R.id.wnPlay);
        waitFor("storage request again", 5000, () -> Manifest.permission.READ_EXTERNAL_STORAGE.equals(requested(main)));
        answerPermissions(main, true);
        tap(main, R.id.wnPlay);
        waitFor("download screen", 5000, () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("✖ Не удалось проверить версию клиента, запуск продолжается", ShadowToast.getTextOfLatestToast());
        assertEquals(".launcher.DownloadScreen", startedActivity(main));
    }

    @Test
    public void playInModificationModeChecksNicknameAndServer() throws Exception {
        // Modification mode with the SAMP folder, a settings ini and a CINFO.BIN file. Play checks
        // an empty name, a 3-letter name and then a missing server, each with its own toast.
        grantPermissions();
        Preferences.putBoolean(context, "MODIFYY", true);
        new File(LauncherConfig.GAME_PATH, "SAMP").mkdirs();
        Files.writeString(Paths.get(LauncherConfig.SETTINGS_PATH), "[gui]\n");
        Files.writeString(Paths.get(LauncherConfig.GAME_PATH, "CINFO.BIN"), "x");
        MainScreen main = mainScreen();
        EditText name = main.findViewById(R.id.wnInputName);
        String[][] cases = {{"", "✖ Для начала игры введите Ваш никнейм"}, {"abc", "✖ Ваш никнейм должен иметь более 3 символов"},
                {"Takumi", "✖ Для начала игры выберите сервер"}};
        for (String[] c : cases) {
            name.setText(c[0]);
            tap(main, R.id.wnPlay);
            waitFor(c[1], 5000, () -> c[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        RecyclerView list = main.findViewById(R.id.wnListServers);
        // With server 0 chosen, Play shows a confirmation. By then the ini has gui cutout 0 and
        // CINFO.BIN is gone, and Btn1 starts Multiplayer.
        list.getChildAt(0).performClick();
        tap(main, R.id.wnPlay);
        waitFor("confirmation", 5000, () -> texts(main).contains("Запустить игру"));
        assertEquals("0", new Wini(new File(LauncherConfig.SETTINGS_PATH)).get("gui", "cutout"));
        assertFalse(Files.exists(Paths.get(LauncherConfig.GAME_PATH, "CINFO.BIN")));
        tap(main, R.id.wnLauncherDialogBtn1);
        assertEquals(".game.Multiplayer", startedActivity(main));
    }

    @Test
    public void downloadScreenFetchesMissingAndChangedFilesThenStartsTheGame() throws Exception {
        grantPermissions();
        // The local handling.cfg differs from the server's and anim/anim.txt is missing, with
        // SERVER_IDD set to "2". The download must replace the first and fetch the second. It must
        // also keep the ini's client name, set gui cutout to 2 and show 100%.
        Path game = Paths.get(LauncherConfig.GAME_PATH);
        Files.createDirectories(game.resolve("data"));
        Files.createDirectories(game.resolve("SAMP"));
        Files.writeString(game.resolve("data/handling.cfg"), "changed by hand");
        Files.writeString(game.resolve("SAMP/settings.ini"), "[client]\nname=Takumi\n");
        Preferences.putString(context, "SERVER_IDD", "2");
        DownloadScreen download = start(DownloadScreen.class);
        waitFor("the game to start", 15000, () -> shadowOf(download).peekNextStartedActivity() != null);
        assertEquals(".game.Multiplayer", startedActivity(download));
        assertEquals("car 1500 2.0\n", Files.readString(game.resolve("data/handling.cfg")));
        assertEquals("walk 1.0\n", Files.readString(game.resolve("anim/anim.txt")));
        assertEquals("Takumi", new Wini(game.resolve("SAMP/settings.ini").toFile()).get("client", "name"));
        assertEquals("2", new Wini(game.resolve("SAMP/settings.ini").toFile()).get("gui", "cutout"));
        assertTrue(texts(download).contains("100%"));
    }

    @Test
    public void downloadScreenGoesBackWhenAFileCannotBeFetched() throws Exception {
        grantPermissions();
        // Removing a file from the server data makes its fetch fail, so DownloadScreen must go
        // back to MainScreen with the failure toast.
        Files.delete(serverData.resolve("files/anim/anim.txt"));
        DownloadScreen download = start(DownloadScreen.class);
        waitFor("main screen", 15000, () -> shadowOf(download).peekNextStartedActivity() != null);
        assertEquals(".launcher.MainScreen", startedActivity(download));
        assertEquals("✖ Не удалось загрузить файлы игры, попробуйте ещё раз", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadScreenSendsBackWithoutNickname() {
        grantPermissions();
        // With SERVER_IDD set to "-1" and no nickname stored, DownloadScreen must return to
        // MainScreen with the enter-nickname toast.
        Preferences.putString(context, "SERVER_IDD", "-1");
        DownloadScreen download = start(DownloadScreen.class);
        waitFor("main screen", 15000, () -> shadowOf(download).peekNextStartedActivity() != null);
        assertEquals(".launcher.MainScreen", startedActivity(download));
        assertEquals("✖ Введите ник", ShadowToast.getTextOfLatestToast());
    }
}
