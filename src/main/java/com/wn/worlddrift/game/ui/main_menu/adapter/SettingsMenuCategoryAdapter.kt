/*
 * Lists settings categories and makes the tapped one the only active entry. A tap sets that
 * entry's flag, clears the flag on every other entry, reports the category's name and position
 * through onClick, and then rebinds the whole list so each row's color follows its flag. The flags
 * live on the shared SettingsCategory objects, so they carry over from one bind to the next.
 */
package com.wn.worlddrift.game.ui.main_menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.wn.worlddrift.R
import com.wn.worlddrift.databinding.WnPauseSettingsCategoryItemBinding
import com.wn.worlddrift.game.ui.main_menu.obj.SettingsCategory

class SettingsMenuCategoryAdapter(
    val list: List<SettingsCategory>,
) : RecyclerView.Adapter<SettingsMenuCategoryViewHolder>() {

    /**
     * Receives the tapped category's name and the adapter position that was captured when the row
     * was bound.
     */
    var onClick: ((String, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsMenuCategoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wn_pause_settings_category_item,
            parent, false)
        return SettingsMenuCategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SettingsMenuCategoryViewHolder, position: Int) {
        val item = list[position]

        holder.binding.apply {
            settingsCategoryText.text = item.name
            // The active category stands out in yellow.
            val color = if (item.active) R.color.yellow else R.color.white
            settingsCategoryText.setTextColor(ContextCompat.getColor(root.context, color))
            settingsCategoryItem.setOnClickListener {
                item.active = true
                list.filter { it != item }.forEach { it.active = false }
                onClick?.invoke(item.name, position)
                // A full refresh is needed because two rows change color at once: the newly active
                // one and the one that lost its flag.
                notifyDataSetChanged()
            }
        }
    }
}
