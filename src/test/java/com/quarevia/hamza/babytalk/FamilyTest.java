/*
 * Runs Mom_and_Dad against a saved profile whose mother and father photos exist on the device but
 * whose child photo does not. The test checks which pictures show, what each tap plays or speaks,
 * and how the page flipper moves and wraps.
 */
package com.quarevia.hamza.babytalk;

import static com.quarevia.hamza.babytalk.LevelsTest.lastSpoken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ViewFlipper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The family's pictures from the saved profile, their sounds and the child's name. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {

    @Test
    public void showsTheSavedPicturesPlaysMomAndDadAndSpeaksTheChildsName() throws Exception {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The child path points at no file, while the mother and father paths point at photo files
        // written by Host.
        db.insertProfile("Adam", "/no/child.png", Host.photo("41"), Host.photo("42"), "0790000000");
        // Every sound reports a 300 ms duration, so the shadow MediaPlayer can prepare and report
        // isPlaying after a tap.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        ActivityController<Mom_and_Dad> controller = Robolectric.buildActivity(Mom_and_Dad.class).setup();
        Mom_and_Dad family = controller.get();
        ImageView mom = family.findViewById(R.id.mom), dad = family.findViewById(R.id.dad);
        ImageView child = family.findViewById(R.id.chiled);
        // A resource id of -1 means the drawable was decoded from the file, not from a resource.
        // The child, with no file, falls back to child_icon.
        assertEquals(-1, shadowOf(mom.getDrawable()).getCreatedFromResId());
        assertEquals(-1, shadowOf(dad.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.child_icon, shadowOf(child.getDrawable()).getCreatedFromResId());

        mom.performClick();
        assertTrue(family.voicemom.isPlaying());
        dad.performClick();
        assertTrue(family.voicedad.isPlaying());
        child.performClick();
        assertEquals("Adam", lastSpoken());

        ViewFlipper pages = family.findViewById(R.id.vf_fam);
        // Next moves from page 0 to page 1. Two Backs then go 1 to 0 and wrap to the last page, 2,
        // so the flipper holds three pages.
        family.findViewById(R.id.next_level_1).performClick();
        assertEquals(1, pages.getDisplayedChild());
        family.findViewById(R.id.back_level_1).performClick();
        family.findViewById(R.id.back_level_1).performClick();
        assertEquals(2, pages.getDisplayedChild());
        // The screen is destroyed before the helper closes, so it is released while the database
        // is still open.
        controller.destroy();
        db.close();
    }
}
