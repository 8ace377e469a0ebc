/*
 * Builds an in-game HUD overlay over the given activity, wires its buttons to Multiplayer special
 * calls, and redraws health, armour, ammo, weapon icon, wanted stars and money whenever updateHud
 * is called. The money label draws on three pieces of shared state: the formatted cash string
 * refreshed by updateHud, a list of custom strings, and an index that chooses which of them is
 * shown. applyMoneyText is the single place that writes that label. Health above 100 starts a
 * self-rescheduling blink loop on a Handler, and the loop runs until a later update with health at
 * or below 100 stops it.
 */
package com.wn.worlddrift.game.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wn.worlddrift.R;
import com.wn.worlddrift.game.Multiplayer;
import com.wn.worlddrift.game.ui.util.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Formatter;

import moe.dormetro.roundcornerprogressbar.RoundCornerProgressBar;

public class HudInterface {
    private Activity activity;
    private View changer;
    private View alt;
    private View tab;
    private View y;
    private View n;
    private ConstraintLayout buttonsLayout;
    private ImageView hudFist;
    private RoundCornerProgressBar hudAr, hudHp;
    private TextView hudMoney, hudAmmo, hudAmmoIn;
    private LinearLayout hudAmmoD;
    private View cam;
    private ArrayList<ImageView> wantedIcons;
    private ImageView g;

    /**
     * Flipped on every toggleSpecial call whatever the argument is; the changer click passes its
     * negation, so each click reverses the special-key panel.
     */
    private Boolean m_bSpecialKeysState = false;
    private final ArrayList<String> customMoneyValues = new ArrayList<>();
    /**
     * Zero selects the formatted cash; 1 to customMoneyValues.size() select a custom string,
     * offset by one.
     */
    private int currentMoneyDisplayIndex = 0;
    private String defaultMoneyText = " $0 ";

