/*
 * Robolectric tests of the zoomable photo on the first page of the first gallery, fed synthetic
 * touches: a double tap and a pinch change the scale, a long press becomes a long click, a drag or
 * fling pans a zoomed photo but stops at its edges, and moves with no preceding down are ignored.
 * touch builds multi-pointer events on a shared, strictly increasing clock, and release idles the
 * main looper so that anything posted after the up has run before the checks.
 */
package com.mivorio.dev421413.app575562;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ZoomTest {

    /**
     * This event clock is shared by every gesture of a test, and touch moves it forward.
     */
    private long time = SystemClock.uptimeMillis();
    private GalleryActivity gallery;
    private ImageViewTouch photo;
    private float cx;
    private float cy;

    @Before
    public void openFirstPhoto() throws Exception {
        gallery = GalleryTest.openFromDashboard(0);
        photo = GalleryTest.page(gallery, 0).findViewById(R.id.photo);
        cx = photo.getWidth() / 2f;
        cy = photo.getHeight() / 2f;
    }

    private void touch(ImageViewTouch view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // Each event comes at least 50 ms after the last and never behind the real clock, so two
        // taps fall inside the double-tap window and moves have a known spacing for speed.
        time = Math.max(time + 50, SystemClock.uptimeMillis());
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers on a horizontal line through (cx, cy), moving from one half-gap to the other. */
    private void pinch(ImageViewTouch view, float cx, float cy, float fromGap, float toGap) {
        touch(view, MotionEvent.ACTION_DOWN, cx - fromGap, cy);
        // Pointer index 1 is packed into the action, so the event reads as the second finger going
        // down.
        touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx - fromGap, cy, cx + fromGap, cy);
        for (int step = 1; step <= 10; step++) {
            float gap = fromGap + (toGap - fromGap) * step / 10;
            touch(view, MotionEvent.ACTION_MOVE, cx - gap, cy, cx + gap, cy);
        }
    }

    private void release(ImageViewTouch view, float x, float y) {
        touch(view, MotionEvent.ACTION_UP, x, y);
        // 600 ms of looper time lets whatever the gesture posted run to its end before the matrix
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void photoStartsFittedAndZoomsByDoubleTapAndPinch() {
        assertEquals(1.0f, photo.getScale(), 0.0001f);
        RectF shown = new RectF(0, 0, 160, 120);
        photo.getImageMatrix().mapRect(shown);
        // Fitted means that the photo's mapped bounds span the full view width and sit centred
        // vertically.
        assertEquals(photo.getWidth(), shown.width(), 0.5f);
        assertEquals(cy, shown.centerY(), 0.5f);

        touch(photo, MotionEvent.ACTION_DOWN, cx, cy);
        touch(photo, MotionEvent.ACTION_UP, cx, cy);
        touch(photo, MotionEvent.ACTION_DOWN, cx, cy);
        // Down, up, down at 50 ms steps is a double tap, which doubles the scale and, unlike a
        // single tap, leaves the info shown.
        release(photo, cx, cy);
        assertEquals(2.0f, photo.getScale(), 0.0001f);
        assertTrue(gallery.infoVisible);

        // The fingers go from 40 to 280 px apart, a sevenfold spread, and the scale rises past 2
        // but never above getMaxZoom.
        pinch(photo, cx, cy, 20, 140);
        assertTrue(photo.scaling);
        float zoomedIn = photo.getScale();
        assertTrue(zoomedIn > 2.0f && zoomedIn <= photo.getMaxZoom());
        release(photo, cx, cy);
        assertFalse(photo.scaling);

        pinch(photo, cx, cy, 140, 10);
        assertTrue(photo.getScale() < zoomedIn && photo.getScale() >= 0.9f);
        release(photo, cx, cy);
    }

    @Test
    public void longPressIsALongClickAndDragOrFlingPansZoomedPhotoInsideTheView() {
        List<View> longClicked = new ArrayList<>();
        photo.setOnLongClickListener(longClicked::add);
        touch(photo, MotionEvent.ACTION_DOWN, cx, cy);
        // Holding 700 ms is longer than the default 500 ms long-press timeout, so one long click
        // is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        release(photo, cx, cy);
        assertEquals(1, longClicked.size());

        photo.zoomTo(3.0f, cx, cy);
        Matrix before = new Matrix(photo.getImageMatrix());

        touch(photo, MotionEvent.ACTION_DOWN, cx, cy);
        touch(photo, MotionEvent.ACTION_MOVE, cx + 30, cy);
        touch(photo, MotionEvent.ACTION_MOVE, cx + 60, cy);
        assertNotEquals(before, photo.getImageMatrix());

        for (int step = 1; step <= 20; step++) {
            // Twenty more moves of 100 px drag far to the right, yet the photo's left edge stays
            // pinned at 0.
            touch(photo, MotionEvent.ACTION_MOVE, cx + 60 + step * 100, cy);
        }
        RectF shown = new RectF(0, 0, 160, 120);
        photo.getImageMatrix().mapRect(shown);
        assertEquals(0f, shown.left, 0.5f);
        release(photo, cx + 2060, cy);

        touch(photo, MotionEvent.ACTION_DOWN, cx, cy);
        // A 100 px drag left and a release 100 px further on 50 ms later form a fling, so the
        // photo keeps moving after the up.
        touch(photo, MotionEvent.ACTION_MOVE, cx - 100, cy);
        shown.set(0, 0, 160, 120);
        photo.getImageMatrix().mapRect(shown);
        float dragged = shown.left;
        release(photo, cx - 200, cy);
        shown.set(0, 0, 160, 120);
        photo.getImageMatrix().mapRect(shown);
        assertTrue(shown.left < dragged - 0.5f);
        // The fling stops with the photo's right edge still at or past the view's right edge.
        assertTrue(shown.right >= photo.getWidth() - 0.5f);
    }

    @Test
    public void flingWhoseDownWentElsewhereLeavesThePhotoAlone() {
        photo.zoomTo(3.0f, cx, cy);
        Matrix before = new Matrix(photo.getImageMatrix());
        // No ACTION_DOWN comes before these moves, so the gesture never starts and the image
        // matrix stays as it was.
        touch(photo, MotionEvent.ACTION_MOVE, cx, cy);
        touch(photo, MotionEvent.ACTION_MOVE, cx + 100, cy);
        release(photo, cx + 200, cy);
        assertEquals(before, photo.getImageMatrix());
    }
}
