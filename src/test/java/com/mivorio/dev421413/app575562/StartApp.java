/*
 * Runs as a JUnit test so that Robolectric can host the app. start resolves and builds the
 * launcher activity and hands it to show, which lets the loaders deliver, walks the view tree for
 * its texts and renders the decor view to a PNG. The row property repeats this for whatever
 * activity the clicked row starts.
 */
package com.mivorio.dev421413.app575562;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as its users would: the manifest's launcher activity, with Robolectric as the
 * host. Prints the texts on screen and saves target/screen.png. With -Drow=N it then taps row N
 * and does the same for the screen that opens (target/screen-N.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // This is null if the manifest declares no launcher activity for the package, and the next
        // line then throws.
        Intent launch = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mivorio.dev421413.app575562");
        // setup() runs create through resume and makes the window visible, so the views are laid
        // out and have sizes.
        Activity dashboard = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show(dashboard, "target/screen.png");
        String row = System.getProperty("row");
        if (row != null) {
            ListView list = dashboard.findViewById(android.R.id.list);
            // A non-numeric row throws NumberFormatException, and getChildAt returns null for rows
            // that are not laid out.
            int position = Integer.parseInt(row);
            list.performItemClick(list.getChildAt(position), position, position);
            // Robolectric records the intent instead of starting anything, and it is null when the
            // click started nothing.
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            System.out.println("opened: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
            if (next != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                show(screen, "target/screen-" + row + ".png");
            }
        }
    }

    private static void show(Activity activity, String png) throws Exception {
        // Lets the loaders' worker threads deliver before the screen is read.
        for (int i = 0; i < 20; i++) {
            // Twenty rounds of 50 ms real sleep and 50 ms of looper time, about a second in all,
            // let workers post results and the main looper run them.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getTitle());
        printTexts(root);
        // createBitmap throws if the decor view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
