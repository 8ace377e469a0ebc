/*
 * Names the four categories settings are grouped under.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

enum class SettingCategory {
    /**
     * Declaration order fixes each ordinal and the values() order.
     */
    CONTROL, GRAPHIC, AUDIO, GAME
}
