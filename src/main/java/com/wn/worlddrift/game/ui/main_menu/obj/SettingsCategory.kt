package com.wn.worlddrift.game.ui.main_menu.obj

/**
 * A tab of the settings menu; one of them is active at a time.
 */
class SettingsCategory(
    val name: String,
    var active: Boolean = false,
)
