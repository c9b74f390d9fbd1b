package com.quarevia.hamza.babytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The profile is made, then edited, with photos picked from the gallery. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // Profile's picks are static: no test picks before the one saving none
public class ProfileTest {

    /**
     * This is the one permission both screens request and the tests grant or deny.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
    private ActivityController<? extends Activity> controller;

    @After
    public void tearDown() {
        // Every test must assign controller, because it is destroyed here unconditionally.
        controller.destroy();
        db.close();
    }

    @Test
    public void formIsSetUpOnlyOnceStorageIsGranted() {
        // A saved row lets Edit_Profile load a form.
        db.insertProfile("Adam", "/c.png", "/m.png", "/f.png", "0790000000");
        for (Class<? extends Activity> screen : new Class[] {Profile.class, Edit_Profile.class}) {
            if (controller != null) controller.destroy();
            controller = Robolectric.buildActivity(screen).setup();
            Activity asked = controller.get();
            // Without the permission, each screen requests it with code 0 and leaves save without
            // a listener.
            assertEquals(0, shadowOf(asked).getLastRequestedPermission().requestCode);
            assertFalse(asked.findViewById(R.id.save).hasOnClickListeners());

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            // The permission is granted in the shadow application and then reported to the screen.
            // Idling runs any work the screen posts in response.
            asked.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(controller.get().findViewById(R.id.save).hasOnClickListeners());
            // Denying again makes the next screen in the loop start without the permission.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        }
    }

    @Test
    public void formSavedWithoutPhotosLeavesFamilyItsIcons() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        controller = Robolectric.buildActivity(Profile.class).setup();
        ((EditText) controller.get().findViewById(R.id.chiled_name)).setText("Adam");
        // Nothing is picked, so Mom_and_Dad finds no mother photo and shows mom_icon.
        controller.get().findViewById(R.id.save).performClick();
        controller.destroy();
        controller = Robolectric.buildActivity(Mom_and_Dad.class).setup();
        ImageView mom = controller.get().findViewById(R.id.mom);
        assertEquals(R.drawable.mom_icon, shadowOf(mom.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void savesTheFormWithThePickedPhotosAndOpensHome() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The child photo is 4000 by 3000 pixels. The parents' photos use the 8 by 8 default.
        String child = Host.photo("11", 4000, 3000), mother = Host.photo("12"), father = Host.photo("13");
        controller = Robolectric.buildActivity(Profile.class).setup();
        Activity profile = controller.get();
        ((EditText) profile.findViewById(R.id.chiled_name)).setText("Adam");
        ((EditText) profile.findViewById(R.id.editText_phone)).setText("0790000000");
        // The request codes are 1 for the child, 2 for the mother and 3 for the father. The mother
        // is picked from mother_up but shown in motherimage.
        Host.pick(profile, profile.findViewById(R.id.cildeimage), 1, "11");
        Host.pick(profile, profile.findViewById(R.id.mother_up), 2, "12");
        Host.pick(profile, profile.findViewById(R.id.fatherimage), 3, "13");
        assertShowsPhoto(profile, R.id.cildeimage);
        // The 4000-pixel-wide pick is shown 1000 pixels wide, so the screen scales large photos
        // down before showing them.
        assertEquals(1000, ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.cildeimage)).getDrawable()).getBitmap().getWidth());
        assertShowsPhoto(profile, R.id.motherimage);
        assertShowsPhoto(profile, R.id.fatherimage);

        profile.findViewById(R.id.save).performClick();
        assertEquals("Saved was successful", ShadowToast.getTextOfLatestToast());
        assertOpened(profile, Home.class);
        assertEquals(1, db.CheckIsreg());
        assertEquals("Adam", db.getProfName());
        assertEquals("0790000000", db.getProfPhone(0));
        // The stored paths are the file paths the provider resolved, read back as father, mother,
        // child.
        assertEquals(father, db.getpath(0));
        assertEquals(mother, db.getpath(1));
        assertEquals(child, db.getpath(2));
    }

    @Test
    public void editSavesAChangeOfTheSameLengthAndWritesNothingUnchanged() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        String father = Host.photo("23");
        // The row's child, mother and father photos are files 21, 22 and 23.
        db.insertProfile("Adam", Host.photo("21"), Host.photo("22"), father, "0790000000");
        controller = Robolectric.buildActivity(Edit_Profile.class).setup();
        Activity edit = controller.get();
        EditText name = edit.findViewById(R.id.chiled_name);
        assertEquals("Adam", name.getText().toString());
        assertEquals("0790000000", ((EditText) edit.findViewById(R.id.editText_phone)).getText().toString());
        assertShowsPhoto(edit, R.id.fatherimage);

        // The old and new names have the same length, yet the change must still be saved.
        name.setText("Sara");
        String child = Host.photo("24");
        Host.pick(edit, edit.findViewById(R.id.chiled_up), 1, "24");
        edit.findViewById(R.id.save).performClick();
        assertEquals("Saved was successful", ShadowToast.getTextOfLatestToast());
        assertOpened(edit, Home.class);
        assertEquals("Sara", db.getProfName());
        assertEquals(child, db.getchiledpath(0));
        assertEquals(father, db.getpath(0));
        controller.destroy();

        controller = Robolectric.buildActivity(Edit_Profile.class).setup();
        Activity unchanged = controller.get();
        // The row changes behind the open form. Because the phone stays at the value written here,
        // the save must have written nothing.
        db.updateProfile("Sara", child, db.getpath(1), father, "0780000000", 1);
        unchanged.findViewById(R.id.save).performClick();
        assertEquals("No Data Changed ", ShadowToast.getTextOfLatestToast());
        assertOpened(unchanged, Home.class);
        assertEquals("0780000000", db.getProfPhone(0));
    }

    private static void assertShowsPhoto(Activity screen, int picture) {
        // A BitmapDrawable with resource id -1 was decoded from a file, not from an icon resource.
        assertTrue(((ImageView) screen.findViewById(picture)).getDrawable() instanceof BitmapDrawable);
        assertEquals(-1, shadowOf(((ImageView) screen.findViewById(picture)).getDrawable()).getCreatedFromResId());
    }

    static void assertOpened(Activity from, Class<? extends Activity> screen) {
        // The started intent is consumed, so a second call checks the next screen started.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
