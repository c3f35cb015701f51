/*
 * Tests of the loaders, driven directly rather than through an activity: BitmapLoader answers a
 * cached photo at once and a new one later through its callback, IconLoader serves queued icon
 * requests on a worker thread that the test starts itself, ImageViewTarget delivers only to a view
 * still tagged with its position, and ImageUtils.decodeSampledBitmap shrinks large PNGs. Counts
 * are read only after DashboardTest.awaitWorkers.
 */
package com.mivorio.dev421413.app575562;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bitmapLoaderCallsBackOnMissAndAnswersAtOnceOnHit() throws Exception {
        BitmapLoader loader = BitmapLoader.create(context);
        List<BitmapDrawable> delivered = new ArrayList<>();
        String photo = "Gallery82471/gallery_575562_421413_82471/photo_2.png";

        assertNull(loader.loadBitmap(photo, delivered::add));
        // A missing asset also returns null but never calls back, so after the wait only the real
        // photo is counted.
        assertNull(loader.loadBitmap("Gallery82471/missing.png", delivered::add));
        DashboardTest.awaitWorkers();
        assertEquals(1, delivered.size());
        assertEquals(160, delivered.get(0).getBitmap().getWidth());

        // Now cached: the drawable comes back at once, wrapping the very bitmap delivered before,
        // and no second callback follows.
        BitmapDrawable hit = loader.loadBitmap(photo, delivered::add);
        assertSame(delivered.get(0).getBitmap(), hit.getBitmap());
        DashboardTest.awaitWorkers();
        assertEquals(1, delivered.size());
    }

    @Test
    public void everyPhotoRequestedWhileTheWorkerDrainsIsAnswered() throws Exception {
        BitmapLoader loader = BitmapLoader.create(context);
        List<BitmapDrawable> delivered = new ArrayList<>();
        String[] galleries = {"82469", "82470", "82471", "82472", "82474"};
        int answeredAtOnce = 0;
        // The 15 photos in turn, each request beside one for a missing asset that keeps the worker busy.
        for (int i = 0; i < 20000; i++) {
            // Spreads the 15 photos evenly over the loop: i from 0 to 1333 gives photo 0, and i =
            // 19999 gives 19999 * 15 / 20000 = 14, which is gallery 82474, photo_3.
            int photo = i * 15 / 20000;
            String gallery = galleries[photo / 3];
            String path = "Gallery" + gallery + "/gallery_575562_421413_" + gallery + "/photo_" + (1 + photo % 3) + ".png";
            if (loader.loadBitmap(path, delivered::add) != null) {
                answeredAtOnce++;
            }
            // Each missing name is new, so none can be answered from the cache.
            assertNull(loader.loadBitmap("Gallery82471/missing_" + i + ".png", delivered::add));
            if (i % 100 == 0) {
                // A short sleep every 100 requests lets the worker drain while requests keep
                // arriving.
                Thread.sleep(1);
            }
        }
        // Waits up to ten rounds for the queue to empty, then once more so that the last delivery
        // lands.
        for (int wait = 0; wait < 10 && !loader.queue.isEmpty(); wait++) {
            DashboardTest.awaitWorkers();
        }
        DashboardTest.awaitWorkers();
        assertTrue(loader.queue.isEmpty());
        // Missing assets never call back, so this holds only if every photo request was answered
        // exactly once, either at once or by callback.
        assertEquals(20000, answeredAtOnce + delivered.size());
    }

    @Test
    public void iconLoaderDropsIndicesPastTheArrayAndServesCachedIcons() throws Exception {
        IconLoader loader = new IconLoader(new LruIconCache(context), context);
        List<Drawable> delivered = new ArrayList<>();
        for (int index : new int[] {5, -1, 1}) {
            IconRequest request = new IconRequest(loader);
            request.iconIndex = index;
            request.callback = delivered::add;
            // The requests are queued before the worker starts, so all three are waiting when it
            // runs; 5 and -1 give no callback.
            loader.queue.add(request);
        }
        loader.worker.start();
        DashboardTest.awaitWorkers();
        assertEquals(1, delivered.size());

        IconRequest again = new IconRequest(loader);
        again.iconIndex = 1;
        again.callback = delivered::add;
        loader.queue.add(again);
        // A finished Thread cannot be started again, so a new one runs the same loaderTask.
        loader.worker = new Thread(loader.loaderTask);
        loader.worker.start();
        DashboardTest.awaitWorkers();
        assertEquals(2, delivered.size());
        assertEquals(48, delivered.get(1).getIntrinsicWidth());
    }

    @Test
    public void iconReachesOnlyTheViewStillWaitingForItsPosition() {
        ImageView view = new ImageView(context);
        Drawable icon = new ColorDrawable(0xFF00FF00);
        view.setTag(3);
        new ImageViewTarget(view, 2).onDrawableLoaded(icon);
        // The tag holds the position the view waits for, so a load for position 2 is dropped.
        assertNull(view.getDrawable());
        new ImageViewTarget(view, 3).onDrawableLoaded(icon);
        assertSame(icon, view.getDrawable());
        assertNull(view.getTag());
    }

    @Test
    public void largePhotosDecodeAtAPowerOfTwoThatFits() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(2100, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Bitmap decoded = ImageUtils.decodeSampledBitmap(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(525, decoded.getWidth());
        // Both sides shrink by the same factor, 2100 / 4 = 525 and 900 / 4 = 225, so the sample
        // size was 4.
        assertEquals(225, decoded.getHeight());
    }
}
