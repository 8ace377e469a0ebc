/*
 * Gives any View a click handler that shrinks it to 90% and back in two 100 ms steps, then runs
 * the optional callback once the view is full size again.
 */
package com.wn.worlddrift.game.ui.util

import android.view.View

object EasyAnimation {

    fun View.setOnClickListenerWithAnim(withEndAction: (()->Unit)? = null) {
        setOnClickListener {
            animate()
                .scaleX(0.9f)
                .scaleY(0.9f)
                .setDuration(100)
                .withEndAction {
                    animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(100)
                        .withEndAction {
                            withEndAction?.invoke()
                        }
                }
        }
    }

}
