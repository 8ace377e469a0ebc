/*
 * Builds a settings overlay on top of the host activity. The constructor inflates the layout,
 * attaches it over the existing content and wires every button. create() sets up the blur and
 * shows the overlay with the stored frame-rate choice highlighted, and destroy() hides it and
 * reports the close to the callback. The link and re-download buttons first pass through
 * LauncherNetworkGuard. The frame-rate choice is stored as a string under FPS_VALUE in
 * Preferences, written on click and read back in create(), so create() relies on the constructor
 * having already found the three frame-rate buttons.
 */
package com.wn.worlddrift.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wn.worlddrift.LauncherConfig;
import com.wn.worlddrift.R;
import com.wn.worlddrift.launcher.gui.WNUtils;
import com.wn.worlddrift.launcher.interface_callback.OnSettingsClosedCallback;
import com.wn.worlddrift.launcher.network.LauncherNetworkGuard;
import com.wn.worlddrift.launcher.storage.Preferences;

import eightbitlab.com.blurview.BlurView;

public class SettingsScreen
{
	public Activity activity;
	public ConstraintLayout layout;
	public ImageView buttClose;
	private Button buttReGame;
	private Button buttAdm;
	private ImageView buttTg;
	private ImageView buttVk;
	private ImageView buttYt;
	private ImageView buttDs;
	private TextView butt60Fps;
	private TextView butt90Fps;
	private TextView butt120Fps;

	private BlurView blurView;
	/**
	 * Optional: destroy() checks it for null before calling it, so a null callback is allowed.
	 */
	private OnSettingsClosedCallback UISettingsCallback;

