package com.wn.worlddrift.game.ui.main_menu.obj

/**
 * A control button of the game: its widget id, and its centre and size in 640x480 game units.
 */
data class ButtonInfo(
    val id: Int,
    var x: Float,
    var y: Float,
    var width: Float,
    var height: Float,
)
