/*
 * Builds the pause overlay through NativeGui with the HUD and chat flags off. It shows the app's
 * version name and a two-entry list that opens settings or the map, and the exit button calls
 * destroy. The AFK timer starts when the menu is built and stops when its root view leaves the
 * window, however the menu was closed.
 */
package com.wn.worlddrift.game.ui.main_menu

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.wn.worlddrift.R
import com.wn.worlddrift.databinding.WnPauseBinding
import com.wn.worlddrift.databinding.WnPauseMapBinding
import com.wn.worlddrift.game.Multiplayer
import com.wn.worlddrift.game.ui.main_menu.adapter.PauseAdapter
import com.wn.worlddrift.game.ui.main_menu.obj.MapIcon
import com.wn.worlddrift.game.ui.main_menu.utils.MainMenuTimer
import com.wn.worlddrift.game.ui.manager.NativeGui
import com.wn.worlddrift.game.ui.util.EasyAnimation

/**
 * The pause menu (native UI id 0). It hides the HUD and the chat while it is open, counts the AFK
 * time, and leads to the settings menu and the map. Closing it tells the engine.
 */
class PauseMenu : NativeGui<WnPauseBinding>(WnPauseBinding::class, hud = false, chat = false) {

    private val settingsItem = MapIcon("НАСТРОЙКИ", R.drawable.wnpause_settingsicon)
    private val mapItem = MapIcon("КАРТА", R.drawable.wnpause_mapicon)
    private val afkTimer = MainMenuTimer(binding.afkText)

    init {
        val activity = Multiplayer.getInstance()
        binding.clientVer.text = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName

        val adapter = PauseAdapter(listOf(settingsItem, mapItem))
        // Clicks are told apart by comparing the item with the two fields, so only these two
        // entries do anything.
        adapter.onItemClick = { item ->
            when (item) {
                settingsItem -> openSettings()
                mapItem -> openMap()
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        binding.recycler.adapter = adapter

        with(EasyAnimation) { binding.wnpauseExit.setOnClickListenerWithAnim { destroy() } }

        // The AFK time counts from the menu's start until it leaves the screen.
        afkTimer.start()
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}
            override fun onViewDetachedFromWindow(view: View) = afkTimer.stop()
        })
    }

    private fun openSettings() {
        // The pause menu is hidden, not destroyed, while settings are open; the settings menu's
        // exit callback shows it again.
        toggle(false)
        SettingsMenu().exitCallback = { toggle(true) }
    }

    private fun openMap() {
        // Each opening inflates a fresh map view and adds it over the hidden content. Its back
        // button removes it and brings the content back.
        val map = WnPauseMapBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false)
        binding.content.visibility = View.GONE
        binding.root.addView(map.root)
        map.backBtnFRST.setOnClickListener {
            binding.root.removeView(map.root)
            binding.content.visibility = View.VISIBLE
        }
    }

    override fun receivePacket(actionId: Int, json: String) {
    }
}
