/*
 * Runs the editor as a user reaches it from the menu and checks each way of adding content. It
 * also checks that each background menu item changes the canvas, and that Save writes a picture
 * the details and My work screens show. Results from other screens are injected through
 * AppTest.answer, which also returns the request, so the tests can check which screen and extras
 * the editor asked for. The static helpers startWriting, enterText and awaitChange are shared with
 * EditorMenusTest, which builds on the same entry dialog and canvas.
 */
package com.melrorio.stylish.name.art.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrorio.stylish.name.art.maker.Gradientsgen.WebGradientsDrawable;
import com.melrorio.stylish.name.art.maker.activities.ImageeDetailsActivity;
import com.melrorio.stylish.name.art.maker.activities.MenuActivity;
import com.melrorio.stylish.name.art.maker.activities.PoetryActivity;
import com.melrorio.stylish.name.art.maker.activities.SettingActivity;
import com.melrorio.stylish.name.art.maker.activities.StylishMainTextActivity;
import com.melrorio.stylish.name.art.maker.activities.StylishMainTextActivity.TextItem;
import com.melrorio.stylish.name.art.maker.activities.ThumbnailActivity;
import com.melrorio.stylish.name.art.maker.activities.WorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The editor from the menu's Start writing: texts, poetry, stickers, the background menu and Save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest extends AppTest {

    /** Start writing, as a user reaches it: the menu, then the editor with its text entry. */
    static StylishMainTextActivity startWriting() {
        // Starting from a real MenuActivity gives the editor the same intent that the menu's
        // button sends.
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.startWriting).performClick();
        return next(menu, StylishMainTextActivity.class);
    }

    /**
     * Writes into the view of the newest alert dialog and presses OK, so it must run while the
     * text entry dialog is the latest one shown.
     */
    static void enterText(String text) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(text);
        pressDialog(AlertDialog.BUTTON_POSITIVE);
    }

    /** Waits until Glide has put another picture than that into the view. */
    static void awaitChange(ImageView view, Drawable before) throws InterruptedException {
        // Non-null is also required, since a load still in progress can leave the view empty.
        // await fails after about five seconds, 500 rounds of 10 ms.
        await(() -> view.getDrawable() != null && view.getDrawable() != before);
    }

    @Test
    public void startWritingAsksForATextAndPutsItOnTheCanvas() {
        StylishMainTextActivity editor = startWriting();
        EditText entry = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // The entry asks the keyboard for the "ur" locale.
        assertEquals("ur", entry.getImeHintLocales().get(0).getLanguage());
        // Blank input adds nothing: the canvas keeps only the one child it started with.
        enterText("  ");
        assertEquals(1, editor.canvas.getChildCount());
        // showTextEntry(null) reopens the entry dialog.
        editor.showTextEntry(null);
        enterText("Two words");
        TextItem text = (TextItem) editor.canvas.getChildAt(1);
        assertEquals("Two words", text.getText().toString());
        assertSame(text, editor.selected);
        assertEquals(StylishMainTextActivity.TEXT, editor.currentMenu);
        // A click on the empty canvas clears the selection and returns to the main menu.
        editor.canvas.performClick();
        assertNull(editor.selected);
        assertEquals(StylishMainTextActivity.MAIN, editor.currentMenu);
    }

    @Test
    public void poetryQuotesAndStickersAddTheirResults() {
        StylishMainTextActivity editor = startWriting();
        // Main item 1 asks PoetryActivity with content 0. The poetry extra it returns becomes a
        // new text with its line break kept.
        tap(editor.menu, 1);
        Intent request = answer(editor, Activity.RESULT_OK, new Intent().putExtra("poetry", "first\nsecond"));
        assertEquals(PoetryActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(0, request.getIntExtra("content", -1));
        assertEquals("first\nsecond", ((TextItem) editor.canvas.getChildAt(1)).getText().toString());
        // The poetry text is left selected, so the text menu is left through item 13 before main
        // item 2 sends content 1.
        tap(editor.menu, 1);
        tap(editor.menu, 13);
        tap(editor.menu, 2);
        // A cancelled result adds nothing: the canvas still holds two children.
        assertEquals(1, answer(editor, Activity.RESULT_CANCELED, null).getIntExtra("content", -1));
        assertEquals(2, editor.canvas.getChildCount());

        tap(editor.menu, 3);
        // Stickers are requested with parent "stickers" and answered with an asset path. That
        // asset is expected to give a 120 pixel wide bitmap, and adding it opens the sticker menu.
        request = answer(editor, Activity.RESULT_OK, new Intent().putExtra("ImageNam", "stickers/Love/love_1.png"));
        assertEquals("stickers", request.getStringExtra("parent"));
        ImageView sticker = (ImageView) editor.canvas.getChildAt(2);
        assertEquals(120, ((BitmapDrawable) sticker.getDrawable()).getBitmap().getWidth());
        assertEquals(StylishMainTextActivity.STICKER, editor.currentMenu);

        // Item 5 of the sticker menu returns to the main menu, so item 3 can ask for another
        // sticker.
        tap(editor.menu, 5);
        tap(editor.menu, 3);
        // With isCustom set, the ImageNam extra carries the picture's bytes instead of a path; the
        // 30 pixel width shows those bytes were decoded.
        Bitmap custom = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        answer(editor, Activity.RESULT_OK, new Intent().putExtra("isCustom", true)
                .putExtra("ImageNam", com.melrorio.stylish.name.art.maker.Utils.FileUtil.getByteArray(custom)));
        assertEquals(30, ((BitmapDrawable) ((ImageView) editor.canvas.getChildAt(3)).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void everyBackgroundItemChangesTheBackground() throws Exception {
        StylishMainTextActivity editor = startWriting();
        ImageView background = editor.background;
        // Main item 0 opens the background menu, and inside it item 0 takes a photo with the
        // camera action.
        tap(editor.menu, 0);
        assertEquals(StylishMainTextActivity.BACKGROUND, editor.currentMenu);

        tap(editor.menu, 0);
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The camera's bitmap comes back in the data extra and is set without being copied, which
        // assertSame checks.
        Intent request = answer(editor, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        assertSame(photo, ((BitmapDrawable) background.getDrawable()).getBitmap());

        Drawable taken = background.getDrawable();
        tap(editor.menu, 1);
        // Item 1 picks a file from the gallery. The uri is loaded asynchronously, so the test
        // waits for a different drawable.
        answer(editor, Activity.RESULT_OK, new Intent().setData(picture(50, 40)));
        awaitChange(background, taken);

        Drawable picked = background.getDrawable();
        tap(editor.menu, 2);
        // Item 2 picks a template: the request goes to ThumbnailActivity with parent "templates".
        request = answer(editor, Activity.RESULT_OK, new Intent().putExtra("ImageNam", "templates/Cup/cup_1.png"));
        assertEquals("templates", request.getStringExtra("parent"));
        assertEquals(ThumbnailActivity.class.getName(), request.getComponent().getClassName());
        awaitChange(background, picked);

        tap(editor.menu, 3);
        // Item 3 opens the gradient screen. Index 0 with a gradientId returns a template gradient,
        // and index 1 with a bundle returns a custom two-colour gradient.
        answer(editor, Activity.RESULT_OK, new Intent().putExtra("index", 0).putExtra("gradientId", 3));
        assertTrue(background.getDrawable() instanceof WebGradientsDrawable);
        tap(editor.menu, 3);
        Bundle bundle = new Bundle();
        // Orientation 2 is expected to become RIGHT_LEFT.
        bundle.putInt("orientation", 2);
        bundle.putInt("startColor", 0xFF112233);
        bundle.putInt("endColor", 0xFF445566);
        answer(editor, Activity.RESULT_OK, new Intent().putExtra("index", 1).putExtra("bundle", bundle));
        GradientDrawable gradient = (GradientDrawable) background.getDrawable();
        assertArrayEquals(new int[]{0xFF112233, 0xFF445566}, gradient.getColors());
        assertEquals(GradientDrawable.Orientation.RIGHT_LEFT, gradient.getOrientation());

        // Item 4 is plain colour. The slider shows, and with the alpha setting off the seek bar
        // stays hidden. Cell 0 gives opaque red.
        tap(editor.menu, 4);
        assertEquals(View.VISIBLE, editor.colorSlider.getVisibility());
        assertEquals(View.GONE, editor.seekBar.getVisibility());
        GradientTest.touch(editor.colorSlider, 0);
        assertEquals(0xFFFF0000, ((ColorDrawable) background.getDrawable()).getColor());

        // Item 5 switches the scale type to FIT_CENTER; item 6 goes back to the main menu.
        tap(editor.menu, 5);
        assertEquals(ImageView.ScaleType.FIT_CENTER, background.getScaleType());
        tap(editor.menu, 6);
        assertEquals(StylishMainTextActivity.MAIN, editor.currentMenu);
    }

    @Test
    public void colourKeepsTheSeekBarsAlphaWhenTheSettingIsOn() {
        StylishMainTextActivity editor = startWriting();
        // With ALPHA_COLOR on, the seek bar appears beside the slider and sets the alpha. Progress
        // 40 becomes 0x66, that is 40% of 255 = 102, over the blue of cell 8.
        editor.sharedPreferences.edit().putBoolean(SettingActivity.ALPHA_COLOR, true).commit();
        tap(editor.menu, 0);
        tap(editor.menu, 4);
        assertEquals(View.VISIBLE, editor.seekBar.getVisibility());
        editor.seekBar.setProgress(40);
        GradientTest.touch(editor.colorSlider, 8);
        assertEquals(0x660000FF, ((ColorDrawable) editor.background.getDrawable()).getColor());
    }

    @Test
    public void saveWritesAPictureThatMyWorkShows() throws Exception {
        StylishMainTextActivity editor = startWriting();
        // The entry dialog is kept so the test can later check that returning to the menu shows no
        // new dialog.
        AlertDialog entry = ShadowAlertDialog.getLatestAlertDialog();
        enterText("Saved");
        editor.canvas.performClick();
        // Main item 4 saves and opens ImageeDetailsActivity with the file path; the saved bitmap
        // is as wide as the canvas.
        tap(editor.menu, 4);
        ImageeDetailsActivity detail = next(editor, ImageeDetailsActivity.class);
        Bitmap saved = android.graphics.BitmapFactory.decodeFile(detail.imgUrl);
        assertEquals(editor.canvas.getWidth(), saved.getWidth());
        // Coming from the editor, the details screen shows its done button, which leads back to
        // the menu.
        assertTrue(detail.findViewById(R.id.doneButtonLayout).isShown());
        detail.findViewById(R.id.doneBtn).performClick();
        MenuActivity menu = next(detail, MenuActivity.class);
        assertSame(entry, ShadowAlertDialog.getLatestAlertDialog());
        menu.findViewById(R.id.myWork).performClick();
        WorkActivity work = next(menu, WorkActivity.class);
        // My work fills its grid off the main thread, so the test waits for the adapter before
        // expecting the saved path first in its list.
        await(() -> work.gridView.getAdapter() != null);
        assertEquals(detail.imgUrl, work.photo.get(0));
    }
}
