/*
 * Routes UI commands arriving from native code to Android-side GUI objects. receiveUiPacket
 * switches to the UI thread. Lifecycle action ids then create, destroy, show, hide or raise an
 * instance, while any other action id creates the instance if needed and forwards the packet to
 * it. The instances map is shared with NativeGui, which removes its own entry when destroyed.
 */
package com.wn.worlddrift.game.ui.manager

import com.wn.worlddrift.game.Multiplayer
import com.wn.worlddrift.game.ui.main_menu.PauseMenu
import kotlin.reflect.KClass

object GUIManager {
    // --- Native Action IDs ---
    const val ACTION_CREATE = -1
    const val ACTION_DESTROY = -2
    const val ACTION_SHOW = -3
    const val ACTION_HIDE = -4
    /**
     * Not matched in receiveUiPacket, so an incoming one is forwarded to receivePacket; NativeGui
     * sends it outward when closed with notification.
     */
    const val ACTION_ONCLOSED = -5
    const val ACTION_GOTOP = -6

    // --- UI IDs ---
    const val UI_ID_PauseMenu = 0

    /**
     * Registry of constructible UIs; each class needs an accessible no-argument constructor
     * because getOrCreateInstance instantiates it reflectively.
     */
    private val uiClasses = hashMapOf<Int, KClass<*>>(
        UI_ID_PauseMenu to PauseMenu::class,
    )

    // Live UI instances keyed by UI id
    private val instances = HashMap<Int, Any>()

    // Helper functions
    private fun <T> getExistingInstance(id: Int): T? = instances[id] as? T
    private fun <T> getOrCreateInstance(id: Int): T? {
        if (instances[id] != null) return instances[id] as? T
        // An unregistered id yields null, so the packet is dropped without error.
        val kClass = uiClasses[id] ?: return null
        val newInstance = kClass.java.getDeclaredConstructor().newInstance()
        instances[id] = newInstance
        return newInstance as? T
    }

    private fun deleteIfExists(id: Int) {
        // Passes false so no ACTION_ONCLOSED goes back to native; the map entry is removed later
        // by destroyInternal through deleteFromList.
        instances[id]?.let { (it as NativeGui<*>).destroy(false) }
    }

    fun <T> get(id: Int): T? = instances[id] as? T

    @JvmStatic
    fun deleteFromList(id: Int) {
        if (instances[id] != null) instances.remove(id)
    }

    @JvmStatic
    fun getUiId(targetClass: Any): Int {
        // Matches by equality over live instances; -999 means the object is not stored yet, as
        // during its own constructor.
        return instances.entries.find { it.value == targetClass }?.key ?: -999
    }

    @JvmStatic
    fun receiveUiPacket(uiId: Int, actionId: Int, json: String = "")
    {
        Multiplayer.getInstance().runOnUiThread {
            when (actionId) {
                ACTION_CREATE -> getOrCreateInstance<NativeGui<*>>(uiId)
                ACTION_DESTROY -> deleteIfExists(uiId)
                ACTION_SHOW -> getExistingInstance<NativeGui<*>>(uiId)?.toggle(true)
                ACTION_HIDE -> getExistingInstance<NativeGui<*>>(uiId)?.toggle(false)
                ACTION_GOTOP -> getExistingInstance<NativeGui<*>>(uiId)?.bringToTop()
                else -> {
                    getOrCreateInstance<NativeGui<*>>(uiId)?.receivePacket(
                        actionId,
                        json
                    )
                }
            }
        }
    }
}
