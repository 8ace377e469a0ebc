/*
 * Keeps the on-screen control layouts for walking and driving in two JSON files under the game
 * folder, seeds each file with built-in defaults when it is absent, and sends each button's
 * position and size to the game through a native call. loadDefaultSetting is the main path: it
 * reads both files and gives any button narrower than one unit a 24-by-24 size. When that happens
 * it rewrites the stored file with the defaults, then sends every button in order.
 * setDefaultButtons overwrites both files with the defaults and reloads them. Reads and writes
 * share one path scheme built from a settings name.
 */
package com.wn.worlddrift.game.ui.main_menu.utils

import com.wn.worlddrift.LauncherConfig
import com.wn.worlddrift.game.ui.main_menu.toModel
import com.wn.worlddrift.game.ui.main_menu.toStringJson
import com.wn.worlddrift.game.ui.main_menu.obj.ButtonInfo
import com.wn.worlddrift.game.ui.main_menu.obj.OnFootControlButton
import com.wn.worlddrift.game.ui.main_menu.obj.OnVehicleControlButton
import com.wn.worlddrift.game.ui.main_menu.obj.Widget
import java.io.File
import java.io.IOException

/**
 * Holds no state, and each call builds its paths and default JSON afresh.
 */
object SettingGameButtonUtil {

