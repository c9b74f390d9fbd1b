/*
 * Checks DatabaseHelper's rules against the real SQLite store that Robolectric provides. The first
 * test checks that each quiz question deals its right picture first among six distinct ones, even
 * after the seed inserts run twice. The second checks that onUpgrade rebuilds the tables so they
 * can be seeded again. The third checks how profile rows are counted, in which order their photo
 * paths are read back, and that an update rewrites row 1.
 */
package com.quarevia.hamza.babytalk;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The rules the jobs rest on: the quiz's pictures and the profile row. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * JUnit makes a new instance for each test, so every test opens its own helper and tearDown
     * closes it.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void everyQuestionDealsItsRightPictureFirstAndFiveOthersAfterEachLaunch() {
        int[] right = {R.drawable.image_3, R.drawable.image_4, R.drawable.image_1, R.drawable.image_5,
            R.drawable.image_9, R.drawable.image_14, R.drawable.image_13, R.drawable.image_7,
            R.drawable.image_15, R.drawable.image_6};
        // The seed inserts run once per launch, as a launcher would call them. A second run must
        // leave every question's dealing unchanged.
        for (int launch = 1; launch <= 2; launch++) {
            db.insertRecord();
            db.insertIMAgesRecord();
            for (int question = 1; question <= 10; question++) {
                // The empty list and null go in as the call's other arguments. Index 0 of the
                // result must be the question's right picture, and the set below proves there are
                // six distinct pictures.
                List<Integer> pictures = db.getImagPath(new ArrayList<Integer>(), question, null);
                assertEquals(right[question - 1], (int) pictures.get(0));
                assertEquals(6, new HashSet<>(pictures).size());
            }
        }
    }

    @Test
    public void aRaisedVersionMakesEveryTableAgain() {
        db.insertRecord();
        db.insertIMAgesRecord();
        // Going from version 1 to 2 recreates the tables. The seed can then run again, and
        // question 1 still reads "Select Car Image" with image_3 first.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        db.insertRecord();
        db.insertIMAgesRecord();
        assertEquals("Select Car Image", db.getQuestion(1));
        assertEquals(R.drawable.image_3, (int) db.getImagPath(new ArrayList<Integer>(), 1, null).get(0));
    }

    @Test
    public void profileRowsAreCountedReadFatherMotherChildAndRowOneRewritten() {
        assertEquals(0, db.CheckIsreg());
        db.insertProfile("Adam", "/child.png", "/mother.png", "/father.png", "0790000000");
        db.insertProfile("Omar", "/child2.png", "/mother2.png", "/father2.png", "0770000000");
        assertEquals(2, db.CheckIsreg());
        // getpath reads the paths back in the reverse of insertProfile's argument order: 0 is the
        // father, 1 the mother and 2 the child.
        assertEquals("/father.png", db.getpath(0));
        assertEquals("/mother.png", db.getpath(1));
        assertEquals("/child.png", db.getpath(2));
        assertEquals("/child.png", db.getchiledpath(0));

        // The final 1 selects row 1, the first row inserted. The count stays 2, and the single-row
        // getters now read the new values.
        db.updateProfile("Sara", "/c.png", "/m.png", "/f.png", "0780000000", 1);
        assertEquals(2, db.CheckIsreg());
        assertEquals("Sara", db.getProfName());
        assertEquals("0780000000", db.getProfPhone(0));
        assertEquals("/f.png", db.getpath(0));
        assertEquals("/m.png", db.getpath(1));
        assertEquals("/c.png", db.getpath(2));
    }
}
