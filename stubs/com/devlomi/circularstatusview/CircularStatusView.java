// Stand-in for CircularStatusView (com.devlomi.circularstatusview, served by no registry here): a
// ring split in as many arcs as there are statuses, each arc in the ring's colour or in the colour
// set for its index (seen statuses in another colour).
package com.devlomi.circularstatusview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

public class CircularStatusView extends View {
    private static final float GAP_DEGREES = 8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final SparseIntArray portionColors = new SparseIntArray();
    private int portionsCount = 1;
    private int portionsColor = 0xFF25D366;

    public CircularStatusView(Context context) {
        this(context, null);
    }

    /**
     * The attributes reach only View, so the ring stays 3dp wide with 8-degree gaps; the library's
     * view also reads its own ring settings, such as colour and arc spacing, from them.
     */
    public CircularStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public int getPortionsCount() {
        return portionsCount;
    }

    public void setPortionsCount(int count) {
        portionsCount = count;
        portionColors.clear();
        invalidate();
    }

    public int getPortionsColor() {
        return portionsColor;
    }

    /** Colours every arc, dropping the colours set per index. */
    public void setPortionsColor(int color) {
        portionsColor = color;
        portionColors.clear();
        invalidate();
    }

    public void setPortionColorForIndex(int index, int color) {
        if (index > portionsCount - 1) {
            throw new IllegalArgumentException("Index is Bigger than the count!");
        }
        portionColors.put(index, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        int count = Math.max(portionsCount, 1);
        float gap = count > 1 ? GAP_DEGREES : 0f;
        float sweep = 360f / count;
        for (int i = 0; i < count; i++) {
            paint.setColor(portionColors.get(i, portionsColor));
            canvas.drawArc(oval, -90f + i * sweep + gap / 2, sweep - gap, false, paint);
        }
    }
}
