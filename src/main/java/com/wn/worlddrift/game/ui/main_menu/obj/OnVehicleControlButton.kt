/*
 * Groups the in-vehicle control buttons into one record; all eight fields are required and none
 * has a default.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

data class OnVehicleControlButton(
    val brake: ButtonInfo,
    val acceleration: ButtonInfo,
    val enterCar: ButtonInfo,
    val horn: ButtonInfo,
    val handBrake: ButtonInfo,
    val leftArrow: ButtonInfo,
    val rightArrow: ButtonInfo,
    val nitro: ButtonInfo,
)
