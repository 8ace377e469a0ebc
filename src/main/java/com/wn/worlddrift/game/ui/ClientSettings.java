/*
 * Shows a client-settings overlay with two toggle switches, name tags and sky, which the
 * constructor inflates and adds over the given activity. Each switch writes its state straight to
 * Preferences on every change. The close button reads both stored values back, sends them to
 * Multiplayer.updateClientSettings, and then hides the layout. create and close show and hide the
 * overlay through Utils.
 */
package com.wn.worlddrift.game.ui;

import android.app.Activity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.codersroute.flexiblewidgets.FlexibleSwitch;
import com.wn.worlddrift.R;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.ui.util.Utils;
import com.wn.worlddrift.launcher.storage.Preferences;

public class ClientSettings {
    private Activity activityMenu;
    private ConstraintLayout menuLayout;
    private FlexibleSwitch skySwitch;
    private FlexibleSwitch nameTagsSwitch;
    private TextView saveBtn;

    public ClientSettings(Activity activityMenu) {
        this.activityMenu = activityMenu;
        this.menuLayout = (ConstraintLayout) activityMenu.getLayoutInflater().inflate(R.layout.wn_client_settings, null);
        activityMenu.addContentView(menuLayout, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

        // Seeds first-run defaults (name tags on, sky off) so the getBoolean reads below and in
        // sendSettings() find a stored key.
        if (!Preferences.existKey(activityMenu.getApplicationContext(), "NAMETAGS_VALUE")) {
            Preferences.putBoolean(activityMenu.getApplicationContext(), "NAMETAGS_VALUE", true);
        }

        if (!Preferences.existKey(activityMenu.getApplicationContext(), "SKY_VALUE")) {
            Preferences.putBoolean(activityMenu.getApplicationContext(), "SKY_VALUE", false);
        }

        // Views are found on the activity after addContentView, which is what lets these IDs
        // resolve inside the inflated overlay.
        saveBtn = activityMenu.findViewById(R.id.closeMenuClient);
        saveBtn.setOnClickListener(v -> {
            sendSettings();
            close();
        });


        // These reads rely on the seeding above, so on first run the switches start with name tags
        // on and sky off.
        boolean nametags = Preferences.getBoolean(activityMenu.getApplicationContext(), "NAMETAGS_VALUE");
        boolean sky = Preferences.getBoolean(activityMenu.getApplicationContext(), "SKY_VALUE");

        nameTagsSwitch = activityMenu.findViewById(R.id.switcher1);
        nameTagsSwitch.setChecked(nametags);
        nameTagsSwitch.addOnStatusChangedListener(new FlexibleSwitch.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean status) {
                // The change is persisted at once, but the game receives it only when sendSettings
                // runs.
                Preferences.putBoolean(activityMenu.getApplicationContext(), "NAMETAGS_VALUE", status);
            }
        });

        skySwitch = activityMenu.findViewById(R.id.switcher2);
        skySwitch.setChecked(sky);
        skySwitch.addOnStatusChangedListener(new FlexibleSwitch.OnStatusChangedListener() {
            @Override
            public void onStatusChanged(boolean status) {
                Preferences.putBoolean(activityMenu.getApplicationContext(), "SKY_VALUE", status);
            }
        });

    }

    public void sendSettings() {
        boolean nametags = Preferences.getBoolean(activityMenu.getApplicationContext(), "NAMETAGS_VALUE");
        boolean sky = Preferences.getBoolean(activityMenu.getApplicationContext(), "SKY_VALUE");
        // Sends the values read back from Preferences, so the game gets whatever each switch last
        // stored, not the switch objects' current state.
        Multiplayer.getInstance().updateClientSettings(nametags, sky);
    }

    public void create() {
        Utils.ShowLayout(menuLayout, true);
    }

    /**
     * Hides the overlay without sending; only the close button calls sendSettings first.
     */
    public void close() {
        Utils.HideLayout(menuLayout, true);
    }
}
