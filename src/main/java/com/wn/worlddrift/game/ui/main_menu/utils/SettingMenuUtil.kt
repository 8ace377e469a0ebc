/*
 * Holds built-in defaults for four settings categories, stores each category as a JSON file under
 * the game path's loader folder, and passes the active choices to native code. loadSettings() runs
 * each category through loadSettings(category), which maps it to a file name, reads the text with
 * loadJsonFromFile, and parses it into SettingParam lists. loadJsonFromFile writes the default
 * text first when the file is absent, and falls back to that text when reading fails.
 * setDefaultSettings overwrites a category's file with its defaults. The default lists are shared
 * object state read by getDefault and getDefaultJson.
 */
package com.wn.worlddrift.game.ui.main_menu.utils

import com.wn.worlddrift.LauncherConfig
import com.wn.worlddrift.game.ui.main_menu.toListModel
import com.wn.worlddrift.game.ui.main_menu.toStringJson
import com.wn.worlddrift.game.ui.main_menu.obj.SettingCategory
import com.wn.worlddrift.game.ui.main_menu.obj.SettingDeep
import com.wn.worlddrift.game.ui.main_menu.obj.SettingParam
import com.wn.worlddrift.game.ui.main_menu.obj.SettingParamId
import com.wn.worlddrift.game.ui.main_menu.obj.SettingType
import java.io.File
import java.io.IOException
import kotlin.jvm.JvmStatic

object SettingMenuUtil {

    /**
     * Control defaults. In each checkbox entry, one deep per option carries its own value, and the
     * third argument marks the active one. Here "КНОПКИ" with value 1 is active, so a fresh file
     * sends 1 for TOUCH_STEERING_WHEEL.
     */
    private val settingsCategoryControl = mutableListOf(
        SettingParam(
            0,
            SettingType.BUTTON,
            "НАСТРОЙКА УПРАВЛЕНИЯ",
            deeps = listOf( SettingDeep("", 0) )
        ),
        SettingParam(
            SettingParamId.TOUCH_STEERING_WHEEL.ordinal,
            SettingType.CHECKBOX,
            "СПОСОБ УПРАВЛЕНИЯ (В ТРАНСПОРТЕ)",
            deeps = listOf(
                SettingDeep("КНОПКИ", 1, true),
                SettingDeep("ДЖОЙСТИК", 0)
            )
        )
    )

    /**
     * Seekbar entries keep a single deep whose value lies between minValue and maxValue, for
     * example brightness 65 in 0..100. Checkbox entries mark exactly one option active, for
     * example DISPLAY_SPECIAL_EFFECTS starts at value 3.
     */
    private val settingsCategoryGraphic = mutableListOf(
        SettingParam(
            SettingParamId.BRIGHTNESS.ordinal,
            SettingType.SEEKBAR,
            "ЯРКОСТЬ",
            deeps = listOf(
                SettingDeep("", value = 65, isActive = true, minValue = 0, maxValue = 100)
            )
        ),
        SettingParam(
            SettingParamId.DISPLAY_SPECIAL_EFFECTS.ordinal,
            SettingType.CHECKBOX,
            "СПЕЦЭФФЕКТЫ (ШЕЙДЕРЫ)",
            deeps = listOf(
                SettingDeep("НИЗК.", 1),
                SettingDeep("СРЕДН", 2),
                SettingDeep("ВЫСОКО", 3, true)
            )
        ),
        SettingParam(
            SettingParamId.RESOLUTION.ordinal,
            SettingType.SEEKBAR,
            "РАЗРЕШЕНИЕ ИЗОБРАЖЕНИЯ",
            deeps = listOf(
                SettingDeep("", value = 100, isActive = true, minValue = 0, maxValue = 100)
            )
        ),
        SettingParam(
            SettingParamId.DRAWING_RANGE.ordinal,
            SettingType.SEEKBAR,
            "ДАЛЬНОСТЬ ПРОРИСОВКИ",
            deeps = listOf(
                SettingDeep("", value = 100, isActive = true, minValue = 0, maxValue = 100)
            )
        ),
        SettingParam(
            SettingParamId.CAR_REFLECTION.ordinal,
            SettingType.CHECKBOX,
            "ОТРАЖЕНИЯ НА ТРАНСПОРТЕ",
            deeps = listOf(
                SettingDeep("ВЫКЛ.", 0),
                SettingDeep("НИЗК.", 1),
                SettingDeep("СРЕДНЕ", 2, true),
                SettingDeep("ВЫСОКО", 3)
            )
        ),
        SettingParam(
            SettingParamId.ALL_SHADOW.ordinal,
            SettingType.CHECKBOX,
            "ТЕНИ (ОТ ТРАНСПОРТА И ИГРОКОВ)",
            deeps = listOf(
                SettingDeep("НИЗК.", 0, true),
                SettingDeep("СРЕДНЕ", 1),
                SettingDeep("ВЫСОКО", 2)
            )
        )
    )

