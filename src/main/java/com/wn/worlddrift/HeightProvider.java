package com.wn.worlddrift;

/**
 * Reports the height of the area the soft keyboard leaves to the game.
 */
public class HeightProvider {
    public interface HeightListener {
        void onHeightChanged(int height, int insetHeight);
    }
}
