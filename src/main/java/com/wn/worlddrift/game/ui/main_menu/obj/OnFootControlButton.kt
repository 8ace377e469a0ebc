/*
 * Groups the on-foot control buttons, one ButtonInfo per action, into a single value-compared
 * record.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

data class OnFootControlButton(
    val sprint:ButtonInfo,
    val fist: ButtonInfo,
    val enterCar: ButtonInfo,
    val enterAim: ButtonInfo,
    val exitAim: ButtonInfo,
    val fireGun: ButtonInfo,
    val fireGunLeft: ButtonInfo,
)
