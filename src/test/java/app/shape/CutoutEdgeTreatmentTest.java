/*
 * Draws CutoutEdgeTreatment's edge path along a 200-wide edge. DepthPath overrides addArc to count
 * arcs and keep the largest bottom any arc reaches. With a FAB size of 56 the path must dip 32 and
 * still end at (200, 0); with size 0 it must draw no arcs and run straight to 200.
 */
package app.shape;

import static org.junit.Assert.assertEquals;

import com.google.android.material.shape.ShapePath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CutoutEdgeTreatmentTest {

    /** Records how far below the edge the drawn arcs reach. */
    static class DepthPath extends ShapePath {
        float depth;
        int arcs;

        @Override
        public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
            super.addArc(left, top, right, bottom, startAngle, sweepAngle);
            arcs++;
            // The largest bottom seen is the depth, since y grows downward from the edge at 0.
            depth = Math.max(depth, bottom);
        }
    }

    @Test
    public void cradleInTheMiddleDipsByTheCutoutAndNoCradleIsFlat() {
        CutoutEdgeTreatment edge = new CutoutEdgeTreatment(4f, 4f, 0f);
        edge.setFabSize(56f);
        DepthPath path = new DepthPath();
        edge.getEdgePath(200f, 100f, 1f, path);
        // cutout radius (56 + 2 * 4) / 2 = 32 around the centre, then on to the end of the edge
        assertEquals(32f, path.depth, 0.01f);
        assertEquals(200f, path.endX, 0.01f);
        assertEquals(0f, path.endY, 0.01f);

        edge.setFabSize(0f);
        DepthPath flat = new DepthPath();
        edge.getEdgePath(200f, 100f, 1f, flat);
        assertEquals(0, flat.arcs);
        assertEquals(200f, flat.endX, 0.01f);
    }
}