    public HudInterface(Activity activity) {
        this.activity = activity;
        // Inflated without a parent and then attached as a full-screen content view; the
        // findViewById lookups below run after attaching, so they resolve views inside this
        // layout.
        buttonsLayout = (ConstraintLayout) activity.getLayoutInflater().inflate(R.layout.wn_hud, null);
        activity.addContentView(buttonsLayout, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        changer = activity.findViewById(R.id.btn_sl);
        alt = activity.findViewById(R.id.btn_alt);
        tab = activity.findViewById(R.id.btn_tab);
        y = activity.findViewById(R.id.btn_y);
        n = activity.findViewById(R.id.btn_n);
        hudFist = activity.findViewById(R.id.hudFist);
        hudAr = activity.findViewById(R.id.hudArmour);
        hudHp = activity.findViewById(R.id.hudHp);
        hudMoney = activity.findViewById(R.id.hudMoney);
        hudAmmo = activity.findViewById(R.id.hudAmmo);
        hudAmmoIn = activity.findViewById(R.id.hudAmmoIn);
        hudAmmoD = activity.findViewById(R.id.hudAmmoD);
        cam = activity.findViewById(R.id.btn_game_changecamera);
        this.wantedIcons = new ArrayList<>();
        this.wantedIcons.add(activity.findViewById(R.id.starHud0));
        this.wantedIcons.add(activity.findViewById(R.id.starHud1));
        this.wantedIcons.add(activity.findViewById(R.id.starHud2));
        this.wantedIcons.add(activity.findViewById(R.id.starHud3));
        this.wantedIcons.add(activity.findViewById(R.id.starHud4));
        this.wantedIcons.add(activity.findViewById(R.id.starHud5));
        g = activity.findViewById(R.id.btn_g);
        initClickers();

        // The overlay starts hidden until a caller passes true.
        toggleVisibility(false);
    }

    public void toggleVisibility(Boolean b) {
        if (b) {
            Utils.ShowLayout(buttonsLayout, true);
        } else {
            Utils.HideLayout(buttonsLayout, true);
        }
    }
    public void toggleG(Boolean visible) {
        // Visibility is touched only when it differs from the requested state, so repeated calls
        // with the same value do nothing.
        if (g.getVisibility() != View.VISIBLE && visible) {
            g.setVisibility(View.VISIBLE);
        } else if (g.getVisibility() == View.VISIBLE && !visible) {
            g.setVisibility(View.GONE);
        }
    }

    public void updateWanted(int level) {
        // Levels above 5 are capped; zero or negative levels leave every star hidden because the
        // second loop never runs. For example, level 3 shows starHud0 to starHud2.
        if (level > 5) {
            level = 5;
        }
        // Every star is hidden first so that a lower level clears stars left over from a higher
        // one.
        for (int i = 0; i < wantedIcons.size(); i++) {
            ImageView v = wantedIcons.get(i);
            v.setVisibility(View.GONE);
        }
        for (int i = 0; i < level; i++) {
            wantedIcons.get(i).setVisibility(View.VISIBLE);
        }
    }

    public void updateHud(int hp, int ar, int weap, int ammo, int ammoC, int money) {
        // Health from 0 to 100 maps to a fraction, e.g. 75 gives 0.75; above 100 the bar keeps its
        // last progress and blinks instead.
        if (hp <= 100) {
            hudHp.setProgress(hp/100f);
        }
        if (hp > 100) startBlinking();
        else {
            stopBlinking();
            // Forced visible because the blink loop may have stopped while the bar was INVISIBLE.
            hudHp.setVisibility(View.VISIBLE);
        }
        // Armour of 0 or 1 hides the bar entirely.
        if(ar > 1) {
            hudAr.setProgress(ar/100f);
            hudAr.setVisibility(View.VISIBLE);
        } else {
            hudAr.setVisibility(View.GONE);
        }

        if (weap == 0) {
            hudAmmoD.setVisibility(View.GONE);
        } else {
            hudAmmoD.setVisibility(View.VISIBLE);
            hudAmmoIn.setText(String.valueOf(ammoC));
            // ammo counts the loaded rounds too, so the reserve is the difference: ammo 120 with
            // ammoC 30 shows 30 loaded and 90 in reserve.
            hudAmmo.setText(String.valueOf(ammo - ammoC));
        }

        // Refreshed on every update, but applyMoneyText shows it only while index 0 or no custom
        // strings are selected.
        defaultMoneyText = formatDefaultMoney(money);
        applyMoneyText();

        Formatter fmt = new Formatter();

        fmt.format("weapon_%d", weap);
        // The drawable name is built from the weapon id, e.g. weap 24 looks up "weapon_24";
        // getIdentifier returns 0 when no such drawable exists.
        @SuppressLint("DiscouragedApi") int iconId = activity.getResources().getIdentifier(fmt.toString(), "drawable", activity.getPackageName());
        hudFist.setImageResource(iconId);
    }

    public void setHudMoneyValues(String[] values) {
        // Replaces the whole list; null entries are skipped, and the rest are trimmed, with blank
        // results dropped.
        customMoneyValues.clear();

        if (values != null) {
            for (String value : values) {
                if (value != null) {
                    value = value.trim();
                    if (!value.isEmpty()) {
                        customMoneyValues.add(value);
                    }
                }
            }
        }

        // The current selection survives only if it still fits the new list; e.g. index 3 with a
        // new list of two strings falls back to 0.
        if (currentMoneyDisplayIndex < 0 || currentMoneyDisplayIndex > customMoneyValues.size()) {
            currentMoneyDisplayIndex = 0;
        }

        applyMoneyText();
    }

    public void setCurrentHudMoneyIndex(int index) {
        int maxIndex = customMoneyValues.size();
        // Upper bound is size, not size minus one, because indices are offset by one; anything out
        // of range selects the cash display.
        if (index >= 0 && index <= maxIndex) {
            currentMoneyDisplayIndex = index;
        } else {
            currentMoneyDisplayIndex = 0;
        }

        applyMoneyText();
    }

    public void toggleSpecial(Boolean b) {
        y.setVisibility(b ? View.VISIBLE : View.GONE);
        n.setVisibility(b ? View.VISIBLE : View.GONE);
        alt.setVisibility(b ? View.VISIBLE : View.GONE);
        tab.setVisibility(b ? View.VISIBLE : View.GONE);
        changer.setBackground(b ? Utils.getRes(activity, R.drawable.ic_hud_btn_sl) : Utils.getRes(activity, R.drawable.ic_hud_btn_sr));
        m_bSpecialKeysState = !m_bSpecialKeysState;
    }

    private void initClickers() {
        changer.setOnClickListener(v -> {
            changer.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            // Passing the negation of the flag makes the panel open and close on alternate clicks.
            toggleSpecial(!m_bSpecialKeysState);
        });
        alt.setOnClickListener(v -> {
            alt.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            // Each button sends its own code to specialCall: 0 alt, 1 tab, 2 y, 3 n, 5 weapon
            // icon, 6 camera.
            Multiplayer.getInstance().specialCall(0);
        });
        tab.setOnClickListener(v -> {
            tab.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            Multiplayer.getInstance().specialCall(1);
        });
        y.setOnClickListener(v -> {
            y.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            Multiplayer.getInstance().specialCall(2);
        });
        n.setOnClickListener(v -> {
            n.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            Multiplayer.getInstance().specialCall(3);
        });

        hudFist.setOnClickListener(v -> {
            hudFist.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in));
            Multiplayer.getInstance().specialCall(5);
            hudFist.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_out));
        });

        hudMoney.setOnClickListener(v -> {
            hudMoney.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            // Tapping the money label steps through cash and the custom strings.
            cycleHudMoneyValue();
        });

        cam.setOnClickListener(v -> {
            cam.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.click));
            Multiplayer.getInstance().specialCall(6);
        });

        g.setOnClickListener(v -> {
            Multiplayer.getInstance().enterClosetVehicle();
        });
    }

    private void cycleHudMoneyValue() {
        // With no custom strings there is nothing to cycle, so the label is just redrawn with the
        // cash text.
        if (customMoneyValues.isEmpty()) {
            applyMoneyText();
            return;
        }

        // Wraps after the last custom string; with two strings the index runs 0, 1, 2, 0.
        currentMoneyDisplayIndex += 1;
        if (currentMoneyDisplayIndex > customMoneyValues.size()) {
            currentMoneyDisplayIndex = 0;
        }

        applyMoneyText();
    }

    // Index 0 shows the formatted money; indices 1..n show the custom values.
    private void applyMoneyText() {
        if (customMoneyValues.isEmpty() || currentMoneyDisplayIndex == 0) {
            hudMoney.setText(defaultMoneyText);
            return;
        }

        // Guards an index left out of range, resetting it to the cash display.
        if (currentMoneyDisplayIndex < 0 || currentMoneyDisplayIndex > customMoneyValues.size()) {
            currentMoneyDisplayIndex = 0;
            hudMoney.setText(defaultMoneyText);
            return;
        }

        String customMoney = customMoneyValues.get(currentMoneyDisplayIndex - 1);
        hudMoney.setText(" " + customMoney + " ");
    }

    private String formatDefaultMoney(int money) {
        // Uses the default locale's grouping with '.' as separator, so 1234567 becomes "
        // $1.234.567 ".
        DecimalFormat formatter = new DecimalFormat();
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator('.');
        formatter.setDecimalFormatSymbols(symbols);

        return " $" + formatter.format(money) + " ";
    }

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    private final Handler handler = new Handler();
    private boolean isBlinking = false;

    private final Runnable blinkRunnable = new Runnable() {
        @Override
        public void run() {
            // INVISIBLE rather than GONE keeps the bar's layout space, so nearby views do not
            // shift while it blinks.
            if(hudHp.getVisibility() == View.VISIBLE) hudHp.setVisibility(View.INVISIBLE);
            else hudHp.setVisibility(View.VISIBLE);
            // Reschedules itself every 500 ms; only removeCallbacks in stopBlinking ends the
            // chain.
            handler.postDelayed(this, 500);
        }
    };

    private void startBlinking() {
        // updateHud calls this on every update while health exceeds 100; the flag stops a second
        // posting chain from starting.
        if (!isBlinking) {
            isBlinking = true;
            blinkRunnable.run();
        }
    }

    private void stopBlinking() {
        // Removes the pending post so the loop stops, and clears the flag so a later rise above
        // 100 can restart it.
        handler.removeCallbacks(blinkRunnable);
        isBlinking = false;
    }
}
