// Working replacement of com.github.lzyzsd.circleprogress.DonutProgress: a View that draws a grey
// ring, an arc over it for progress/max (clockwise from the top) and a text in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private int max = 100;
    private int progress;
    private String text;

    /**
     * Layout attributes go only to View: the library's DonutProgress reads its colours, stroke
     * widths and text size from them, but this stub ignores them and always draws with the fixed
     * colours and size-based widths below.
     */
    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        ring.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        ring.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawOval(ring, paint);
        paint.setColor(Color.parseColor("#5BDAEB"));
        canvas.drawArc(ring, -90, max > 0 ? 360f * progress / max : 0, false, paint);
        if (text != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(size / 5);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.parseColor("#5BDAEB"));
            canvas.drawText(text, getWidth() / 2f,
                    getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
