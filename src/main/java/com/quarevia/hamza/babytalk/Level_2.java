/*
 * Shows one alphabet letter image at a time and reads that letter aloud with the platform
 * text-to-speech engine when the image is tapped. onCreate fills two parallel lists, the letter
 * images and the strings to speak. The shared index curruntloc ties the two lists together. The
 * next and back buttons move that index with wrap-around and swap the image, and tospeech reads
 * the string at the same index. A banner ad is loaded, and the options menu offers the child's
 * picture, profile editing and an about screen.
 */
package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Locale;

public class Level_2 extends AppCompatActivity {
    /**
     * Letter drawables A to Z. Position i must match position i of voicestring, since both lists
     * are read with the same index.
     */
    ArrayList<Integer> imageLettar;
    ArrayList<String> voicestring;
    ImageView next_level_2;
    ImageView back_level_2;
    String toSpeak;
    private TextToSpeech t1;
    /**
     * Index of the letter on screen, kept within 0..25 by the next and back handlers. Those bounds
     * are written as literals, so they must change if the list length changes.
     */
    int curruntloc=0;
    ImageView Lettar=null;
    private DatabaseHelper BabyTakdb;
    private String childeimagepath;
    private ViewFlipper v_f_level2j;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_2);


        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        back_level_2 =(ImageView) findViewById(R.id.back_level_2);
        next_level_2=(ImageView) findViewById(R.id.next_level_2);


        imageLettar = new ArrayList<Integer>();
        voicestring = new ArrayList<String>();

        imageLettar.add(R.drawable.letter_a);
        imageLettar.add(R.drawable.letter_b);
        imageLettar.add(R.drawable.letter_c);
        imageLettar.add(R.drawable.letter_d);
        imageLettar.add(R.drawable.letter_e);
        imageLettar.add(R.drawable.letter_f);
        imageLettar.add(R.drawable.letter_g);
        imageLettar.add(R.drawable.letter_h);
        imageLettar.add(R.drawable.letter_i);
        imageLettar.add(R.drawable.letter_j);
        imageLettar.add(R.drawable.letter_k);
        imageLettar.add(R.drawable.letter_l);
        imageLettar.add(R.drawable.letter_m);
        imageLettar.add(R.drawable.letter_n);
        imageLettar.add(R.drawable.letter_o);
        imageLettar.add(R.drawable.letter_p);
        imageLettar.add(R.drawable.letter_q);
        imageLettar.add(R.drawable.letter_r);
        imageLettar.add(R.drawable.letter_s);
        imageLettar.add(R.drawable.letter_t);
        imageLettar.add(R.drawable.letter_u);
        imageLettar.add(R.drawable.letter_v);
        imageLettar.add(R.drawable.letter_w);
        imageLettar.add(R.drawable.letter_x);
        imageLettar.add(R.drawable.letter_y);
        imageLettar.add(R.drawable.letter_z);

        voicestring.add("A");
        voicestring.add("B");
        voicestring.add("C");
        voicestring.add("D");
        voicestring.add("E");
        voicestring.add("F");
        voicestring.add("G");
        voicestring.add("H");
        voicestring.add("I");
        voicestring.add("J");
        voicestring.add("K");
        voicestring.add("L");
        voicestring.add("M");
        voicestring.add("N");
        voicestring.add("O");
        voicestring.add("P");
        voicestring.add("Q");
        voicestring.add("R");
        voicestring.add("S");
        voicestring.add("T");
        voicestring.add("U");
        voicestring.add("V");
        voicestring.add("W");
        voicestring.add("X");
        voicestring.add("Y");
        voicestring.add("Z");



        Lettar= (ImageView) findViewById(R.id.letter);

        // Starts on the first letter, matching the initial curruntloc of 0.
        Lettar.setImageResource(imageLettar.get(0));


        Lettar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cuts off any letter still being read, so the new request is heard at once. t1 is
                // assigned further down in onCreate, which has finished before any tap can arrive.
                t1.stop();
                tospeech();
            }
        });



        // The engine starts asynchronously, and the English language is set only once onInit
        // reports a status other than ERROR.
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.ENGLISH);
                }
            }
        });


        next_level_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.stop();
                Log.i("counter", String.valueOf(curruntloc));

                // Wraps from the last letter to the first: at 25 (Z) a tap shows index 0 (A),
                // otherwise 3 becomes 4.
                if (curruntloc ==25 ) {
                    curruntloc = 0;
                }
                else{
                    curruntloc++;

                }
                Lettar.setImageResource(imageLettar.get(curruntloc));


            }
        });
        back_level_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t1.stop();
                Log.i("counter", String.valueOf(curruntloc));

                // Wraps the other way: from 0 (A) back to 25 (Z), otherwise 4 becomes 3.
                if (curruntloc ==0) {
                    curruntloc = 25;

                }
                else{
                    curruntloc--;

                }
                Lettar.setImageResource(imageLettar.get(curruntloc));


            }
        });

    }



    /**
     * Reads the string at the same index as the image on screen, at three-quarters of the normal
     * rate. The click handler has already called stop(), which empties the queue, so QUEUE_ADD
     * here plays the letter straight away.
     */
    public  void tospeech(){
        toSpeak = voicestring.get(curruntloc);
        t1.setSpeechRate(0.75f);
        t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.baby_talk_menu, menu);

        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.chilren_image:

                // Opens the database helper, asks getchiledpath for the path stored for 0, and
                // turns that image file into the menu item's icon.
                BabyTakdb = new DatabaseHelper(this);
                childeimagepath= BabyTakdb.getchiledpath(0);
                item.setIcon(Drawable.createFromPath(childeimagepath));
                break;
            case R.id.edite_profile:
                startActivity(new Intent(this, Edit_Profile.class));
                break;
            case R.id.about:
                startActivity(new Intent(this , About.class));
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any speech still playing and releases the speech engine when the activity is
        // destroyed.
        t1.stop();
        t1.shutdown();
        finish();
    }

}
