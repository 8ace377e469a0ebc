package com.wn.worlddrift.game.ui;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wn.worlddrift.databinding.WnLoadingscreenBinding;
import com.wn.worlddrift.game.ui.util.Utils;

/**
 * The loading screen laid over the game from the start until the engine hides it.
 */
public class LoadingScreen {
    private final WnLoadingscreenBinding binding;

    public LoadingScreen(Activity activity) {
        binding = WnLoadingscreenBinding.inflate(activity.getLayoutInflater());
        activity.addContentView(binding.getRoot(), new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        Utils.HideLayout(binding.getRoot(), true);
    }
}
