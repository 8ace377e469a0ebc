package com.codersroute.flexiblewidgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the FlexibleSwitch library, which no reachable registry serves: only the members
 * the app calls, on top of androidx's SwitchCompat. Every change of state, by a tap or by
 * setChecked, is reported to each listener.
 */
public class FlexibleSwitch extends SwitchCompat {
    private final List<OnStatusChangedListener> listeners = new ArrayList<>();

    public FlexibleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnCheckedChangeListener((button, checked) -> {
            for (OnStatusChangedListener listener : listeners) {
                listener.onStatusChanged(checked);
            }
        });
    }

    public void addOnStatusChangedListener(OnStatusChangedListener listener) {
        listeners.add(listener);
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean status);
    }
}
