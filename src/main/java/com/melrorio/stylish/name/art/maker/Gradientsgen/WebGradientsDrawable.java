/*
 * Acts as a Drawable that hands every call shown here to an inner ShapeDrawable. The inner
 * drawable paints with a shader factory, so a gradient fills the shape. The shape starts as a
 * rectangle and can be swapped with setShape. Bounds, state, alpha, color filters, sizes, padding
 * and scheduling are all read from and written to the inner drawable. The wrapper therefore acts
 * only as a typed front for that one object.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

public class WebGradientsDrawable extends Drawable {

    /**
     * This is the one object that holds the shape, paint, bounds and state; every override below
     * reads or writes it.
     */
    protected ShapeDrawable shapeDrawable;

//Wraps a rectangular ShapeDrawable that paints with the given shaderFactory
    public WebGradientsDrawable(ShapeDrawable.ShaderFactory shaderFactory) {
        shapeDrawable = new ShapeDrawable();
        shapeDrawable.setShape(new RectShape());
        // ShapeDrawable asks the factory for a fresh shader sized to its bounds, so the gradient
        // stretches to whatever area the drawable is given.
        shapeDrawable.setShaderFactory(shaderFactory);
    }

    /**
     * Only the outline changes; the shader factory stays, so the same gradient is clipped to the
     * new shape.
     */
    public void setShape(Shape shape) {
        shapeDrawable.setShape(shape);
    }

    public Shape getShape() {
        return shapeDrawable.getShape();
    }

    @Override
    public void draw(Canvas canvas) {
        // The inner drawable draws within its own bounds, which the setBounds overrides below keep
        // set.
        shapeDrawable.draw(canvas);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // The bounds go to the inner drawable, which rebuilds its shader for the new size; super
        // is not called.
        shapeDrawable.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        shapeDrawable.setBounds(bounds);
    }

    @Override
    public void setChangingConfigurations(int configs) {
        shapeDrawable.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return shapeDrawable.getChangingConfigurations();
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        shapeDrawable.setFilterBitmap(filter);
    }

    @Override
    public Callback getCallback() {
        // This reports the inner drawable's callback, not a callback stored on the wrapper.
        return shapeDrawable.getCallback();
    }

    @Override
    public void invalidateSelf() {
        // Redraw requests go out through the inner drawable's callback.
        shapeDrawable.invalidateSelf();
    }

    @Override
    public void scheduleSelf(Runnable what, long when) {
        shapeDrawable.scheduleSelf(what, when);
    }

    @Override
    public void unscheduleSelf(Runnable what) {
        shapeDrawable.unscheduleSelf(what);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        shapeDrawable.setColorFilter(color, mode);
    }

    @Override
    public void clearColorFilter() {
        shapeDrawable.clearColorFilter();
    }

    @Override
    public boolean isStateful() {
        // Whether state changes matter is decided by the inner drawable and its paint.
        return shapeDrawable.isStateful();
    }

    @Override
    public boolean setState(final int[] stateSet) {
        // The return value is true only if the inner drawable says the change needs a redraw.
        return shapeDrawable.setState(stateSet);
    }

    @Override
    public int[] getState() {
        return shapeDrawable.getState();
    }

    @Override
    public void jumpToCurrentState() {
        shapeDrawable.jumpToCurrentState();
    }

    @Override
    public Drawable getCurrent() {
        // Callers asking for the current drawable receive the inner ShapeDrawable itself, not this
        // wrapper.
        return shapeDrawable;
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return shapeDrawable.setVisible(visible, restart);
    }

    @Override
    public Region getTransparentRegion() {
        return shapeDrawable.getTransparentRegion();
    }

    @Override
    public int getIntrinsicWidth() {
        // No intrinsic size is set in this class, so both intrinsic dimensions are whatever the
        // inner drawable holds.
        return shapeDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return shapeDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return shapeDrawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return shapeDrawable.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return shapeDrawable.getPadding(padding);
    }

    @Override
    public Drawable mutate() {
        // The result is the inner ShapeDrawable, so a caller that keeps the returned object loses
        // the wrapper type.
        return shapeDrawable.mutate();
    }

    @Override
    public ConstantState getConstantState() {
        // A drawable rebuilt from this state is a plain ShapeDrawable built from the inner state,
        // not a WebGradientsDrawable.
        return shapeDrawable.getConstantState();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha runs from 0 to 255 and is applied by the inner drawable to its paint.
        shapeDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        shapeDrawable.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return shapeDrawable.getOpacity();
    }

}
