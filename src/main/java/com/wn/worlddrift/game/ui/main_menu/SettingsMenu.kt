/*
 * Builds a settings screen with a category list and a parameter list, each backed by a
 * RecyclerView adapter. The constructor loads four parameter lists through SettingMenuUtil and
 * shows the one matching settingsId. It also attaches a callback to every option that sends the
 * chosen value and rewrites that category's JSON file from the adapter's current rows. Picking a
 * category swaps the rows and stores its index in settingsId, which the reset button later reads
 * to choose which files to delete and rebuild. The two control-layout rows open SettingsControl's
 * view over this one, and destroy() clears the adapter, unhooks those rows and runs the owner's
 * exitCallback.
 */
package com.wn.worlddrift.game.ui.main_menu

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.wn.worlddrift.LauncherConfig
import com.wn.worlddrift.databinding.WnPauseSettingsMenuLayoutBinding
import com.wn.worlddrift.game.Multiplayer
import com.wn.worlddrift.game.ui.main_menu.adapter.SettingsMenuCategoryAdapter
import com.wn.worlddrift.game.ui.main_menu.adapter.SettingsMenuParamsAdapter
import com.wn.worlddrift.game.ui.main_menu.obj.SettingCategory
import com.wn.worlddrift.game.ui.main_menu.obj.SettingDeep
import com.wn.worlddrift.game.ui.main_menu.obj.SettingParam
import com.wn.worlddrift.game.ui.main_menu.obj.SettingType
import com.wn.worlddrift.game.ui.main_menu.obj.SettingsCategory
import com.wn.worlddrift.game.ui.main_menu.utils.SettingGameButtonUtil
import com.wn.worlddrift.game.ui.main_menu.utils.SettingMenuUtil
import com.wn.worlddrift.game.ui.manager.NativeGui
import com.wn.worlddrift.game.ui.util.EasyAnimation
import java.io.File
import java.util.Locale

class SettingsMenu : NativeGui<WnPauseSettingsMenuLayoutBinding>(WnPauseSettingsMenuLayoutBinding::class) {

    companion object {
        /**
         * Kept in the companion, so every SettingsMenu shares these objects; each menu's init
         * rewrites their active flags.
         */
        private val categories = listOf(
            SettingsCategory("УПРАВЛЕНИЕ", true),
            SettingsCategory("ГРАФИКА"),
            SettingsCategory("ЗВУК"),
            SettingsCategory("ОБЩИЕ")
        )

        /**
         * Shared by all instances, so each menu's init overwrites these callbacks to act on its
         * own views. Each row has a single option whose callback opens the matching layout editor.
         */
        private val settingsOnFootOrVehicle = mutableListOf(
            SettingParam(
                type = SettingType.BUTTON,
                title = "УПРАВЛЕНИЕ ПЕШКОМ",
                deeps = listOf(SettingDeep("", 0))
            ),
            SettingParam(
                type = SettingType.BUTTON,
                title = "УПРАВЛЕНИЕ В АВТО",
                deeps = listOf(SettingDeep("", 0))
            )
        )
    }
    /**
     * Set by the owner; destroy() invokes it before the base teardown.
     */
    var exitCallback : (() -> Unit)? = null
    /**
     * Index of the category on screen; it starts at 0 and only the category click handler changes
     * it.
     */
    private var settingsId = 0
    /**
     * Its view is laid over this menu's root when one of the two layout rows is clicked.
     */
    val settingsControl = SettingsControl(Multiplayer.getInstance())

    private val displayMetrics = DisplayMetrics()
    private val settingsMenuCategoryAdapter = SettingsMenuCategoryAdapter(categories)
    private val screenWidth: Int
    private val screenHeight: Int
    val settingsMenuParamsAdapter: SettingsMenuParamsAdapter

