/*
 * Describes one setting: its type, title and list of deep options.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

data class SettingParam(
    val paramId: Int = -1,
    val type: SettingType,
    val title: String,
    val deeps: List<SettingDeep>,
)
