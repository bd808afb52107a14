/*
 * Draws fifteen equal-width colour cells across the view and, on touch-down or drag, turns the
 * finger's x into a cell index. The picked index is kept in position, marked with a circle and
 * sent with its colour to the listener. selectorColor only colours that marker. Unless the
 * parent's spec decides otherwise, the height is 32dp.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal strip of palette cells; tapping or dragging picks the cell under the finger and
 * reports its color to the listener.
 */
public class GradientColorSlider extends View {
    /** Twelve hues 30 degrees apart, then white, grey and black. */
    private static final int[] COLORS = {
            0xFFFF0000, 0xFFFF8000, 0xFFFFFF00, 0xFF80FF00, 0xFF00FF00, 0xFF00FF80,
            0xFF00FFFF, 0xFF0080FF, 0xFF0000FF, 0xFF8000FF, 0xFFFF00FF, 0xFFFF0080,
            Color.WHITE, Color.GRAY, Color.BLACK
    };
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Colour of the marker circle only; it never changes the palette or the reported colour.
     */
    private int selectorColor = Color.BLACK;
    /** -1 until the user picks a cell, since the starting colors need not be in the palette. */
    private int position = -1;
    private OnColorSelectedListener listener;

    public GradientColorSlider(Context context) {
        super(context);
    }

    public GradientColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectorColor(int color) {
        selectorColor = color;
        invalidate();
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 32dp in pixels, e.g. density 2.75 gives 88px; resolveSize uses it unless the parent's
        // spec is exact or smaller.
        int height = Math.round(32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A float width makes the last cell end exactly at the right edge, e.g. 1080px / 15 = 72px
        // per cell.
        float cell = getWidth() / (float) COLORS.length;
        int h = getHeight();
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(i * cell, 0, (i + 1) * cell, h, paint);
        }
        if (position >= 0) {
            paint.setColor(selectorColor);
            // The marker is centred in the picked cell, with a quarter of the smaller of cell
            // width and height as its radius, e.g. min(72, 88) / 4 = 18px.
            canvas.drawCircle((position + 0.5F) * cell, h / 2F, Math.min(cell, h) / 4F, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Scales x to a cell, e.g. x 500 on a 1080px view gives 500 * 15 / 1080 = 6.94,
            // truncated to 6. Math.max keeps a zero width from giving an infinite quotient before
            // layout.
            int index = (int) (event.getX() * COLORS.length / Math.max(getWidth(), 1));
            // A drag can leave the view, giving a negative x or one past the width, so the index
            // is clamped to 0..14.
            index = Math.max(0, Math.min(COLORS.length - 1, index));
            // A drag within the same cell reports nothing new.
            if (action == MotionEvent.ACTION_DOWN || index != position) {
                position = index;
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(this, index, COLORS[index]);
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            // Routes the finished gesture through the standard click path, so any click listener
            // still fires.
            performClick();
        }
        // Claiming every event keeps the moves and the up of the gesture coming to this view.
        return true;
    }

    public interface OnColorSelectedListener {
        void onColorChanged(View view, int position, int color);
    }
}
