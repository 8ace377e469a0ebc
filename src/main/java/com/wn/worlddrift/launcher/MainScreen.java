/*
 * Runs the launcher's main screen: it seeds default preferences, keeps the typed nickname saved,
 * shows the server list, wires the buttons and rotates remote background images. The play path
 * goes from an animated click to createGame, then to a background thread that fetches the launcher
 * JSON and compares its versionCode, then either to update dialog 2 or to launchGame, which checks
 * permissions and mod-mode rules before opening DownloadScreen or dialog 1. The same JSON's
 * backgrounds array feeds two stacked ImageViews that crossfade on a handler timer; a request
 * token discards image loads that finish after a pause, destroy or newer swap. Dialog and settings
 * answers come back through onClickDialogBtn and onSettingsClosed.
 */
package com.wn.worlddrift.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.wn.worlddrift.GetStoragePermission;
import com.wn.worlddrift.LauncherConfig;
import com.wn.worlddrift.R;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.ui.util.Utils;
import com.wn.worlddrift.launcher.gui.GUIDialog;
import com.wn.worlddrift.launcher.gui.LauncherBackgroundManager;
import com.wn.worlddrift.launcher.gui.ServersAdapter;
import com.wn.worlddrift.launcher.interface_callback.OnDialogAnswer;
import com.wn.worlddrift.launcher.interface_callback.OnSettingsClosedCallback;
import com.wn.worlddrift.launcher.model.Servers;
import com.wn.worlddrift.launcher.network.LauncherNetworkGuard;
import com.wn.worlddrift.launcher.network.Lists;
import com.wn.worlddrift.launcher.storage.NicknameStorage;
import com.wn.worlddrift.launcher.storage.Preferences;

