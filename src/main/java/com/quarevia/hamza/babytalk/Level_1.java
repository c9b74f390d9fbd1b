/*
 * Vocabulary screen in which a ViewFlipper shows pages of pictures, and tapping a picture stops
 * any current speech and has a TextToSpeech engine say its word slowly in UK English. Next and
 * back controls flip pages and cut off speech, and a banner ad is requested on creation. The
 * options menu opens Edit_Profile or About, while any other item gets its icon loaded from the
 * child picture path read through DatabaseHelper. One speech engine serves all listeners and is
 * released in onDestroy.
 */
package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class Level_1 extends AppCompatActivity  {

    /**
     * Shared by every picture listener and both page controls; it is created in onCreate and shut
     * down in onDestroy, so it is usable only between those calls.
     */
    private TextToSpeech t1;
    ImageView     Toysj, closatej,rabbitej,chocolatej
            ,
            dogj, windowj,
            catj, keyj,
            tablej, carj,
            bottelj, swingj, tabletj,
            bedj, mobilej, tvj,
            doorj, next_level_1_j, back_level_1_j;

    /**
     * Holds the picture pages; only the next and back listeners change which page is shown.
     */
    ViewFlipper v_f_level_1j;
    private String childeimagepath;
    /**
     * Created only in onOptionsItemSelected, as a new instance for each icon-setting selection.
     */
    private DatabaseHelper BabyTakdb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_1);

        // A default AdRequest is built and loaded into the layout's banner view each time the
        // screen is created.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //view f
        v_f_level_1j = (ViewFlipper) findViewById(R.id.v_f_level_1);
        // The next and back controls are bound to the next_level_2 and back_level_2 ids in this
        // layout.
        next_level_1_j=(ImageView) findViewById(R.id.next_level_2);
        back_level_1_j=(ImageView)findViewById(R.id.back_level_2);



        //find all imag view
        doorj = (ImageView)findViewById(R.id.door);
        tvj = (ImageView)findViewById(R.id.tv);
        mobilej = (ImageView)findViewById(R.id.mobile);
        bedj = (ImageView)findViewById(R.id.bed);
        tabletj = (ImageView)findViewById(R.id.tablet);
        swingj =(ImageView)findViewById(R.id.swing);
        bottelj = (ImageView)findViewById(R.id.bottel);
        carj = (ImageView)findViewById(R.id.car);
        tablej = (ImageView)findViewById(R.id.table);
        keyj = (ImageView)findViewById(R.id.key);
        Toysj = (ImageView)findViewById(R.id.toys);
        catj = (ImageView)findViewById(R.id.cat);

        windowj =(ImageView)findViewById(R.id.window);
        dogj = (ImageView)findViewById(R.id.dog);
        chocolatej = (ImageView)findViewById(R.id.chocolate);
        rabbitej = (ImageView)findViewById(R.id.rabbit);
        closatej = (ImageView)findViewById(R.id.closet);

        //spech
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Engine setup is asynchronous: onInit runs later with a status, and the UK locale
                // is applied only when that status is not ERROR; otherwise the engine keeps its
                // default language.
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);
                }
            }
        });

        //find the image and add spech
        //cat
        catj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Stopping first clears anything still queued, so QUEUE_ADD then starts this word
                // at once instead of after the previous one, and a quick second tap cuts off the
                // first word.
                t1.stop();
                String toSpeak = "Cat";
                // 0.5f is half the normal rate. Cat, Window, Dog and Chocolate use it, and every
                // later word uses 0.75f. The rate is set on each tap because all listeners share
                // one engine and the last setting applies to the next utterance.
                t1.setSpeechRate(0.5f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }

        });
        //window
        windowj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Window";
                t1.setSpeechRate(0.5f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //dog
        dogj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Dog";
                t1.setSpeechRate(0.5f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //chocalte
        chocolatej.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Chocolate";
                t1.setSpeechRate(0.5f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //Rabbite
        rabbitej.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Rabbit";
                // From here on the rate is 0.75f, three quarters of normal speed and a little
                // quicker than the first four words.
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });

        //closete
        closatej.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Closet";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });

        //door
        doorj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "door";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //tv
        tvj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "T V";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //mobile
        mobilej.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Mobile";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //bed
        bedj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Bed";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //tablet
        tabletj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Tablet";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //swing
        swingj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Swing";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //bottel
        bottelj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Bottle";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //car
        carj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Car";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //table
        tablej.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Table";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //key
        keyj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Key";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });
        //toys
        Toysj.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                t1.stop();
                String toSpeak = "Toys";
                t1.setSpeechRate(0.75f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
            }
        });//end spech action

        //action view flipper
        next_level_1_j.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // ViewFlipper wraps around: with three pages, next on the third shows the first,
                // and back on the first shows the third.
                v_f_level_1j.showNext();
                // Speech for the old page is stopped after the flip; the back control stops before
                // flipping, with the same effect.
                t1.stop();
            }
        });

        //action view flipper for back
        back_level_1_j.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                t1.stop();
                v_f_level_1j.showPrevious();


            }
        });



    }//oncreat method
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.baby_talk_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
    /**
     * Edit and About open their screens. The child-image item and any unmatched item each build a
     * new helper, read getchiledpath(0) and set that file as the item's icon through
     * Drawable.createFromPath, which returns null when the path is null or the file cannot be
     * decoded.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.edite_profile:
                startActivity(new Intent(this, Edit_Profile.class));
                break;
            case R.id.about:
                startActivity(new Intent(this, About.class));
                break;
            case R.id.chilren_image:
                BabyTakdb = new DatabaseHelper(this);
                childeimagepath = BabyTakdb.getchiledpath(0);
                item.setIcon(Drawable.createFromPath(childeimagepath));//return drawable
                break;
            default:
                BabyTakdb = new DatabaseHelper(this);
                childeimagepath = BabyTakdb.getchiledpath(0);
                item.setIcon(Drawable.createFromPath(childeimagepath));//return drawable
        }
        // Each item is reported as handled, so the superclass handler never sees any selection.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Silences any word still being spoken and releases the speech engine as the screen is
        // torn down.
        t1.stop();
        t1.shutdown();
        finish();
    }




}
