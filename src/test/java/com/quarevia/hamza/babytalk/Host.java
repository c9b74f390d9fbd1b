/*
 * Plays the device's side for the tests. It writes real PNG files into the app's files directory
 * and stands in for MediaStore with a provider that maps a picked URI back to one of those files.
 * pick joins the two: it taps a gallery control, checks the pick intent, and answers with a URI
 * whose last segment names the file. The provider must be registered before the screen queries
 * that URI. The name passed to photo must equal the name passed to pick, or the path returned will
 * point at no file.
 */
package com.quarevia.hamza.babytalk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The host's parts that the tests play: the device's photos, its media store and the gallery. */
final class Host {

    /** Writes a photo file on the device and returns its path. */
    static String photo(String name) throws IOException {
        // Photos are 8 by 8 pixels unless a size is given.
        return photo(name, 8, 8);
    }

    /** Writes a photo file of the given size in pixels on the device and returns its path. */
    static String photo(String name, int width, int height) throws IOException {
        // This is the same directory that MediaStoreProvider.query resolves names against.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps a control that opens the gallery, and answers with the photo called name. */
    static void pick(Activity activity, View control, int requestCode, String name) {
        // Registering under MediaStore.AUTHORITY routes the screen's query of the picked URI to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        control.performClick();
        // This takes the intent-for-result that the tap started. It fails if the tap started
        // nothing for a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(requestCode, pick.requestCode);
        // For example, name "12" gives the media URI with "/12" appended, which query turns into
        // filesDir/12.
        Uri picked = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(name).build();
        // Delivering RESULT_OK with the URI as data runs the screen's onActivityResult with the
        // given requestCode.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The device's media store: the DATA column of a picked photo is its file's path. */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The single row holds one value, so the screen's query must project exactly one
            // column. MatrixCursor rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {new File(getContext().getFilesDir(), uri.getLastPathSegment()).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only query is used, so the writing methods change nothing and report nothing done.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
