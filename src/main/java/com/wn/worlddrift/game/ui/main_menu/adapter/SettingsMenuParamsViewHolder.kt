/*
 * Wraps one settings list row so RecyclerView can reuse it.
 */
package com.wn.worlddrift.game.ui.main_menu.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wn.worlddrift.databinding.WnPauseSettingsMenuItemBinding

class SettingsMenuParamsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Bound once per holder, so later row updates reuse these views.
     */
    val binding = WnPauseSettingsMenuItemBinding.bind(view)
}
