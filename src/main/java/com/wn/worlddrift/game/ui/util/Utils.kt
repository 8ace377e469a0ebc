/*
 * Groups static UI helpers: screen size and dp conversion, date formatting, show and hide fades,
 * colour-tag text rendering, URL opening, delayed UI actions and JSON persistence. Several reach
 * Android services and files through Multiplayer.getInstance(). Coloured text takes two steps:
 * replaceSpecialGameTextCharacters turns ~x~ codes into {RRGGBB} tags, then transformColors or
 * transformColorsToBlack turn those tags into a Spanned. The fade helpers all use each view's
 * single ViewPropertyAnimator, so a later fade replaces the listener of an earlier one.
 */
package com.wn.worlddrift.game.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.Gson
import com.wn.worlddrift.game.Multiplayer
import java.io.File
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

object Utils {

    /**
     * Computed on first access from the full display metrics, system bars included, and then
     * cached, so a later rotation does not change the pair.
     */
    val screenSize by lazy { calculateScreenSize() }

    private fun calculateScreenSize(): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        val windowManager = Multiplayer.getInstance().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    @JvmStatic
    fun calculateDaysRemaining(endTimestamp: Long): Int {
        // The end is read as epoch seconds in UTC; DAYS.between counts only whole days, so 36
        // hours left gives 1 and a past end gives a negative number.
        val endTime = LocalDateTime.ofEpochSecond(endTimestamp, 0, ZoneOffset.UTC)
        val currentTime = LocalDateTime.now()
        return ChronoUnit.DAYS.between(currentTime, endTime).toInt()
    }

