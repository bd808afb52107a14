/*
 * Robolectric tests that drive the menu, template, sticker, my-work, poetry and settings screens
 * with taps and canned activity results, then check the intents, files and saved switches those
 * screens leave behind. Each test starts activities with the AppTest helpers. Where one screen
 * opens another for a result, the test starts the second screen itself from the recorded intent
 * and passes its result back with answer or receiveResult, as the system would. Checks on a grid
 * are made only after await, because the grid's adapter may still be null right after start.
 */
package com.melrorio.stylish.name.art.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.melrorio.stylish.name.art.maker.activities.ImageeDetailsActivity;
import com.melrorio.stylish.name.art.maker.activities.MenuActivity;
import com.melrorio.stylish.name.art.maker.activities.PoetryActivity;
import com.melrorio.stylish.name.art.maker.activities.SettingActivity;
import com.melrorio.stylish.name.art.maker.activities.StylishMainTextActivity;
import com.melrorio.stylish.name.art.maker.activities.ThumbnailActivity;
import com.melrorio.stylish.name.art.maker.activities.WorkActivity;
import com.melrorio.stylish.name.art.maker.Utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The menu's Start, Templates and My work, the stickers screen, poetry and settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    @Test
    public void startPicksAndCropsAPictureForTheEditor() throws Exception {
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.startBtn).performClick();
        // answer completes the pick request that Start opened, supplying a 200x120 picture, and
        // returns that request so its action can be checked.
        Intent request = answer(menu, Activity.RESULT_OK, new Intent().setData(picture(200, 120)));
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals(StylishMainTextActivity.class.getName(), editor.getComponent().getClassName());
        // With a default of true, this check also fails when the extra is missing, not only when
        // it is true.
        assertFalse(editor.getBooleanExtra("isStartClick", true));
        // imageUri carries a plain file path, since decodeFile reads it directly. The 200x120 pick
        // comes back as a square of side min(200, 120) = 120.
        Bitmap cropped = BitmapFactory.decodeFile(editor.getStringExtra("imageUri"));
        assertEquals(120, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
    }

    @Test
    public void templatesShowSevenTabsAndATapOpensTheEditor() throws Exception {
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.tempBtn).performClick();
        // Robolectric only records the menu's request, so the test starts the template screen
        // itself from that intent.
        Intent request = shadowOf(menu).peekNextStartedActivityForResult().intent;
        ThumbnailActivity templates = start(ThumbnailActivity.class, request);
        // The tab row and the pager must agree on seven pages.
        assertEquals(7, templates.horizontal_menu.numItems());
        assertEquals(7, ((ViewPager) templates.findViewById(R.id.viewpager)).getAdapter().getCount());
        GridView grid = templates.findViewById(R.id.gvContents);
        await(() -> grid.getAdapter() != null);
        // Position 1 of the first grid must map to simple_2.png, the second template file.
        grid.performItemClick(null, 1, 1);
        Intent result = shadowOf(templates).getResultIntent();
        assertEquals("templates/Simple/simple_2.png", result.getStringExtra("ImageNam"));

        answer(menu, Activity.RESULT_OK, result);
        Intent editor = shadowOf(menu).getNextStartedActivity();
        assertEquals("assets://templates/Simple/simple_2.png", editor.getStringExtra("uri"));
        assertTrue(editor.getBooleanExtra("isTempClick", false));
    }

    @Test
    public void firstStickerSlotReturnsACustomPicture() throws Exception {
        ThumbnailActivity stickers = start(ThumbnailActivity.class, new Intent().putExtra("parent", "stickers"));
        // The stickers parent gives five tabs instead of the templates' seven, and its first grid
        // holds three items.
        assertEquals(5, stickers.horizontal_menu.numItems());
        GridView grid = stickers.findViewById(R.id.gvContents);
        await(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getCount());
        grid.performItemClick(null, 0, 0);
        // Slot 0 must not return at once; it starts a picture pick, which answer then completes.
        assertFalse(stickers.isFinishing());
        answer(stickers, Activity.RESULT_OK, new Intent().setData(picture(400, 500)));
        Intent result = shadowOf(stickers).getResultIntent();
        assertTrue(result.getBooleanExtra("isCustom", false));
        byte[] png = result.getByteArrayExtra("ImageNam");
        // 300 matches neither side of the 400x500 source, so the returned PNG bytes hold a resized
        // picture, flagged isCustom instead of naming a template.
        assertEquals(300, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void myWorkListsSharesAndDeletesPictures() throws Exception {
        // The two 20x20 PNGs written here, before the menu opens, are what the work grid must
        // count.
        File folder = new File(FileUtil.getFolderName("NameArt"));
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        MenuActivity menu = start(MenuActivity.class, new Intent());
        menu.findViewById(R.id.myWork).performClick();
        WorkActivity work = next(menu, WorkActivity.class);
        await(() -> work.gridView.getAdapter() != null);
        assertEquals(2, work.gridView.getCount());

        work.gridView.performItemClick(null, 0, 0);
        Intent open = shadowOf(work).peekNextStartedActivityForResult().intent;
        ImageeDetailsActivity detail = start(ImageeDetailsActivity.class, open);
        // When opened from My work, the detail screen hides its done button.
        assertFalse(detail.findViewById(R.id.doneButtonLayout).isShown());
        detail.findViewById(R.id.shareBtn).performClick();
        // Sharing goes through a chooser, so the share intent sits in the chooser's EXTRA_INTENT
        // and must carry the picture's path as its stream.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse(detail.imgUrl), share.getParcelableExtra(Intent.EXTRA_STREAM));

        detail.findViewById(R.id.deleteBtn).performClick();
        // Cancelling the confirmation keeps the file; only the positive button deletes it and
        // finishes the screen.
        pressDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(detail.imgUrl).exists());
        detail.findViewById(R.id.deleteBtn).performClick();
        pressDialog(AlertDialog.BUTTON_POSITIVE);
        assertFalse(new File(detail.imgUrl).exists());
        assertTrue(detail.isFinishing());

        // The test hands the detail screen's result code to the work screen, which makes the grid
        // reload.
        shadowOf(work).receiveResult(open, shadowOf(detail).getResultCode(), null);
        ListAdapter shown = work.gridView.getAdapter(); // while the grid reloads
        // During the reload the grid may have no adapter; if it has one, that adapter's count must
        // match the grid's.
        assertTrue(shown == null || shown.getCount() == work.gridView.getCount());
        // After the reload, one of the two files is left.
        await(() -> work.gridView.getCount() == 1);
    }

    @Test
    public void poetryAndQuotesListTheirLinesAndReturnTheChosenOne() {
        // content 0 selects poetry and 1 selects quotes, and each lists three entries.
        PoetryActivity poetry = start(PoetryActivity.class, new Intent().putExtra("content", 0));
        ListView list = poetry.findViewById(R.id.lvContent);
        assertEquals(3, list.getCount());
        list.performItemClick(null, 0, 0);
        String line = shadowOf(poetry).getResultIntent().getStringExtra("poetry");
        // A chosen poem must come back with a line break and without any ۔ character.
        assertTrue(line.contains("\n"));
        assertFalse(line.contains("۔"));

        PoetryActivity quotes = start(PoetryActivity.class, new Intent().putExtra("content", 1));
        list = quotes.findViewById(R.id.lvContent);
        assertEquals(3, list.getCount());
        list.performItemClick(null, 2, 2);
        // A chosen quote comes back exactly as the list item at that position.
        assertEquals(list.getItemAtPosition(2), shadowOf(quotes).getResultIntent().getStringExtra("poetry"));
    }

    @Test
    public void settingsKeepBothSwitchesAcrossARestart() {
        SettingActivity settings = start(SettingActivity.class, new Intent());
        AppCompatCheckBox keyboard = settings.findViewById(R.id.cbKeyboardMode);
        AppCompatCheckBox color = settings.findViewById(R.id.cbColorMode);
        // The defaults are keyboard on and colour off, and one click flips each.
        assertTrue(keyboard.isChecked());
        assertFalse(color.isChecked());
        keyboard.performClick();
        color.performClick();
        settings.finish();
        // A fresh instance started after finish must show both flipped values, so they are kept
        // outside the activity.
        settings = start(SettingActivity.class, new Intent());
        assertFalse(((AppCompatCheckBox) settings.findViewById(R.id.cbKeyboardMode)).isChecked());
        assertTrue(((AppCompatCheckBox) settings.findViewById(R.id.cbColorMode)).isChecked());
    }
}
