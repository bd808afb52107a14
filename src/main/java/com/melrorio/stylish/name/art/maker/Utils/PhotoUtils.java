package com.melrorio.stylish.name.art.maker.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from files and from the app's assets.
 */
public class PhotoUtils {

    /**
     * The path is a file path or an "assets://" path.
     */
    public static void loadImageWithGlide(Context context, ImageView imageView, String path) {
        Glide.with(context).load(path.replace("assets://", "file:///android_asset/")).into(imageView);
    }

    public static Bitmap decodePNGImage(Context context, String path) {
        // Returns null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }
}