    @JvmStatic
    fun convertUnixToReal(unixTimestamp: Int): String {
        // Epoch seconds are formatted as UTC wall time, whatever the device time zone.
        val localDateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(unixTimestamp.toLong()), ZoneOffset.UTC)
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return localDateTime.format(formatter)
    }

    @JvmStatic
    fun getRes(context: Context, id: Int): Drawable? = context.getDrawable(id)

    @JvmStatic
    fun pxFromDp(dp: Float): Float {
        val r = Multiplayer.getInstance().resources
        // For example 16 dp on a display of density 2.75 gives 44 px.
        return dp * r.displayMetrics.density
    }

    @JvmStatic
    fun ShowLayout(view: View?, isAnim: Boolean = true) {

        if (view != null) {
            if (isAnim) {
                // Starting from alpha 0 makes fadeIn animate from fully transparent, while the
                // view is made VISIBLE right away.
                view.alpha = 0f
                fadeIn(view)
            } else
                view.alpha = 1f

            view.visibility = View.VISIBLE
            view.invalidate()
        }

    }

    @JvmStatic
    fun HideLayout(view: View?, isAnim: Boolean = true) {

        if (view != null) {
            if (isAnim) {
                // The view stays visible while it fades and becomes GONE only in fadeOut's end
                // callback.
                fadeOut(view)
            } else {
                view.alpha = 0f
                view.visibility = View.GONE
                view.invalidate()
            }
        }

    }

    private fun fadeIn(view: View?) {
        // The empty listener matters: the view's animator holds one listener, so this replaces one
        // set by fadeOut, and a fade-out it interrupts no longer sets GONE.
        view?.animate()?.setDuration(100)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })?.alpha(1f)
    }

    private fun fadeOut(view: View?) {
        view?.animate()?.setDuration(100)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.GONE
                super.onAnimationEnd(animation)
            }
        })?.alpha(0f)
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike GONE in HideLayout; the animated path fades
     * over 150 ms.
     */
    @JvmStatic
    fun HideLayoutWithoutGone(view: View?, isAnim: Boolean = true) {

        if (view != null) {
            if (isAnim) {
                fadeOutWithoutGone(view)
            } else {
                view.alpha = 0f
                view.visibility = View.INVISIBLE
                view.invalidate()
            }
        }

    }

    private fun fadeInWithoutGone(view: View?) {
        view?.animate()?.setDuration(150)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })?.alpha(1f)
    }

    private fun fadeOutWithoutGone(view: View?) {
        view?.animate()?.setDuration(150)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                view.visibility = View.INVISIBLE
                super.onAnimationEnd(animation)
            }
        })?.alpha(0f)
    }

    // Turns {RRGGBB} color tags into HTML font tags
    @JvmStatic
    fun transformColors(inputText: String) : Spanned {
        // Group 1 takes any six characters inside braces and group 2 the text up to the next '{';
        // "a{ff0000}hi{00ff00}go" becomes "a<font color='#ff0000'>hi</font><font
        // color='#00ff00'>go</font>".
        val colorRegex = "\\{(.{6})\\}([^\\{]*)"
        val pattern = Pattern.compile(colorRegex)
        val matcher = pattern.matcher(inputText)

        val stringBuilder = StringBuilder()
        var lastIndex = 0
        while (matcher.find()) {
            val color = matcher.group(1)
            val text = matcher.group(2)
            val startIndex = matcher.start()
            val endIndex = matcher.end()

            // Text before a match, such as a prefix before the first tag, is copied unchanged.
            stringBuilder.append(inputText.substring(lastIndex, startIndex))
            stringBuilder.append("<font color='#$color'>$text</font>")

            lastIndex = endIndex
        }
        // Appends what follows the last tag, or the whole input when there is no tag.
        stringBuilder.append(inputText.substring(lastIndex))
        // Newlines become <br> because HTML parsing would otherwise collapse them into spaces.
        return Html.fromHtml(stringBuilder.toString().replace("\n", "<br>"))
    }

    @JvmStatic
    fun replaceSpecialGameTextCharacters(input: String) : String {
        // Produces the {RRGGBB} tags that transformColors consumes; ~h~ is dropped and ~n~ becomes
        // a newline.
        return input.replace("~r~", "{ff0000}")
            .replace("~g~", "{00ff00}")
            .replace("~b~", "{0000ff}")
            .replace("~w~", "{ffffff}")
            .replace("~s~", "{ffffff}")
            .replace("~y~", "{ffff00}")
            .replace("~p~", "{bd0079}")
            .replace("~l~", "{000000}")
            .replace("~h~", "")
            .replace("~n~", "\n")
    }

    @JvmStatic
    fun transformColorsToBlack(inputText: String) : Spanned {
        // Every six-character brace tag is removed, so the text keeps the TextView's own colour;
        // flag 0 is the legacy HTML mode.
        val colorRegex = "\\{.{6}\\}"
        val pattern = Pattern.compile(colorRegex)
        val matcher = pattern.matcher(inputText)
        return Html.fromHtml(matcher.replaceAll("").replace("\n", "<br>"), 0)
    }

    fun openURL(activity: Activity, url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)

        // Only a missing handler app is caught and shown as a long toast; other failures reach the
        // caller.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Не удалось открыть ссылку", Toast.LENGTH_LONG).show()
        }
    }

    fun runAfterDelay(delayMillis: Long, action: () -> Unit) {
        // Each call creates its own Timer; the action is posted to the UI thread when it fires,
        // and the Timer's thread then ends.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // The action always runs on the UI thread, so it may touch views.
                Multiplayer.getInstance().runOnUiThread {
                    action()
                }
            }
        }, delayMillis)
    }

    fun <T> saveToJsonFile(data: T, filename: String) {
        val file = File(Multiplayer.getInstance().getExternalFilesDir(null), filename)

        val parentDir = file.parentFile
        // Creating parent folders lets filename include subdirectories, such as "cfg/a.json";
        // writeText then overwrites the whole file.
        parentDir?.mkdirs()

        val json = Gson().toJson(data)
        file.writeText(json)
    }

    /**
     * Reified T lets the JSON be parsed into T's class at each call site.
     */
    inline fun <reified T> loadFromJsonFile(filename: String) : T {
        val file = File(Multiplayer.getInstance().getExternalFilesDir(null), filename)

        val parentDir = file.parentFile
        parentDir?.mkdirs()

        if (file.exists()) {
            val json = file.readText()
            val gson = Gson()
            return gson.fromJson(json, T::class.java)
        } else {
            // With no file yet, T's no-argument constructor supplies the default, so T needs one
            // or this call throws.
            return T::class.java.newInstance()
        }
    }

}