import io.github.ytam.customtoast.CustomToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import org.ini4j.Wini;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainScreen extends AppCompatActivity implements OnSettingsClosedCallback, OnDialogAnswer {

	/**
	 * Timing and scale values: backgrounds swap every 15 seconds with a 1.2 second crossfade, and
	 * a click shrinks the view to 96.5% scale and 90% alpha over 85 ms, then springs back over 160
	 * ms.
	 */
	private static final long LAUNCHER_BACKGROUND_ROTATION_INTERVAL_MS = 15000L;
	private static final long LAUNCHER_BACKGROUND_CROSSFADE_DURATION_MS = 1200L;
	private static final long CLICK_PRESS_DURATION_MS = 85L;
	private static final long CLICK_RELEASE_DURATION_MS = 160L;
	private static final float CLICK_SCALE_TARGET = 0.965f;
	private static final float CLICK_ALPHA_TARGET = 0.9f;

	ConstraintLayout UI;
	ConstraintLayout hiddenLayout;
	LinearLayout settButton;
	LinearLayout logoWRLD;
	LinearLayout donateButton;
	EditText nicknameInput;
	ImageButton playButton;
	LinearLayout devModeButton;
	RecyclerView recyclerServers;
	TextView devModeState;
	GestureDetector gestureDetector;
	ImageView launcherBackgroundPrimary;
	ImageView launcherBackgroundSecondary;

	ArrayList<Servers> serversList;
	ServersAdapter serversAdapter;
	
	/**
	 * Guard against opening settings twice; set on the settings click and cleared only by
	 * onSettingsClosed.
	 */
	Boolean m_bIsSettingsClicked = false;
	
	/**
	 * Request code passed to GetStoragePermission; any result code other than 1000 makes
	 * onRequestPermissionsResult re-request missing permissions.
	 */
	int PERMISSION_STORAGE = 101;
	/**
	 * Stays false until onCreate has filled in the saved nickname, so only user edits reach the
	 * text watcher's save call.
	 */
	boolean isAllowToEditName = false;
	/**
	 * Set while a version check thread is running so repeated play taps don't start parallel
	 * checks; always cleared on the UI thread.
	 */
	boolean isVersionCheckInProgress = false;
	/**
	 * Update link from the last version check, read by dialog 2; empty means there is nothing to
	 * open.
	 */
	String pendingUpdateUrl = "";
	/**
	 * Handler on the main looper, so the swap runnable and all background view changes run on the
	 * UI thread.
	 */
	final Handler launcherBackgroundHandler = new Handler(Looper.getMainLooper());
	/**
	 * Background image URLs in server order; index 0 is the one shown first and saved as the
	 * initial background.
	 */
	final ArrayList<String> launcherBackgroundUrls = new ArrayList<>();
	/**
	 * Play order of URL indices: the current index first, then the others shuffled; consumed by
	 * showNextLauncherBackground.
	 */
	final ArrayList<Integer> launcherBackgroundOrder = new ArrayList<>();
	/**
	 * True when the primary ImageView is the visible one; the other view is the target of the next
	 * load.
	 */
	boolean isPrimaryBackgroundVisible = true;
	boolean isLauncherBackgroundTransitionInProgress = false;
	/**
	 * Index into launcherBackgroundUrls of the image on screen, or -1 while the list is empty.
	 */
	int currentLauncherBackgroundIndex = -1;
	int currentLauncherBackgroundOrderPosition = 0;
	/**
	 * Incremented for each swap request and on pause and destroy; a load callback runs its
	 * crossfade only if its captured token still matches.
	 */
	int launcherBackgroundRequestToken = 0;
	/**
	 * Posted with a delay by scheduleNextLauncherBackgroundSwap; removed before each reschedule
	 * and on pause and destroy so only one swap is pending.
	 */
	final Runnable launcherBackgroundSwapRunnable = new Runnable() {
		@Override
		public void run() {
			showNextLauncherBackground();
		}
	};

	GUIDialog mDialog = null;
	SettingsScreen mSettings = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		//Hide action and title bar
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// When the network guard returns false, onCreate stops here, before any preferences,
		// layout or listeners are set up.
		if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
			return;
		}
		
		//Проверка настройки мода
		if(!Preferences.existKey(getApplicationContext(),"MODIFYY"))
			Preferences.putBoolean(getApplicationContext(),"MODIFYY",false);
		
		//Проверка номера сервера
		if(!Preferences.existKey(getApplicationContext(),"SERVER_IDD"))
			Preferences.putString(getApplicationContext(),"SERVER_IDD","-1");

		//Проверка FPS лимита
		if(!Preferences.existKey(getApplicationContext(),"FPS_VALUE"))
			Preferences.putString(getApplicationContext(),"FPS_VALUE","60");
		
		setContentView(R.layout.wn_launch_main);

		UI = findViewById(R.id.wnMainUI);
		launcherBackgroundPrimary = findViewById(R.id.wnLauncherBackgroundPrimary);
		launcherBackgroundSecondary = findViewById(R.id.wnLauncherBackgroundSecondary);
		// Show the stored initial background right away, with the primary view opaque and the
		// secondary hidden, until the remote list arrives.
		LauncherBackgroundManager.applyInitialBackground(this, launcherBackgroundPrimary);
		launcherBackgroundPrimary.setAlpha(1f);
		launcherBackgroundSecondary.setAlpha(0f);
		// Both dialogs get this activity as their callback target, so answers arrive in
		// onClickDialogBtn and onSettingsClosed.
		mDialog = new GUIDialog(this, this);
		mSettings = new SettingsScreen(this, this);
		
		//Easter egg
		hiddenLayout = findViewById(R.id.pasxalkoOliviedes);

		//Logo
		logoWRLD = findViewById(R.id.linearLayout);

		//Nickname input
		nicknameInput = findViewById(R.id.wnInputName);
		// Fill in the saved nickname before enabling the watcher, so this setText isn't saved back
		// a second time.
		final String savedNickname = NicknameStorage.resolveNickname(getApplicationContext());
		if (!savedNickname.isEmpty()) {
			nicknameInput.setText(savedNickname);
		}
		// From here on every edit, including clearing the field, is passed to
		// NicknameStorage.persistNickname.
		isAllowToEditName = true;
		nicknameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (isAllowToEditName) {
					NicknameStorage.persistNickname(getApplicationContext(), s);
				}
			}
		});
		donateButton = findViewById(R.id.wnDonate);
		playButton = findViewById(R.id.wnPlay);
		settButton = findViewById(R.id.wnSett);
		devModeButton = findViewById(R.id.wnMod);
		devModeState = findViewById(R.id.wnDevStateText);

		//Set MOD State
		if(Preferences.getBoolean(getApplicationContext(),"MODIFYY"))
		{
			devModeState.setTextColor(Color.parseColor("#89D200"));
			devModeState.setText("включен");
		} else {
			devModeState.setTextColor(Color.parseColor("#D2003B"));
			devModeState.setText("выключен");
		}

		// The server list and listeners are set up synchronously; the background list is fetched
		// last on its own thread.
		createServers();
		initClickers();
		loadLauncherBackgrounds();
	}

	/**
	 * Entry point of the play button; the network guard runs before any version request is
	 * started.
	 */
	private void createGame()
	{
		if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
			return;
		}
		checkVersionAndCreateGame();
	}

	/**
	 * Fetches the launcher JSON off the main thread, then decides on the UI thread whether to ask
	 * for an update or launch.
	 */
	private void checkVersionAndCreateGame()
	{
		if (isVersionCheckInProgress) {
			return;
		}
		isVersionCheckInProgress = true;

		new Thread(() -> {
			try {
				JSONObject json = loadLauncherJson();
				// A missing versionCode gives -1, which the check below treats as no version known
				// and lets the launch continue.
				int serverVersion = json.optInt("versionCode", -1);
				String updateUrl = json.optString("updateUrl", "");
				String message = json.optString(
						"message",
						"Обнаружена новая версия клиента. Для продолжения необходимо обновить игру."
				);
				int currentVersion = getCurrentVersionCode();

				// Results are handled on the UI thread because the dialog, the toast and the
				// activity start all touch views.
				runOnUiThread(() -> {
					isVersionCheckInProgress = false;
					if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
						return;
					}

					// Any mismatch triggers the update dialog, not only a newer server version:
					// server 12 against installed 11 asks for an update, while a missing
					// versionCode (-1) launches.
					if (serverVersion > 0 && serverVersion != currentVersion) {
						pendingUpdateUrl = updateUrl;
						mDialog.create(2, message, "Отмена", "Обновить");
					} else {
						pendingUpdateUrl = "";
						launchGame();
					}
				});
			} catch (Exception ex) {
				// On a fetch or parse failure, a lost connection redirects to the splash screen;
				// otherwise an error toast is shown and the launch goes ahead without a version
				// check.
				Log.e("MainScreen", "Version check failed", ex);
				runOnUiThread(() -> {
					isVersionCheckInProgress = false;
					if (!LauncherNetworkGuard.hasInternetConnection(this)) {
						LauncherNetworkGuard.redirectToSplash(this);
						return;
					}

					CustomToast.error(getApplicationContext(),
							"Не удалось проверить версию клиента, запуск продолжается",
							Toast.LENGTH_SHORT);
					pendingUpdateUrl = "";
					launchGame();
				});
			}
		}).start();
	}

	/**
	 * Fetches the launcher JSON a second time, independently of the version check; an empty list
	 * or any failure keeps the initial background.
	 */
	private void loadLauncherBackgrounds()
	{
		new Thread(() -> {
			try {
				JSONObject json = loadLauncherJson();
				ArrayList<String> backgrounds = parseLauncherBackgrounds(json);
				if (backgrounds.isEmpty()) {
					return;
				}

				// The activity may have finished while the request ran, so the host is checked
				// before posting and again inside the posted block.
				if (isLauncherBackgroundHostUnavailable()) {
					return;
				}

				runOnUiThread(() -> {
					if (isLauncherBackgroundHostUnavailable()) {
						return;
					}
					applyLauncherBackgrounds(backgrounds);
				});
			} catch (Exception ex) {
				Log.e("MainScreen", "Launcher backgrounds load failed", ex);
			}
		}).start();
	}

	/**
	 * Blocking HTTP GET of the launcher JSON with 5 second connect and read timeouts; both callers
	 * run it on a worker thread, as Android forbids network access on the main thread.
	 */
	private JSONObject loadLauncherJson() throws Exception
	{
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(LauncherConfig.API_URL_JSON).openConnection();
			connection.setRequestMethod("GET");
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.connect();

			// Any status other than 200 is thrown as an exception, which each caller handles in
			// its catch block.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IllegalStateException("HTTP " + connection.getResponseCode());
			}

			InputStream is = connection.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			StringBuilder response = new StringBuilder();
			String line;

			// Lines are joined without line breaks, which JSON parsing tolerates.
			while ((line = reader.readLine()) != null) {
				response.append(line);
			}

			reader.close();
			is.close();

			return new JSONObject(response.toString());
		} finally {
			// The connection is released in finally, whether the call returned or threw.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Accepts each array entry either as a plain string or as an object with a "url" field; values
	 * are trimmed, and blank or other-typed entries are skipped, so a missing array gives an empty
	 * list.
	 */
	private ArrayList<String> parseLauncherBackgrounds(JSONObject json)
	{
		ArrayList<String> backgrounds = new ArrayList<>();
		JSONArray backgroundsArray = json.optJSONArray("backgrounds");

		if (backgroundsArray == null) {
			return backgrounds;
		}

		for (int i = 0; i < backgroundsArray.length(); i++) {
			Object item = backgroundsArray.opt(i);
			String url = null;

			if (item instanceof String) {
				url = ((String) item).trim();
			} else if (item instanceof JSONObject) {
				url = ((JSONObject) item).optString("url", "").trim();
			}

			if (url != null && !url.isEmpty()) {
				backgrounds.add(url);
			}
		}

		return backgrounds;
	}

	/**
	 * Replaces any running rotation with a new list: pending swaps, animations and Glide requests
	 * on both views are dropped, and the primary view is made the visible one.
	 */
	private void applyLauncherBackgrounds(ArrayList<String> backgrounds)
	{
		if (isLauncherBackgroundHostUnavailable()) {
			return;
		}

		launcherBackgroundHandler.removeCallbacks(launcherBackgroundSwapRunnable);
		launcherBackgroundUrls.clear();
		launcherBackgroundUrls.addAll(backgrounds);
		rebuildLauncherBackgroundOrder(0);
		isPrimaryBackgroundVisible = true;
		isLauncherBackgroundTransitionInProgress = false;
		launcherBackgroundRequestToken = 0;
		launcherBackgroundPrimary.animate().cancel();
		launcherBackgroundSecondary.animate().cancel();
		Glide.with(this).clear(launcherBackgroundPrimary);
		Glide.with(this).clear(launcherBackgroundSecondary);
		launcherBackgroundPrimary.setAlpha(1f);
		launcherBackgroundSecondary.setAlpha(0f);

		Log.d("MainScreen", "Loaded " + launcherBackgroundUrls.size() + " launcher backgrounds");
		// The first URL goes into the primary view without a ready callback, so it shows without a
		// crossfade.
		loadBackgroundIntoView(launcherBackgroundPrimary, launcherBackgroundUrls.get(0), null);
		// Saves the first URL through LauncherBackgroundManager, the same helper that supplied the
		// background onCreate showed first.
		persistInitialLauncherBackground();

		// The timer runs only with two or more images; with one, that image stays on screen.
		if (launcherBackgroundUrls.size() > 1) {
			scheduleNextLauncherBackgroundSwap();
		}
	}

	/**
	 * Puts the given index first and the others after it in random order, so the image that
	 * follows always differs from the one on screen.
	 */
	private void rebuildLauncherBackgroundOrder(int activeBackgroundIndex)
	{
		launcherBackgroundOrder.clear();
		// An empty list resets the index to -1 and leaves no order to step through.
		if (launcherBackgroundUrls.isEmpty()) {
			currentLauncherBackgroundIndex = -1;
			currentLauncherBackgroundOrderPosition = 0;
			return;
		}

		launcherBackgroundOrder.add(activeBackgroundIndex);

		ArrayList<Integer> nextIndices = new ArrayList<>();
		for (int index = 0; index < launcherBackgroundUrls.size(); index++) {
			if (index != activeBackgroundIndex) {
				nextIndices.add(index);
			}
		}
		Collections.shuffle(nextIndices);
		launcherBackgroundOrder.addAll(nextIndices);
		currentLauncherBackgroundIndex = activeBackgroundIndex;
		currentLauncherBackgroundOrderPosition = 0;
	}

	/**
	 * Removing the runnable first keeps at most one swap pending, however many times this is
	 * called.
	 */
	private void scheduleNextLauncherBackgroundSwap()
	{
		launcherBackgroundHandler.removeCallbacks(launcherBackgroundSwapRunnable);
		if (launcherBackgroundUrls.size() <= 1) {
			return;
		}
		launcherBackgroundHandler.postDelayed(
				launcherBackgroundSwapRunnable,
				LAUNCHER_BACKGROUND_ROTATION_INTERVAL_MS
		);
	}

	/**
	 * Runs on the main looper when the timer fires; the transition flag makes it skip while an
	 * earlier load has not yet crossfaded.
	 */
	private void showNextLauncherBackground()
	{
		if (launcherBackgroundUrls.size() < 2 || isLauncherBackgroundTransitionInProgress) {
			return;
		}

		if (isLauncherBackgroundHostUnavailable()) {
			return;
		}

		// At the last position a new round is built that starts with the current image. Example
		// with three images: order [0,2,1] at position 2 becomes [1,0,2] or [1,2,0] at position 0,
		// so the next index is 0 or 2.
		if (currentLauncherBackgroundOrderPosition >= launcherBackgroundOrder.size() - 1) {
			rebuildLauncherBackgroundOrder(currentLauncherBackgroundIndex);
		}

		int nextOrderPosition = currentLauncherBackgroundOrderPosition + 1;
		final int nextIndex = launcherBackgroundOrder.get(nextOrderPosition);
		final String nextUrl = launcherBackgroundUrls.get(nextIndex);
		// The hidden view receives the new image while the visible one stays on screen until the
		// load completes.
		final ImageView targetView = isPrimaryBackgroundVisible ? launcherBackgroundSecondary : launcherBackgroundPrimary;
		final ImageView currentView = isPrimaryBackgroundVisible ? launcherBackgroundPrimary : launcherBackgroundSecondary;
		// Captured by the callback below; a later swap, pause or destroy raises the counter, so a
		// stale callback returns without touching the views.
		final int requestToken = ++launcherBackgroundRequestToken;

		isLauncherBackgroundTransitionInProgress = true;
		targetView.animate().cancel();
		currentView.animate().cancel();
		Glide.with(this).clear(targetView);
		Log.d(
				"MainScreen",
				"Switching launcher background to index " + nextIndex + " of "
						+ launcherBackgroundUrls.size() + ": " + nextUrl
		);
		// The callback runs after both success and failure, since on failure the fallback drawable
		// is shown and the crossfade still happens.
		loadBackgroundIntoView(targetView, nextUrl, () -> {
			if (requestToken != launcherBackgroundRequestToken || isLauncherBackgroundHostUnavailable()) {
				return;
			}

			// The target starts from fully transparent even if an earlier cancelled fade left it
			// partly visible.
			targetView.setAlpha(0f);
			targetView.animate()
					.alpha(1f)
					.setDuration(LAUNCHER_BACKGROUND_CROSSFADE_DURATION_MS)
					.start();
			currentView.animate()
					.alpha(0f)
					.setDuration(LAUNCHER_BACKGROUND_CROSSFADE_DURATION_MS)
					.start();

			// The roles of the two views swap and the position moves on, then the next timer is
			// scheduled; the rotation continues only through this callback.
			isPrimaryBackgroundVisible = !isPrimaryBackgroundVisible;
			isLauncherBackgroundTransitionInProgress = false;
			currentLauncherBackgroundIndex = nextIndex;
			currentLauncherBackgroundOrderPosition = nextOrderPosition;
			scheduleNextLauncherBackgroundSwap();
		});
	}

	private void persistInitialLauncherBackground()
	{
		if (launcherBackgroundUrls.isEmpty()) {
			return;
		}

		LauncherBackgroundManager.saveInitialBackgroundUrl(
				getApplicationContext(),
				launcherBackgroundUrls.get(0)
		);
	}

	/**
	 * Loads the URL as a center-cropped ARGB_8888 bitmap with hardware bitmaps disabled and no
	 * Glide fade, then posts onBackgroundReady to the view's queue once the load succeeds or
	 * fails.
	 */
	private void loadBackgroundIntoView(@NonNull ImageView targetView, @NonNull String imageUrl, @Nullable Runnable onBackgroundReady)
	{
		if (isLauncherBackgroundHostUnavailable()) {
			return;
		}

		RequestOptions options = new RequestOptions()
				.format(DecodeFormat.PREFER_ARGB_8888)
				.disallowHardwareConfig()
				.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

		Glide.with(this)
				.asBitmap()
				.load(imageUrl)
				.centerCrop()
				.dontAnimate()
				.apply(options)
				.listener(new RequestListener<Bitmap>() {
					@Override
					public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
						if (e != null) {
							Log.e("MainScreen", "Background image load failed: " + imageUrl, e);
						}

						// Returning true keeps Glide from applying its own failure handling, so
						// the bundled drawable set here stays visible.
						targetView.setImageResource(R.drawable.wnlauncher_main_menu_bg_1);
						if (onBackgroundReady != null) {
							targetView.post(onBackgroundReady);
						}
						return true;
					}

					@Override
					public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
						if (onBackgroundReady != null) {
							targetView.post(onBackgroundReady);
						}
						// Returning false lets Glide place the bitmap into the view as usual; the
						// posted callback runs after that.
						return false;
					}
				})
				.into(targetView);
	}

	/**
	 * True once the activity is finishing or destroyed; every background step checks it before
	 * touching views or starting Glide.
	 */
	private boolean isLauncherBackgroundHostUnavailable()
	{
		return isFinishing() || isDestroyed();
	}

	/**
	 * Reads the installed version code, using the long value on Android P and later, cast to int;
	 * if the package is not found it returns -1, so any positive server version then prompts an
	 * update.
	 */
	private int getCurrentVersionCode()
	{
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				return (int) pInfo.getLongVersionCode();
			} else {
				return pInfo.versionCode;
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("MainScreen", "Failed to get versionCode", e);
		}
		return -1;
	}

	/**
	 * The nickname is saved first, so it is kept even when a permission request or validation
	 * stops the launch.
	 */
	private void launchGame()
	{
		NicknameStorage.persistNickname(getApplicationContext(), nicknameInput.getText());

		//Permision
		if (checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED)
		{
			requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 1000);
			return;
		} else {

			if(!GetStoragePermission.ISPermission(this))
			{
				GetStoragePermission.requestPermission(this, PERMISSION_STORAGE);
				return;
			}
		}

		//Проверки в режиме модификаций
		if(Preferences.getBoolean(getApplicationContext(),"MODIFYY"))
		{
			//Проверка никнейма
			if(nicknameInput.getText().toString().isEmpty())
			{
				CustomToast.error(getApplicationContext(), "Для начала игры введите Ваш никнейм", Toast.LENGTH_SHORT);
				return;
			}
			if(nicknameInput.getText().toString().length() <= 3)
			{
				CustomToast.error(getApplicationContext(), "Ваш никнейм должен иметь более 3 символов", Toast.LENGTH_SHORT);
				return;
			}
			// SERVER_IDD is stored as a string; the "-1" default seeded in onCreate fails this
			// check until a server has been picked.
			if(Integer.valueOf(Preferences.getString(getApplicationContext(),"SERVER_IDD")) < 0)
			{
				CustomToast.error(getApplicationContext(), "Для начала игры выберите сервер", Toast.LENGTH_SHORT);
				return;
			}

			//Параметры серверов при моде
			File settingsFile = new File(LauncherConfig.SETTINGS_PATH);
			try
			{
				Wini wSettings = new Wini(settingsFile);
				// Writes the server id as key "cutout" in section "gui"; any failure is only
				// printed and the launch continues.
				wSettings.put("gui","cutout",Integer.valueOf(Preferences.getString(getApplicationContext(),"SERVER_IDD")));
				wSettings.store();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		//Удаление файлов CINFO.BIN и MINFO.BIN
		File cinfo_bin = new File(LauncherConfig.GAME_PATH + "/CINFO.BIN");
		if(cinfo_bin.exists())
			cinfo_bin.delete();

		File minfo_bin = new File(LauncherConfig.GAME_PATH + "/models/MINFO.BIN");
		if(minfo_bin.exists())
			minfo_bin.delete();

		// In mod mode the answer to dialog 1 opens Multiplayer directly, without DownloadScreen;
		// otherwise DownloadScreen is opened and this screen closes.
		if(Preferences.getBoolean(getApplicationContext(),"MODIFYY"))
			mDialog.create(1, "Включен режим модификаций. Лаунчер не пройдет проверку целостности и запустит игру\n \nПроверяйте файлы перед модификацией!", "Отмена", "Запустить игру");
		else {
			//Game
			startActivity(new Intent(this, DownloadScreen.class));
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			finish();
		}
	}

	/**
	 * Attaches the logo easter egg and the four animated buttons; each button's action runs only
	 * after its press animation ends.
	 */
	private void initClickers() {
		logoWRLD.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The counter and toggle are static fields of LauncherConfig. Starting from false,
				// clicks one to five keep the layout hidden, the sixth sets the flag and shows it,
				// and the seventh clears it, hides it and resets the counter to 0.
				LauncherConfig.countPasxalko++;
				if (LauncherConfig.countPasxalko > 5)
					LauncherConfig.isPasxalko = !LauncherConfig.isPasxalko;

				if (LauncherConfig.isPasxalko)
					Utils.ShowLayout(hiddenLayout, true);
				else
				{
					if (LauncherConfig.countPasxalko > 5)
						LauncherConfig.countPasxalko = 0;
					Utils.HideLayout(hiddenLayout, true);
				}
			}
		});
		playButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				runAnimatedClickAction(view, new Runnable() {
					@Override
					public void run() {
						createGame();
					}
				});
			}
		});
		settButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The guard is set before the animation starts, so taps during the press animation
				// are ignored until settings report closing.
				if(m_bIsSettingsClicked)
					return;

				m_bIsSettingsClicked = true;
				runAnimatedClickAction(view, new Runnable() {
					@Override
					public void run() {
						mSettings.create();
					}
				});
			}
		});
		donateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				runAnimatedClickAction(view, new Runnable() {
					@Override
					public void run() {
						mDialog.create(0, "Хотите перейти на сайт для пополнения Donate Coins?", "Отмена", "Продолжить");
					}
				});
			}
		});
		devModeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				runAnimatedClickAction(view, new Runnable() {
					@Override
					public void run() {
						// Flips the stored flag, then reads it back to update the label the same
						// way onCreate does.
						Preferences.putBoolean(getApplicationContext(),"MODIFYY",!Preferences.getBoolean(getApplicationContext(),"MODIFYY"));
						if(Preferences.getBoolean(getApplicationContext(),"MODIFYY"))
						{
							devModeState.setTextColor(Color.parseColor("#89D200"));
							devModeState.setText("включен");
						} else {
							devModeState.setTextColor(Color.parseColor("#D2003B"));
							devModeState.setText("выключен");
						}
					}
				});
			}
		});
	}

	/**
	 * Cancels any running press, restores full scale and alpha, then plays the press. The action
	 * runs only if that press ends without being cancelled; a quick second tap cancels the first
	 * press, so only the second action runs.
	 */
	private void runAnimatedClickAction(@NonNull View targetView, @NonNull final Runnable action)
	{
		targetView.animate().cancel();
		targetView.clearAnimation();

		targetView.setScaleX(1f);
		targetView.setScaleY(1f);
		targetView.setAlpha(1f);

		targetView.animate()
				.scaleX(CLICK_SCALE_TARGET)
				.scaleY(CLICK_SCALE_TARGET)
				.alpha(CLICK_ALPHA_TARGET)
				.setDuration(CLICK_PRESS_DURATION_MS)
				.setInterpolator(new DecelerateInterpolator())
				.setListener(new AnimatorListenerAdapter() {
					private boolean wasCancelled;

					@Override
					public void onAnimationCancel(Animator animation) {
						wasCancelled = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// A listener set on a view's animator stays for later animations on it, so
						// it is removed before the release animation starts.
						targetView.animate().setListener(null);
						if (wasCancelled) {
							targetView.setScaleX(1f);
							targetView.setScaleY(1f);
							targetView.setAlpha(1f);
							return;
						}

						action.run();
						targetView.animate()
								.scaleX(1f)
								.scaleY(1f)
								.alpha(1f)
								.setDuration(CLICK_RELEASE_DURATION_MS)
								.setInterpolator(new OvershootInterpolator(0.45f))
								.setListener(null)
								.start();
					}
				})
				.start();
	}

	/**
	 * The adapter is handed the shared Lists.serverList itself, so it displays whatever that
	 * static list holds.
	 */
	private void createServers() {

		recyclerServers = findViewById(R.id.wnListServers);
		recyclerServers.setHasFixedSize(true);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerServers.setLayoutManager(layoutManager);

		serversList = Lists.serverList;

		serversAdapter = new ServersAdapter(this, serversList);
		recyclerServers.setAdapter(serversAdapter);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode,permissions, grantResults);

		//Повторный запрос недостающих разрешений, по одному за раз
		if(requestCode != 1000)
		{
			if(checkSelfPermission(android.Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED)
				requestPermissions(new String[]{android.Manifest.permission.RECORD_AUDIO}, 1000);

			else if(checkSelfPermission(android.Manifest.permission.REQUEST_INSTALL_PACKAGES) == PackageManager.PERMISSION_DENIED)
				requestPermissions(new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES}, 1000);

			else if(!GetStoragePermission.ISPermission(this))
				GetStoragePermission.requestPermission(this, PERMISSION_STORAGE);
		}
	}

	@Override
	public void onDestroy()
	{
		// Same cleanup as onPause: the pending swap is dropped and the token bump makes any
		// in-flight load callback return early.
		launcherBackgroundHandler.removeCallbacks(launcherBackgroundSwapRunnable);
		isLauncherBackgroundTransitionInProgress = false;
		launcherBackgroundRequestToken++;
		super.onDestroy();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LauncherNetworkGuard.ensureInternetOrOpenSplash(this);
		// Rotation restarts with a full 15 second wait after each resume; the network guard runs
		// first.
		if (launcherBackgroundUrls.size() > 1) {
			scheduleNextLauncherBackgroundSwap();
		}
	}

	@Override
	protected void onPause() {
		// Clearing the transition flag lets the next swap start after resume, while the token bump
		// voids a load that lands during the pause.
		launcherBackgroundHandler.removeCallbacks(launcherBackgroundSwapRunnable);
		isLauncherBackgroundTransitionInProgress = false;
		launcherBackgroundRequestToken++;
		super.onPause();
	}
	
	@Override
	//Когда раздался клик на кнопку диалога
	public void onClickDialogBtn(Integer dialogID, Boolean isAnswered) {
		
		switch(dialogID)
		{
			case 0:
			{
				if(isAnswered == true)
				{
					if(!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
						break;
					}
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherConfig.URL_DONATE)));
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				break;
			}

			case 1:
			{
				if(isAnswered == true)
				{
					startActivity(new Intent(this, Multiplayer.class));
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					finish();
				}
				break;
			}

			case 2:
			{
				// A confirm with no stored update URL does nothing, and the game is not launched
				// after an update dialog.
				if(isAnswered == true && !pendingUpdateUrl.isEmpty())
				{
					if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this)) {
						break;
					}
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pendingUpdateUrl)));
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				}
				break;
			}
		}

		
	}

	@Override
	public void onSettingsClosed() {
		m_bIsSettingsClicked = false;
	}
}
