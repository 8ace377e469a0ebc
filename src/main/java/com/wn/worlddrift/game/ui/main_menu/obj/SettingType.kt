package com.wn.worlddrift.game.ui.main_menu.obj

/**
 * How a settings row is drawn: a button opening more, up to four checkboxes, or a slider.
 */
enum class SettingType {
    BUTTON, CHECKBOX, SEEKBAR
}
