/*
 * Sets up each Robolectric test and gives the tests shared helpers. The first setup copies the
 * server data to a temporary folder and builds and starts a GameServer on it. Every setup then
 * recopies that data, empties the game folder, marks the device online and tees System.out into a
 * per-test buffer that engine() reads. Helpers drive the main looper in real time (waitFor, idle),
 * start an activity or follow the one an activity launched, and gather visible texts from a view
 * tree. copy and delete are the file helpers that the setup and the tests use on serverData and
 * the game folder.
 */
package com.wn.worlddrift;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import worlddrift.stub.GameServer;

/**
 * Base of the tests: the app under Robolectric with the stand-in game server and engine. Each test
 * starts online with an empty game folder and no preferences; the engine's output is collected.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A copy of the stand-in server's data, which a test may change and the next test restores. */
    protected static Path serverData;
    /**
     * Static, so it is built on the first setup and stays running for later tests that share this
     * static state.
     */
    private static GameServer server;
    /**
     * Taken when the class loads, before any setup swaps System.out, so the tee and restoreOut
     * always point at the real stream and never at an earlier tee.
     */
    private static final PrintStream STDOUT = System.out;
    /**
     * A fresh buffer for each test instance, so engine() sees only the current test's output.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    protected Context context;

    @Before
    public void setUpApp() throws IOException {
        if (server == null) {
            serverData = Files.createTempDirectory("server");
            copy(Paths.get(System.getProperty("worlddrift.server.data")), serverData);
            server = new GameServer(serverData, LauncherConfig.SERVER);
            server.start();
        }
        // Runs on every setup, and on the first one right after the copy above: files a test
        // changed are overwritten and files it deleted come back.
        copy(Paths.get(System.getProperty("worlddrift.server.data")), serverData);
        // Deleted and recreated empty, so no game files from a previous test reach the launcher.
        delete(Paths.get(LauncherConfig.GAME_PATH));
        Files.createDirectories(Paths.get(LauncherConfig.GAME_PATH));
        context = RuntimeEnvironment.getApplication();
        // Needs context, so it must come after the line above.
        setOnline(true);
        // Autoflush is on, so each println reaches the buffer at once and engine() can read it in
        // the middle of a test.
        System.setOut(new PrintStream(new TeeStream(output), true, StandardCharsets.UTF_8));
    }

    @After
    public void restoreOut() {
        System.setOut(STDOUT);
    }

    /** The engine stand-in's lines since the test began, without the "engine: " mark. */
    protected List<String> engine() {
        List<String> lines = new ArrayList<>();
        // Splits the whole buffer on every call; for example "engine: initializeClient(90)"
        // becomes "initializeClient(90)" once the 8-character mark is cut off.
        for (String line : output.toString(StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith("engine: ")) {
                lines.add(line.substring(8).trim());
            }
        }
        return lines;
    }

    protected void setOnline(boolean online) {
        // Online installs a connected Wi-Fi NetworkInfo and gives the active network the INTERNET
        // capability, so both getActiveNetworkInfo and getNetworkCapabilities report a connection;
        // offline only clears the active NetworkInfo.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            shadowOf(cm).setDefaultNetworkActive(true);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        } else {
            shadowOf(cm).setActiveNetworkInfo(null);
        }
    }

    /** Runs the main looper until the condition holds; fails after the timeout. */
    protected static void waitFor(String what, long timeoutMs, BooleanSupplier condition) {
        // The looper idles before each check, so a condition that already holds costs one pass;
        // the timeout is tested only after a failed check, which gives the condition one last
        // look. The 20 ms sleep lets work on other threads, such as requests to the server,
        // progress in real time.
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the looper for a while, in real and looper time. */
    protected static void idle(long ms) {
        // Each step advances the paused looper clock by 20 ms and sleeps 20 ms, so posted delays
        // and background threads both move on; idle(1500) makes about 75 steps.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and shown.
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        return controller.get();
    }

    /** The activity the given one started last, created and shown. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call sees
        // the next one; the activity is built from this same intent so its extras arrive.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("Expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree from the walk. The walk is
        // depth-first, and a parent's own text comes before its children's. Buttons count too,
        // being TextViews, while empty texts are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    protected static void copy(Path from, Path to) throws IOException {
        // Files.walk yields the start folder first; it relativizes to an empty path and so maps to
        // the target folder itself. Folders come before their contents, so createDirectories runs
        // before any file is copied into them.
        try (Stream<Path> walk = Files.walk(from)) {
            for (Path source : (Iterable<Path>) walk::iterator) {
                Path target = to.resolve(from.relativize(source).toString());
                if (Files.isDirectory(source)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(source, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    protected static void delete(Path path) throws IOException {
        if (!Files.exists(path)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(path)) {
            // Reverse path order puts children before their parents, so each folder is already
            // empty when its turn comes.
            walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /** Keeps what is printed and passes it on. */
    private static final class TeeStream extends java.io.OutputStream {
        private final ByteArrayOutputStream copy;

        TeeStream(ByteArrayOutputStream copy) {
            this.copy = copy;
        }

        @Override
        public void write(int b) {
            copy.write(b);
            STDOUT.write(b);
        }

        @Override
        public void write(byte[] b, int off, int len) {
            // Both write forms are overridden so that bulk writes from PrintStream reach the
            // buffer and the real stream unchanged.
            copy.write(b, off, len);
            STDOUT.write(b, off, len);
        }
    }
}