    /**
     * The list here is passed positionally as the same deeps argument that the other categories
     * name.
     */
    private val settingsCategoryAudio = mutableListOf(
        SettingParam(
            SettingParamId.RADIO_SPECIAL_EFFECTS.ordinal,
            SettingType.SEEKBAR,
            "СПЕЦЭФФЕКТЫ",
            listOf(
                SettingDeep(value = 80, isActive = true, minValue = 0, maxValue = 100)
            )
        )
    )

    /**
     * What is sent is the deep's value, not its position. Off maps to 1 and on to 0 for the first
     * three entries, while CLIENT_TAGS uses 0 for off and 1 for on.
     */
    private val settingsCategoryGame = mutableListOf(
        SettingParam(
            SettingParamId.CLIENT_ASPECT.ordinal,
            SettingType.CHECKBOX,
            "ШИРОКИЙ ЭКРАН (4:3)",
            listOf(
                SettingDeep("ВЫКЛ.", 1, true),
                SettingDeep("ВКЛ.", 0)
            )
        ),
        SettingParam(
            SettingParamId.VIBRATION.ordinal,
            SettingType.CHECKBOX,
            "ВИБРАЦИЯ",
            listOf(
                SettingDeep("ВЫКЛ.", 1, true),
                SettingDeep("ВКЛ.", 0)
            )
        ),
        SettingParam(
            SettingParamId.CLIENT_SKY.ordinal,
            SettingType.CHECKBOX,
            "НОВЫЙ СКАЙБОКС (ВЛИЯЕТ НА ПРОИЗВОДИТЕЛЬНОСТЬ)",
            listOf(
                SettingDeep("ВЫКЛ.", 1, true),
                SettingDeep("ВКЛ.", 0)
            )
        ),
        SettingParam(
            SettingParamId.CLIENT_TAGS.ordinal,
            SettingType.CHECKBOX,
            "ОТОБРАЖЕНИЕ НИКОВ НАД ИГРОКАМИ",
            listOf(
                SettingDeep("ВЫКЛ.", 0),
                SettingDeep("ВКЛ.", 1, true)
            )
        )
    )

    /**
     * These names serve both as file names inside the loader folder and as the keys that
     * getDefault and getDefaultJson match on.
     */
    const val CONTROL_SETTINGS  = "control_settings.json"
    const val GRAPHIC_SETTINGS = "graphic_settings.json"
    const val AUDIO_SETTINGS = "audio_settings.json"
    const val GAME_SETTINGS = "game_settings.json"

    /**
     * Native implementation bound through JNI. It receives the SettingParamId ordinal, or 0 for
     * the first control entry, together with the chosen value.
     */
    external fun updateMenuParam(paramId: Int, value: Int)
    @JvmStatic
    fun loadSettings() {
        val listAudio = loadSettings(SettingCategory.AUDIO)
        val listControl = loadSettings(SettingCategory.CONTROL)
        val listGame = loadSettings(SettingCategory.GAME)
        val listGraphic = loadSettings(SettingCategory.GRAPHIC)

        // Updates go out in the order audio, control, game, graphic. updateMenuParam is called
        // once per active deep, so a parameter with no active deep sends nothing.
        val totalList = listAudio + listControl + listGame + listGraphic

        for(item in totalList) {
            for (deep in item.deeps) {
                if(deep.isActive) updateMenuParam(item.paramId, deep.value)
            }
        }
    }

