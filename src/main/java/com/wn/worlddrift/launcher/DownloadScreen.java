/*
 * Checks the local game folder against a server manifest of file hashes and sizes, downloads the
 * files that are missing or changed, then either launches the game or returns to the main screen.
 * onCreate sets up a fullscreen UI, checks connectivity and storage permission, and calls
 * installGame. installGame starts InitControlHashesTask, which fills the two shared maps, and that
 * task's onPostExecute starts DownloadFilesTask. The download task compares each file's SHA-256
 * with the manifest, streams every mismatch in turn with byte-based progress and a moving-average
 * speed, and on success checks the saved nickname and server choice before starting Multiplayer. A
 * failure while online sends the user back to MainScreen, and a failure while offline goes to the
 * splash screen through LauncherNetworkGuard.
 */
package com.wn.worlddrift.launcher;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.wn.worlddrift.LauncherConfig;
import com.wn.worlddrift.R;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.launcher.gui.LauncherBackgroundManager;
import com.wn.worlddrift.launcher.network.FileCheckSumSHA;
import com.wn.worlddrift.launcher.network.LauncherNetworkGuard;
import com.wn.worlddrift.launcher.storage.NicknameStorage;
import com.wn.worlddrift.launcher.storage.Preferences;

import io.github.ytam.customtoast.CustomToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import org.ini4j.Wini;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity that owns the progress views and keeps at most one reference per background task, so
 * installGame can cancel running tasks before it starts over.
 */
public class DownloadScreen extends AppCompatActivity {
    private RoundCornerProgressBar progressLoading;
    private PowerManager.WakeLock wakeLock;
    /**
     * All these views are written by both tasks through runOnUiThread, so initialize must have
     * bound them before any task starts.
     */
    private TextView loadingInfo, fileText, downloadStatsText, percentsCommonInfo;
    private ImageView backgroundView;


    /**
     * Held so installGame can cancel an earlier run; each task clears its own field when it
     * finishes (the download task also does so on cancel).
     */
    private InitControlHashesTask loadHashesTask = null;
    private DownloadFilesTask downloadTask = null;

    /**
     * If this file exists, it is deleted when the download task finishes or is cancelled.
     */
    private File checkFile;
    /**
     * Manifest data keyed by path relative to the game folder: the expected hash for each file,
     * and in the next map its size, which only feeds the download total.
     */
    private final HashMap<String, String> controlHashesList = new HashMap<>();
    private final HashMap<String, Long> fileSizesList = new HashMap<>();