    /**
     * These are the base names of the two layout files. loadJsonFromFile and saveJsonToFile turn
     * them into loader/<name>.json under the game path, and loadJsonFromFile has defaults only for
     * these two names.
     */
    const val ON_FOOT_CONTROL_BUTTON = "ped_settings"
    const val ON_VEHICLE_CONTROL_BUTTON = "veh_settings"
    @JvmStatic
    fun loadDefaultSetting() {
        SettingMenuUtil.loadSettings()
        val onFootDataConfig = toModel(loadJsonFromFile(ON_FOOT_CONTROL_BUTTON), OnFootControlButton::class.java)
        val onVehicleDataConfig = toModel(loadJsonFromFile(ON_VEHICLE_CONTROL_BUTTON), OnVehicleControlButton::class.java)
        // Buttons with a collapsed size get a usable one, and the stored defaults are rewritten
        var sync = false
        // Only the width is tested, but both sides are reset: a button stored as 0.5 by 20 becomes
        // 24 by 24, while one stored as 30 by 0 passes unchanged.
        if (onFootDataConfig.sprint.width < 1.0f) {
            onFootDataConfig.sprint.width = 24.0f
            onFootDataConfig.sprint.height = 24.0f
            sync = true
        }
        if (onFootDataConfig.fist.width < 1.0f) {
            onFootDataConfig.fist.width = 24.0f
            onFootDataConfig.fist.height = 24.0f
            sync = true
        }
        if (onFootDataConfig.enterCar.width < 1.0f) {
            onFootDataConfig.enterCar.width = 24.0f
            onFootDataConfig.enterCar.height = 24.0f
            sync = true
        }
        if (onFootDataConfig.enterAim.width < 1.0f) {
            onFootDataConfig.enterAim.width = 24.0f
            onFootDataConfig.enterAim.height = 24.0f
            sync = true
        }
        if (onFootDataConfig.exitAim.width < 1.0f) {
            onFootDataConfig.exitAim.width = 24.0f
            onFootDataConfig.exitAim.height = 24.0f
            sync = true
        }
        if (onFootDataConfig.fireGunLeft.width < 1.0f) {
            onFootDataConfig.fireGunLeft.width = 24.0f
            onFootDataConfig.fireGunLeft.height = 24.0f
            sync = true
        }
        if (onFootDataConfig.fireGun.width < 1.0f) {
            onFootDataConfig.fireGun.width = 24.0f
            onFootDataConfig.fireGun.height = 24.0f
            sync = true
        }
        // The corrected sizes reach the game only through the calls below. The file receives the
        // full default layout, so the next load reads default positions for every on-foot button.
        if (sync) {
            saveJsonToFile(getDefaultOnFootJson(), ON_FOOT_CONTROL_BUTTON)
        }
        // Each call sends a widget id, x, y, width and height to native code, and the on-foot
        // buttons are sent before the vehicle ones.
        updateGameButton(Widget.WIDGET_BUTTON_SPRINT.value,onFootDataConfig.sprint.x,onFootDataConfig.sprint.y,onFootDataConfig.sprint.width,onFootDataConfig.sprint.height)
        updateGameButton(Widget.WIDGET_ATTACK.value,onFootDataConfig.fist.x,onFootDataConfig.fist.y,onFootDataConfig.fist.width,onFootDataConfig.fist.height)
        updateGameButton(Widget.WIDGET_ENTER_CAR.value,onFootDataConfig.enterCar.x,onFootDataConfig.enterCar.y,onFootDataConfig.enterCar.width,onFootDataConfig.enterCar.height)
        updateGameButton(Widget.WIDGET_ENTER_TARGETING.value,onFootDataConfig.enterAim.x,onFootDataConfig.enterAim.y,onFootDataConfig.enterAim.width,onFootDataConfig.enterAim.height)
        updateGameButton(Widget.WIDGET_EXIT_TARGETING.value,onFootDataConfig.exitAim.x,onFootDataConfig.exitAim.y,onFootDataConfig.exitAim.width,onFootDataConfig.exitAim.height)
        updateGameButton(Widget.WIDGET_VC_SHOOT_ALT.value,onFootDataConfig.fireGunLeft.x,onFootDataConfig.fireGunLeft.y,onFootDataConfig.fireGunLeft.width,onFootDataConfig.fireGunLeft.height)
        updateGameButton(Widget.WIDGET_VC_SHOOT.value,onFootDataConfig.fireGun.x,onFootDataConfig.fireGun.y,onFootDataConfig.fireGun.width,onFootDataConfig.fireGun.height)

        // This is the same check as above for the vehicle layout, with its own flag so that each
        // file is rewritten only when its own buttons needed fixing.
        var sync_vehicle = false
        if (onVehicleDataConfig.brake.width < 1.0f) {
            onVehicleDataConfig.brake.width = 24.0f
            onVehicleDataConfig.brake.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.acceleration.width < 1.0f) {
            onVehicleDataConfig.acceleration.width = 24.0f
            onVehicleDataConfig.acceleration.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.enterCar.width < 1.0f) {
            onVehicleDataConfig.enterCar.width = 24.0f
            onVehicleDataConfig.enterCar.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.horn.width < 1.0f) {
            onVehicleDataConfig.horn.width = 24.0f
            onVehicleDataConfig.horn.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.handBrake.width < 1.0f) {
            onVehicleDataConfig.handBrake.width = 24.0f
            onVehicleDataConfig.handBrake.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.leftArrow.width < 1.0f) {
            onVehicleDataConfig.leftArrow.width = 24.0f
            onVehicleDataConfig.leftArrow.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.rightArrow.width < 1.0f) {
            onVehicleDataConfig.rightArrow.width = 24.0f
            onVehicleDataConfig.rightArrow.height = 24.0f
            sync_vehicle = true
        }
        if (onVehicleDataConfig.nitro.width < 1.0f) {
            onVehicleDataConfig.nitro.width = 24.0f
            onVehicleDataConfig.nitro.height = 24.0f
            sync_vehicle = true
        }
        if (sync_vehicle) {
            saveJsonToFile(getDefaultOnVehicleJson(), ON_VEHICLE_CONTROL_BUTTON)
        }
        updateGameButton(Widget.WIDGET_BRAKE.value,onVehicleDataConfig.brake.x,onVehicleDataConfig.brake.y,onVehicleDataConfig.brake.width,onVehicleDataConfig.brake.height)
        updateGameButton(Widget.WIDGET_ACCELERATE.value,onVehicleDataConfig.acceleration.x,onVehicleDataConfig.acceleration.y,onVehicleDataConfig.acceleration.width,onVehicleDataConfig.acceleration.height)
        // WIDGET_ENTER_CAR was already sent from the on-foot layout. This later call sends the
        // same id again, so the vehicle values are the last ones the game receives for it.
        updateGameButton(Widget.WIDGET_ENTER_CAR.value,onVehicleDataConfig.enterCar.x,onVehicleDataConfig.enterCar.y,onVehicleDataConfig.enterCar.width,onVehicleDataConfig.enterCar.height)
        updateGameButton(Widget.WIDGET_HORN.value,onVehicleDataConfig.horn.x,onVehicleDataConfig.horn.y,onVehicleDataConfig.horn.width,onVehicleDataConfig.horn.height)
        updateGameButton(Widget.WIDGET_HANDBRAKE.value,onVehicleDataConfig.handBrake.x,onVehicleDataConfig.handBrake.y,onVehicleDataConfig.handBrake.width,onVehicleDataConfig.handBrake.height)
        updateGameButton(Widget.WIDGET_VEHICLE_STEER_LEFT.value,onVehicleDataConfig.leftArrow.x,onVehicleDataConfig.leftArrow.y,onVehicleDataConfig.leftArrow.width,onVehicleDataConfig.leftArrow.height)
        updateGameButton(Widget.WIDGET_VEHICLE_STEER_RIGHT.value,onVehicleDataConfig.rightArrow.x,onVehicleDataConfig.rightArrow.y,onVehicleDataConfig.rightArrow.width,onVehicleDataConfig.rightArrow.height)
        updateGameButton(Widget.WIDGET_NITRO.value,onVehicleDataConfig.nitro.x,onVehicleDataConfig.nitro.y,onVehicleDataConfig.nitro.width,onVehicleDataConfig.nitro.height)

    }

