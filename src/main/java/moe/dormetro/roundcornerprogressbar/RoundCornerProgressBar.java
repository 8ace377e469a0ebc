/*
 * Reads the progress, fill colour, stroke colour and stroke width from XML once. onDraw then
 * paints a rounded fill whose width is the progress share of the space inside the stroke, and
 * draws the stroke on top when its width is above zero.
 */
package moe.dormetro.roundcornerprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that fills the given fraction (0..1) of its width, drawn with rounded corners inside an
 * optional stroke.
 */
public class RoundCornerProgressBar extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerProgressBar);
        progress = a.getFloat(R.styleable.RoundCornerProgressBar_rcpb_progress, 0f);
        fillPaint.setColor(a.getColor(R.styleable.RoundCornerProgressBar_rcpb_progress_color, Color.WHITE));
        strokePaint.setColor(a.getColor(R.styleable.RoundCornerProgressBar_rcpb_stroke_color, Color.TRANSPARENT));
        strokePaint.setStrokeWidth(a.getDimension(R.styleable.RoundCornerProgressBar_rcpb_stroke_width, 0f));
        strokePaint.setStyle(Paint.Style.STROKE);
        a.recycle();
    }

    public float getProgress() {
        return progress;
    }

    /** Values outside 0..1 are clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = strokePaint.getStrokeWidth();
        // For example, a 200 by 20 view with a 2 pixel stroke at progress 0.5 gets radius 8, and
        // the fill spans 2 to 100 across and 2 to 18 down.
        float radius = (getHeight() - 2 * inset) / 2f;
        rect.set(inset, inset, inset + (getWidth() - 2 * inset) * progress, getHeight() - inset);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (inset > 0) {
            // A stroke is drawn centred on its path, so its rectangle sits half a width in from
            // the edge to keep the whole line inside the view. The radius grows by the same half
            // width, so in the example above the stroke spans 1 to 199 with radius 9.
            rect.set(inset / 2, inset / 2, getWidth() - inset / 2, getHeight() - inset / 2);
            canvas.drawRoundRect(rect, radius + inset / 2, radius + inset / 2, strokePaint);
        }
    }
}