	public SettingsScreen(Activity activity, OnSettingsClosedCallback settingsCallback)
	{
		this.activity = activity;
		this.UISettingsCallback = settingsCallback;

		// Inflated with a null parent, so the match-parent size comes from the params given to
		// addContentView on the next line. That call stacks the layout above the activity's
		// current content rather than replacing it.
		layout = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.wn_launch_settings, null);
		this.activity.addContentView(layout, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

		// A clickable root consumes touches that land on empty parts of the overlay, so they don't
		// reach the screen underneath.
		this.layout.setClickable(true);
		this.layout.setFocusable(true);

		buttClose = this.layout.findViewById(R.id.wnSettingsClose);
		buttClose.setOnClickListener((view) -> destroy());

		buttReGame = this.layout.findViewById(R.id.wnSettingsDown);
		buttReGame.setOnClickListener((view) ->
		{
			// Every network action repeats this gate; when it returns false the handler stops and
			// nothing is opened.
			if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this.activity))
			{
				return;
			}

			// Unlike the link buttons, this one leaves the current activity: DownloadScreen is
			// started with a fade and this activity is finished, so going back doesn't return
			// here.
			Intent mIntent = new Intent(this.activity, DownloadScreen.class);
			this.activity.startActivity(mIntent);
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			this.activity.finish();
		});

		buttAdm = this.layout.findViewById(R.id.wnSettingsAdm);
		buttAdm.setOnClickListener((view) ->
		{
			if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this.activity))
			{
				return;
			}

			// Opens the configured URL in whatever app handles ACTION_VIEW; the current activity
			// stays alive underneath.
			Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherConfig.URL_ADM));
			this.activity.startActivity(mIntent);
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		});

		buttTg = this.layout.findViewById(R.id.wnSettingsTg);
		buttTg.setOnClickListener((view) ->
		{
			if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this.activity))
			{
				return;
			}

			Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherConfig.URL_TELEGRAM));
			this.activity.startActivity(mIntent);
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		});

		buttVk = this.layout.findViewById(R.id.wnSettingsVk);
		buttVk.setOnClickListener((view) ->
		{
			if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this.activity))
			{
				return;
			}

			Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherConfig.URL_VK));
			this.activity.startActivity(mIntent);
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		});

		buttYt = this.layout.findViewById(R.id.wnSettingsYt);
		buttYt.setOnClickListener((view) ->
		{
			if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this.activity))
			{
				return;
			}

			Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherConfig.URL_YT));
			this.activity.startActivity(mIntent);
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		});

		buttDs = this.layout.findViewById(R.id.wnSettingsDs);
		buttDs.setOnClickListener((view) ->
		{
			if (!LauncherNetworkGuard.ensureInternetOrOpenSplash(this.activity))
			{
				return;
			}

			Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(LauncherConfig.URL_DISCORD));
			this.activity.startActivity(mIntent);
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		});

		//FPS
		this.butt60Fps = this.layout.findViewById(R.id.fps60);
		butt60Fps.setOnClickListener((view) ->
		{
			// All three buttons are reset first so only one ever shows the enabled frame; then the
			// value is saved and this button is marked.
			clearAllFpsStates();
			setFPS(60);
			butt60Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded_enabled));
		});

		this.butt90Fps = this.layout.findViewById(R.id.fps90);
		butt90Fps.setOnClickListener((view) ->
		{
			clearAllFpsStates();
			setFPS(90);
			butt90Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded_enabled));
		});

		this.butt120Fps = this.layout.findViewById(R.id.fps120);
		butt120Fps.setOnClickListener((view) ->
		{
			clearAllFpsStates();
			setFPS(120);
			butt120Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded_enabled));
		});
	}

	public void create()
	{
		// The overlay starts fully transparent before WNUtils.ShowView runs.
		layout.setAlpha(0f);

		View decorView = activity.getWindow().getDecorView();
		Drawable windowBackground = decorView.getBackground();
		// The blur samples wnMainUI when the activity has it; otherwise it falls back to the root
		// view above the content frame.
		ViewGroup mainUI = activity.findViewById(R.id.wnMainUI);
		if (mainUI == null)
		{
			mainUI = (ViewGroup) decorView.findViewById(android.R.id.content).getRootView();
		}

		blurView = layout.findViewById(R.id.wnSettingsBlur);
		blurView.setVisibility(View.VISIBLE);
		blurView.setClickable(true);
		// The window background is given as the frame-clear drawable, so the captured frame is
		// filled with it before the blur is applied with radius 4.5.
		blurView.setupWith(mainUI).setFrameClearDrawable(windowBackground).setBlurRadius(4.5f);

		WNUtils.ShowView(layout);

		// Highlights the button that matches the saved value: for example, a stored "90" makes
		// getFPS() return 90 and marks butt90Fps. A value other than 60, 90 or 120 leaves all
		// three unselected.
		clearAllFpsStates();
		switch (getFPS())
		{
			case 60:
				butt60Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded_enabled));
				break;
			case 90:
				butt90Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded_enabled));
				break;
			case 120:
				butt120Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded_enabled));
				break;
		}
	}

	/**
	 * Reads the string written by setFPS and parses it back to an int.
	 */
	private int getFPS()
	{
		return Integer.valueOf(Preferences.getString(activity, "FPS_VALUE"));
	}

	private void setFPS(Integer value)
	{
		Preferences.putString(activity, "FPS_VALUE", String.valueOf(value));
	}

	/**
	 * Puts every frame-rate button back to the plain frame with white text. The click handlers
	 * change only the background of the chosen button, so its text stays white too.
	 */
	private void clearAllFpsStates()
	{
		butt60Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded));
		butt60Fps.setTextColor(Color.parseColor("#FFFFFF"));
		butt90Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded));
		butt90Fps.setTextColor(Color.parseColor("#FFFFFF"));
		butt120Fps.setBackground(activity.getDrawable(R.drawable.wn_frame_rounded));
		butt120Fps.setTextColor(Color.parseColor("#FFFFFF"));
	}

	public void destroy()
	{
		// Only hides the overlay; the callback then lets the owner react to the close.
		WNUtils.HideView(layout);

		if (UISettingsCallback != null)
		{
			UISettingsCallback.onSettingsClosed();
		}
	}
}
