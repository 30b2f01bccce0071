/*
 * A LinearLayout that paints a rounded rectangle inset by 1dp, either filled with a color or, with
 * a border, as a 1dp colored outline over a white rounded rectangle. Color strings given through
 * setColors or setColorAndBorder turn the shape on and replace the background with a transparent
 * color; setBackgroundResource turns the fill off again. The radius is kept in dp, 5 by default,
 * and converted through DisplayUtils.dpToPx at each draw.
 */
package com.quabetra.ja.loan.tz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.quabetra.ja.loan.tz.R;

import app.device.DisplayUtils;

public class ViewC extends LinearLayout {
    public Context context;
    public String colors;
    public int radius;
    public Paint fillPaint, borderPaint;
    public boolean filled = false, bordered = false;

    public ViewC(Context context) {
        super(context);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        this.context = context;
        radius = 5;
        fillPaint = new Paint();
        fillPaint.setColor(context.getColor(R.color.c));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        // SRC_IN keeps the fill only where earlier drawing on the canvas already has alpha, such
        // as the white rectangle drawn first when bordered.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        borderPaint = new Paint();
        borderPaint.setColor(context.getColor(R.color.white));
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setAntiAlias(true);
    }

    public void setColorAndBorder(String colors, boolean border) {
        this.colors = colors;
        filled = true;
        bordered = border;
        try {
            fillPaint.setColor(Color.parseColor(colors));
            // Giving the layout a background, even a transparent one, lets its onDraw run, since a
            // ViewGroup without a background skips drawing itself.
            setBackgroundColor(Color.TRANSPARENT);

            if (border) {
                // A later call with border false sets the fill style back.
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeCap(Paint.Cap.ROUND);
                // A stroke is centered on its path, so half its width falls outward; the 1dp inset
                // in onDraw keeps the outline inside the view.
                fillPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 1f));
            } else {
                fillPaint.setStyle(Paint.Style.FILL);
            }

            invalidate();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw runs first and children are drawn after onDraw returns, so the shapes lie
        // above the background but below the children.
        super.onDraw(canvas);
        if (bordered)
            canvas.drawRoundRect(DisplayUtils.dpToPx(context, 1f), DisplayUtils.dpToPx(context, 1f), getWidth() - DisplayUtils.dpToPx(context, 1f),
                    getHeight() - DisplayUtils.dpToPx(context, 1f), DisplayUtils.dpToPx(context, radius),
                    DisplayUtils.dpToPx(context, radius), borderPaint);
        if (filled)
            canvas.drawRoundRect(DisplayUtils.dpToPx(context, 1f), DisplayUtils.dpToPx(context, 1f),
                    getWidth() - DisplayUtils.dpToPx(context, 1f), getHeight() - DisplayUtils.dpToPx(context, 1f),
                    DisplayUtils.dpToPx(context, radius), DisplayUtils.dpToPx(context, radius), fillPaint);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Only filled is cleared, so a border flag set earlier still draws the white shape.
        filled = false;
    }

    public ViewC(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public ViewC(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
        filled = true;
        try {
            fillPaint.setColor(Color.parseColor(colors));
            setBackgroundColor(Color.TRANSPARENT);
            invalidate();
        } catch (Exception ignore) {
        }
    }

    public int getR() {
        return radius;
    }

    public void setR(int radius) {
        this.radius = radius;
        invalidate();
    }
}