    /**
     * Returns the text of loader/<filename>.json under the game path and creates the file first
     * when it is absent. The two known names get their default JSON, and any other name gets an
     * empty file. A read error is printed and an empty string is returned.
     */
    fun loadJsonFromFile(filename: String): String {
        // java.io.File joins this child path under GAME_PATH even though it starts with a slash.
        val file = File(LauncherConfig.GAME_PATH, "/loader/$filename.json")
        if (!file.exists()) {
            val jsonString: String = when (filename) {
                ON_FOOT_CONTROL_BUTTON -> getDefaultOnFootJson()
                ON_VEHICLE_CONTROL_BUTTON -> getDefaultOnVehicleJson()
                else -> ""
            }
            file.parentFile?.mkdirs()
            // Unlike the read below, a failure while writing this new file is not caught here and
            // reaches the caller.
            file.writeText(jsonString)
        }
        return try {
            file.readText()
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Replaces the file's whole contents, creating any missing folders first. An IOException is
     * printed and swallowed, so callers get no sign that saving failed.
     */
    fun saveJsonToFile(jsonData: String, filename: String) {
        val file = File(LauncherConfig.GAME_PATH, "/loader/$filename.json")
        file.parentFile?.mkdirs()
        try {
            file.writeText(jsonData)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Overwrites both layout files with the built-in defaults, then reloads them, which also sends
     * every default button to the game.
     */
    fun setDefaultButtons(){
        saveJsonToFile(getDefaultOnFootJson(),ON_FOOT_CONTROL_BUTTON)
        saveJsonToFile(getDefaultOnVehicleJson(),ON_VEHICLE_CONTROL_BUTTON)
        loadDefaultSetting()
    }


    /**
     * The arguments are positional, so they must stay in the order of OnFootControlButton's
     * constructor, and each ButtonInfo takes a widget id followed by four floats. Every number in
     * these entries is at least 25, so a file freshly written from them never trips the width
     * check.
     */
    private fun getDefaultOnFootJson(): String{
        return toStringJson(OnFootControlButton(
            ButtonInfo(
                Widget.WIDGET_BUTTON_SPRINT.value,
                603.9238f, 380.7289f, 30f, 30f
            ),
            ButtonInfo(
                Widget.WIDGET_ATTACK.value,
                606.33295f, 280.0948f, 27f, 27f
            ),
            ButtonInfo(
                Widget.WIDGET_ENTER_CAR.value,
                606.95416f, 195.7922f, 25f, 25f
            ),
            ButtonInfo(
                Widget.WIDGET_ENTER_TARGETING.value,
                606.6448f, 278.17288f, 27f, 27f
            ),
            ButtonInfo(
                Widget.WIDGET_EXIT_TARGETING.value,
                485.46664f, 280f, 27f, 27f
            ),
            ButtonInfo(
                Widget.WIDGET_VC_SHOOT.value,
                547.66864f, 279.99918f, 27f, 27f
            ),
            ButtonInfo(
                Widget.WIDGET_VC_SHOOT_ALT.value,
                58.1241f, 276.3657f, 28f, 28f
            )
        ))
    }

    /**
     * Uses the same scheme for OnVehicleControlButton. The smallest number here is 14, which is
     * still above the width threshold of 1.
     */
    private fun getDefaultOnVehicleJson(): String{
        return toStringJson(OnVehicleControlButton(ButtonInfo(
            Widget.WIDGET_BRAKE.value,
            540.3752f, 372.86566f, 28.5f, 28.5f
        ),
            ButtonInfo(
                Widget.WIDGET_ACCELERATE.value,
                605.113f, 373.75812f, 31f, 31f
            ),
            ButtonInfo(
                Widget.WIDGET_ENTER_CAR.value,
                606.9023f, 195.8827f, 26f, 26f
            ),
            ButtonInfo(
                Widget.WIDGET_HORN.value,
                97.092125f, 312.98154f, 14f, 14f
            ),
            ButtonInfo(
                Widget.WIDGET_HANDBRAKE.value,
                606.9264f, 280.27344f, 26f, 26f
            ),
            ButtonInfo(
                Widget.WIDGET_VEHICLE_STEER_LEFT.value,
                62.156387f, 373.04504f, 29f, 29f
            ),
            ButtonInfo(
                Widget.WIDGET_VEHICLE_STEER_RIGHT.value,
                131.81638f, 373.0787f, 29f, 29f
            ),
            ButtonInfo(
                Widget.WIDGET_NITRO.value,
                550.0144f, 282.80643f, 23f, 23f
            )
        ))
    }

    /**
     * The body is native code bound through JNI. The library that provides it must be loaded
     * before loadDefaultSetting runs, or the calls throw UnsatisfiedLinkError.
     */
    external fun updateGameButton(buttonId: Int, positionX: Float, positionY: Float, sizeX: Float, sizeY: Float)

}
