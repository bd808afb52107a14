/*
 * ImagePicker reads back only the requested size; the multi-touch, guideline and shape options are
 * stored but have no getters.
 */
package com.linchaolong.android.imagepicker.cropper;

/** Replacement for the image picker's crop options; ImagePicker reads the requested size. */
public final class CropImage {

    private CropImage() {
    }

    /** Crop options set by ImagePicker.Callback.cropConfig. A size of 0 means none was set. */
    public static class ActivityBuilder {
        private boolean multiTouchEnabled;
        private CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
        private CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
        private int requestedWidth;
        private int requestedHeight;

        public ActivityBuilder setMultiTouchEnabled(boolean multiTouchEnabled) {
            this.multiTouchEnabled = multiTouchEnabled;
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
            this.cropShape = cropShape;
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            this.requestedWidth = width;
            this.requestedHeight = height;
            return this;
        }

        public int getRequestedWidth() {
            return requestedWidth;
        }

        public int getRequestedHeight() {
            return requestedHeight;
        }
    }
}
