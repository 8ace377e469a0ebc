/*
 * Lets the player rearrange on-screen game controls: it loads the saved on-foot or vehicle layout,
 * places one draggable, pinch-resizable view per button over the settings screen, and writes the
 * changed layout back on save. Positions and sizes are kept in game units on a 640 by 480 grid and
 * converted to pixels of the root view. Each button view edits the ButtonInfo it was built from,
 * and the save listener reads those same objects. Drag state, pinch scale and the selected button
 * live in the companion object and are shared with the scale listener. removeAllButtons runs on
 * every way out, so a closed screen's button is not resized later.
 */
package com.wn.worlddrift.game.ui.main_menu

import android.app.Activity
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.wn.worlddrift.R
import com.wn.worlddrift.databinding.WnPauseControlSettingsLayoutBinding
import com.wn.worlddrift.game.ui.main_menu.obj.ButtonInfo
import com.wn.worlddrift.game.ui.main_menu.obj.OnFootControlButton
import com.wn.worlddrift.game.ui.main_menu.obj.OnVehicleControlButton
import com.wn.worlddrift.game.ui.main_menu.utils.SettingGameButtonUtil
import com.wn.worlddrift.game.ui.util.ConvertViewCoordsToGta

/**
 * Attach getView to the screen, then call one show method. exitCallback should be set before the
 * user can press exit or save, since both invoke it after the buttons are cleared.
 */
class SettingsControl(private val activity: Activity) {
    private val binding =
        WnPauseControlSettingsLayoutBinding.bind(
            activity.layoutInflater.inflate(R.layout.wn_pause_control_settings_layout, null),
        )

    /**
     * Only the views added by createButton, so removeAllButtons takes exactly these off the root
     * and leaves the layout's own views in place.
     */
    private val createdButtons = mutableListOf<View>()
    /**
     * Every touch on every button view is fed to this detector by setDragListener, and its
     * ScaleListener edits the selected button's size.
     */
    var scaleGestureDetector: ScaleGestureDetector? = ScaleGestureDetector(activity, ScaleListener())

    var exitCallback: (() -> Unit)? = null

    init {
        // Exit skips saving, so the files stay as they were. The next show reloads them, and drags
        // made here are lost.
        binding.exitBtn.setOnClickListener {
            removeAllButtons()
            exitCallback?.invoke()
        }
    }

    /**
     * The root also hosts the button views, which are added to it and removed from it at run time.
     */
    fun getView(): View {
        return binding.root
    }

    fun showOnFootControl() {
        // The model is read fresh from the file on each call, so unsaved edits from an earlier
        // screen never carry over.
        val json = SettingGameButtonUtil.loadJsonFromFile("ped_settings")
        val controlSettingPedModel = json.toModel(OnFootControlButton::class.java)

        // Six buttons get views; exitAim has none and is only written at save time.
        createButton(controlSettingPedModel.enterAim, R.drawable.control_settings_aim_btn)
        createButton(controlSettingPedModel.enterCar, R.drawable.control_settings_enter_car_btn)
        createButton(controlSettingPedModel.fist, R.drawable.control_settings_fist_btn)
        createButton(controlSettingPedModel.sprint, R.drawable.control_settings_sprint_btn)
        createButton(controlSettingPedModel.fireGun, R.drawable.control_settings_fire_btn)
        createButton(controlSettingPedModel.fireGunLeft, R.drawable.control_settings_fire_btn)

        // Setting the listener here replaces one set by an earlier show call, so save writes only
        // the model shown last.
        binding.saveBtn.setOnClickListener {
            // Drag and pinch wrote into the ButtonInfo objects passed to createButton from this
            // model, so these calls send the edited values.
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.fireGunLeft.id,
                controlSettingPedModel.fireGunLeft.x,
                controlSettingPedModel.fireGunLeft.y,
                controlSettingPedModel.fireGunLeft.width,
                controlSettingPedModel.fireGunLeft.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.enterAim.id,
                controlSettingPedModel.enterAim.x,
                controlSettingPedModel.enterAim.y,
                controlSettingPedModel.enterAim.width,
                controlSettingPedModel.enterAim.height,
            )
            // The exit-aim button shares the position and size of the enter-aim button
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.exitAim.id,
                controlSettingPedModel.enterAim.x,
                controlSettingPedModel.enterAim.y,
                controlSettingPedModel.enterAim.width,
                controlSettingPedModel.enterAim.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.sprint.id,
                controlSettingPedModel.sprint.x,
                controlSettingPedModel.sprint.y,
                controlSettingPedModel.sprint.width,
                controlSettingPedModel.sprint.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.enterCar.id,
                controlSettingPedModel.enterCar.x,
                controlSettingPedModel.enterCar.y,
                controlSettingPedModel.enterCar.width,
                controlSettingPedModel.enterCar.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.fist.id,
                controlSettingPedModel.fist.x,
                controlSettingPedModel.fist.y,
                controlSettingPedModel.fist.width,
                controlSettingPedModel.fist.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingPedModel.fireGun.id,
                controlSettingPedModel.fireGun.x,
                controlSettingPedModel.fireGun.y,
                controlSettingPedModel.fireGun.width,
                controlSettingPedModel.fireGun.height,
            )
            // The whole model is written back after the per-button updates, so the next load
            // returns the edited layout.
            SettingGameButtonUtil.saveJsonToFile(
                controlSettingPedModel.toStringJson(),
                "ped_settings",
            )

