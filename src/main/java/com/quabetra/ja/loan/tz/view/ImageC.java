/*
 * Draws an image and then two translucent circles on top of it, in a color from R.color.c or one
 * set by string through setColors. The circles sit on the vertical middle, centered at one and two
 * thirds of the width, each with a radius of half the height.
 */
package com.quabetra.ja.loan.tz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.quabetra.ja.loan.tz.R;

public class ImageC extends AppCompatImageView {
    public Context context;
    public String colors;
    public int radius;
    public Paint circlePaint;

    public ImageC(Context context) {
        super(context);
        initPaint(context);
    }

    public final void initPaint(Context context) {
        this.context = context;
        radius = 5;
        circlePaint = new Paint();
        circlePaint.setColor(context.getColor(R.color.c));
        // Alpha 122 of 255 makes the circles partly see-through.
        circlePaint.setAlpha(122);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public ImageC(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: for width 100 and height 40, centers are at x 33 and x 66 (100/3 is
        // 33, times 2), y 20, radius 20, so the two circles overlap.
        canvas.drawCircle(getWidth() / 3, getHeight() / 2, getHeight() / 2, circlePaint);
        canvas.drawCircle(getWidth() / 3 * 2, getHeight() / 2, getHeight() / 2, circlePaint);
    }

    public ImageC(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    public String getColors() {
        return colors;
    }

    public void setColors(String colors) {
        this.colors = colors;
        try {
            circlePaint.setColor(Color.parseColor(colors));
            // setColor replaces the alpha with the parsed color's own, so 122 is applied again; on
            // a parse failure the catch leaves the old color.
            circlePaint.setAlpha(122);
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
