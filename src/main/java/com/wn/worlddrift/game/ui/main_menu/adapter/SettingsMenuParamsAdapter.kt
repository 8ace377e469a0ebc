/*
 * Renders SettingParam rows as checkbox groups, a seek bar or a button, sized as percentages of
 * the width and height passed in. onBindViewHolder only resets the row and registers a one-shot
 * pre-draw listener. renderMenuItem does the layout and wiring when that listener fires, and
 * preDrawListeners tracks the listeners that are still pending so clearAll can drop them. Checkbox
 * taps go through onDeepClicked, which keeps one active entry per param and rebinds that row.
 */
package com.wn.worlddrift.game.ui.main_menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.wn.worlddrift.R
import com.wn.worlddrift.game.ui.main_menu.obj.SettingDeep
import com.wn.worlddrift.game.ui.main_menu.obj.SettingParam
import com.wn.worlddrift.game.ui.main_menu.obj.SettingType
import com.wn.worlddrift.game.ui.util.EasyAnimation

class SettingsMenuParamsAdapter(
    private val width: Int,
    private val height: Int
) : RecyclerView.Adapter<SettingsMenuParamsViewHolder>() {

    /**
     * addAll replaces this list wholesale, and the adapter writes user changes straight into its
     * SettingDeep entries.
     */
    var params = listOf<SettingParam>()
    /**
     * Keyed by a row's root view, each value is the pre-draw listener that has not yet fired for
     * that row.
     */
    private val preDrawListeners = mutableMapOf<View, ViewTreeObserver.OnPreDrawListener>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsMenuParamsViewHolder {
        // The view is inflated without a parent, so the root's layout params from the XML are not
        // kept. RecyclerView assigns RecyclerView.LayoutParams before the row is laid out, and the
        // cast in renderMenuItem depends on that.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wn_pause_settings_menu_item, null)
        return SettingsMenuParamsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return params.size
    }

    override fun onBindViewHolder(holder: SettingsMenuParamsViewHolder, position: Int) {
        val item = params[position]
        val binding = holder.binding
        // A recycled holder may still carry the previous item's listeners. Clearing them first
        // keeps a stale click or seek event from changing the wrong setting before the row is
        // rendered again.
        binding.settingsMenuItem.setOnClickListener(null)
        binding.settingsMenuSeekBar.setOnSeekBarChangeListener(null)
        binding.settingsMenuTitle.visibility = View.VISIBLE
        binding.settingsMenuTitle.text = item.title

        // Render once, right before the item is first drawn
        val preDraw = object : ViewTreeObserver.OnPreDrawListener {
            // Removes itself before rendering, so it runs only once per bind, and returns true so
            // the pending frame still draws.
            override fun onPreDraw(): Boolean {
                binding.settingsMenuItem.viewTreeObserver.removeOnPreDrawListener(this)
                preDrawListeners.remove(binding.settingsMenuItem)
                renderMenuItem(holder, position)
                return true
            }
        }

        preDrawListeners[binding.settingsMenuItem] = preDraw
        binding.settingsMenuItem.viewTreeObserver.addOnPreDrawListener(preDraw)
    }

    private fun renderMenuItem(holder: SettingsMenuParamsViewHolder, position: Int) {
        // Both guards cover a stale position, since addAll may have swapped in a shorter list
        // between the bind and this pre-draw.
        if (position !in 0..<params.size) return
        val item = params.getOrNull(position) ?: return
        with(holder.binding) {
            val layoutParams = settingsMenuItem.layoutParams as RecyclerView.LayoutParams
            // Integer division happens before scaling. With width 1080 and height 720, the right
            // margin is 10 * 1.51 = 15.1, truncated to 15 px, and the bottom margin is 7 * 2.857 =
            // 19.999, truncated to 19 px.
            layoutParams.setMargins(0, 0, (width / 100 * 1.51).toInt(), (height / 100 * 2.857).toInt())
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

            when (item.type) {
                SettingType.CHECKBOX -> {
                    val settingTitle = listOf(
                        Pair(settingsMenuCheckboxFirst, settingsMenuLabelFirst),
                        Pair(settingsMenuCheckboxSecond, settingsMenuLabelSecond),
                        Pair(settingsMenuCheckboxThird, settingsMenuLabelThird),
                        Pair(settingsMenuCheckboxFour, settingsMenuLabelFour),
                    )

                    // With height 720, the row height is 7 * 18.55 = 129.85, truncated to 129.
                    layoutParams.height = (height / 100 * 18.55).toInt()

                    listOf(settingsMenuArrow,
                        settingsMenuSeekBar, settingsMenuProgress).forEach {
                        it.visibility = View.GONE
                    }

                    // Every slot is hidden first, so a recycled row shows only as many slots as
                    // this param has entries.
                    settingTitle.forEach {
                        it.first.visibility = View.GONE
                        it.second.visibility = View.GONE
                    }

                    // deeps may hold at most four entries, because index reaches directly into the
                    // four fixed slots.
                    item.deeps.forEachIndexed { index, deep ->
                        val checkBox = settingTitle[index].first
                        val title = settingTitle[index].second
                        checkBox.visibility = View.VISIBLE
                        title.visibility = View.VISIBLE
                        title.text = deep.name

                        if (deep.isActive) {
                            checkBox.setImageResource(R.drawable.wnpause_active)
                        } else {
                            checkBox.setImageResource(R.drawable.wnpause_inactive)
                        }

                        // The checkbox and its label share the same handler, so tapping either one
                        // selects this entry.
                        checkBox.setOnClickListener { onDeepClicked(item, deep, this@SettingsMenuParamsAdapter, position) }
                        title.setOnClickListener { onDeepClicked(item, deep, this@SettingsMenuParamsAdapter, position) }
                    }
                }

                SettingType.SEEKBAR -> {
                    settingsMenuItem.setBackgroundResource(R.drawable.settings_menu_param_bg)
                    layoutParams.height = (height / 100 * 14.35).toInt()

                    // A seek bar row reads and writes only its first entry.
                    val firstDeep = item.deeps.firstOrNull()

                    settingsMenuProgress.text = "${firstDeep?.value}%"
                    firstDeep?.let { deep ->
                        settingsMenuSeekBar.progress = deep.value
                    }

                    listOf(settingsMenuCheckboxFirst, settingsMenuLabelFirst, settingsMenuCheckboxSecond,
                        settingsMenuLabelSecond, settingsMenuCheckboxThird, settingsMenuLabelThird,
                        settingsMenuCheckboxFour, settingsMenuLabelFour, settingsMenuArrow).forEach { view ->
                        view.visibility = View.GONE
                    }

                    listOf(settingsMenuSeekBar, settingsMenuProgress).forEach { view ->
                        view.visibility = View.VISIBLE
                    }

                    firstDeep?.maxValue?.let {
                        settingsMenuSeekBar.max = it
                    }

                    firstDeep?.minValue?.let {
                        settingsMenuSeekBar.min = it
                    }

                    // The listener is attached after progress, max and min are set, so those
                    // programmatic changes do not reach the callback. After that, every change,
                    // whether from the user or not, stores the value, fires the callback and
                    // refreshes the percentage label.
                    settingsMenuSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                            firstDeep?.let { deep ->
                                deep.value = progress
                                deep.callback?.invoke()
                            }
                            settingsMenuProgress.text = "$progress%"
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
                    })
                }

                SettingType.BUTTON -> {
                    layoutParams.height = (height / 100 * 9.56).toInt()
                    listOf(
                        settingsMenuCheckboxFirst, settingsMenuLabelFirst, settingsMenuCheckboxSecond,
                        settingsMenuLabelSecond, settingsMenuCheckboxThird, settingsMenuLabelThird,
                        settingsMenuCheckboxFour, settingsMenuLabelFour, settingsMenuSeekBar, settingsMenuProgress
                    ).forEach { view ->
                        view.visibility = View.GONE
                    }
                    settingsMenuArrow.visibility = View.VISIBLE
                    with(EasyAnimation) {
                        // The first entry's callback carries out the button's action; if the param
                        // has no entries, the tap does nothing.
                        settingsMenuItem.setOnClickListenerWithAnim {
                            val firstDeep = item.deeps.firstOrNull()
                            firstDeep?.callback?.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes the tapped entry the only active one in its param, runs its callback and rebinds that
     * row. The rebind schedules a new pre-draw render that shows the updated checkbox images.
     */
    private fun onDeepClicked(param: SettingParam, deep: SettingDeep, adapter: SettingsMenuParamsAdapter, position: Int) {
        param.deeps.forEach { it.isActive = false }
        deep.isActive = true
        deep.callback?.invoke()
        adapter.notifyItemChanged(position)
    }

    /**
     * Keeps the given list without copying it and rebinds every row.
     */
    fun addAll(params: List<SettingParam>) {
        this.params = params
        notifyDataSetChanged()
    }

    /**
     * Unregisters any render still waiting for its first draw; params is left unchanged.
     */
    fun clearAll() {
        preDrawListeners.forEach { (view, listener) ->
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
        preDrawListeners.clear()
    }
}
