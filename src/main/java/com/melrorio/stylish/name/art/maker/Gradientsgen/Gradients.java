package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Catalogue of predefined web gradients. The two-color ones come first, so index i of
 * getTwoColorGradients() and getGradients() name the same gradient.
 */
public final class Gradients {
    /**
     * One row per gradient: name|angle in degrees|colors|positions. Angles run clockwise from
     * left-to-right (270 is bottom-to-top). Rows without positions spread their colors evenly.
     */
    private static final String[] DATA = {
            "Warm Flame|315|#ff9a9e #fad0c4",
            "Night Fade|270|#a18cd1 #fbc2eb",
            "Spring Warmth|270|#fad0c4 #ffd1ff",
            "Juicy Peach|0|#ffecd2 #fcb69f",
            "Lady Lips|270|#ff9a9e #fecfef",
            "Sunny Morning|30|#f6d365 #fda085",
            "Malibu Beach|0|#4facfe #00f2fe",
            "Plum Plate|45|#667eea #764ba2",
            "Young Passion|0|#ff8177 #ff8c7f #f99185 #cf556c #b12a5b|0 .21 .52 .78 1",
            "Strong Bliss|0|#f78ca0 #f9748f #fd868c #fe9a8b|0 .19 .6 1",
            "Wide Matrix|270|#fcc5e4 #fda34b #ff7882 #c8699e #7046aa #0c1db8 #020f75|0 .15 .35 .52 .71 .87 1",
            "Sweet Period|270|#3f51b1 #7b5fac #a86aa4 #f18271 #f7c978|0 .25 .5 .75 1"
    };

    /**
     * Builds fresh shaders on each call, so selection flags set on one list never leak into
     * another.
     */
    public static ArrayList<LinearGradientsShader> getGradients() {
        ArrayList<LinearGradientsShader> list = new ArrayList<>();
        for (String row : DATA) {
            // split takes a regex, so the pipe must be escaped.
            String[] parts = row.split("\\|");
            String[] hex = parts[2].split(" ");
            int[] colors = new int[hex.length];
            float[] positions = new float[hex.length];
            // The positions field is optional; when given, it must have one entry per color.
            String[] pos = parts.length > 3 ? parts[3].split(" ") : null;
            for (int i = 0; i < hex.length; i++) {
                colors[i] = Color.parseColor(hex[i]);
                // Even spread: two colors give 0 and 1, five give 0, .25, .5, .75, 1.
                positions[i] = pos != null ? Float.parseFloat(pos[i]) : i / (float) (hex.length - 1);
            }
            // The angle is stored as a Double, even for whole-degree values.
            list.add(new LinearGradientsShader(parts[0], Double.valueOf(parts[1]), colors, positions));
        }
        return list;
    }

    /**
     * The leading two-color gradients, in the same order as getGradients().
     */
    public static ArrayList<LinearGradientsShader> getTwoColorGradients() {
        ArrayList<LinearGradientsShader> all = getGradients();
        ArrayList<LinearGradientsShader> list = new ArrayList<>();
        // Stops at the first row without exactly two colors. Two-color rows must therefore stay
        // ahead of all others in DATA, or later ones drop out.
        for (int i = 0; i < DATA.length && DATA[i].split("\\|")[2].split(" ").length == 2; i++) {
            list.add(all.get(i));
        }
        return list;
    }

    public static WebGradientsDrawable getWebGradientDrawable(int index) {
        // The index is into getGradients(), and each call builds a fresh list.
        return new WebGradientsDrawable(getGradients().get(index));
    }
}
