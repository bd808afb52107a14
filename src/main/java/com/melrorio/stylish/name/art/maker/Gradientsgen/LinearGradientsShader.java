/*
 * Holds one named linear gradient as an angle, colors and stop positions, and turns it into
 * shaders sized to the given width and height. getXY picks the start point and end point so that
 * the line follows the angle; resize repeats the colors past the ends, while getTextShader clamps
 * them. The selected flag only records state for the template list.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public class LinearGradientsShader extends ShapeDrawable.ShaderFactory {
    private String gradientName;
    private double gradientAngle;
    private int[] colors;
    private float[] positions;
    private boolean selected;

    public LinearGradientsShader(String gradientName, Double gradientAngle, int[] colors, float[] positions) {
        this.gradientName = gradientName;
        this.gradientAngle = gradientAngle;
        this.colors = colors;
        this.positions = positions;
    }

    public String getGradientName() {
        return this.gradientName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public Shader resize(int width, int height) {
        float[] xy = this.getXY(width, height);
        return new LinearGradient(xy[0], xy[1], xy[2], xy[3], this.colors, this.positions, Shader.TileMode.REPEAT);
    }

    public Shader getTextShader(int width, int height) {
        float[] xy = this.getXY(width, height);
        return new LinearGradient(xy[0], xy[1], xy[2], xy[3], this.colors, this.positions, Shader.TileMode.CLAMP);
    }

    private float[] getXY(int width, int height) {
        float[] out = new float[4];
        float x0 = 0.0F;
        float y0 = 0.0F;
        double angle = Math.toRadians(this.gradientAngle);
        // The line is as long as the diagonal, so it covers the area's full extent in any
        // direction.
        double length = Math.sqrt(width * width + height * height);
        float x1 = (float) (Math.cos(angle) * length);
        float y1 = (float) (Math.sin(angle) * length);
        // A negative component means the gradient runs toward the left or upward, so it starts at
        // the far edge instead. For example, at 180° on a 100x100 area the length is about 141.4
        // and x1 is about -141.4, which gives x0 = 100 and x1 ≈ -41.4.
        if (x1 < 0.0F) {
            x0 = width;
            x1 += x0;
        }

        if (y1 < 0.0F) {
            y0 = height;
            y1 += y0;
        }

        out[0] = x0;
        out[1] = y0;
        out[2] = x1;
        out[3] = y1;
        return out;
    }
}
