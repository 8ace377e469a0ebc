/*
 * Applies a font resource to the text it covers, setting it on the paint for both measuring and
 * drawing so that layout widths match the glyphs that are drawn.
 */
package com.wn.worlddrift.game.ui.main_menu.utils

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(context: Context, resId: Int) : TypefaceSpan("") {
    /**
     * The font is loaded once per span. Resources.getFont requires API 26.
     */
    private val typeface: Typeface = context.resources.getFont(resId)

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, typeface)
    }

    private fun applyCustomTypeFace(paint: TextPaint?, tf: Typeface?) {
        if (tf != null && paint != null) {
            paint.typeface = tf
        }
    }
}
