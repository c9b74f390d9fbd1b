/*
 * Shows a family page with mother, father and child pictures, each loaded from a path that
 * DatabaseHelper returns, with a bundled icon used when no file exists at that path. Tapping the
 * mother or father picture plays a recorded clip. Tapping the child picture speaks the name from
 * getProfName through text-to-speech. The next and back buttons flip the ViewFlipper and stop any
 * speech. The menu opens profile editing or the about screen, and other items take the child
 * picture as their icon.
 */
package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import java.io.File;
import java.util.Locale;

public class Mom_and_Dad extends AppCompatActivity {
    private DatabaseHelper BabyTakdb;
    ViewFlipper vf_fam;
    private String childeimagepath;
    public String kidzimagepath = null;
    public String dadimagepath = null;
    public String moimagepath = null;
    /**
     * The listeners below use t1 before the line that creates it, but they only run on taps after
     * onCreate returns, by which time t1 is set.
     */
    private TextToSpeech t1;
    private ImageView backj, nextj, momj, dadj, kidz;
    MediaPlayer voicedad, voicemom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mom_and__dad);
        vf_fam = (ViewFlipper) findViewById(R.id.vf_fam);
        backj = (ImageView) findViewById(R.id.back_level_1);
        nextj = (ImageView) findViewById(R.id.next_level_1);
        momj = (ImageView) findViewById(R.id.mom);
        dadj = (ImageView) findViewById(R.id.dad);
        kidz = (ImageView) findViewById(R.id.chiled);
        // MediaPlayer.create returns null when a clip cannot be prepared, which is why onDestroy
        // checks both players before releasing them.
        voicedad = MediaPlayer.create(this, R.raw.dad);
        voicemom = MediaPlayer.create(this, R.raw.mom);
        //next Button action
        nextj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vf_fam.showNext();
                t1.stop();

            }
        });
        backj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vf_fam.showPrevious();
                t1.stop();
            }
        });
        // onInit runs asynchronously, and the UK locale is applied only when the engine did not
        // report ERROR.
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    t1.setLanguage(Locale.UK);
                }
            }
        });
        momj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                voicemom.start();
            }
        });
        dadj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                voicedad.start();
            }
        });
        kidz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BabyTakdb = new DatabaseHelper(Mom_and_Dad.this);
                String Name = BabyTakdb.getProfName();
                // Stopping first clears the queue, so QUEUE_ADD below queues only the latest name
                // and does not pile up repeats from rapid taps.
                t1.stop();
                String toSpeak = Name;

                t1.setSpeechRate(1f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null );
            }
        });
        getimages();

    }
    private void getimages() {
        BabyTakdb = new DatabaseHelper(this);
        // The rows are read by index: 0 for the father, 1 for the mother and 2 for the child.
        dadimagepath = BabyTakdb.getpath(0);
        moimagepath = BabyTakdb.getpath(1);
        kidzimagepath = BabyTakdb.getpath(2);
        File imgFile = new  File(moimagepath);
        if(imgFile.exists()){
            // decodeScaled returns null when the file cannot be decoded, which leaves the view with
            // no image.
            Bitmap myBitmap = Profile.decodeScaled(imgFile.getAbsolutePath());
            momj = (ImageView)findViewById(R.id.mom);
            momj.setImageBitmap(myBitmap);
        }
        else {
            momj.setImageResource(R.drawable.mom_icon);
        }
        File imgFile2 = new  File(dadimagepath);
        if(imgFile2.exists()){
            Bitmap myBitmap = Profile.decodeScaled(imgFile2.getAbsolutePath());
            dadj = (ImageView)findViewById(R.id.dad);
            dadj.setImageBitmap(myBitmap);
        }
        else {
            dadj.setImageResource(R.drawable.dad_icon);
        }
        File imgFile3 = new  File(kidzimagepath);
        if(imgFile3.exists()){
            Bitmap myBitmap = Profile.decodeScaled(imgFile3.getAbsolutePath());
            kidz = (ImageView)findViewById(R.id.chiled);
            kidz.setImageBitmap(myBitmap);
        }
        else {
            kidz.setImageResource(R.drawable.child_icon);
        }
    }
    /**
     * Only the mother's state is checked when it is VISIBLE or INVISIBLE, and the father's only
     * when the mother is GONE. From all three visible, one call shows only the father. The next
     * call sees the mother INVISIBLE and shows only the child. Every later call repeats that same
     * branch.
     */
    public void visabilty(){
        int a= momj.getVisibility();
        int b= dadj.getVisibility();
        if (a==momj.VISIBLE){
            dadj.setVisibility(dadj.VISIBLE);
            momj.setVisibility(momj.INVISIBLE);
            kidz.setVisibility(kidz.INVISIBLE);
        }

        else if (a==momj.INVISIBLE){
            dadj.setVisibility(dadj.INVISIBLE);
            momj.setVisibility(momj.INVISIBLE);
            kidz.setVisibility(kidz.VISIBLE);
        }
        else if (b==dadj.VISIBLE){
            kidz.setVisibility(kidz.VISIBLE);
            momj.setVisibility(momj.INVISIBLE);
            dadj.setVisibility(dadj.INVISIBLE);
        }
        else if (b==dadj.INVISIBLE){
            dadj.setVisibility(dadj.INVISIBLE);
            momj.setVisibility(momj.VISIBLE);
            kidz.setVisibility(kidz.INVISIBLE);}
    }


    //menu code
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.baby_talk_menu, menu);
        // The inflated items come first, then an extra item is added by title only, so its id is
        // Menu.NONE and selecting it falls to the default case.
        super.onCreateOptionsMenu(menu);
        menu.add("Add Contacts").setIcon(R.mipmap.ic_launcher);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chilren_image case and the default case both set the item's icon from the child
        // picture path. createFromPath gives null when that path cannot be decoded, which leaves
        // the item with no icon. Returning true marks every selection as handled.
        switch (item.getItemId()){
            case R.id.chilren_image:
                BabyTakdb = new DatabaseHelper(this);
                childeimagepath = BabyTakdb.getchiledpath(0);
                Drawable d = Drawable.createFromPath(childeimagepath);
                item.setIcon(d);
                break;
            case R.id.edite_profile:
                Intent intent = new Intent(this, Edit_Profile.class);
                startActivity(intent);
                break;
            case R.id.about:
                Intent intent2 = new Intent(this, About.class);
                startActivity(intent2);
                break;
            default:
                BabyTakdb = new DatabaseHelper(this);
                childeimagepath = BabyTakdb.getchiledpath(0);
                Drawable d2 = Drawable.createFromPath(childeimagepath);
                item.setIcon(d2);
                break;

        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands back the speech engine and both players when the screen goes.
        t1.shutdown();
        // Each player may be null when its create call failed.
        if (voicedad != null) voicedad.release();
        if (voicemom != null) voicemom.release();
    }

}
