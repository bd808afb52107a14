package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

/**
 * Two-color linear gradient in one of eight orientations; a selected one gets a black outline.
 */
public class GradientsBackground {
    private final float density;
    private int orientation;
    private int startColor;
    private int endColor;
    private float cornerRadius;
    private boolean selected;

    public GradientsBackground(Context context) {
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * 0 TOP_BOTTOM, 1 TR_BL, 2 RIGHT_LEFT, 3 BR_TL, 4 BOTTOM_TOP, 5 BL_TR, 6 LEFT_RIGHT, 7 TL_BR,
     * the declaration order of GradientDrawable.Orientation. Other values wrap around.
     */
    public void setOrientation(int orientation) {
        // Double modulo keeps negatives in range: -1 becomes 7 and 9 becomes 1.
        this.orientation = ((orientation % 8) + 8) % 8;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    /** Radius in dp. */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Drawable generate() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.values()[orientation],
                new int[]{startColor, endColor});
        // The radius is stored in dp and converted here; 8dp at density 2.5 is 20px.
        drawable.setCornerRadius(cornerRadius * density);
        if (selected) {
            // A 3dp outline rounded to whole pixels, so 8px at density 2.75.
            drawable.setStroke(Math.round(3 * density), Color.BLACK);
        }
        return drawable;
    }

    /** Holds "orientation", "startColor" and "endColor", enough to rebuild the same gradient. */
    public Bundle getGradientBundle() {
        // Corner radius and selection are not stored, so a rebuilt gradient has square corners and
        // no outline.
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", orientation);
        bundle.putInt("startColor", startColor);
        bundle.putInt("endColor", endColor);
        return bundle;
    }
}
