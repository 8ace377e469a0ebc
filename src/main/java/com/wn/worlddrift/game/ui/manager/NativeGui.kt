/*
 * Base for panels driven from native code. Each instance inflates its view binding reflectively
 * and attaches it on the UI thread to one of two activity containers. It reports events back to
 * native code under the id GUIManager holds for it. Counters shared by all instances decide
 * whether the HUD and chat stay visible, and destruction reverses the attach and counter changes
 * only once.
 */
package com.wn.worlddrift.game.ui.manager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.wn.worlddrift.R
import com.wn.worlddrift.game.Multiplayer
import kotlin.reflect.KClass

abstract class NativeGui<T : ViewBinding>(
    private var bindingClass: KClass<T>,
    private val hud: Boolean = true,
    private val chat: Boolean = true,
    inUiView: Boolean = true
) {
    companion object {
        /**
         * Number of live panels that want the HUD hidden; the HUD shows only at zero. With two
         * open panels built with hud=false the count is 2, and the HUD returns only after both are
         * destroyed.
         */
        var hiddenHud = 0
        var hiddenChat = 0
        /**
         * Looked up once, on first use of the companion; the !! throws if the activity layout
         * lacks these views at that point.
         */
        private val uiLayout = Multiplayer.getInstance().findViewById<FrameLayout>(R.id.ui_layout)!!
        private val mainRenderScreen =
            Multiplayer.getInstance().findViewById<FrameLayout>(R.id.main_fl_root)!!
        private val inflater: LayoutInflater = LayoutInflater.from(Multiplayer.getInstance())

        external fun nativeSendPacket(uiId: Int, actionId: Int, data: String)

        external fun nativeUpdateHudState(hud: Boolean, chat: Boolean)
    }

    private var destroyed = false
    private val rootView = if (inUiView) uiLayout else mainRenderScreen

    // Calls the binding's generated static inflate(LayoutInflater, ViewGroup, boolean)
    protected val binding: T by lazy {
        val method = bindingClass.java.getMethod(
            "inflate",
            LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // attachToParent is false because init adds the root explicitly, which removeView in
        // destroyInternal mirrors.
        method.invoke(null, inflater, rootView, false) as T
    }

    private val viewToAdd: View by lazy { binding.root }
    /**
     * Lazy because GUIManager stores this object only after the constructor returns, so resolving
     * it in init would give -999. destroyInternal sends ACTION_ONCLOSED before deleteFromList so
     * the id is still found.
     */
    private val uiId: Int by lazy { GUIManager.getUiId(this) }

    init {
        Multiplayer.getInstance().runOnUiThread {
            rootView.addView(viewToAdd)
            if (!hud) hiddenHud++
            if (!chat) hiddenChat++
            nativeUpdateHudState(hiddenHud <= 0, hiddenChat <= 0)
        }
    }

    open fun destroy() = destroyInternal(true)

    fun destroy(notifyClosed: Boolean) = destroyInternal(notifyClosed)

    private fun destroyInternal(notifyClosed: Boolean) {
        Multiplayer.getInstance().runOnUiThread {
            // The guard makes repeated destroys harmless, so the view is removed and the counters
            // are decremented only once.
            if (destroyed) return@runOnUiThread
            destroyed = true

            rootView.removeView(viewToAdd)

            if (notifyClosed) sendPacket(GUIManager.ACTION_ONCLOSED, "")

            if (!hud) hiddenHud--
            if (!chat) hiddenChat--
            nativeUpdateHudState(hiddenHud <= 0, hiddenChat <= 0)

            // Clears the manager entry so a later create for this id builds a fresh instance.
            GUIManager.deleteFromList(uiId)
        }
    }

    fun sendPacket(actionId: Int, json: String = "") {
        nativeSendPacket(uiId, actionId, json)
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden panel takes no layout space.
     */
    open fun toggle(show: Boolean) {
        Multiplayer.getInstance()
            .runOnUiThread { viewToAdd.visibility = if (show) View.VISIBLE else View.GONE }
    }

    open fun bringToTop() {
        Multiplayer.getInstance().runOnUiThread {
            // Reorders only within rootView; panels in the other container are unaffected.
            viewToAdd.bringToFront()
            rootView.invalidate()
        }
    }

    abstract fun receivePacket(actionId: Int, json: String)
}
