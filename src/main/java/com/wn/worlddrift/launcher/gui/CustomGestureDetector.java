package com.wn.worlddrift.launcher.gui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class CustomGestureDetector extends GestureDetector.SimpleOnGestureListener {

    public interface OnTripleClickListener {
        void onTripleClick();
    }

    private static final int TRIPLE_CLICK_INTERVAL = 300; // Время между кликами в миллисекундах
    private long firstClickTime = 0;
    private long secondClickTime = 0;

    private OnTripleClickListener tripleClickListener;

    public CustomGestureDetector(OnTripleClickListener listener) {
        this.tripleClickListener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        handleSingleTap(e.getEventTime());
        return true;
    }

    /**
     * Three taps count as a triple click when each touches down at most 300 ms after the one
     * before. Every touch-down counts, as a confirmed single tap comes only after the double-tap
     * timeout. A zero time means no tap is recorded, so a fresh sequence always needs all three
     * taps.
     */
    private void handleSingleTap(long eventTime) {
        if (firstClickTime > 0 && secondClickTime > 0 &&
                Math.abs(eventTime - secondClickTime) <= TRIPLE_CLICK_INTERVAL &&
                Math.abs(secondClickTime - firstClickTime) <= TRIPLE_CLICK_INTERVAL) {
            // Cleared before notifying, so a fourth quick tap starts a new sequence instead of
            // firing again.
            resetClickTimes();
            if (tripleClickListener != null) {
                tripleClickListener.onTripleClick();
            }
        } else {
            updateClickTimes(eventTime);
        }
    }

    /**
     * Slides the two-tap window, so any three consecutive taps can match, not only the first
     * three.
     */
    private void updateClickTimes(long newTime) {
        firstClickTime = secondClickTime;
        secondClickTime = newTime;
    }

    private void resetClickTimes() {
        firstClickTime = 0;
        secondClickTime = 0;
    }
}
