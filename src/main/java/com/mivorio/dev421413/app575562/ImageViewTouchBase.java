/*
 * Uses three matrices. baseMatrix fits and centres the rotated bitmap in the view, suppMatrix
 * holds the user's zoom and pan, and displayMatrix is base followed by supp and is what the
 * ImageView draws with. setImage builds the base matrix and resets the zoom, and waits for
 * onLayout if the view has no size yet. zoomTo, scrollBy and panBy change only suppMatrix; all of
 * them except panBy then call center, which pulls the photo back into view.
 */
package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted and centred in the view (the base matrix) and zoomed and panned on top of
 * that (the support matrix). getScale is the zoom of the support matrix, so a fitted photo has
 * scale 1.
 */
public class ImageViewTouchBase extends ImageView {

    /**
     * getMaxZoom returns this value, and zoomTo clamps to it.
     */
    static final float MAX_ZOOM = 4.0f;

    /**
     * The no-argument Handler uses the looper of the thread that builds the view, normally the UI
     * thread, so posted zoom, scroll and set runnables run there.
     */
    final Handler handler = new Handler();
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix displayMatrix = new Matrix();
    /**
     * Reused by getScale so that no array is allocated on each call.
     */
    private final float[] matrixValues = new float[9];
    private Bitmap bitmap;
    /** A setImage that came before the view had a size; it is posted after the first layout. */
    private Runnable pendingImage;

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes the view draw with setImageMatrix as given, instead of
        // fitting the image itself.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Shows the bitmap turned by the rotation matrix, fitted and centred, at scale 1. With animate
     * the photo fades in.
     */
    public void setImage(Bitmap bitmap, Matrix rotation, boolean animate) {
        // Fitting needs the view's size, so a call made before the first layout is saved as a
        // runnable; a later call made before layout replaces the earlier one.
        if (getWidth() <= 0 || getHeight() <= 0) {
            pendingImage = new ImageViewTouchBaseSetRunnable(this, new RotatableBitmap(bitmap, rotation), animate);
            return;
        }
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        // Rotating the bitmap's bounds gives the box the fit must map. For example, a 400 by 300
        // bitmap turned 90 degrees becomes a 300 by 400 box.
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        rotation.mapRect(bounds);
        Matrix fit = new Matrix();
        // CENTER keeps the aspect ratio: a 300 by 400 box in a 600 by 600 view is scaled by 1.5 to
        // 450 by 600, with 75 pixels left on each side.
        fit.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        // postConcat applies fit after rotation, so a bitmap point is first turned and then
        // fitted.
        baseMatrix.set(rotation);
        baseMatrix.postConcat(fit);
        // Resetting the support matrix makes each new photo start at scale 1 with no pan.
        suppMatrix.reset();
        setImageMatrix(getImageViewMatrix());
        if (animate) {
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(200);
            startAnimation(fadeIn);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The runnable is copied to a local and cleared before posting, so it is posted only once;
        // posting instead of running it here lets the layout pass finish first.
        final Runnable pending = pendingImage;
        if (pending != null && getWidth() > 0 && getHeight() > 0) {
            pendingImage = null;
            handler.post(pending);
        }
    }

    /**
     * Returns the shared displayMatrix itself, which the next call overwrites.
     */
    final Matrix getImageViewMatrix() {
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(suppMatrix);
        return displayMatrix;
    }

    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // Reads only the x scale of suppMatrix; zoomTo always scales x and y by the same factor.
        return matrixValues[Matrix.MSCALE_X];
    }

    public float getMaxZoom() {
        return MAX_ZOOM;
    }

    /** Zooms to the scale, at most the maximum zoom, keeping the point (centerX, centerY) still. */
    void zoomTo(float scale, float centerX, float centerY) {
        // With no image shown yet there is nothing to zoom, and suppMatrix stays as it is.
        if (bitmap == null) {
            return;
        }
        // Turns the target scale into a factor on the current scale: at scale 2, a target of 6 is
        // clamped to 4, which gives a factor of 2.
        float deltaScale = Math.min(scale, getMaxZoom()) / getScale();
        suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        center();
    }

    /** Moves the photo without bringing it back inside the view. */
    void panBy(float dx, float dy) {
        // Skips center, so the photo can be dragged past its edges until a scrollBy or zoomTo call
        // pulls it back.
        suppMatrix.postTranslate(dx, dy);
        setImageMatrix(getImageViewMatrix());
    }

    /** Moves the photo, then brings it back where it left the view. */
    void scrollBy(float x, float y) {
        suppMatrix.postTranslate(x, y);
        center();
    }

    private void center() {
        RectF shift = getCenter();
        suppMatrix.postTranslate(shift.left, shift.top);
        setImageMatrix(getImageViewMatrix());
    }

    /**
     * The shift (left, top) that centres a side of the photo smaller than the view, or closes the
     * gap where a larger side has moved inside the view's edge.
     */
    RectF getCenter() {
        // Stays zero on both axes when there is no bitmap, so center then moves nothing.
        RectF shift = new RectF();
        if (bitmap == null) {
            return shift;
        }
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Maps the bitmap's bounds through the base and support matrices to find where the photo
        // sits on screen.
        getImageViewMatrix().mapRect(rect);
        shift.left = centerShift(rect.left, rect.right, getWidth());
        shift.top = centerShift(rect.top, rect.bottom, getHeight());
        return shift;
    }

    private static float centerShift(float start, float end, int size) {
        // A side smaller than the view is centred. For example, width 300 starting at 50 in a 600
        // view gives (600 - 300) / 2 - 50 = 100, so the side then starts at 150.
        if (end - start < size) {
            return (size - (end - start)) / 2 - start;
        } else if (start > 0) {
            // A larger side whose start has moved right of 0 is shifted back so that it starts at
            // the edge.
            return -start;
        } else if (end < size) {
            // A larger side whose end falls short of the view is shifted forward so that it ends
            // at the edge.
            return size - end;
        }
        // A larger side that covers the view at both ends stays where it is.
        return 0;
    }
}
