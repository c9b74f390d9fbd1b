/*
 * Runs a ten-question picture quiz: each question shows a prompt from the database and six answer
 * images in random slots, one of them correct. Tapping the start image deals question 1. onClick1
 * judges each tap by the tapped image's tag, then Correct_choice or wrong_choice gives spoken
 * feedback and shows a mark. After a two-second delay, the next question or the same one is dealt
 * again. The shared counter is the question number; newqustion and both feedback methods read it,
 * and only a correct answer raises it. After the tenth correct answer a clap sound plays and a web
 * view shows a congratulation animation.
 */
package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class Level_3 extends AppCompatActivity {

    //-----------------------------------------------------------------------
    // varibles for the top
    int counter=1;
    ImageView startj,wrongj,corretj,image01j,image02j,image03j,image04j,image05j,image06j;
    /**
     * The six answer slots. Their indexes 0..5 are what genRandom returns and what newqustion
     * fills.
     */
    ImageView[] imageAnswers ;
    MediaPlayer correct_voice, wrong_voice;
    // Holds the delayed feedback of a wrong tap, so that a later tap can drop it.
    Handler wrong_handler = new Handler();
    /**
     * Passed to getImagPath as its third argument, and it is always null.
     */
    private static final String correct_id=null;
    /**
     * Created in onCreate. Every method calls stop() before speaking, so a new phrase replaces the
     * last one.
     */
    TextToSpeech t1 = null;
    TextView conditionj;
    String Question,correct_answer;
    ArrayList<Integer> Paths;
    TypedArray imgs;
    String Path;
    private DatabaseHelper BabyTakdb;
    private String childeimagepath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_3);



        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

// Text to Speech in UK English
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    t1.setLanguage(Locale.UK);

                }
            }
        });


        // One helper serves both the quiz questions and the menu's picture lookup for the life of
        // the activity.
        BabyTakdb= new DatabaseHelper(this);


        imageAnswers = new ImageView[6];

        imageAnswers[0] = (ImageView) findViewById( R.id.image01);
        imageAnswers[1] = (ImageView) findViewById( R.id.image02);
        imageAnswers[2] = (ImageView) findViewById( R.id.image03);
        imageAnswers[3] = (ImageView) findViewById( R.id.image04);
        imageAnswers[4] = (ImageView) findViewById( R.id.image05);
        imageAnswers[5] = (ImageView) findViewById( R.id.image06);

        startj=(ImageView)findViewById(R.id.start);
        conditionj = (TextView)findViewById(R.id.condition);
        wrongj =(ImageView) findViewById(R.id.worng);
        corretj= (ImageView) findViewById(R.id.correct);


        // Passes 1 directly, but newqustion reads counter anyway, and counter is 1 until the first
        // correct answer.
        startj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                newqustion(1);
            }
        });





        // The clap plays after the tenth correct answer. Both players are released in onDestroy.
        correct_voice= MediaPlayer.create(this, R.raw.clap);
        wrong_voice= MediaPlayer.create(this, R.raw.wrong);

// Set Animation for the start bottm
        Animation startani = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotat);
        // The rotation keeps running until newqustion clears it.
        startj.startAnimation(startani);




        // All six slots route to one handler, which judges the tapped view only by its tag.
        imageAnswers[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });

        imageAnswers[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });


        imageAnswers[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });

        imageAnswers[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });


        imageAnswers[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });


        imageAnswers[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick1(v);
            }
        });



    }



    /**
     * Deals the question for the current counter and then silences speech. Its View parameter is
     * not read.
     */
    public void start( View v){
        newqustion(counter);
        t1.stop();

    }


