/*
 * Shows a fixed list of MapIcon entries as pause-menu rows, each with a title and an image, and
 * hands the tapped entry to onItemClick. RecyclerView inflates each row through its view binding
 * and then fills it from items by position.
 */
package com.wn.worlddrift.game.ui.main_menu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wn.worlddrift.databinding.WnPauseItemBinding
import com.wn.worlddrift.game.ui.main_menu.obj.MapIcon
import com.wn.worlddrift.game.ui.util.EasyAnimation

class PauseAdapter(
    private val items: List<MapIcon>
) : RecyclerView.Adapter<PauseAdapter.ViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so it can be set or replaced after binding;
     * while it is null, taps do nothing.
     */
    var onItemClick: ((MapIcon) -> Unit)? = null

    inner class ViewHolder(
        val binding: WnPauseItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WnPauseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {
            menuItemTitle.text = item.title
            mainMenuBtn.setImageResource(item.imageResource)
            with(EasyAnimation) {
                background.setOnClickListenerWithAnim {
                    onItemClick?.invoke(item)
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
