/*
 * Gives each setting a stable Int id, numbered 0 to 17 without gaps.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

/**
 * Ids are stored explicitly, so reordering the entries would not change the numbers, unlike
 * ordinal.
 */
enum class SettingParamId(val value: Int) {
    CONFIGURATION_BY_SENSORS(0),
    TOUCH_STEERING_WHEEL(1),
    ACCELEROMETER(2),
    REVERSE_VIEW(3),
    BRIGHTNESS(4),
    DISPLAY_SPECIAL_EFFECTS(5),
    RESOLUTION(6),
    DRAWING_RANGE(7),
    RADIO_SPECIAL_EFFECTS(8),
    RADIO_RADIO(9),
    SURROUND_SOUND(10),
    CAMERA_HEIGHT(11),
    VIBRATION(12),
    CAR_REFLECTION(13),
    ALL_SHADOW(14),
    CLIENT_SKY(15),
    CLIENT_TAGS(16),
    CLIENT_ASPECT(17),
}
