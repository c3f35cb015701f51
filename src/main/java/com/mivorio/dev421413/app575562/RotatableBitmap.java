/*
 * Pairs a bitmap with its rotation so that ImageViewTouchBase can keep a deferred setImage call
 * until the view has a size; the matrix is stored by reference, not copied.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * A bitmap together with the matrix that turns it upright.
 */
final class RotatableBitmap {

    final Bitmap bitmap;
    private final Matrix rotateMatrix;

    RotatableBitmap(Bitmap bitmap, Matrix rotateMatrix) {
        this.bitmap = bitmap;
        this.rotateMatrix = rotateMatrix;
    }

    final Matrix getRotateMatrix() {
        return rotateMatrix;
    }
}