//-------------------------------
// tells the user the answer was wrong, then shows the same question again

    public void   wrong_choice(){
        // Speaks a reproach naming the item for the current question; the phrase for counter 1
        // names no item. Cases 1 and 2 flush the queue and the rest add to it, but stop() has
        // already emptied the queue in every case.
        switch (counter){
            case 1:
                t1.stop();
                String toSpeak = "Oh NO : it's Wrong! ";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);

                break;

            case 2:
                t1.stop();
                 toSpeak = "Oh NO : it's Wrong! Select the cat";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                break;

            case 3:
                t1.stop();
                 toSpeak = "Oh NO : it's Wrong! Select bed";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 4:
                t1.stop();
                 toSpeak = "Oh NO : it's Wrong! Select closet";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 5:
                t1.stop();
                toSpeak = "Oh NO : it's Wrong! Select Key";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 6:
                t1.stop();
                toSpeak = "Oh NO : it's Wrong! Select Rabbit";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 7:
                t1.stop();
               toSpeak = "Oh NO : it's Wrong! Select swing";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 8:
                t1.stop();
                 toSpeak = "Oh NO : it's Wrong! Select  Dog";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 9:
                t1.stop();
               toSpeak = "Oh NO : it's Wrong! Select Tablet";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 10:
                t1.stop();
                toSpeak = "Oh NO : it's Wrong! Select Chocolate";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
        }
//----------------------------------------------

        for (int i=0 ; i<6 ; i++){
            imageAnswers[i].setTag("");

        }

        // The mark stays for two seconds. Then the same question is dealt again with fresh random
        // slots, since counter is unchanged, and the mark is hidden. While the mark shows,
        // onClick1 ignores taps.
        wrongj.setVisibility(wrongj.VISIBLE);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                newqustion(counter);
                t1.stop();
                wrongj.setVisibility(wrongj.INVISIBLE);
            }
        }, 2000);

    }

//------------------------------------------------------
//Correct Choice to display corret anmwer image
// calls new quetion

    public void Correct_choice(){
        // Each phrase praises the answer and names the item of the next question. For counter 10
        // the clap sound plays instead.
        switch (counter) {
            case 1:
                t1.stop();
                String toSpeak = "Bravo Boy! now Select the cat";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);

                break;

            case 2:
                t1.stop();
                toSpeak = "Amazing! now Select the bed";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 3:
                t1.stop();
                toSpeak = "Exactly!  Select the closet";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 4:
                t1.stop();
                toSpeak = "Yes: Yes!  Select the Key";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 5:
                t1.stop();
                toSpeak = "Bravo!  Select the Rabbit";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;

            case 6:
                t1.stop();
                toSpeak = "Well Done!  Select the swing";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 7:
                t1.stop();
                toSpeak = "Excellent!  Select the Dog";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 8:
                t1.stop();
                toSpeak = "Great!  Select the Tablet";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 9:
                t1.stop();
                toSpeak = "Good Boy!  Select the Chocolate";
                t1.setSpeechRate(1.0f);
                t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
                break;
            case 10:
                t1.stop();
                correct_voice.start();
                break;
        }
        //----------------------------------------------

        for (int i=0 ; i<6 ; i++){
            // Clears the tags so that no image counts as correct again before the next question is
            // dealt.
            imageAnswers[i].setTag("");

        }

        corretj.setVisibility(corretj.VISIBLE);
        // Raised before the delay, so the runnable deals the next question. For example, a right
        // answer on question 10 makes counter 11, and the quiz ends with Congratulation.
        counter++;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run()
            {
                if(counter < 11) {
                    t1.stop();
                    newqustion(counter);
                }
                else {
                    Congratulation();
                }
                corretj.setVisibility(corretj.INVISIBLE);
               }
        }, 2000);


    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.baby_talk_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.chilren_image:
                 // Uses the helper created in onCreate, asks for the path stored for 0, and shows
                 // that image file as the item's icon.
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
//---------------------------------------------
// checks whether the clicked image is the correct answer or not
    public void onClick1(View v) {
        // A tap while the right or wrong mark shows answers nothing: that deal is judged already,
        // and the next deal hides the mark.
        if (corretj.getVisibility() == corretj.VISIBLE || wrongj.getVisibility() == wrongj.VISIBLE) return;
        // Drops the feedback of an earlier wrong tap still waiting, so it cannot land on the next
        // question or deal this one twice.
        wrong_handler.removeCallbacksAndMessages(null);
        // newqustion tags only the correct slot "Correct". The other slots hold "" after any
        // feedback, or null before the first feedback, and both of those take the wrong path.
        String rsctag = (String)v.getTag();
        t1.stop();
        if (rsctag == "Correct") {
            t1.stop();
            Correct_choice();

        }
        else{



            // Wrong feedback comes after one second. The wrong mark stays hidden meanwhile, so the
            // guard above still lets taps through. A tap within that second cancels the pending
            // feedback and schedules its own.
            wrong_handler.postDelayed(new Runnable() {
                public void run() {
                    wrong_choice();
                }
            }, 1000);

            wrongj.setVisibility(wrongj.INVISIBLE);

        }
    }


    public void newqustion(int x) {

        startj.setVisibility(startj.INVISIBLE);
        // A view whose animation still runs is drawn and takes taps even when invisible.
        startj.clearAnimation();
        corretj.setVisibility(corretj.INVISIBLE);
        t1.stop();

        // Both the prompt text and the images come from the database, keyed by counter; the x
        // argument is not read.
        Question = BabyTakdb.getQuestion(counter);



        // Only the first question is also spoken here; the later prompts are spoken by
        // Correct_choice.
        if (counter==1){
            String toSpeak = "Where is the car";
            t1.setSpeechRate(1.0f);
            t1.speak(toSpeak, TextToSpeech.QUEUE_ADD, null);
        }


        conditionj.setText(Question);
        conditionj.setVisibility(conditionj.VISIBLE);

        Paths = new ArrayList<Integer>();
        // getImagPath must return at least six resource ids, with the correct image first, because
        // the loop below reads indexes 0..5 and tags only index 0.
        Paths = BabyTakdb.getImagPath(Paths,counter,correct_id);

        // Records the slots already filled. 99 is never a slot, so it marks an empty entry. Trace:
        // if genRandom gives 3 for i=0, the correct image goes to slot 3 and rnarray[0] becomes 3.
        // If it gives 3 again for i=1, isExist rejects it and another slot is drawn.
        int[] rnarray = {99,99,99,99,99,99};
        int j;
        int rn;
        for (int i =0 ; i<6;i++) {

          j = Paths.get(i);
           Log.e("Image_Recourse",String.valueOf(j));

            do {
                rn = genRandom();
            } while(isExist(rn,rnarray));


            imageAnswers[rn].setImageResource(j);
            rnarray[i]=rn;
            if (i==0){
                imageAnswers[rn].setTag("Correct");
            }





        }


    }


