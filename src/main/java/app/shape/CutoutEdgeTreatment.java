/*
 * Draws the top edge of a material shape with a cutout around a button of size fabSize.
 * getEdgePath reads the size, margin, width, offsets and edge radius held in the fields and traces
 * a straight line, a small corner arc, the cradle, a mirrored corner arc and a final line into the
 * given ShapePath. interpolation scales the cutout from flat at 0 to full depth at 1, and setter
 * changes take effect on the next path build.
 */
package app.shape;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

public class CutoutEdgeTreatment extends EdgeTreatment implements Cloneable {
    /**
     * Defaults to 0, which makes getEdgePath draw a flat edge until setFabSize is called.
     */
    public float fabSize;
    public float cradleVerticalOffset;
    /**
     * -1 means no custom radius, which gives the plain round cradle.
     */
    public float edgeRadius = -1.0f;
    public float cradleWidth;
    public float fabMargin;
    public float horizontalOffset;

    public CutoutEdgeTreatment(float cradleWidth, float fabMargin, float cradleVerticalOffset) {
        this.cradleWidth = cradleWidth;
        this.fabMargin = fabMargin;
        this.setCradleVerticalOffset(cradleVerticalOffset);
        this.horizontalOffset = 0.0f;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        float size = this.fabSize;
        if (size == 0.0f) {
            shapePath.lineTo(length, 0.0f);
            return;
        }
        // Example: fabSize 56 and cradleWidth 8 give a cradle radius of (16 + 56) / 2 = 36.
        float cradleRadius = (this.cradleWidth * 2.0f + size) / 2.0f;
        float cornerOffset = interpolation * this.fabMargin;
        float middle = center + this.horizontalOffset;
        // Blends from cradleVerticalOffset at interpolation 1 to the full radius at 0; with offset
        // 0 and interpolation 0.5 this is 18, half of 36.
        float verticalOffset = this.cradleVerticalOffset * interpolation + (1.0f - interpolation) * cradleRadius;
        // An offset at or past the radius leaves no cutout, so at interpolation 0 the edge is a
        // straight line.
        if (verticalOffset / cradleRadius >= 1.0f) {
            shapePath.lineTo(length, 0.0f);
            return;
        }
        float radius = this.edgeRadius;
        float scaledRadius = radius * interpolation;
        // A plain round cutout is drawn when no edge radius is set or it matches half the fab size.
        boolean rounded = radius == -1.0f || Math.abs(radius * 2.0f - size) < 0.1f;
        float angleAdjust;
        // A custom radius widens the angle by 1.75 degrees and ignores the vertical offset.
        if (!rounded) {
            angleAdjust = 1.75f;
            verticalOffset = 0.0f;
        } else {
            angleAdjust = 0.0f;
        }
        float outerRadius = cradleRadius + cornerOffset;
        float innerOffset = verticalOffset + cornerOffset;
        // Half the cutout's width at the edge line. Example: radius 36, margin 5, offset 0 and
        // interpolation 1 give sqrt(41 * 41 - 5 * 5), about 40.7, a corner angle of about 83
        // degrees and a cutout angle of about 7.
        float halfSpan = (float) Math.sqrt(outerRadius * outerRadius - innerOffset * innerOffset);
        float leftX = middle - halfSpan;
        float rightX = middle + halfSpan;
        float cornerAngle = (float) Math.toDegrees(Math.atan(halfSpan / innerOffset));
        float cutoutAngle = 90.0f - cornerAngle + angleAdjust;
        shapePath.lineTo(leftX, 0.0f);
        float cornerSize = cornerOffset * 2.0f;
        shapePath.addArc(leftX - cornerOffset, 0.0f, leftX + cornerOffset, cornerSize, 270.0f, cornerAngle);
        if (rounded) {
            shapePath.addArc(middle - cradleRadius, -cradleRadius - verticalOffset, middle + cradleRadius, cradleRadius - verticalOffset, 180.0f - cutoutAngle, cutoutAngle * 2.0f - 180.0f);
        } else {
            float scaledDiameter = scaledRadius * 2.0f;
            // The custom-radius cradle is two arcs of height 2 * (cradleWidth + scaledRadius),
            // each sweeping half the round cradle's angle, joined by a straight bottom at y =
            // cradleWidth + scaledRadius.
            shapePath.addArc(middle - cradleRadius, -(scaledRadius + this.cradleWidth), middle - cradleRadius + (this.cradleWidth + scaledDiameter), this.cradleWidth + scaledRadius, 180.0f - cutoutAngle, (cutoutAngle * 2.0f - 180.0f) / 2.0f);
            shapePath.lineTo(middle + cradleRadius - (this.cradleWidth / 2.0f + scaledRadius), this.cradleWidth + scaledRadius);
            float width = this.cradleWidth;
            shapePath.addArc(middle + cradleRadius - (scaledDiameter + width), -(scaledRadius + width), middle + cradleRadius, width + scaledRadius, 90.0f, cutoutAngle + -90.0f);
        }
        shapePath.addArc(rightX - cornerOffset, 0.0f, rightX + cornerOffset, cornerSize, 270.0f - cornerAngle, cornerAngle);
        shapePath.lineTo(length, 0.0f);
    }

    public float getCradleVerticalOffset() {
        return this.cradleVerticalOffset;
    }

    public float getEdgeRadius() {
        return this.edgeRadius;
    }

    public float getCradleWidth() {
        return this.cradleWidth;
    }

    public float getFabMargin() {
        return this.fabMargin;
    }

    public float getFabSize() {
        return this.fabSize;
    }

    public float getHorizontalOffset() {
        return this.horizontalOffset;
    }

    public void setEdgeRadius(float edgeRadius) {
        this.edgeRadius = edgeRadius;
    }

    public void setCradleVerticalOffset(float offset) {
        // The constructor goes through this setter, so a negative offset passed there throws too;
        // zero is accepted.
        if (offset < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.cradleVerticalOffset = offset;
    }

    public void setCradleWidth(float cradleWidth) {
        this.cradleWidth = cradleWidth;
    }

    public void setFabMargin(float fabMargin) {
        this.fabMargin = fabMargin;
    }

    public void setFabSize(float fabSize) {
        this.fabSize = fabSize;
    }

    public void setHorizontalOffset(float horizontalOffset) {
        this.horizontalOffset = horizontalOffset;
    }
}
