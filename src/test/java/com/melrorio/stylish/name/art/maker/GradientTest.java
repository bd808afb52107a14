/*
 * Drives the gradient picker screen. Its template grid marks a tapped card and previews it in a
 * fragment, and its custom tab is fed by two colour sliders. OK and back end the screen with or
 * without a result. OK's result is what the editor reads back: index 0 with a gradientId for a
 * template, and index 1 with a bundle of orientation and two colours for a custom gradient. touch
 * is shared with the editor tests, which use the same slider.
 */
package com.melrorio.stylish.name.art.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.melrorio.stylish.name.art.maker.Gradientsgen.ColorFragment;
import com.melrorio.stylish.name.art.maker.Gradientsgen.GradientColorSlider;
import com.melrorio.stylish.name.art.maker.Gradientsgen.WebGradientsDrawable;
import com.melrorio.stylish.name.art.maker.activities.GradientActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The gradient screen: the template grid with its preview, the custom tab, OK and back.
 */
@RunWith(RobolectricTestRunner.class)
public class GradientTest extends AppTest {

    /**
     * The fragment now shown in the container: the grid, the preview or the custom tab.
     */
    private static Fragment top(GradientActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Touches a 480 pixels wide slider of 15 cells on that cell. */
    static void touch(GradientColorSlider slider, int cell) {
        // At 480 pixels each of the 15 cells is 32 wide, so the middle of cell 8 is x = 8.5 × 32 =
        // 272. Only ACTION_DOWN is sent, so the slider must act on the press alone.
        slider.layout(0, 0, 480, 40);
        slider.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, (cell + 0.5f) * 32, 5, 0));
    }

    @Test
    public void tappedTemplateIsMarkedPreviewedAndReturned() {
        GradientActivity activity = start(GradientActivity.class, new Intent());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        ViewGroup card = (ViewGroup) grid.getChildAt(2);
        grid.getChildAt(1).findViewById(R.id.view).performClick();
        card.findViewById(R.id.view).performClick(); // before the grid is laid out again
        idle();
        // After a fresh layout, only the last tapped card, at position 2, is black, and the
        // earlier one is back to 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        assertEquals(0xFF000000, ((CardView) grid.getChildAt(2)).getCardBackgroundColor().getDefaultColor());
        assertEquals(0, ((CardView) grid.getChildAt(1)).getCardBackgroundColor().getDefaultColor());

        // A tapped card also shows a preview fragment painted with the gradient. It takes two
        // clicks on the top view before the preview is gone.
        Fragment preview = top(activity);
        assertTrue(preview instanceof ColorFragment);
        assertTrue(preview.getView().getBackground() instanceof WebGradientsDrawable);
        preview.getView().performClick();
        idle();
        top(activity).getView().performClick();
        idle();
        assertFalse(top(activity) instanceof ColorFragment);

        // OK returns index 0 and gradientId 2, the position of the last tapped card.
        activity.findViewById(R.id.btnOk).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(0, result.getIntExtra("index", -1));
        assertEquals(2, result.getIntExtra("gradientId", -1));
    }

    @Test
    public void customTabFollowsTheSlidersAndReturnsTheSelectedPreview() {
        GradientActivity activity = start(GradientActivity.class, new Intent());
        // The custom tab is reached through the speed dial, which is opened first so that its item
        // exists.
        activity.speedDialView.open();
        idle();
        ((FabWithLabelView) activity.speedDialView.findViewById(R.id.customGradientSpeedMenu)).getFab().performClick();
        idle();
        View root = top(activity).getView();
        // Start cell 8 and end cell 4 are expected to colour every sample swatch blue to green.
        touch(root.findViewById(R.id.color_slider_start), 8);
        touch(root.findViewById(R.id.color_slider_end), 4);
        for (int id : new int[]{R.id.gd0, R.id.gd5, R.id.gd7}) {
            int[] colors = ((GradientDrawable) root.findViewById(id).getBackground()).getColors();
            assertArrayEquals(new int[]{0xFF0000FF, 0xFF00FF00}, colors);
        }
        // Clicking gd5 marks it with a stroke and leaves gd0 unmarked. OK then returns index 1,
        // orientation 5 to match that swatch, and the two slider colours.
        root.findViewById(R.id.gd5).performClick();
        assertTrue(shadowOf((GradientDrawable) root.findViewById(R.id.gd5).getBackground()).getStrokeWidth() > 0);
        assertEquals(0, shadowOf((GradientDrawable) root.findViewById(R.id.gd0).getBackground()).getStrokeWidth());

        activity.findViewById(R.id.btnOk).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("index", -1));
        Bundle bundle = result.getBundleExtra("bundle");
        assertEquals(5, bundle.getInt("orientation"));
        assertEquals(0xFF0000FF, bundle.getInt("startColor"));
        assertEquals(0xFF00FF00, bundle.getInt("endColor"));
    }

    @Test
    public void recreatedScreenKeepsOneTemplateGrid() {
        // Recreating must not add a second grid fragment beside the one restored from saved state.
        GradientActivity activity = Robolectric.buildActivity(GradientActivity.class).setup().recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void backReturnsNothing() {
        // Back finishes with RESULT_CANCELED and no result intent.
        GradientActivity activity = start(GradientActivity.class, new Intent());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
