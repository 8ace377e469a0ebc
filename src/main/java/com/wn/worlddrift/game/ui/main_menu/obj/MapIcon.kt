/*
 * Pairs a title with an Int image resource id, both compared by equality.
 */
package com.wn.worlddrift.game.ui.main_menu.obj

data class MapIcon(
    val title: String,
    val imageResource: Int,
)
