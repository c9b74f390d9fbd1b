package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

public class Splash extends AppCompatActivity {
    private DatabaseHelper BabyTakdb;
    String phone;
    String check;
    // Holds the 3 s delay, so that it is dropped when this screen is destroyed before it ends.
    private final Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //creat object to dbHelper to preload records and check the registration
        BabyTakdb = new DatabaseHelper(this);
        // pre  Loading the icons to Database
        BabyTakdb.insertRecord();
        // instert other Pre Loaded Icons
        BabyTakdb.insertIMAgesRecord();
        // delay the splash screen 3 seconds and check if user already added the Profile to decide where to go profile page or Home page;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A value of 0 means no profile is registered, so Profile opens. Any other value
                // opens Home.
                int check = BabyTakdb.CheckIsreg();
                if (check == 0){
                    Intent intent = new Intent(Splash.this, Profile.class);
                    startActivity(intent);
                }
                else {
                    Intent intent = new Intent(Splash.this, Home.class);
                    startActivity(intent);
                }
                // Leaves the back stack, so back from the next screen does not return here.
                finish();
            }
        },3000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