    init {
        // Fills displayMetrics from the default display; the width and height read next go to the
        // params adapter and stay fixed for this menu's lifetime.
        Multiplayer.getInstance().windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        settingsMenuParamsAdapter = SettingsMenuParamsAdapter(screenWidth, screenHeight)

        // Безопасная итерация
        settingsOnFootOrVehicle.forEach { param ->
            try {
                // The lambda captures param, so the title checks below run at click time against
                // that row's own title.
                param.deeps.forEach { deep ->
                    deep.callback = {
                        try {
                            // Hides every existing child before adding the control view, so only
                            // that view shows; the exitCallback set below undoes both steps.
                            binding.root.setChildrenVisibility(false)
                            binding.root.addView(
                                settingsControl.getView(),
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )

                            // Both titles match the companion rows exactly, so each row reaches
                            // exactly one of the two branches.
                            if (param.title.uppercase(Locale.ROOT) == "УПРАВЛЕНИЕ ПЕШКОМ") {
                                settingsControl.showOnFootControl()
                            }

                            if (param.title.uppercase(Locale.ROOT) == "УПРАВЛЕНИЕ В АВТО") {
                                settingsControl.showOnVehicleControl()
                            }
                        } catch (e: Exception) {
                            println("Ошибка при обработке callback: ${e.message}")
                        }
                    }
                }
            } catch (e: Exception) {
                println("Ошибка при итерации по deeps: ${e.message}")
            }
        }

        binding.apply {
            // With no item animators, replacing rows through addAll and notifyDataSetChanged
            // redraws without change animations.
            categoryRc.itemAnimator = null
            settingsRc.itemAnimator = null

            categoryRc.adapter = settingsMenuCategoryAdapter
            settingsRc.adapter = settingsMenuParamsAdapter

            categoryRc.layoutManager = LinearLayoutManager(
                Multiplayer.getInstance(),
                LinearLayoutManager.VERTICAL,
                false
            )

            // Runs when SettingsControl closes: removes its view from the root, then makes the
            // hidden children visible again.
            settingsControl.exitCallback = {
                binding.root.removeView(settingsControl.getView())
                binding.root.setChildrenVisibility(true)
            }

            // destroy() runs exitCallback, so the owner's exit logic runs once.
            with(EasyAnimation) { backBtn.setOnClickListenerWithAnim {
                destroy()
            } }

            // Only the files of the category shown are deleted; each is written back below. The
            // control category also holds the two button layouts.
            with(EasyAnimation) { defaultBtn.setOnClickListenerWithAnim {
                when (settingsId) {
                    0 -> listOf("control_settings.json", "ped_settings.json", "veh_settings.json")
                    1 -> listOf("graphic_settings.json")
                    2 -> listOf("audio_settings.json")
                    3 -> listOf("game_settings.json")
                    else -> listOf()
                }.forEach {
                    // Each name resolves under the loader folder of GAME_PATH, and a missing file
                    // is skipped; with settingsId 2, only audio_settings.json is removed.
                    val file = File(LauncherConfig.GAME_PATH, "/loader/$it")
                    if(file.exists()) file.delete()
                }

                // Ids 0..3 follow the order of `categories`. Any other id yields null, so the
                // menu closes without restoring defaults.
                val settings = when (settingsId) {
                    0 -> SettingMenuUtil.getDefault("control_settings.json") to "control_settings.json"
                    1 -> SettingMenuUtil.getDefault("graphic_settings.json") to "graphic_settings.json"
                    2 -> SettingMenuUtil.getDefault("audio_settings.json") to "audio_settings.json"
                    3 -> SettingMenuUtil.getDefault("game_settings.json") to "game_settings.json"

                    else -> null to ""
                }

                val list = settings.first
                val path = settings.second

                // The rows from getDefault get callbacks that write back to the same file chosen
                // above, as the callbacks set at the end of init belong to the lists loaded there.
                list?.let {
                    it.forEach { param ->
                        param.deeps.forEach { deep ->
                            deep.callback = {
                                SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                                SettingMenuUtil.saveJsonToFile(
                                    settingsMenuParamsAdapter.params.toStringJson(),
                                    path
                                )
                            }

                            // Only the active deep is sent, as loadSettings() does.
                            if(deep.isActive) SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                        }
                    }

                    // The defaults go into the adapter before saving, because the file is written
                    // from the adapter's params, not from the list itself.
                    settingsMenuParamsAdapter.addAll(it)

                    settingsMenuParamsAdapter.notifyDataSetChanged()

                    SettingMenuUtil.saveJsonToFile(
                        settingsMenuParamsAdapter.params.toStringJson(),
                        path
                    )

                    // Control (id 0) also resets the on-screen button layout, beyond the settings
                    // category itself.
                    when(settingsId) {
                        0 -> {
                            SettingMenuUtil.setDefaultSettings(SettingCategory.CONTROL)
                            SettingGameButtonUtil.setDefaultButtons()
                        }
                        1 -> SettingMenuUtil.setDefaultSettings(SettingCategory.GRAPHIC)
                        2 -> SettingMenuUtil.setDefaultSettings(SettingCategory.AUDIO)
                        3 -> SettingMenuUtil.setDefaultSettings(SettingCategory.GAME)
                    }
                }

                destroy()
            } }

            // All four lists are loaded once here and reused by the click handler, so switching
            // category does not load them again.
            val audioSettings = SettingMenuUtil.loadSettings(SettingCategory.AUDIO)
            val controlSettings = SettingMenuUtil.loadSettings(SettingCategory.CONTROL)
            val gameSettings = SettingMenuUtil.loadSettings(SettingCategory.GAME)
            val graphicSettings = SettingMenuUtil.loadSettings(SettingCategory.GRAPHIC)

            // settingsId is still 0 here, so the menu opens on control settings, marked active.
            categories.forEachIndexed { index, category -> category.active = index == settingsId }
            when (settingsId) {
                0 -> settingsMenuParamsAdapter.addAll(controlSettings)
                1 -> settingsMenuParamsAdapter.addAll(graphicSettings)
                2 -> settingsMenuParamsAdapter.addAll(audioSettings)
                3 -> settingsMenuParamsAdapter.addAll(gameSettings)
            }

            // The title is uppercased with Locale.ROOT before matching; an unknown title leaves
            // the rows unchanged but still stores its id.
            settingsMenuCategoryAdapter.onClick = { category, id ->
                when (category.uppercase(Locale.ROOT)) {
                    "УПРАВЛЕНИЕ" -> settingsMenuParamsAdapter.addAll(controlSettings)
                    "ГРАФИКА" -> settingsMenuParamsAdapter.addAll(graphicSettings)
                    "ЗВУК" -> settingsMenuParamsAdapter.addAll(audioSettings)
                    "ОБЩИЕ" -> settingsMenuParamsAdapter.addAll(gameSettings)
                }

                this@SettingsMenu.settingsId = id
            }

            // The row with that title sends no value and replaces the rows with the two layout
            // entries from the companion. Every other row sends its value only when the option is
            // active, then saves control_settings.json.
            controlSettings.forEach { param ->
                param.deeps.forEach { deep ->
                    deep.callback = {
                        if (param.title.uppercase(Locale.ROOT) == "НАСТРОЙКА УПРАВЛЕНИЯ") {
                            settingsMenuParamsAdapter.addAll(settingsOnFootOrVehicle)
                        } else {
                            if(deep.isActive) {
                                SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                            }

                            // The save takes the adapter's params, so it writes the rows on screen
                            // at click time, which are the control rows while that category is
                            // shown.
                            SettingMenuUtil.saveJsonToFile(
                                settingsMenuParamsAdapter.params.toStringJson(),
                                "control_settings.json"
                            )
                        }
                    }
                }
            }

            // Same pattern as the control rows: the value is sent only for the active option, then
            // the adapter's rows are written to audio_settings.json.
            audioSettings.forEach { param ->
                param.deeps.forEach { deep ->
                    deep.callback = {
                        if(deep.isActive) {
                            SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                        }

                        SettingMenuUtil.saveJsonToFile(
                            settingsMenuParamsAdapter.params.toStringJson(),
                            "audio_settings.json"
                        )
                    }
                }
            }

            // Graphics rows save to graphic_settings.json in the same way.
            graphicSettings.forEach { param ->
                param.deeps.forEach { deep ->
                    deep.callback = {
                        if(deep.isActive) {
                            SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                        }

                        SettingMenuUtil.saveJsonToFile(
                            settingsMenuParamsAdapter.params.toStringJson(),
                            "graphic_settings.json"
                        )
                    }
                }
            }

            // General rows save to game_settings.json in the same way.
            gameSettings.forEach { param ->
                param.deeps.forEach { deep ->
                    deep.callback = {
                        if(deep.isActive) {
                            SettingMenuUtil.updateMenuParam(param.paramId, deep.value)
                        }

                        SettingMenuUtil.saveJsonToFile(
                            settingsMenuParamsAdapter.params.toStringJson(),
                            "game_settings.json"
                        )
                    }
                }
            }
        }
    }

    override fun destroy() {
        // Cleared first, so the rows are gone before the owner's exitCallback runs.
        settingsMenuParamsAdapter.clearAll()
        // The shared rows no longer lead to this menu's views.
        settingsOnFootOrVehicle.forEach { param -> param.deeps.forEach { it.callback = null } }
        exitCallback?.invoke()
        super.destroy()
    }

    override fun receivePacket(actionId: Int, json: String) {
        TODO("Not yet implemented")
    }

    /**
     * Root of the inflated binding for the owner to attach; the SettingsControl view is added to
     * this same root.
     */
    fun getView(): View {
        return binding.root
    }

    /**
     * Acts on direct children only; GONE also takes them out of layout, unlike INVISIBLE.
     */
    private fun ViewGroup.setChildrenVisibility(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE

        for (i in 0 until childCount) {
            getChildAt(i).apply {
                this.visibility = visibility
            }
        }
    }
}
