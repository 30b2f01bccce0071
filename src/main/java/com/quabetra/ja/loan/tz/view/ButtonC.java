/*
 * Draws text over a rounded rectangle that covers the whole view, using one paint while enabled
 * and another while disabled. Every constructor sets up both paints and a default radius of 5, and
 * the constructors that take attributes then read the radius from layout XML. The radius is kept
 * in dp and converted through DisplayUtils.dpToPx at each draw.
 */
package com.quabetra.ja.loan.tz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.quabetra.ja.loan.tz.R;

import app.device.DisplayUtils;


public class ButtonC extends AppCompatTextView {
    public Context context;
    public String colors;
    public int radius;
    public Paint fillPaint, disabledPaint;
    /**
     * Set after the superclass constructor returns, so it captures the enabled state applied from
     * attributes; from then on only setEnabled keeps it in step, and onDraw picks the paint from
     * it.
     */
    public boolean enabled = isEnabled();

    public ButtonC(Context context) {
        super(context);
        initPaints(context);
    }

    public ButtonC(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
        readAttributes(context, attrs);
    }

    public ButtonC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
        readAttributes(context, attrs);
    }

    /**
     * Final, so a subclass cannot override this method that every constructor calls.
     */
    public final void initPaints(Context context) {
        this.context = context;
        radius = 5;
        fillPaint = new Paint();
        fillPaint.setColor(context.getColor(R.color.c));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        disabledPaint = new Paint();
        disabledPaint.setColor(context.getColor(R.color.enc));
        disabledPaint.setStyle(Paint.Style.FILL);
        disabledPaint.setAntiAlias(true);
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonC);
        // The r attribute is read as the radius in dp, falling back to 5.
        setR(attributes.getInt(R.styleable.ButtonC_r, 5));
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is painted before super.onDraw so the text lands on top of it; the other
        // order would hide the text.
        if (enabled)
            canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), DisplayUtils.dpToPx(context, radius),
                    DisplayUtils.dpToPx(context, radius), fillPaint);
        else
            canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), DisplayUtils.dpToPx(context, radius),
                    DisplayUtils.dpToPx(context, radius), disabledPaint);
        super.onDraw(canvas);
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
        try {
            // Color.parseColor throws for a null or unrecognized string; the catch then leaves the
            // paint and view as they were, though colors already holds the new string.
            fillPaint.setColor(Color.parseColor(colors));
            invalidate();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Stored before super.setEnabled, which can redraw the view, so onDraw already sees the
        // new state when it picks a paint.
        this.enabled = enabled;
        super.setEnabled(enabled);
    }

    public int getR() {
        return radius;
    }

    public void setR(int radius) {
        this.radius = radius;
        invalidate();
    }
}