            // Same teardown as exit, run only after both kinds of saving are done.
            removeAllButtons()
            exitCallback?.invoke()
        }
    }

    fun showOnVehicleControl() {
        // Each of the eight buttons shown below is also written by the save listener.
        val json = SettingGameButtonUtil.loadJsonFromFile("veh_settings")
        val controlSettingCarModel = json.toModel(OnVehicleControlButton::class.java)

        createButton(controlSettingCarModel.brake, R.drawable.control_settings_brake_btn)
        createButton(controlSettingCarModel.acceleration, R.drawable.control_settings_acceleration_btn)
        createButton(controlSettingCarModel.handBrake, R.drawable.control_settings_hand_brake_btn)
        createButton(controlSettingCarModel.enterCar, R.drawable.control_settings_enter_car_btn)
        createButton(controlSettingCarModel.horn, R.drawable.control_settings_horn_btn)
        createButton(controlSettingCarModel.leftArrow, R.drawable.control_settings_left_arrow_btn)
        createButton(controlSettingCarModel.rightArrow, R.drawable.control_settings_right_arrow_btn)
        createButton(controlSettingCarModel.nitro, R.drawable.control_settings_nitro_btn)

        binding.saveBtn.setOnClickListener {
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.brake.id,
                controlSettingCarModel.brake.x,
                controlSettingCarModel.brake.y,
                controlSettingCarModel.brake.width,
                controlSettingCarModel.brake.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.acceleration.id,
                controlSettingCarModel.acceleration.x,
                controlSettingCarModel.acceleration.y,
                controlSettingCarModel.acceleration.width,
                controlSettingCarModel.acceleration.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.enterCar.id,
                controlSettingCarModel.enterCar.x,
                controlSettingCarModel.enterCar.y,
                controlSettingCarModel.enterCar.width,
                controlSettingCarModel.enterCar.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.horn.id,
                controlSettingCarModel.horn.x,
                controlSettingCarModel.horn.y,
                controlSettingCarModel.horn.width,
                controlSettingCarModel.horn.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.handBrake.id,
                controlSettingCarModel.handBrake.x,
                controlSettingCarModel.handBrake.y,
                controlSettingCarModel.handBrake.width,
                controlSettingCarModel.handBrake.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.leftArrow.id,
                controlSettingCarModel.leftArrow.x,
                controlSettingCarModel.leftArrow.y,
                controlSettingCarModel.leftArrow.width,
                controlSettingCarModel.leftArrow.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.rightArrow.id,
                controlSettingCarModel.rightArrow.x,
                controlSettingCarModel.rightArrow.y,
                controlSettingCarModel.rightArrow.width,
                controlSettingCarModel.rightArrow.height,
            )
            SettingGameButtonUtil.updateGameButton(
                controlSettingCarModel.nitro.id,
                controlSettingCarModel.nitro.x,
                controlSettingCarModel.nitro.y,
                controlSettingCarModel.nitro.width,
                controlSettingCarModel.nitro.height,
            )
            SettingGameButtonUtil.saveJsonToFile(
                controlSettingCarModel.toStringJson(),
                "veh_settings",
            )

            removeAllButtons()
            exitCallback?.invoke()
        }
    }

    /**
     * Builds one button view for position. Game x,y become a fraction of 640 by 480, then pixels
     * of the root; that point is the button's center, not its corner.
     */
    private fun createButton(
        position: ButtonInfo,
        @DrawableRes iconResId: Int,
    ) {
        // Posting defers the work until after layout, when binding.root.width and height hold real
        // sizes instead of zero.
        binding.root.post {
            val (percentX, percentY) = convertAbsoluteToPercentage(position.x, position.y)
            val (buttonX, buttonY) =
                convertPercentageToScreen(
                    percentX,
                    percentY,
                    binding.root.width,
                    binding.root.height,
                )

            val buttonLayout = LinearLayout(activity)
            val buttonLayoutParams = ConstraintLayout.LayoutParams(0, 0)

            buttonLayout.layoutParams = buttonLayoutParams
            // Height is also derived from width, so the view is square.
            buttonLayoutParams.width =
                convertToSize(position.width, binding.root.width).toInt()
            buttonLayoutParams.height =
                convertToSize(position.width, binding.root.width).toInt()

            buttonLayout.setBackgroundResource(R.drawable.control_settings_contour_inactive)
            buttonLayout.orientation = LinearLayout.VERTICAL

            val imageView = ImageView(activity)
            imageView.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                )
            imageView.adjustViewBounds = true
            imageView.setImageResource(iconResId)
            buttonLayout.addView(imageView)

            binding.root.addView(buttonLayout)

            // Center the button on its position once its size is known
            buttonLayout.post {
                // width / 2 is integer division, so an odd width puts the center half a pixel off.
                buttonLayout.x = buttonX - (buttonLayout.width / 2)
                buttonLayout.y = buttonY - (buttonLayout.height / 2)

                buttonLayout.layoutParams.width =
                    convertToSize(position.width, binding.root.width).toInt()
                buttonLayout.layoutParams.height =
                    convertToSize(position.width, binding.root.width).toInt()
            }

            // Registration happens inside the post, so the view is in createdButtons only once
            // this block has run.
            setDragListener(buttonLayout, position)
            createdButtons.add(buttonLayout)
        }
    }

    /**
     * Moves the button under the finger and mirrors its position into position, in game units.
     */
    private fun setDragListener(
        buttonLayout: LinearLayout,
        position: ButtonInfo,
    ) {
        buttonLayout.setOnTouchListener { v, event ->
            scaleGestureDetector?.onTouchEvent(event)

            // The size is reapplied from position.width on every touch event, so a resize made by
            // ScaleListener shows on the next event this view gets.
            buttonLayout.layoutParams.width =
                convertToSize(position.width, binding.root.width).toInt()
            buttonLayout.layoutParams.height =
                convertToSize(position.width, binding.root.width).toInt()
            buttonLayout.requestLayout()
            // event.action is compared whole, so only plain down, move and up are handled; any
            // other action returns false and is not consumed.
            when (event.action) {
                // Returning true keeps the following move and up events coming to this view.
                MotionEvent.ACTION_DOWN -> {
                    v.setBackgroundResource(R.drawable.control_settings_contour_active)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // Dragging is paused for a moment after a pinch resize
                    if (dragPausedUntil < System.currentTimeMillis()) {
                        // rawX and rawY are screen coordinates, and subtracting half the view's
                        // size centers it under the finger, e.g. rawX 1000 on a 300-px button
                        // gives x 850.
                        val newX = event.rawX - (v.width / 2)
                        val newY = event.rawY - (v.height / 2)
                        v.x = newX
                        v.y = newY
                        val convertData =
                            ConvertViewCoordsToGta.convertCoordsToGta(
                                ConvertViewCoordsToGta.Data(
                                    v.x,
                                    v.y,
                                    v.width.toFloat(),
                                    v.height.toFloat(),
                                ),
                            )
                        // Only x and y are written back here; width and height change only through
                        // pinches.
                        position.x = convertData.x
                        position.y = convertData.y
                        // Marks this button as the one later pinches resize.
                        buttonSelect = position
                        btnSelectLayout = buttonLayout
                    }
                    true
                }

                MotionEvent.ACTION_UP -> {
                    v.setBackgroundResource(R.drawable.control_settings_contour_inactive)
                    true
                }

                else -> false
            }
        }
    }

    /**
     * Runs on both exit and save, after which no button view remains on the root.
     */
    private fun removeAllButtons() {
        createdButtons.forEach { button ->
            binding.root.removeView(button)
        }
        createdButtons.clear()
        // The closed screen's button is no longer the target of a pinch.
        buttonSelect = null
        btnSelectLayout = null
    }

    // Game coordinates are based on a 640x480 screen
    private fun convertAbsoluteToPercentage(
        x: Float,
        y: Float,
    ): Pair<Float, Float> {
        // Example: (320, 240) gives (0.5, 0.5), which convertPercentageToScreen turns into (960,
        // 540) on a 1920 by 1080 root.
        return Pair(
            x / 640f,
            y / 480f,
        )
    }

    private fun convertPercentageToScreen(
        xPercentage: Float,
        yPercentage: Float,
        screenWidth: Int,
        screenHeight: Int,
    ): Pair<Float, Float> {
        return Pair(
            xPercentage * screenWidth,
            yPercentage * screenHeight,
        )
    }

    /**
     * Turns a game size into pixels. size / 0.96 * 2 / 640 is the share of the root width, e.g. 48
     * gives 0.15625, or 300 px on a 1920-wide root.
     */
    private fun convertToSize(
        size: Float,
        screenWidth: Int,
    ): Float {
        val sizeRatio = size / 0.96f * 2 / 640
        return screenWidth * sizeRatio
    }

    /**
     * These values live in the companion object, so every SettingsControl instance shares them and
     * they keep their values from one screen to the next, but for the selected button, which
     * closing a screen clears.
     */
    companion object {
        /**
         * Set to the clamped scale on each pinch step.
         */
        var matrix: Matrix = Matrix()
        /**
         * scale follows every pinch even with no button selected, while lastScale moves only when
         * a selected button is resized. The two can therefore differ, and the first resize after
         * that compares against the older lastScale.
         */
        var scale = 1f
        var lastScale = 1f
        var buttonSelect: ButtonInfo? = null
        var btnSelectLayout: LinearLayout? = null
        /**
         * Time in milliseconds until which ACTION_MOVE does not drag; 0 means dragging is never
         * paused.
         */
        var dragPausedUntil = 0L
    }

    /**
     * Each onScale callback changes the selected button by one game unit in width and height,
     * whatever the size of the factor, so a long pinch grows or shrinks it step by step.
     */
    private class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val prevScale = lastScale
            // From 1.0, a factor of 1.05 gives 1.05, which is above lastScale, so the button grows
            // by 1.
            scale *= detector.scaleFactor
            // The scale is kept between 0.1 and 5. Once it reaches either limit, further pinching
            // in that direction leaves it equal to lastScale, and the button keeps its size.
            scale = Math.max(0.1f, Math.min(scale, 5.0f))
            matrix.setScale(scale, scale)
            // A pinch resizes only the button that was last dragged on this screen. Before any
            // drag, buttonSelect is null and pinching changes nothing.
            if (buttonSelect != null) {
                if (prevScale < scale) {
                    lastScale = scale
                    buttonSelect!!.width += 1f
                    buttonSelect!!.height += 1f
                    // For the next 1000 ms ACTION_MOVE leaves the button in place, so the pinch
                    // fingers do not also drag it.
                    dragPausedUntil = System.currentTimeMillis() + 1000
                } else if (prevScale > scale) {
                    lastScale = scale
                    // A button shrinks to 1 game unit at the least; below 1 counts as collapsed.
                    buttonSelect!!.width = Math.max(1f, buttonSelect!!.width - 1f)
                    buttonSelect!!.height = Math.max(1f, buttonSelect!!.height - 1f)
                    dragPausedUntil = System.currentTimeMillis() + 1000
                }
            }
            // Returning true tells the detector the step was handled, so the next scaleFactor is
            // measured from this event.
            return true
        }
    }
}
