/*
 * Draws a copy of the set-up root behind its children, scaled down by 8 and box-blurred on the
 * CPU. The blur is redone only when this view itself is drawn again; the library instead refreshes
 * it from a pre-draw listener before each frame of the root.
 */
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the BlurView library, which no reachable registry serves: only the members the app
 * calls. It draws a blurred, scaled-down copy of the root it is set up with behind its children.
 */
public class BlurView extends FrameLayout {
    private static final int SCALE = 8;
    private ViewGroup root;
    private Drawable frameClear;
    private float radius = 4f;
    private boolean drawing;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup root) {
        this.root = root;
        invalidate();
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClear = drawable;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (root == null || drawing || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The root holds this view too: the flag keeps that draw from coming back here.
        drawing = true;
        Bitmap frame = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE),
                Bitmap.Config.ARGB_8888);
        Canvas frameCanvas = new Canvas(frame);
        int[] here = new int[2];
        int[] rootAt = new int[2];
        getLocationInWindow(here);
        root.getLocationInWindow(rootAt);
        frameCanvas.scale(1f / SCALE, 1f / SCALE);
        frameCanvas.translate(rootAt[0] - here[0], rootAt[1] - here[1]);
        if (frameClear != null) {
            frameClear.setBounds(0, 0, root.getWidth(), root.getHeight());
            frameClear.draw(frameCanvas);
        }
        root.draw(frameCanvas);
        drawing = false;
        blur(frame, Math.max(1, Math.round(radius)));
        canvas.drawBitmap(frame, null, new Rect(0, 0, getWidth(), getHeight()), null);
    }

    /** A box blur, one horizontal and one vertical pass. */
    private static void blur(Bitmap bitmap, int r) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        pixels = pass(pixels, w, h, r, 1, w);
        pixels = pass(pixels, h, w, r, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static int[] pass(int[] in, int length, int lines, int r, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = in[start + k * step];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                out[start + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }
}
