/*
 * Drives each item of the editor's text, text shadow, text background and sticker menus on a
 * freshly written text or a freshly added sticker, then reads the effect back from the view
 * itself. The helpers tap a menu item by its position, then move the seek bar, touch a colour
 * slider cell or click the first gradient swatch. Every test therefore depends on the menus
 * keeping their item order. Texts come from EditorTest's Start writing path and stickers from
 * answering the editor's picker request. The text background test also saves the canvas and
 * decodes the written PNG.
 */
package com.melrorio.stylish.name.art.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.melrorio.stylish.name.art.maker.activities.ImageeDetailsActivity;
import com.melrorio.stylish.name.art.maker.activities.StylishMainTextActivity;
import com.melrorio.stylish.name.art.maker.activities.StylishMainTextActivity.TextItem;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The editor's text, shadow, text background and sticker menus, each item read back from the view.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorMenusTest extends AppTest {
    /**
     * These are colour slider cells, not colour values: GradientTest.touch turns a cell into an x
     * position, and these tests expect cell 0 to give Color.RED and cell 8 Color.BLUE.
     */
    private static final int RED = 0, BLUE = 8;
    /**
     * Set by text() or at the start of stickerMenu, before any helper runs, since all helpers read
     * their menu, seek bar and slider from it.
     */
    private StylishMainTextActivity editor;

    /** A text "Hi" on the canvas, selected, from Start writing. */
    private TextItem text() {
        // enterText fills the dialog that Start writing opens, so it must come right after. The
        // canvas already holds one child before any text, which is why the new text is read at
        // index 1.
        editor = EditorTest.startWriting();
        EditorTest.enterText("Hi");
        return (TextItem) editor.canvas.getChildAt(1);
    }

    /**
     * The item must be tapped first, because the same seek bar serves every item of the current
     * menu.
     */
    private void value(int item, int progress) {
        tap(editor.menu, item);
        editor.seekBar.setProgress(progress);
    }

    private void color(int item, int cell) {
        tap(editor.menu, item);
        GradientTest.touch(editor.colorSlider, cell);
    }

    private void gradient(int item) {
        tap(editor.menu, item);
        // Lays the list out by hand so that its first item exists as a child to click.
        editor.gradientList.layout(0, 0, 320, 60);
        editor.gradientList.getChildAt(0).findViewById(R.id.gradientView).performClick();
    }

    @Test
    public void textMenu() {
        TextItem text = text();
        // Item 0 is the size: progress 30 is expected to give a text size of 40.
        value(0, 30);
        assertEquals(40f, text.getTextSize(), 0.1f);
        tap(editor.menu, 1);
        // Item 1 reopens the entry; the new text is built from the current one, so the assert
        // checks an edit of the existing text.
        EditorTest.enterText(text.getText() + " there");
        assertEquals("Hi there", text.getText().toString());
        // Items 2 and 3 swap the typeface; only a change of instance is checked, at progress 100
        // and then 0.
        Typeface urdu = text.getTypeface();
        value(2, 100);
        assertNotSame(urdu, text.getTypeface());
        Typeface naskh = text.getTypeface();
        value(3, 0);
        assertNotSame(naskh, text.getTypeface());
        color(4, BLUE);
        assertEquals(Color.BLUE, text.getCurrentTextColor());
        gradient(5);
        assertNotNull(text.getPaint().getShader());
        // Item 6 switches to the shadow menu, and item 5 there leads back to the text menu, as
        // textShadowMenu also checks.
        tap(editor.menu, 6);
        assertEquals(StylishMainTextActivity.SHADOW, editor.currentMenu);
        tap(editor.menu, 5);
        // Stroke width: progress 50 is expected to give 10.
        value(7, 50);
        assertEquals(10f, text.strokeWidth, 0f);
        color(8, RED);
        assertEquals(Color.RED, text.strokeColor);
        value(9, 20);
        assertEquals(20f, text.getLineSpacingExtra(), 0f);
        // Opacity is progress over 100, so 50 gives 0.5.
        value(10, 50);
        assertEquals(0.5f, text.getAlpha(), 0f);
        // Item 11 toggles centring, so a second tap must restore whatever gravity the text started
        // with.
        int gravity = text.getGravity();
        tap(editor.menu, 11);
        assertEquals(Gravity.CENTER, text.getGravity());
        tap(editor.menu, 11);
        assertEquals(gravity, text.getGravity());
        // A second text gives item 12 something to reorder: once the first text is selected again,
        // item 12 is expected to move it to index 2, the last child.
        editor.showTextEntry(null);
        EditorTest.enterText("Second");
        text.performClick();
        tap(editor.menu, 12);
        assertSame(text, editor.canvas.getChildAt(2));
        tap(editor.menu, 13);
        assertNull(editor.selected);
    }

    @Test
    public void textShadowMenu() {
        // After item 6 opens the shadow menu, items 0 to 3 set radius, colour, dx and dy. Progress
        // 40 is expected to give radius 11. Progress 60 gives dx 5 and 30 gives dy -10, pairs that
        // fit (progress - 50) / 2.
        TextItem text = text();
        tap(editor.menu, 6);
        value(0, 40);
        color(1, RED);
        value(2, 60);
        value(3, 30);
        assertEquals(11f, text.getShadowRadius(), 0f);
        assertEquals(Color.RED, text.getShadowColor());
        assertEquals(5f, text.getShadowDx(), 0f);
        assertEquals(-10f, text.getShadowDy(), 0f);
        // Item 4 clears the shadow, seen as the radius dropping to 0.
        tap(editor.menu, 4);
        assertEquals(0f, text.getShadowRadius(), 0f);
        tap(editor.menu, 5);
        assertEquals(StylishMainTextActivity.TEXT, editor.currentMenu);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textBackgroundMenuAndTheSavedPicture() throws Exception {
        TextItem text = text();
        // A long click on a text opens its background menu directly.
        text.performLongClick();
        assertEquals(StylishMainTextActivity.TEXT_BACKGROUND, editor.currentMenu);
        // Item 4 toggles the box: on, then off again.
        tap(editor.menu, 4);
        assertNotNull(text.getBackground());
        tap(editor.menu, 4);
        assertNull(text.getBackground());
        // Even with the box toggled off, setting colour, padding, corner radius and outline is
        // expected to leave a GradientDrawable box in place. Progress 12 maps straight to a radius
        // of 12, and 25 to an outline width of 5.
        color(0, RED);
        value(2, 20);
        value(3, 30);
        value(5, 12);
        value(6, 25);
        color(7, BLUE);
        GradientDrawable box = (GradientDrawable) text.getBackground();
        assertEquals(Color.RED, box.getColor().getDefaultColor());
        assertEquals(20, text.getPaddingLeft());
        assertEquals(30, text.getPaddingTop());
        assertEquals(12f, box.getCornerRadius(), 0f);
        assertEquals(5, text.outlineWidth);
        assertEquals(Color.BLUE, text.outlineColor);

        // A click on the bare canvas drops the selection and returns to the main menu, whose item
        // 4 saves. The saved file's path arrives as the ImgUrl extra of the next screen's intent.
        editor.canvas.performClick();
        tap(editor.menu, 4);
        String saved = shadowOf(editor).getNextStartedActivity().getStringExtra("ImgUrl");
        byte[] bytes = Files.readAllBytes(Paths.get(saved));
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // Inside the text's box the pixel must be the box's red, and near the corner it is
        // expected white. Native graphics mode is what lets the saved PNG hold drawn pixels.
        assertEquals(Color.RED, png.getPixel(text.getLeft() + 10, text.getTop() + 10));
        assertEquals(Color.WHITE, png.getPixel(2, 2));

        text.performLongClick();
        // Item 1 is the box opacity: progress 50 gives 127, half of 255 rounded down.
        value(1, 50);
        assertEquals(127, ((GradientDrawable) text.getBackground()).getAlpha());
        // Item 8 leaves for the text menu.
        tap(editor.menu, 8);
        assertEquals(StylishMainTextActivity.TEXT, editor.currentMenu);
    }

    @Test
    public void stickerMenu() {
        // Two stickers let item 3 be seen moving the first above the second. The canvas click
        // after each add clears the selection, so the next tap reaches the main menu again.
        editor = EditorTest.startWriting();
        ImageView[] stickers = new ImageView[2];
        for (int i = 0; i < 2; i++) {
            tap(editor.menu, 3);
            answer(editor, Activity.RESULT_OK, new Intent().putExtra("ImageNam", "stickers/Love/love_1.png"));
            stickers[i] = (ImageView) editor.canvas.getChildAt(i + 1);
            editor.canvas.performClick();
        }
        ImageView sticker = stickers[0];
        // The bitmap as first added, kept to check that item 4 restores that very instance.
        Bitmap added = ((BitmapDrawable) sticker.getDrawable()).getBitmap();
        sticker.performClick();
        value(0, 30);
        assertEquals(0.3f, sticker.getAlpha(), 0f);
        // Item 1 replaces the picture with a new bitmap, and item 2 adds a colour filter.
        gradient(1);
        assertNotSame(added, ((BitmapDrawable) sticker.getDrawable()).getBitmap());
        color(2, BLUE);
        assertNotNull(sticker.getColorFilter());
        tap(editor.menu, 3);
        assertSame(sticker, editor.canvas.getChildAt(2));
        // Item 4 resets everything: the original bitmap, full opacity and no filter.
        tap(editor.menu, 4);
        assertSame(added, ((BitmapDrawable) sticker.getDrawable()).getBitmap());
        assertEquals(1f, sticker.getAlpha(), 0f);
        assertNull(sticker.getColorFilter());
        // Item 5 ends with nothing selected.
        tap(editor.menu, 5);
        assertNull(editor.selected);
    }
}