// checks whether rnd is already in usedSlots
    public boolean isExist(int rnd , int [] usedSlots){
        // Returns true when rnd is already present in usedSlots.
        int j=usedSlots.length;
        // A linear scan over every entry that stops at the first match.
        int i=0;
        boolean exists= false;
        while (i <j ){
            if (rnd == usedSlots[i]){
                exists = true;

                break;
            }
            else i++;
        }
        return exists;
    }



// random index between 0 and 5 for the 6 answer images
    public int genRandom(){

        Random random = new Random();
        int randomNum;

        int y;
        // nextInt() may be negative, so y = nextInt() % 5 lies in -4..4 and randomNum in -3..5.
        // The loop redraws the negatives, leaving 0..5. For example, y = -1 gives 0, y = 4 gives
        // 5, and y = -2 gives -1, which is drawn again.
        do{
            y= random.nextInt()%5;
            randomNum=y+1;
        }   while (randomNum < 0);

        return randomNum;
    }



    //-------------------------------------Congralation
// calling a web vew to display amiation to user after the last question
    private void Congratulation() {

        // Opens the bundled piggy.gif asset and closes it straight away. A failure only prints a
        // stack trace, and the web view is shown regardless.
        try {  getAssets().open("piggy.gif").close();} catch (IOException e) {
            e.printStackTrace();
        }


        // Loads the congratulation animation from the network into the layout's web view and makes
        // it visible.
        WebView congj = (WebView) findViewById(R.id.cong);
        congj.loadUrl("http://media.example/congratulation.gif");
        congj.setVisibility(congj.VISIBLE);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        t1.stop();
        // Hands back the speech engine and both players.
        t1.shutdown();
        // Each player is null-checked, since MediaPlayer.create returns null when it cannot create
        // one.
        if (correct_voice != null) correct_voice.release();
        if (wrong_voice != null) wrong_voice.release();

        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Silences speech when the activity leaves the screen; the engine itself is kept until
        // onDestroy.
        t1.stop();


    }
}
