/*
 * Edits the stored profile, which holds the child's name, a phone number and the child, mother and
 * father picture paths. onCreate calls bringdata first, which loads each value from DatabaseHelper
 * into a baseline copy (Name, Phone, Chiledimagpath, moimagepath, dadimagepath) and into the
 * current-selection paths, and shows them in the form. Gallery picks come back through
 * onActivityResult, which replaces only the matching current-selection path and its preview. save
 * compares the form and current paths against the baseline, writes through updateProfile only when
 * something differs, and opens Home either way.
 */
package com.quarevia.hamza.babytalk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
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

import java.io.File;

public class Edit_Profile extends AppCompatActivity {

    /**
     * Current picture selections, seeded from the loaded paths in bringdata and overwritten by
     * gallery picks; save persists these. Being static, their values are held per class rather
     * than per activity instance.
     */
    public static String childPicturePath, fatherPicturePath;
    private Bitmap  fatherimageb, Motherimageb, childeimage;
    /**
     * Name, Phone and the three path fields below keep the values as loaded in bringdata;
     * onActivityResult never touches them, so save can use them as the unchanged baseline.
     */
    String Name = null;
    String Phone = null;
    public String dadimagepath = null;
    public String moimagepath = null;
    public String Chiledimagpath = null;
    static private String motherPicturePath;
    private TextView  father_up, mother_up, child_up;
    private ImageView fatherimagej, motherimagej, Cimage, savej;
    ImageView cildeimage;
         private EditText phn,chiled_name;
    /**
     * The three image codes route gallery results in onActivityResult, and REQUEST_PERMISSION
     * matches the storage permission callback.
     */
    private static final int RESULT_LOAD_IMAGE = 1;
    private static final int REQUEST_PERMISSION = 0;
    private static final int RESULT_LOAD_MOTHER_IMAGE = 2;
    private static final int RESULT_LOAD_FATHER_IMAGE = 3;
    /**
     * Created in bringdata and replaced by a new instance in onCreate once read access is held;
     * save writes through whichever instance is current.
     */
    private DatabaseHelper BabyTakdb;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit__profile);
        // Runs before the permission check, so the form shows the stored name, phone and pictures
        // even on the pass that returns early to ask for read access.
        bringdata();
        // On API 23 and later without read access, the permission is requested and the method
        // returns before any listener is attached, so the pick and save controls do nothing on
        // this instance; onRequestPermissionsResult recreates the activity on a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);

            return;
        } else {
            phn=(EditText)findViewById(R.id.editText_phone);

            //image  up
            child_up= (TextView)findViewById(R.id.chiled_up)  ;
            mother_up= (TextView)findViewById(R.id.mother_up)  ;
            father_up= (TextView)findViewById(R.id.father_up)  ;
            BabyTakdb= new DatabaseHelper(this);


            //chiled name
            chiled_name=(EditText) findViewById(R.id.chiled_name);
            //image
            Cimage=(ImageView) findViewById(R.id.cildeimage);
            motherimagej= (ImageView) findViewById(R.id.motherimage);
            fatherimagej= (ImageView) findViewById(R.id.fatherimage);

            savej=(ImageView) findViewById(R.id.save);


            //iamge
            child_up.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    // Opens a picker over external images; the choice returns to onActivityResult
                    // under RESULT_LOAD_IMAGE and becomes the child picture.
                    Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                }
            });

            mother_up.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    // Same picker, returned under RESULT_LOAD_MOTHER_IMAGE so only the mother
                    // picture changes.
                    Intent m = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(m, RESULT_LOAD_MOTHER_IMAGE);
                }
            });

            father_up.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    // Same picker, returned under RESULT_LOAD_FATHER_IMAGE so only the father
                    // picture changes.
                    Intent f = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(f, RESULT_LOAD_FATHER_IMAGE);
                }
            });

            savej.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    save();
                }
            });




        }
    }
    /**
     * Reads the profile values from the helper and fills the name and phone fields, then seeds the
     * static current-selection paths with the loaded ones, so an untouched form compares equal in
     * save. Each picture whose file exists is decoded through Profile.decodeScaled; otherwise its
     * view shows the default icon.
     */
    public void bringdata(){

        BabyTakdb=new DatabaseHelper(this);
        Name = BabyTakdb.getProfName();
        chiled_name = (EditText) findViewById(R.id.chiled_name);
        chiled_name.setText(Name);
        Phone = BabyTakdb.getProfPhone(0);
        phn = (EditText) findViewById(R.id.editText_phone);
        phn.setText(Phone);
        // getpath(0) feeds the father baseline and getpath(1) the mother baseline, while the child
        // path comes from getchiledpath(0).
        dadimagepath = BabyTakdb.getpath(0);
        moimagepath = BabyTakdb.getpath(1);
        Chiledimagpath = BabyTakdb.getchiledpath(0);


        childPicturePath = Chiledimagpath;
        motherPicturePath = moimagepath;
        fatherPicturePath = dadimagepath;

        // Each stored path must be non-null here, since new File(null) throws
        // NullPointerException; a path whose file is absent fails exists() and falls back to the
        // default icon.
        File imgFile = new File(moimagepath);
        ImageView motherimage = null;
        if(imgFile.exists()){

            Bitmap myBitmap = Profile.decodeScaled(imgFile.getAbsolutePath());

            motherimage = (ImageView)findViewById(R.id.motherimage);

            motherimage.setImageBitmap(myBitmap);
        }
        else {
            motherimage = (ImageView)findViewById(R.id.motherimage);
            motherimage.setImageResource(R.drawable.mom_icon);
        }


        ImageView fatherimage = null;
        File imgFile2 = new  File(dadimagepath);
        if(imgFile2.exists()){

            Bitmap myBitmap = Profile.decodeScaled(imgFile2.getAbsolutePath());

             fatherimage = (ImageView)findViewById(R.id.fatherimage);

            fatherimage.setImageBitmap(myBitmap);

        }
        else {
            fatherimage = (ImageView)findViewById(R.id.fatherimage);
            fatherimage.setImageResource(R.drawable.dad_icon);
        }

        File imgFile3 = new  File(Chiledimagpath);
        if(imgFile3.exists()){

            Bitmap myBitmap = Profile.decodeScaled(imgFile3.getAbsolutePath());

            cildeimage = (ImageView)findViewById(R.id.cildeimage);

            cildeimage.setImageBitmap(myBitmap);

        }
        else {
            cildeimage = (ImageView)findViewById(R.id.cildeimage);
            cildeimage.setImageResource(R.drawable.child_icon);
        }

    }
    /**
     * Only REQUEST_PERMISSION is handled; a denial, or an empty result array from a cancelled
     * request, does nothing, leaving the form filled but with no click listeners attached.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                recreate();
            } else {


            }
        }
    }

    /**
     * Acts only when the pick succeeded and returned data; a cancelled pick leaves every path as
     * it was, so save still treats that picture as unedited. Each branch resolves the picked
     * content URI to a file path through the MediaStore DATA column, stores it in the matching
     * current-selection field and shows a scaled preview.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK && data != null) {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            // The query is expected to give a row for the picked URI; moveToFirst positions on it
            // before the DATA column is read.
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // This path, not the previewed bitmap, is what save compares and writes.
            childPicturePath = cursor.getString(columnIndex);
            cursor.close();


            Cimage.setImageBitmap(Profile.decodeScaled(childPicturePath));

            Cimage.buildDrawingCache();
            childeimage = Cimage.getDrawingCache();
        }
        else if(requestCode == RESULT_LOAD_FATHER_IMAGE && resultCode == RESULT_OK && data != null)
        {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Father branch: the same steps as the child branch, writing fatherPicturePath and the
            // father preview.
            fatherPicturePath = cursor.getString(columnIndex);
            cursor.close();
            fatherimagej.setImageBitmap(Profile.decodeScaled(fatherPicturePath));

            fatherimagej.buildDrawingCache();
            fatherimageb = fatherimagej.getDrawingCache();

        }
        else if(requestCode == RESULT_LOAD_MOTHER_IMAGE && resultCode == RESULT_OK && data != null)
        {
            Uri selectedImage = data.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};

            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // Mother branch: writes motherPicturePath, the static field save passes as the mother
            // path.
            motherPicturePath = cursor.getString(columnIndex);
            cursor.close();
            motherimagej.setImageBitmap(Profile.decodeScaled(motherPicturePath));

            motherimagej.buildDrawingCache();
            Motherimageb = motherimagej.getDrawingCache();

        }
    }
    /**
     * Reads the edited name and phone from the form, then either skips the write or stores all
     * five values; both outcomes end by starting Home without calling finish().
     */
    private void save(){

        // These comparisons require Name, Phone and all three stored paths to be non-null.
        String name=chiled_name.getText().toString();
        String phon=phn.getText().toString();

       // Each value is compared with its loaded counterpart; when all five are equal, nothing is
       // written and the user is sent home.
       if(Name.equals(name)&&Phone.equals(phon)&&Chiledimagpath.equals(childPicturePath)&&moimagepath.equals(motherPicturePath)&&dadimagepath.equals(fatherPicturePath)) {
        Toast.makeText(this , "No Data Changed ",Toast.LENGTH_SHORT).show();

        startActivity(new Intent(this,Home.class));
    }
        else {


            // Argument order is name, child path, mother path, father path, phone.
            BabyTakdb.updateProfile(name,childPicturePath,motherPicturePath,fatherPicturePath,phon,1);

            Toast.makeText(this, "Saved was successful",Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this,Home.class));
        }

    }

}
