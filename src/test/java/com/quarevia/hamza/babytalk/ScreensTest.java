/*
 * Checks the smaller screens. Home's four entries each start their screen. About shows scrollable
 * text. The shared options menu on five screens opens Edit_Profile and About and loads the child
 * photo as an icon. GifWebView loads its URL when it is constructed. Screens are built one at a
 * time and destroyed after their checks.
 */
package com.quarevia.hamza.babytalk;

import static com.quarevia.hamza.babytalk.ProfileTest.assertOpened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Home's entries, About, the options menu and the GIF view. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void homeOpensWordsLettersQuizAndFamily() {
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        // The entries and screens arrays line up by index.
        int[] entries = {R.id.words, R.id.letters, R.id.quiz, R.id.family};
        Class<?>[] screens = {Level_1.class, Level_2.class, Level_3.class, Mom_and_Dad.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // Each check consumes the intent it read, so the next tap's intent is the next one
            // started.
            assertOpened(home, screens[i].asSubclass(Activity.class));
        }
        controller.destroy();
    }

    @Test
    public void aboutShowsTheCompanyTextScrollable() {
        ActivityController<About> controller = Robolectric.buildActivity(About.class).setup();
        TextView text = controller.get().findViewById(R.id.aboutUs);
        // The text must begin with an "About Us" line and scroll through a
        // ScrollingMovementMethod.
        assertTrue(text.getText().toString().startsWith("About Us\n"));
        assertTrue(text.getMovementMethod() instanceof ScrollingMovementMethod);
        controller.destroy();
    }

    @Test
    public void menuOpensEditProfileAndAboutAndShowsTheChildPhoto() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Level_3 needs the quiz rows. The profile's child photo is a real file so the menu can
        // show it, while the parents' paths point at nothing.
        db.insertRecord();
        db.insertIMAgesRecord();
        db.insertProfile("Adam", Host.photo("31"), "/m.png", "/f.png", "0790000000");
        for (Class<?> screen : new Class<?>[] {About.class, Level_1.class, Level_2.class, Level_3.class, Mom_and_Dad.class}) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            Activity activity = controller.get();
            Menu menu = menu(activity);
            // The menu's last item reads "Add Contacts" on Mom_and_Dad and "About" on every other
            // screen.
            assertEquals(screen == Mom_and_Dad.class ? "Add Contacts" : "About",
                    menu.getItem(menu.size() - 1).getTitle().toString());
            menu.performIdentifierAction(R.id.edite_profile, 0);
            assertOpened(activity, Edit_Profile.class);
            menu.performIdentifierAction(R.id.about, 0);
            assertOpened(activity, About.class);
            // After this action, the child-image item's icon must be decoded from the saved photo,
            // shown by resource id -1.
            menu.performIdentifierAction(R.id.chilren_image, 0);
            assertNotNull(menu.findItem(R.id.chilren_image).getIcon());
            assertEquals(-1, shadowOf(menu.findItem(R.id.chilren_image).getIcon()).getCreatedFromResId());
            controller.destroy();
        }
        db.close();
    }

    @Test
    public void gifViewLoadsItsUrlWhenMade() {
        // The URL is loaded in the constructor itself, with no further call.
        GifWebView gif = new GifWebView(RuntimeEnvironment.getApplication(), "file:///android_asset/piggy.gif");
        assertEquals("file:///android_asset/piggy.gif", shadowOf(gif).getLastLoadedUrl());
    }

    /** The action bar's menu, as the screen filled it. */
    static Menu menu(Activity activity) {
        // Idling first lets the menu that was posted to the looper be inflated before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The action bar is appcompat's Toolbar with the action_bar id, and its menu holds the
        // screen's items.
        return ((Toolbar) activity.findViewById(android.support.v7.appcompat.R.id.action_bar)).getMenu();
    }
}
