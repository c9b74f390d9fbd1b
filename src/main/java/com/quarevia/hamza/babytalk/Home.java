/*
 * Shows the home layout and wires its four buttons so that each tap starts one screen. Words opens
 * Level_1, letters opens Level_2, the quiz opens Level_3 and family opens Mom_and_Dad.
 */
package com.quarevia.hamza.babytalk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The hub that Splash, Profile and Edit_Profile open: one entry each for words, letters, the quiz
 * and the family pictures.
 */
public class Home extends AppCompatActivity {
    /**
     * Each field is set once in onCreate, from the view of the same name without the trailing j,
     * and is read only there.
     */
    private Button wordsj, lettersj, quizj, familyj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below. Otherwise they return null
        // and the first setOnClickListener throws.
        setContentView(R.layout.activity_home);

        wordsj = (Button) findViewById(R.id.words);
        lettersj = (Button) findViewById(R.id.letters);
        quizj = (Button) findViewById(R.id.quiz);
        familyj = (Button) findViewById(R.id.family);

        wordsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is not finished here, so it stays under the new screen and Back returns to
                // it.
                startActivity(new Intent(Home.this, Level_1.class));
            }
        });
        lettersj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, Level_2.class));
            }
        });
        quizj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, Level_3.class));
            }
        });
        familyj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, Mom_and_Dad.class));
            }
        });
    }
}
