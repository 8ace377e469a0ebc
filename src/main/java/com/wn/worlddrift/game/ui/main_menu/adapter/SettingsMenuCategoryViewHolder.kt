/*
 * Wraps a row inflated by SettingsMenuCategoryAdapter and binds it once, so every later bind
 * reuses the same binding.
 */
package com.wn.worlddrift.game.ui.main_menu.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wn.worlddrift.databinding.WnPauseSettingsCategoryItemBinding

class SettingsMenuCategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val binding = WnPauseSettingsCategoryItemBinding.bind(view)
}
