/*
 * Builds a ButtonC from an attribute set with android:enabled false. A recording Canvas catches
 * the paints it is given, and the test checks that the first rounded rectangle is drawn with the
 * button's disabledPaint.
 */
package com.quabetra.ja.loan.tz.view;

import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonCTest {

    @Test
    public void aButtonDisabledInItsLayoutDrawsWithTheDisabledPaint() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false").build();
        ButtonC button = new ButtonC(RuntimeEnvironment.getApplication(), attrs);
        List<Paint> paints = new ArrayList<>();
        // The overridden drawRoundRect records each Paint instead of drawing. assertSame then
        // demands the very disabledPaint object, not an equal copy.
        button.onDraw(new Canvas() {
            @Override
            public void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
                paints.add(paint);
            }
        });
        assertSame(button.disabledPaint, paints.get(0));
    }
}
