package com.wn.worlddrift.game.ui.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The input field of the game's own keyboard: it shows what the keys type.
 */
public class KeyboardInputTextView extends AppCompatTextView {
    public KeyboardInputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
