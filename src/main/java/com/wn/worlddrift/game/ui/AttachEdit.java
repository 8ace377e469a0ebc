package com.wn.worlddrift.game.ui;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wn.worlddrift.R;
import com.wn.worlddrift.game.ui.util.Utils;

/**
 * The overlay of the attached-object editor. isShow is what the engine asked for; the
 * WithoutReset forms hide and restore it around a pause without changing that.
 */
public class AttachEdit {
    private final View layout;
    public boolean isShow = false;

    public AttachEdit(Activity activity) {
        layout = activity.getLayoutInflater().inflate(R.layout.attachedit, null);
        activity.addContentView(layout, new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        isShow = true;
        showWithoutReset();
    }

    public void hide() {
        isShow = false;
        hideWithoutReset();
    }

    public void showWithoutReset() {
        Utils.ShowLayout(layout, true);
    }

    public void hideWithoutReset() {
        Utils.HideLayout(layout, false);
    }
}
