/*
 * Defers a call that hands a RotatableBitmap's bitmap and rotation matrix to the image view's
 * setImage, using the animate flag chosen at construction.
 */
package com.mivorio.dev421413.app575562;

final class ImageViewTouchBaseSetRunnable implements Runnable {

    final ImageViewTouchBase imageBase;
    final boolean animate;
    final RotatableBitmap bitmapInfo;

    ImageViewTouchBaseSetRunnable(ImageViewTouchBase imageBase, RotatableBitmap bitmapInfo, boolean animate) {
        this.imageBase = imageBase;
        this.bitmapInfo = bitmapInfo;
        this.animate = animate;
    }

    @Override
    public final void run() {
        this.imageBase.setImage(this.bitmapInfo.bitmap, this.bitmapInfo.getRotateMatrix(), this.animate);
    }
}
