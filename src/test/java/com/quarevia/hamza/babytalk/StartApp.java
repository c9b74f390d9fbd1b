/*
 * Launches Splash at a fixed 360 by 640 dp, xhdpi screen. It lets Splash's 3 s pass, builds
 * whichever screen Splash started, and draws both screens to PNG files. Native graphics mode makes
 * the drawn bitmaps hold real pixels.
 */
package com.quarevia.hamza.babytalk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app the way its host does (the README's start command): launches Splash, lets its
 * 3 s pass, opens the screen it starts, and saves both screens as PNGs under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        save(splash, "1-splash");
        // After 3 s Splash has started its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> screen =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // The next screen is built from the exact intent Splash sent, so any extras reach it.
        save(Robolectric.buildActivity(screen, next).setup().get(), "2-" + screen.getSimpleName());
    }

    private static void save(Activity activity, String name) throws Exception {
        // Idling lets pending layout run, so the decor view has a non-zero size. createBitmap
        // throws for a width or height of zero.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
