/*
 * Builds a custom on-screen keyboard in its own overlay and writes each key press into
 * keyboardTextInput. buildKeys creates the letter keys in code from the active language's three
 * lines and the shift state; every other key is wired once in the constructor. Enter and a tap on
 * visibleZone only run the callbacks the owner sets. addHistoryText feeds the history that the up
 * and down arrows replay into the field.
 */
package com.wn.worlddrift.game.ui.keyboard;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wn.worlddrift.R;
import com.wn.worlddrift.databinding.WnKeyboardBinding;
import com.wn.worlddrift.game.ui.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's own keyboard: letter keys in three lines, shift, a language switch, space, backspace,
 * enter, the special symbol keys, and a history of sent lines browsed with up and down. A tap
 * above the keyboard closes it.
 */
public class KeyboardStandardManager {
    public static final int LANG_EN = 1;
    public static final int LANG_RU = 2;
    private static final String[][] LINES = {
            {"qwertyuiop", "asdfghjkl", "zxcvbnm"},
            {"йцукенгшщзхъ", "фывапролджэ", "ячсмитьбю"}
    };

    private final Activity activity;
    private final WnKeyboardBinding binding;
    public final KeyboardInputTextView keyboardTextInput;
    private final List<String> history = new ArrayList<>();
    private int historyIndex = 0;
    /**
     * buildKeys runs only from selectLang and the shift key, not from the constructor, so the
     * letter lines are first filled when one of those is used.
     */
    private int lang = LANG_EN;
    private boolean upperCase = false;
    private Runnable callableEnter;
    private Runnable callableClose;

    public KeyboardStandardManager(Activity activity) {
        this.activity = activity;
        binding = WnKeyboardBinding.inflate(activity.getLayoutInflater());
        activity.addContentView(binding.getRoot(), new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        keyboardTextInput = binding.contentText;

        // Shift toggles and stays on until it is tapped again. It rebuilds all letter keys in the
        // new case instead of relabelling them.
        binding.contentButtonSymbolShift.setOnClickListener(v -> {
            upperCase = !upperCase;
            buildKeys();
        });
        binding.contentButtonSymbolSpecLang.setOnClickListener(v -> selectLang(lang == LANG_EN ? LANG_RU : LANG_EN));
        binding.contentButtonSymbolSpace.setOnClickListener(v -> type(" "));
        // Removes the last character; an empty field is left as it is.
        binding.contentButtonSymbolBackspace.setOnClickListener(v -> {
            CharSequence text = keyboardTextInput.getText();
            if (text.length() > 0) {
                keyboardTextInput.setText(text.subSequence(0, text.length() - 1));
            }
        });
        binding.contentButtonSymbolEnter.setOnClickListener(v -> run(callableEnter));
        binding.visibleZone.setOnClickListener(v -> run(callableClose));
        for (TextView special : new TextView[]{binding.contentButtonSymbolSpec1, binding.contentButtonSymbolSpec2,
                binding.contentButtonSymbolSpec3, binding.contentButtonSymbolSpec4}) {
            // Each special key types whatever label it carries, so changing the label in the
            // layout changes what it types.
            special.setOnClickListener(v -> type(special.getText().toString()));
        }
        binding.buttonHistoryUP.setOnClickListener(v -> browseHistory(-1));
        binding.buttonHistoryDown.setOnClickListener(v -> browseHistory(1));
    }

    /** LANG_EN or LANG_RU; any other value gives English. */
    public void selectLang(int lang) {
        this.lang = lang == LANG_RU ? LANG_RU : LANG_EN;
        binding.contentButtonSymbolSpecLang.setText(this.lang == LANG_RU ? "RU" : "EN");
        buildKeys();
    }

    /** Shows the keyboard when visible is not 0, hides it otherwise. */
    public void setVisible(int visible, int type, boolean keepText) {
        if (visible != 0) {
            Utils.ShowLayout(binding.getRoot(), false);
        } else {
            Utils.HideLayout(binding.getRoot(), false);
        }
    }

    public void setCallableEnter(Runnable callable) {
        callableEnter = callable;
    }

    public void setCallableClose(Runnable callable) {
        callableClose = callable;
    }

    /** Adds a sent line; browsing starts again after the newest. */
    public void addHistoryText(String text) {
        history.add(text);
        historyIndex = history.size();
    }

    private void browseHistory(int step) {
        // historyIndex runs from 0 to history.size(), where size means past the newest line and
        // shows an empty field. For example, with lines a and b, up gives b, up gives a, and up
        // again stays on a; down twice then gives b and then empty. The field's current text is
        // replaced, not kept.
        historyIndex = Math.max(0, Math.min(history.size(), historyIndex + step));
        keyboardTextInput.setText(historyIndex < history.size() ? history.get(historyIndex) : "");
    }

    private void type(String text) {
        keyboardTextInput.append(text);
    }

    private static void run(Runnable callable) {
        if (callable != null) {
            callable.run();
        }
    }

    private void buildKeys() {
        LinearLayout[] containers = {binding.contentButtonsListLineUp, binding.contentButtonsListLineMiddle,
                binding.contentButtonsListLineDown};
        // Index 0 holds the English lines and index 1 the Russian ones. The Russian lines have 12,
        // 11 and 9 letters, against 10, 9 and 7 in English.
        String[] lines = LINES[lang == LANG_RU ? 1 : 0];
        for (int i = 0; i < containers.length; i++) {
            containers[i].removeAllViews();
            for (char letter : lines[i].toCharArray()) {
                String label = upperCase ? String.valueOf(letter).toUpperCase() : String.valueOf(letter);
                TextView key = new TextView(activity);
                key.setText(label);
                key.setGravity(Gravity.CENTER);
                key.setTextColor(0xFFFFFFFF);
                key.setBackgroundResource(R.drawable.keyboard_button_bg);
                // label is captured per key, so each key keeps typing the case it was built with
                // until the next rebuild.
                key.setOnClickListener(v -> type(label));
                // Width 0 with weight 1 splits each line evenly, so keys on a longer line are
                // narrower.
                containers[i].addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
            }
        }
    }
}
