/*
 * Holds one adjustable option of a setting, with optional bounds and a change hook.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

data class SettingDeep(
    val name: String = "",
    var value: Int = 0,
    var isActive: Boolean = false,
    var minValue: Int? = null,
    var maxValue: Int? = null,
    @Transient
    var callback: (() -> Unit)? = null
)
