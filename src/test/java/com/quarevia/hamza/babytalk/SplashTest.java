/*
 * Checks Splash's timing and its choice of screen. Nothing starts before 3 s. With no profile row
 * it opens Profile, and once a row exists it opens Home. It also checks that Splash has seeded the
 * quiz questions by the time it moves on.
 */
package com.quarevia.hamza.babytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The launcher preloads the quiz and, after 3 s, opens Profile or Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensProfileFirstAndHomeOnceAProfileIsSaved() {
        ActivityController<Splash> first = Robolectric.buildActivity(Splash.class).setup();
        // At 2.9 s nothing has started yet. The extra 100 ms reaches the 3 s mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(first.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Profile.class.getName(),
                shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());

        DatabaseHelper db = new DatabaseHelper(first.get());
        // Splash has seeded the quiz by now, with questions 1 and 10 in place.
        assertEquals("Select Car Image", db.getQuestion(1));
        assertEquals("Select Chocolate Image", db.getQuestion(10));
        // A saved row makes the next launch open Home instead of Profile.
        db.insertProfile("Adam", "/c.png", "/m.png", "/f.png", "0790000000");

        ActivityController<Splash> second = Robolectric.buildActivity(Splash.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Home.class.getName(),
                shadowOf(second.get()).getNextStartedActivity().getComponent().getClassName());
        db.close();
        first.destroy();
        second.destroy();
    }
}
