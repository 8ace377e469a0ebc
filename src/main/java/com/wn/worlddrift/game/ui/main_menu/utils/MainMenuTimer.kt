/*
 * Shows elapsed seconds in a TextView. A single-thread scheduler fires once a second and posts
 * each tick to the main looper, where the text is set and the count advanced. stop pauses and
 * keeps the count, and reset zeroes it, shows it and starts again.
 */
package com.wn.worlddrift.game.ui.main_menu.utils

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class MainMenuTimer(private val textView: TextView) {

    private val handler = Handler(Looper.getMainLooper())
    private var executorService: ScheduledExecutorService? = null
    private var seconds = 0
    private var scheduledFuture: ScheduledFuture<*>? = null

    fun start() {
        // A stopped timer holds a cancelled future, so start schedules again on a new thread. A
        // running one is left alone, so ticks never double up.
        if (scheduledFuture == null || scheduledFuture!!.isCancelled) {
            executorService = Executors.newSingleThreadScheduledExecutor()
            scheduledFuture = executorService!!.scheduleAtFixedRate({
                handler.post {
                    // The text is set before the count is incremented, so the first tick, which
                    // runs at once, shows the current count: 00:00 after a fresh start.
                    updateText()
                    seconds++
                }
            }, 0, 1, TimeUnit.SECONDS)
        }
    }

    fun stop() {
        scheduledFuture?.cancel(false)
        executorService?.shutdown()
    }

    fun reset() {
        stop()
        seconds = 0
        updateText()
        start()
    }

    private fun updateText() {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val secondsText = seconds % 60

        // For example, 3725 s is 1 h, 2 min and 5 s, giving 01:02:05, while 125 s gives 02:05.
        val timeText = if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, secondsText)
        } else {
            String.format("%02d:%02d", minutes, secondsText)
        }
        textView.text = timeText
    }
}
