/*
 * The activity must pass its results to onActivityResult, which acts only on an OK result for
 * PICK_IMAGE_REQUEST_CODE after startChooser has stored a callback. It reports the picked URI and
 * lets cropConfig set a size on a fresh ActivityBuilder. It then crops the picture and reports the
 * saved file's URI. If decoding or writing fails, the error is only logged and onCropImage is not
 * called.
 */
package com.linchaolong.android.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.linchaolong.android.imagepicker.cropper.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Replacement for the image picker library: picks an image with ACTION_GET_CONTENT, then crops
 * it in place (no crop screen) to a centred region and writes it as PNG to the cache folder.
 */
public class ImagePicker {

    public static final int PICK_IMAGE_REQUEST_CODE = 0x3A01;

    private Callback callback;

    /** Told about the picked image and the cropped result. */
    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public abstract void onCropImage(Uri imageUri);

        public void cropConfig(CropImage.ActivityBuilder builder) {
        }

        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
        }
    }

    public ImagePicker() {
    }

    public void startChooser(Activity activity, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, PICK_IMAGE_REQUEST_CODE);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || callback == null) {
            return;
        }
        Uri uri = data.getData();
        callback.onPickImage(uri);
        CropImage.ActivityBuilder builder = new CropImage.ActivityBuilder();
        callback.cropConfig(builder);
        try {
            Bitmap source;
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalStateException("cannot decode " + uri);
            }
            Bitmap cropped = crop(source, builder.getRequestedWidth(), builder.getRequestedHeight());
            File file = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onCropImage(Uri.fromFile(file));
        } catch (Exception e) {
            Log.e("ImagePicker", "Cropping the picked image failed", e);
        }
    }

    /** Largest centred region with the width:height aspect, scaled to that size; else a square. */
    private static Bitmap crop(Bitmap src, int width, int height) {
        int w = src.getWidth();
        int h = src.getHeight();
        if (width <= 0 || height <= 0) {
            int side = Math.min(w, h);
            return Bitmap.createBitmap(src, (w - side) / 2, (h - side) / 2, side, side);
        }
        int cw = w;
        int ch = (int) ((long) w * height / width);
        if (ch > h) {
            ch = h;
            cw = (int) ((long) h * width / height);
        }
        cw = Math.max(1, cw);
        ch = Math.max(1, ch);
        Bitmap region = Bitmap.createBitmap(src, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(region, width, height, true);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode != PICK_IMAGE_REQUEST_CODE || callback == null || grantResults == null) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onPermissionDenied(requestCode, permissions, grantResults);
                return;
            }
        }
    }
}