    private static final int STORAGE_PERMISSION_REQUEST_CODE = 1000;
    /**
     * 8192 bytes are read per chunk, and each chunk triggers a speed check and a progress update.
     */
    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Speed is sampled at most once per 350 ms and averaged over the last 8 samples, so the shown
     * speed covers about 2.8 seconds.
     */
    private static final int SPEED_WINDOW_SIZE = 8;
    private static final long SPEED_SAMPLE_INTERVAL_MS = 350L;
    /**
     * Notification cancelled when the download task ends or is cancelled.
     */
    private static final int GAME_NOTIFICATION_ID = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second setSystemUiVisibility call replaces the first call's flags, so the status bar
        // stays hidden through the window FLAG_FULLSCREEN set below.
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.wn_launch_load);
        // Must run before the network check and installGame, because both paths end up writing to
        // the bound views.
        initialize(savedInstanceState);
        // When offline, the guard opens the splash screen and onCreate stops without starting any
        // task.
        if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
            return;
        }


        // If either storage permission is denied, both are requested and installGame runs later
        // from onRequestPermissionsResult; otherwise the check starts at once.
        if (((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) ||
                (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED))) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, STORAGE_PERMISSION_REQUEST_CODE);
        } else {

            installGame();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // installGame runs here whatever the grant results are; only connectivity is checked
        // again.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
                installGame();
            }
        }
    }

    /**
     * Creates the file if it is missing, then overwrites its whole content because append is
     * false; I/O errors are printed, not thrown.
     */
    public static void writeFile(String fileName, String text) {
        File file = new File(fileName);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileWriter output = null;
        try {
            output = new FileWriter(new File(fileName), false);
            output.write(text);
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins lines with no separator, so a file holding "a" and "b" on two lines reads as "ab".
     */
    private String readFileAsString(File file) throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(file));
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
        }
        reader.close(); // Рекомендуется закрывать потоки
        return stringBuilder.toString();
    }

    /**
     * Restarts the whole check from scratch: it checks the network, cancels any running tasks,
     * resets the UI to 0% and fetches the manifest for GAME_PATH.
     */
    private void installGame() {
        if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
            return;
        }

        // cancel(true) interrupts the task, and both task loops also poll isCancelled to stop
        // early.
        if (loadHashesTask != null) {
            loadHashesTask.cancel(true);
        }

        if (downloadTask != null) {
            downloadTask.cancel(true);
        }

        loadingInfo.setVisibility(View.VISIBLE);
        progressLoading.setVisibility(View.VISIBLE);
        progressLoading.setMax(100);
        fileText.setText("");
        downloadStatsText.setText("");
        percentsCommonInfo.setText("0%");

        loadHashesTask = new InitControlHashesTask();
        loadHashesTask.execute(LauncherConfig.GAME_PATH);
    }

    /**
     * Binds the views used by the tasks and applies the starting background image.
     */
    private void initialize(Bundle savedInstanceState) {
        backgroundView = findViewById(R.id.wnDownloadBackground);
        loadingInfo = findViewById(R.id.wnLoadTextState);
        progressLoading = findViewById(R.id.wnLoadBar);
        fileText = findViewById(R.id.wnLoadTextFile);
        downloadStatsText = findViewById(R.id.wnLoadTextStats);
        percentsCommonInfo = findViewById(R.id.wnLoadTextInfo);

        LauncherBackgroundManager.applyInitialBackground(this, backgroundView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The boolean result is ignored; the call is made only so the guard can redirect to the
        // splash screen when the connection is gone on return.
        LauncherNetworkGuard.ensureInternetOrOpenSplash(this);
    }

    private boolean isNetworkConnected() {
        // Also called from the worker thread inside both task loops, so losing the connection
        // stops the check or download at the next file.
        return LauncherNetworkGuard.hasInternetConnection(this);
    }

    /**
     * Listed user settings and log files are downloaded only when absent. Once present, they are
     * kept even if their hash differs, e.g. an existing "SAMP/settings.ini" returns true, while a
     * missing one returns false and gets downloaded.
     */
    private boolean shouldSkipExistingFile(String relativePath, File localFile) {
        if (!localFile.exists()) {
            return false;
        }

        return relativePath.equals("gta_sa.set")
                || relativePath.equals("SAMP/settings.ini")
                || relativePath.equals("wn_graphics.cfg")
                || relativePath.equals("gtasatelem.set")
                || relativePath.equals("crash_log.txt")
                || relativePath.equals("Adjustable.cfg");
    }

    /**
     * Runs in two phases on the worker thread: it first hashes every manifest file to build the
     * download list, then streams each listed file while updating byte totals and speed.
     */
    @SuppressLint("StaticFieldLeak")
    private class DownloadFilesTask extends AsyncTask<File, Void, Integer> {
        /**
         * Sum of manifest sizes of queued files; allBytesDownloaded counts bytes written across
         * all files, and the two sample fields mark the last speed measurement.
         */
        private long totalBytesToDownload = 0L;
        private long allBytesDownloaded = 0L;
        private long lastSpeedSampleBytes = 0L;
        private long lastSpeedSampleTime = 0L;
        private float currentSpeedBytesPerSecond = 0f;
        /**
         * Rolling window of speed samples; speedSum is kept equal to the sum of the queue's
         * elements so the average needs no re-summing.
         */
        private final Queue<Float> speedQueue = new LinkedList<>();
        private float speedSum = 0f;

        /**
         * Used only to set and clear the keep-screen-on window flag.
         */
        private Context context;
        public DownloadFilesTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Keeps the screen on while the task runs; onPostExecute and onCancelled both clear
            // the flag.
            if(context instanceof Activity)
                ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
        @Override
        protected Integer doInBackground(File... dirs) {
            String gamePath = dirs[0].getPath();

            try {
                // One digest instance is passed to FileCheckSumSHA for every file checked.
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                List<DownloadEntry> downloadFiles = new ArrayList<>();
                int totalFiles = controlHashesList.size();
                int checkedFiles = 0;
                totalBytesToDownload = 0L;
                // Keys come from a HashMap, so files are checked and later downloaded in no set
                // order.
                for (String file : controlHashesList.keySet()) {
                    // Returning 0 on cancel or lost network ends the task; after a cancel
                    // AsyncTask calls onCancelled instead of onPostExecute.
                    if (isCancelled()) {
                        return 0;
                    }

                    if (!isNetworkConnected()) {
                        return 0;
                    }

                    checkedFiles++;

                    String destinationPath = gamePath + "/" + file;
                    System.out.println("Check: " + destinationPath);

                    File localFile = new File(destinationPath);
                    // Canonical paths resolve ".." segments, so a manifest key such as "../x" that
                    // lands outside the game folder is skipped, not downloaded.
                    if (!isInsideDirectory(dirs[0], localFile)) {
                        System.out.println("Skip file outside game folder: " + file);
                        continue;
                    }
                    // A missing file gets a null hash, which forces it into the download list
                    // below.
                    String controlSum = localFile.exists() ? FileCheckSumSHA.getCheckSum(destinationPath, md) : null;
                    boolean skipExistingUserFile = shouldSkipExistingFile(file, localFile);

                    if (skipExistingUserFile) {
                        System.out.println("Skip existing user file: " + file);
                    } else if (controlSum == null || !controlSum.equals(controlHashesList.get(file))) {
                        // The manifest size is added to the byte total; a file with no recorded
                        // size counts as 0.
                        long fileSize = getFileSizeSafe(file);
                        totalBytesToDownload += fileSize;

                        downloadFiles.add(new DownloadEntry(
                                file,
                                destinationPath,
                                LauncherConfig.GAME_URL + "/" + file
                        ));

                        System.out.println("Need: " + destinationPath);
                    }

                    // Percentage of files checked, e.g. 37 of 200 gives (int) 18.5 = 18%; an empty
                    // manifest shows 100%.
                    final int checkProgress = totalFiles == 0 ? 100 : (int) (checkedFiles * 100.0f / totalFiles);
                    runOnUiThread(() -> {
                        loadingInfo.setText("Проверка файлов игры... ");
                        percentsCommonInfo.setText(checkProgress + "%");
                        progressLoading.setProgress(checkProgress);
                    });
                }

                // Nothing to download counts as success, so onPostExecute goes straight to the
                // nickname and server checks.
                if (downloadFiles.isEmpty()) {
                    runOnUiThread(() -> {
                        loadingInfo.setText("Файлы игры готовы");
                        percentsCommonInfo.setText("100%");
                        progressLoading.setProgress(100);
                        fileText.setText("Все файлы актуальны");
                        downloadStatsText.setText("");
                    });
                    return 1;
                }

                // Stats reset right before downloading so the first speed sample measures from the
                // start of transfer, not from the hashing phase.
                resetDownloadStats();
                runOnUiThread(() -> {
                    loadingInfo.setText("Загрузка файлов игры...");
                    percentsCommonInfo.setText("0%");
                    progressLoading.setVisibility(View.VISIBLE);
                    progressLoading.setProgress(0);
                    downloadStatsText.setText(formatBytes(0) + " / " + formatBytes(totalBytesToDownload) + " • 0 KB/s");
                });

                int totalDownloadFiles = downloadFiles.size();
                int downloadedFiles = 0;
                // Files are fetched one at a time; the first failure returns 0 and leaves the
                // remaining files unfetched.
                for (DownloadEntry entry : downloadFiles) {
                    if (isCancelled()) {
                        return 0;
                    }

                    if (!isNetworkConnected()) {
                        return 0;
                    }

                    downloadedFiles++;
                    final int currentFile = downloadedFiles;
                    runOnUiThread(() -> fileText.setText(String.format(Locale.US, "%d/%d • %s", currentFile, totalDownloadFiles, entry.relativePath)));

                    // downloadFile returns the HTTP code, 0 on cancel or -1 on an I/O error; only
                    // HTTP_OK lets the loop continue.
                    boolean isDownloaded = (downloadFile(entry, totalDownloadFiles, downloadedFiles) == HttpURLConnection.HTTP_OK);
                    if (isDownloaded) {
                        System.out.println("[FILE] Success Downloaded: " + entry.absolutePath);
                    } else {
                        return 0;
                    }
                }

                return 1;
            } catch (Exception e) {
                System.err.println("[UNK] Unknown: " + e.getMessage());
                e.printStackTrace();
                return 0;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            if(context instanceof Activity)
                ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            super.onPostExecute(result);
            if(checkFile != null && checkFile.exists()) {
                checkFile.delete();
            } else if (checkFile == null) {
                Log.e("DEBUG", "checkFile is NULL during deletion attempt.");
            }
            downloadTask = null;
            progressLoading.setVisibility(View.INVISIBLE);
            NotificationManagerCompat.from(getApplicationContext()).cancel(GAME_NOTIFICATION_ID);

            // Failure while offline goes to the splash screen; failure while online shows a retry
            // toast and returns to MainScreen.
            if (result == 0) {
                if (!isNetworkConnected()) {
                    LauncherNetworkGuard.redirectToSplash(DownloadScreen.this);
                    return;
                }
                returnAfterFailure();
            } else {
                // A nickname that is empty or contains a space sends the user to MainScreen with a
                // prompt; one shorter than 3 characters does the same with a length message; only
                // then is the server choice checked.
                String username = NicknameStorage.resolveNickname(getApplicationContext());
                if (!username.isEmpty() && !username.contains(" ")) {
                    if(username.length() < 3) {

                        // onPostExecute already runs on the UI thread, so runOnUiThread runs this
                        // toast at once.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.error(getApplicationContext(), "Длина ника должна быть не менее 3 символов", Toast.LENGTH_SHORT);
                            }
                        });

                        Intent intent = new Intent(DownloadScreen.this, MainScreen.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        finish();
                    } else {
                        // The stored server id is parsed as an integer, and a negative value means
                        // no server is chosen, so the user goes back to MainScreen.
                        if(Integer.valueOf(Preferences.getString(getApplicationContext(), "SERVER_IDD")) < 0) {
                            CustomToast.error(getApplicationContext(), "Выберите сервер из списка в главном меню", Toast.LENGTH_SHORT);

                            Intent intent = new Intent(DownloadScreen.this, MainScreen.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        } else {
                            // The chosen server id is written into the "cutout" key of the [gui]
                            // section of the settings INI before launch; any error is printed and
                            // Multiplayer still starts.
                            File iniFile = new File(LauncherConfig.SETTINGS_PATH);

                            try {
                                Wini ini = new Wini(iniFile);
                                ini.put("gui", "cutout", Integer.valueOf(Preferences.getString(getApplicationContext(), "SERVER_IDD")));
                                ini.store();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            startActivity(new Intent(getApplicationContext(), Multiplayer.class));
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    }
                } else {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.error(getApplicationContext(), "Введите ник", Toast.LENGTH_SHORT);
                        }
                    });

                    Intent intent = new Intent(DownloadScreen.this, MainScreen.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    finish();
                }
            }
        }

        @Override
        protected void onCancelled() {
            // Same cleanup as onPostExecute, but with no navigation; the progress bar stays
            // visible and the screen stays on this Activity.
            if(context instanceof Activity)
                ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if(checkFile != null && checkFile.exists()) {
                checkFile.delete();
            }
            downloadTask = null;
            NotificationManagerCompat.from(getApplicationContext()).cancel(GAME_NOTIFICATION_ID);
            super.onCancelled();
        }

        @SuppressLint("DefaultLocale")
        private int downloadFile(DownloadEntry entry, int totalDownloadFiles, int fileIndex) {
            HttpURLConnection connection = null;

            try {
                URL url = new URL(entry.downloadUrl);

                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(30000);
                connection.connect();

                int responseCode = connection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    System.out.println("[DW] Download error. Code: " + responseCode);
                    return responseCode;
                }

                File localFile = new File(entry.absolutePath);
                if (localFile.exists() && !localFile.delete()) {
                    System.out.println("[FILE] Unable to replace: " + entry.absolutePath);
                }

                File parentDir = localFile.getParentFile();
                if (parentDir != null && !parentDir.exists()) {
                    parentDir.mkdirs();
                }

                // try-with-resources closes both streams on normal end, on cancel return and on an
                // exception.
                try (InputStream input = connection.getInputStream();
                     FileOutputStream output = new FileOutputStream(localFile)) {
                    byte[] data = new byte[BUFFER_SIZE];
                    int bytesRead;

                    while ((bytesRead = input.read(data)) != -1) {
                        if (isCancelled()) {
                            return 0;
                        }

                        output.write(data, 0, bytesRead);
                        // Bytes are counted across all files, so the bar shows overall progress
                        // rather than per-file progress.
                        allBytesDownloaded += bytesRead;

                        updateSpeed();
                        publishDownloadProgress(entry, totalDownloadFiles, fileIndex);
                    }
                }

                // Called once more after the stream ends so the final totals reach the UI even
                // when the body was empty.
                publishDownloadProgress(entry, totalDownloadFiles, fileIndex);
                return HttpURLConnection.HTTP_OK;
            } catch (IOException ex) {
                System.out.println("[EX] EX for File: " + ex.getMessage());
                ex.printStackTrace();

                return -1;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        /**
         * Percentage of all queued bytes, capped at 100 in case real sizes exceed manifest sizes,
         * e.g. 3,000,000 of 12,000,000 bytes gives 25%. A zero total shows 100%. Values are copied
         * into finals before posting because the worker keeps changing the fields.
         */
        private void publishDownloadProgress(DownloadEntry entry, int totalDownloadFiles, int fileIndex) {
            final int fileProgress;
            if (totalBytesToDownload <= 0) {
                fileProgress = 100;
            } else {
                fileProgress = (int) Math.min(100, allBytesDownloaded * 100.0f / totalBytesToDownload);
            }

            final String speed = formatSpeed(currentSpeedBytesPerSecond);
            final String downloaded = formatBytes(allBytesDownloaded);
            final String total = formatBytes(totalBytesToDownload);
            final String fileName = entry.relativePath;

            runOnUiThread(() -> {
                loadingInfo.setText("Загрузка файлов игры...");
                percentsCommonInfo.setText(fileProgress + "%");
                progressLoading.setProgress(fileProgress);
                fileText.setText(String.format(Locale.US, "%d/%d • %s", fileIndex, totalDownloadFiles, fileName));
                downloadStatsText.setText(downloaded + " / " + total + " • " + speed);
            });


        }

        /**
         * Clears the counters and the speed window, and stamps the sample time so the first
         * interval starts now.
         */
        private void resetDownloadStats() {
            allBytesDownloaded = 0L;
            lastSpeedSampleBytes = 0L;
            currentSpeedBytesPerSecond = 0f;
            speedQueue.clear();
            speedSum = 0f;
            lastSpeedSampleTime = System.currentTimeMillis();
        }

        /**
         * Skips calls within 350 ms of the last sample. A sample of 700,000 bytes over 350 ms
         * gives 2,000,000 B/s. Once a ninth sample enters, the oldest is removed from both the
         * queue and speedSum, and the shown speed is the mean of the remaining 8.
         */
        private void updateSpeed() {
            long now = System.currentTimeMillis();
            long timeDiff = now - lastSpeedSampleTime;
            if (timeDiff < SPEED_SAMPLE_INTERVAL_MS) {
                return;
            }

            long bytesDiff = allBytesDownloaded - lastSpeedSampleBytes;
            float currentSpeed = timeDiff <= 0 ? 0f : (bytesDiff * 1000.0f / timeDiff);

            speedQueue.add(currentSpeed);
            speedSum += currentSpeed;

            if (speedQueue.size() > SPEED_WINDOW_SIZE) {
                speedSum -= speedQueue.remove();
            }

            currentSpeedBytesPerSecond = speedQueue.isEmpty()
                    ? currentSpeed
                    : speedSum / speedQueue.size();

            lastSpeedSampleBytes = allBytesDownloaded;
            lastSpeedSampleTime = now;
        }
    }

    /**
     * One queued file: the relative path is shown in the UI, the absolute path is written to, and
     * the URL is GAME_URL plus "/" plus the relative path.
     */
    private static final class DownloadEntry {
        private final String relativePath;
        private final String absolutePath;
        private final String downloadUrl;

        private DownloadEntry(String relativePath, String absolutePath, String downloadUrl) {
            this.relativePath = relativePath;
            this.absolutePath = absolutePath;
            this.downloadUrl = downloadUrl;
        }
    }

    /**
     * Fetches GAME_HASHES_URL and expects a JSON object mapping each relative path to an array
     * whose first element is the hash and second the size in bytes; it returns 1 on success and 0
     * otherwise.
     */
    @SuppressLint("StaticFieldLeak")
    private class InitControlHashesTask extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... dirs) {
            try {
                // Maps are cleared first so a retry from installGame never mixes entries from an
                // earlier manifest.
                controlHashesList.clear();
                fileSizesList.clear();
                String gamePath = dirs[0];
                File mainFile = new File(gamePath);

                // Makes sure the game folder exists before the download task resolves paths inside
                // it.
                if (!mainFile.exists() || !mainFile.isDirectory()) {
                    mainFile.mkdirs();
                }

                HttpURLConnection connection = (HttpURLConnection) new URL(LauncherConfig.GAME_HASHES_URL).openConnection();
                connection.setRequestMethod("GET");
                connection.connect();

                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream responseStream = connection.getInputStream();

                    StringBuilder responseStrBuilder = new StringBuilder();

                    String inputStr;

                    // Lines are joined without separators, which JSON parsing tolerates.
                    try (BufferedReader streamReader = new BufferedReader(new InputStreamReader(responseStream))) {
                        while ((inputStr = streamReader.readLine()) != null) {
                            responseStrBuilder.append(inputStr);
                        }
                    }
                    JSONObject json = new JSONObject(responseStrBuilder.toString());

                    int listSize = json.length();
                    int sizeIterator = 0;

                    Iterator<String> keys = json.keys();

                    // Cancel stops the loop early, and onPostExecute is then not called, so no
                    // download starts.
                    while (keys.hasNext() && !isCancelled()) {
                        sizeIterator++;

                        String fileName = keys.next();
                        // An entry that is not an array, or that lacks a hash or size, throws. The
                        // catch below then makes the whole task return 0.
                        JSONArray jsonArray = json.optJSONArray(fileName);

                        String fileHash = jsonArray.getString(0);

                        controlHashesList.put(fileName, fileHash);
                        fileSizesList.put(fileName, jsonArray.getLong(1));

                        // Share of manifest entries read, e.g. 50 of 400 gives (int) 12.5 = 12%.
                        int progressControl = (int) ((float) sizeIterator / listSize * 100);
                        runOnUiThread(() -> {
                            loadingInfo.setText("Подготовка...");
                            percentsCommonInfo.setText(progressControl + "%");
                            progressLoading.setProgress(progressControl);
                        });
                        System.out.println("Check Hash: " + fileName);
                    }
                    // A response code other than 200 falls through to return 0.
                    return 1;
                }
            } catch (Exception exception) {
                Log.e("BR", "[HASH] Error: " + exception.getMessage());
            }
            return 0;
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected void onPostExecute(Integer data) {
            super.onPostExecute(data);
            loadHashesTask = null;

            if (data != 0) {
                downloadTask = new DownloadFilesTask(DownloadScreen.this);
                downloadTask.execute(new File(LauncherConfig.GAME_PATH));
                return;
            }

            if (isNetworkConnected()) {
                returnAfterFailure();
                return;
            }

            LauncherNetworkGuard.redirectToSplash(DownloadScreen.this);
        }

        @Override
        protected void onCancelled() {
            
        }
    }

    /** A failed check or download while online: the user is told and can press Play again. */
    private void returnAfterFailure() {
        CustomToast.error(getApplicationContext(), "Не удалось загрузить файлы игры, попробуйте ещё раз", Toast.LENGTH_SHORT);
        startActivity(new Intent(DownloadScreen.this, MainScreen.class));
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    /**
     * The prefix always ends with a separator so a sibling such as "/game2/x" does not match the
     * base "/game"; the folder itself does not match either.
     */
    private boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return targetPath.startsWith(prefix);
    }

    /**
     * Returns the manifest size, or 0 when the path has no recorded size.
     */
    private long getFileSizeSafe(String relativePath) {
        Long fileSize = fileSizesList.get(relativePath);
        return fileSize != null ? fileSize : 0L;
    }

    /**
     * Divides by 1024 up to GB. For example, 512 gives "512 B" and 1,572,864 gives "1.5 MB"; zero
     * or negative input gives "0 B".
     */
    private String formatBytes(long bytes) {
        if (bytes <= 0) {
            return "0 B";
        }

        String[] units = new String[]{"B", "KB", "MB", "GB"};
        double value = bytes;
        int unitIndex = 0;

        while (value >= 1024 && unitIndex < units.length - 1) {
            value /= 1024;
            unitIndex++;
        }

        if (unitIndex == 0) {
            return String.format(Locale.US, "%d %s", bytes, units[unitIndex]);
        }

        return String.format(Locale.US, "%.1f %s", value, units[unitIndex]);
    }

    /**
     * Speeds of at least 1,048,576 B/s use MB with two decimals, e.g. 2,000,000 gives "1.91 MB/s";
     * lower speeds use KB with one decimal, e.g. 512 gives "0.5 KB/s".
     */
    private String formatSpeed(float bytesPerSecond) {
        if (bytesPerSecond <= 0) {
            return "0 KB/s";
        }

        if (bytesPerSecond >= 1024f * 1024f) {
            return String.format(Locale.US, "%.2f MB/s", bytesPerSecond / (1024f * 1024f));
        }

        return String.format(Locale.US, "%.1f KB/s", bytesPerSecond / 1024f);
    }
}
