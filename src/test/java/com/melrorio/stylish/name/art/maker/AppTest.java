package com.melrorio.stylish.name.art.maker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.darwindeveloper.horizontalscrollmenulibrary.custom_views.HorizontalScrollMenuView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: starting screens as the app starts them, and waiting for the main looper.
 */
public abstract class AppTest {

    /**
     * setup() runs create, start and resume and makes the window visible, so views can take clicks
     * at once.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that the activity last started, with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the start off the queue, so a second call sees the one after it, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (Glide and AsyncTask work on their own threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the assertion below fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        org.junit.Assert.assertTrue(condition.getAsBoolean());
    }

    /**
     * The menu's first child holds the items in order, so position counts from 0 along that row.
     * Idling afterwards runs what the click posted.
     */
    static void tap(HorizontalScrollMenuView menu, int position) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(position).performClick();
        idle();
    }

    static void pressDialog(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Answers the activity's last request with a result, as the system would. */
    static Intent answer(Activity activity, int resultCode, Intent data) {
        // This consumes the pending request, so each call answers exactly one. With none pending,
        // it fails here.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, resultCode, data);
        idle();
        return request;
    }

    /** A picture file with that size, as the system's picker would hand one over. */
    static Uri picture(int width, int height) throws Exception {
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the file decodes back at
            // width by height.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }
}