    fun saveJsonToFile(jsonData: String, filename: String) {
        // Because File resolves the child against the parent even when it starts with "/", the
        // path is GAME_PATH/loader/filename. mkdirs creates the loader folder, and a write failure
        // is only printed, so the caller is not told.
        val file = File(LauncherConfig.GAME_PATH, "/loader/$filename")
        file.parentFile?.mkdirs()
        try {
            file.writeText(jsonData)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The when covers every enum constant, so it needs no else branch; a new category would have
     * to be added here before it compiles.
     */
    fun loadSettings(category: SettingCategory): List<SettingParam> {
        val filename = when (category) {
            SettingCategory.GRAPHIC -> GRAPHIC_SETTINGS
            SettingCategory.AUDIO -> AUDIO_SETTINGS
            SettingCategory.CONTROL -> CONTROL_SETTINGS
            SettingCategory.GAME -> GAME_SETTINGS
        }

        val jsonData = loadJsonFromFile(filename)
        return parseJsonToSettings(jsonData, category)
    }

    /**
     * Replaces whatever is on disk with the built-in list for that category. It does not call
     * updateMenuParam, so native values change only on the next loadSettings().
     */
    fun setDefaultSettings(category: SettingCategory) {
         when (category) {
            SettingCategory.GRAPHIC -> saveJsonToFile(settingsCategoryGraphic.toStringJson(), GRAPHIC_SETTINGS)
            SettingCategory.AUDIO -> saveJsonToFile(settingsCategoryAudio.toStringJson(), AUDIO_SETTINGS)
            SettingCategory.CONTROL -> saveJsonToFile(settingsCategoryControl.toStringJson(), CONTROL_SETTINGS)
            SettingCategory.GAME -> saveJsonToFile(settingsCategoryGame.toStringJson(), GAME_SETTINGS)
        }
    }

    /**
     * All four branches parse the text into the same SettingParam type, so the result depends only
     * on jsonData.
     */
    private fun parseJsonToSettings(
        jsonData: String,
        category: SettingCategory
    ): List<SettingParam> {
        return when (category) {
            SettingCategory.GRAPHIC -> jsonData.toListModel(SettingParam::class.java)
            SettingCategory.AUDIO -> jsonData.toListModel(SettingParam::class.java)
            SettingCategory.CONTROL -> jsonData.toListModel(SettingParam::class.java)
            SettingCategory.GAME -> jsonData.toListModel(SettingParam::class.java)
        }
    }

    private fun loadJsonFromFile(filename: String): String {
        val file = File(LauncherConfig.GAME_PATH, "/loader/$filename")
        // On first run the file is created from the defaults. If that write fails, the read below
        // also fails and the default text is returned instead.
        if (!file.exists()) {
            val json = getDefaultJson(filename)
            file.parentFile?.mkdirs()
            try {
                file.writeText(json)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // A read failure returns the defaults in memory without writing them back, so the next
        // call tries the file again.
        return try {
            file.readText()
        } catch (e: IOException) {
            e.printStackTrace()
            getDefaultJson(filename)
        }
    }

    /**
     * Returns the default list objects themselves rather than copies, and null for any name
     * outside the four constants.
     */
    fun getDefault(filename: String) : List<SettingParam>? {
        return when(filename) {
            GRAPHIC_SETTINGS -> settingsCategoryGraphic
            AUDIO_SETTINGS -> settingsCategoryAudio
            CONTROL_SETTINGS -> settingsCategoryControl
            GAME_SETTINGS -> settingsCategoryGame
            else -> null
        }
    }

    /**
     * Serializes the current contents of the default list that matches the file name. It feeds
     * both the first-run file and the read-failure fallback.
     */
    private fun getDefaultJson(filename: String): String {
        return when(filename) {
            GRAPHIC_SETTINGS -> settingsCategoryGraphic.toStringJson()
            AUDIO_SETTINGS -> settingsCategoryAudio.toStringJson()
            CONTROL_SETTINGS -> settingsCategoryControl.toStringJson()
            GAME_SETTINGS -> settingsCategoryGame.toStringJson()
            else -> ""
        }
    }

    data class GameSettings(
        val id: Int
    )

}
