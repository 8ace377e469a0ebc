package com.wn.worlddrift.game.ui.main_menu.obj

/**
 * The engine's ids of the control buttons that the layout editor places.
 */
enum class Widget(val value: Int) {
    WIDGET_BUTTON_SPRINT(0),
    WIDGET_ATTACK(1),
    WIDGET_ENTER_CAR(2),
    WIDGET_ENTER_TARGETING(3),
    WIDGET_EXIT_TARGETING(4),
    WIDGET_VC_SHOOT(5),
    WIDGET_VC_SHOOT_ALT(6),
    WIDGET_BRAKE(7),
    WIDGET_ACCELERATE(8),
    WIDGET_HORN(9),
    WIDGET_HANDBRAKE(10),
    WIDGET_VEHICLE_STEER_LEFT(11),
    WIDGET_VEHICLE_STEER_RIGHT(12),
    WIDGET_NITRO(13),
}
