package com.quarevia.hamza.babytalk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Collects the child name, phone number and child, mother and father pictures from the gallery.
 * Saving stores them as one profile row and then opens Home.
 */
public class Profile extends AppCompatActivity {
    private EditText chiled_name, phn;
    private DatabaseHelper BabyTakdb;
    private ImageView  Cimage, motherimagej, fatherimagej, savej;
    private Bitmap childeimage, fatherimageb, Motherimageb;
    private TextView child_up, mother_up, father_up;
    /**
     * Request codes tell onActivityResult which picker returned, so each must stay distinct.
     * Mother is 2 and father is 3.
     */
    final private static int RESULT_LOAD_IMAGE = 1;
    final private static int RESULT_LOAD_MOTHER_IMAGE = 2;
    final private static int RESULT_LOAD_FATHER_IMAGE = 3;
    private static final int REQUEST_PERMISSION = 0;
    /**
     * The static paths outlive this activity instance within the process and stay empty until a
     * picture is picked; an empty path names no file, so the screens that read it show their icon.
     */
    public static String childPicturePath = "";
    public static String fatherPicturePath = "";
    private static String motherPicturePath = "";
    /**
     * A picked photo is shrunk until no side is longer than this, in pixels.
     */
    private static final int MAX_PHOTO_SIDE = 1024;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
// Request the storage permission on API level 23 and above; the screen is only set up when it is already granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE ) !=
                    PackageManager.PERMISSION_GRANTED) {
            // On this path none of the views or listeners below are set up until
            // onRequestPermissionsResult recreates the activity on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION);
        }
        else {
            // get Phone number
            phn = (EditText) findViewById(R.id.editText_phone);
            // To get ID to set on Click Listener to the add phots to the place holders(Child,MotheR, Father);
            child_up = (TextView) findViewById(R.id.chiled_up);
            mother_up = (TextView) findViewById(R.id.mother_up);
            father_up = (TextView) findViewById(R.id.father_up);
            //instance of database
            BabyTakdb = new DatabaseHelper(this);
            //Get ID of the child name field
            chiled_name = (EditText) findViewById(R.id.chiled_name);
            //Get ID to images that on click let the user pick a picture whose path is stored in the database.
            Cimage = (ImageView) findViewById(R.id.cildeimage);
            motherimagej = (ImageView) findViewById(R.id.motherimage);
            fatherimagej = (ImageView) findViewById(R.id.fatherimage);
            savej = (ImageView) findViewById(R.id.save);
            // intent to gaellery to get picture from mobile and add it to the image
            Cimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                }
            });
            motherimagej.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent m = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(m, RESULT_LOAD_MOTHER_IMAGE);
                }
            });
            fatherimagej.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent f = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(f, RESULT_LOAD_FATHER_IMAGE);
                }
            });
            // The text labels open the same pickers with the same request codes as the image views
            // above.
            child_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                }
            });
            mother_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent m = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(m, RESULT_LOAD_MOTHER_IMAGE);
                }
            });
            father_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent f = new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(f, RESULT_LOAD_FATHER_IMAGE);
                }
            });
            //code to save the data in the database
            save();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,@NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    recreate();
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each block handles one request code. A cancelled pick or null data leaves the earlier
        // path and image in place.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK
                && data != null) {
            Uri selectedImage = data.getData();
            // The DATA column gives a file system path, which is what gets stored and later opened
            // with File on the Mom_and_Dad screen.
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            childPicturePath = cursor.getString(columnIndex);
            cursor.close();
            Cimage.setImageBitmap(decodeScaled(childPicturePath));

            // The kept bitmap is the view's rendered drawing cache, not the decoded file. Only the
            // paths are saved.
            Cimage.buildDrawingCache();
            // Keep the selected image as a bitmap
            childeimage = Cimage.getDrawingCache();

        }
        if (requestCode == RESULT_LOAD_FATHER_IMAGE && resultCode == RESULT_OK
                && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // save() passes the paths in the order child, mother, father.
            fatherPicturePath = cursor.getString(columnIndex);
            cursor.close();

            fatherimagej.setImageBitmap(decodeScaled(fatherPicturePath));
            fatherimagej.buildDrawingCache();
            // Keep the selected image as a bitmap
            fatherimageb = fatherimagej.getDrawingCache();

        }
        if (requestCode == RESULT_LOAD_MOTHER_IMAGE && resultCode == RESULT_OK
                && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            // Get the cursor
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // Move to first row
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            motherPicturePath = cursor.getString(columnIndex);
            cursor.close();

            motherimagej.setImageBitmap(decodeScaled(motherPicturePath));
            motherimagej.buildDrawingCache();
            // Keep the selected image as a bitmap
            Motherimageb = motherimagej.getDrawingCache();

        }
}
// code to save the child name, the child, mother and father image paths and the phone number in one row in the database
    private void save() {
        // Only attaches the listener. Nothing is stored until the save image is tapped.
        savej.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = chiled_name.getText().toString();
                String phon = phn.getText().toString();
                // Argument order is name, child path, mother path, father path, phone. A picture
                // not picked passes an empty path, or a path picked in an earlier instance, because
                // the path fields are static.
                BabyTakdb.insertProfile(name, childPicturePath,motherPicturePath,fatherPicturePath,phon);
                Toast.makeText(Profile.this, "Saved was successful", Toast.LENGTH_SHORT).show();
                // Home starts on top without finishing this activity, so Back returns to the form.
                Intent intent = new Intent(Profile.this, Home.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Decodes the photo at path, sampled down by a power of two until it fits MAX_PHOTO_SIDE, so a
     * full-size camera photo does not exhaust memory. Like decodeFile, it returns null when the
     * file cannot be decoded.
     */
    static Bitmap decodeScaled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_PHOTO_SIDE) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
