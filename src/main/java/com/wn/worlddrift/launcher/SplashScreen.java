/*
 * Launch-screen activity that steps through timed status messages, fetches the server list and
 * then opens MainScreen. startSplashFlow schedules three UI steps on a java.util.Timer at 1.2 s,
 * 2.5 s and 4 s. Each step re-checks connectivity; on loss, showNoInternetState cancels the timer
 * and shows a retry button that restarts the flow. loadAPI publishes a fresh list in
 * Lists.serverList and fills it asynchronously with visible servers from the API. The timer is the
 * shared state that startSplashFlow, showNoInternetState and onDestroy each cancel.
 */
package com.wn.worlddrift.launcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wn.worlddrift.LauncherConfig;
import com.wn.worlddrift.R;
import com.wn.worlddrift.launcher.gui.LauncherBackgroundManager;
import com.wn.worlddrift.launcher.model.Servers;
import com.wn.worlddrift.launcher.network.LauncherNetworkGuard;
import com.wn.worlddrift.launcher.network.Lists;
import com.wn.worlddrift.launcher.network.ServerListApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashScreen extends AppCompatActivity
{
	private TextView mState;
	private Button retryButton;
	private ImageView backgroundView;
	/**
	 * Holds the pending steps of the current flow; it is null after a cancel in
	 * showNoInternetState or onDestroy.
	 */
	private Timer splashTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.wn_launch_splash);

		backgroundView = findViewById(R.id.wnSplashBackground);
		mState = findViewById(R.id.wnSplashText);
		retryButton = findViewById(R.id.wnSplashRetryButton);
		retryButton.setOnClickListener(view -> retrySplashFlow());

		LauncherBackgroundManager.applyInitialBackground(this, backgroundView);
		LauncherBackgroundManager.refreshInitialBackground(this, backgroundView);

		startSplashFlow();
	}

	private void startSplashFlow()
	{
		// A cancelled Timer can't take new tasks, so a restart cancels any old one and always
		// builds a new Timer instead of reusing it.
		if (splashTimer != null)
		{
			splashTimer.cancel();
		}
		splashTimer = new Timer();
		retryButton.setVisibility(View.GONE);

		if (!hasInternetConnection())
		{
			showNoInternetState();
			return;
		}

		mState.setText("Загрузка нашего лаунчера...");

		// The delays are counted from this call, not chained. The server list is requested at 1200
		// ms, the welcome text shows at 2500 ms and MainScreen opens at 4000 ms, so the request
		// has about 2.8 s before the switch, and the switch doesn't wait for the response.
		splashTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				// TimerTask.run executes on the timer's own thread, so view changes are posted to
				// the UI thread.
				runOnUiThread(() ->
				{
					if (!hasInternetConnection())
					{
						showNoInternetState();
						return;
					}

					mState.setText("Загружаем список серверов...");
					loadAPI();
				});
			}
		}, 1200);

		splashTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				runOnUiThread(() ->
				{
					if (!hasInternetConnection())
					{
						showNoInternetState();
						return;
					}

					mState.setText("Добро пожаловать на World Drift!");
				});
			}
		}, 2500);

		splashTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				runOnUiThread(() ->
				{
					if (!hasInternetConnection())
					{
						showNoInternetState();
						return;
					}

					// Finishing after the start removes the splash from the back stack.
					Intent mIntent = new Intent(getApplicationContext(), MainScreen.class);
					startActivity(mIntent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					finish();
				});
			}
		}, 4000);
	}

	private void retrySplashFlow()
	{
		// Checked here as well, so a tap while offline only refreshes the message instead of
		// creating a timer that is cancelled right away.
		if (!hasInternetConnection())
		{
			showNoInternetState();
			return;
		}

		startSplashFlow();
	}

	private boolean hasInternetConnection()
	{
		return LauncherNetworkGuard.hasInternetConnection(this);
	}

	private void showNoInternetState()
	{
		// Cancelling drops every step not yet run, so a lost connection stops the move to
		// MainScreen until a retry.
		if (splashTimer != null)
		{
			splashTimer.cancel();
			splashTimer = null;
		}

		mState.setText("Проверьте подключение к интернету!");
		retryButton.setVisibility(View.VISIBLE);
	}

	private void loadAPI()
	{
		// A new list each call, so a retry doesn't append to the previous results. The callbacks
		// fill this call's own list, so a late answer to an earlier call can't reach the new one.
		final ArrayList<Servers> servers = new ArrayList<>();
		Lists.serverList = servers;
		Retrofit retrofit = new Retrofit.Builder()
			.baseUrl(LauncherConfig.API)
			.addConverterFactory(GsonConverterFactory.create())
			.build();
		ServerListApi serverListApi = retrofit.create(ServerListApi.class);

		Call <List<Servers>> serversCall = serverListApi.getServers();
		serversCall.enqueue(new Callback <List<Servers>>()
		{
			@Override
			public void onResponse(Call <List<Servers>> call, Response <List<Servers>> response)
			{
				// Retrofit returns a null body for a non-success HTTP response, and in that case
				// the list stays empty.
				List <Servers> receivedServers = response.body();

				if (receivedServers != null)
				{
					for (Servers server : receivedServers)
					{
						// Hidden servers are skipped, so the list holds only entries whose
						// isVisible() is true, in the API's order.
						if (!server.isVisible())
						{
							continue;
						}

						servers.add(server);
					}
				}
			}

			@Override
			public void onFailure(Call <List<Servers>> call, Throwable t)
			{
				// A failure while offline switches to the retry state; with a connection, three
				// entries built from the literal names are added instead.
				if (!hasInternetConnection())
				{
					showNoInternetState();
					return;
				}

				servers.add(new Servers("Test"));
				servers.add(new Servers("Test 2"));
				servers.add(new Servers("Test 3"));
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		// Stops pending steps so none are started after the activity is gone.
		if (splashTimer != null)
		{
			splashTimer.cancel();
			splashTimer = null;
		}

		super.onDestroy();
	}
}
