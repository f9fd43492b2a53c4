/*
 * Draws an optional bitmap centred in the view and, over it, a filled arrow rotated about the
 * centre by the stored orientation. Every setter stores its value and calls invalidate, so the
 * next onDraw picks it up. setBitmapBehindArrow also asks for a new layout, because the bitmap can
 * change the measured size.
 */
package de.talnolor.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import de.talnolor.framework.AppContext;
import de.talnolor.framework.BitmapLoader;

/**
 * An arrow pointing in a direction (degrees clockwise from straight up), optionally over a bitmap.
 */
public class ArrowView extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private Bitmap background;
    private boolean arrowVisible = true;
    private float orientation;

    public ArrowView(AppContext appContext)
    {
        super(appContext.getContext());
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public void setBitmapBehindArrow(BitmapLoader loader)
    {
        this.background = loader != null ? loader.getBitmap() : null;
        requestLayout();
        invalidate();
    }

    /**
     * The arrow's opacity, 0 (invisible) to 255 (opaque).
     */
    public void setAlpha(int alpha)
    {
        // Out-of-range values are clamped, so 300 becomes 255 and -5 becomes 0.
        this.paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        invalidate();
    }

    public void setArrowVisible(boolean visible)
    {
        this.arrowVisible = visible;
        invalidate();
    }

    public void setOrientation(float degrees)
    {
        this.orientation = degrees;
        invalidate();
    }

    public float getOrientation()
    {
        return this.orientation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // The size is at least 32 dp, grown to the bitmap's larger side: at density 2 that is 64
        // px, and a 100 x 80 bitmap makes it 100. resolveSize then lets the parent's spec limit
        // it.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        if (this.background != null)
            size = Math.max(size, Math.max(this.background.getWidth(), this.background.getHeight()));
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (this.background != null)
            canvas.drawBitmap(this.background, cx - this.background.getWidth() / 2f, cy - this.background.getHeight() / 2f, null);
        if (!this.arrowVisible)
            return;
        // The arrow fills 90 % of the smaller half-side, so it stays inside a view that is not
        // square.
        float r = Math.min(cx, cy) * 0.9f;
        // An arrow pointing up, turned about the centre.
        this.arrow.reset();
        // The tip is at the top and the two base corners are below, with a notch at half the
        // radius under the centre.
        this.arrow.moveTo(cx, cy - r);
        this.arrow.lineTo(cx + r * 0.6f, cy + r);
        this.arrow.lineTo(cx, cy + r * 0.5f);
        this.arrow.lineTo(cx - r * 0.6f, cy + r);
        this.arrow.close();
        // restore undoes the rotation, so it does not carry into later drawing on the same canvas.
        canvas.save();
        canvas.rotate(this.orientation, cx, cy);
        canvas.drawPath(this.arrow, this.paint);
        canvas.restore();
    }
}
