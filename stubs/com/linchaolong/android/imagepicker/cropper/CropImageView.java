package com.linchaolong.android.imagepicker.cropper;

/** Replacement for the image picker's cropper view; only its option enums are used here. */
public final class CropImageView {

    private CropImageView() {
    }

    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
