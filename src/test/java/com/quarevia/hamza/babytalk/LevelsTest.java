/*
 * Drives the three learning screens through Robolectric shadows. Words: each picture shows its
 * drawable and speaks its word, and the pages wrap. Letters: A to Z, wrapping both ways. Quiz: ten
 * database-backed questions with timed right and wrong marks. lastSpoken reads the most recently
 * created TextToSpeech, and idle advances the main looper's clock, so the timed checks depend on
 * how long each step waits. FamilyTest reuses lastSpoken.
 */
package com.quarevia.hamza.babytalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Words, letters and the picture quiz. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

    /**
     * Each test assigns this before it ends, because tearDown dereferences it.
     */
    private ActivityController<?> controller;

    @After
    public void tearDown() {
        controller.destroy();
        // Destroying the screen must shut down its TextToSpeech. The check reads the last instance
        // created, which is the one this screen made.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
    }

    @Test
    public void wordsShowTheirPictureSpeakTheirWordAndPageRound() {
        controller = Robolectric.buildActivity(Level_1.class).setup();
        Level_1 words = (Level_1) controller.get();
        // Each pair is a view id and the drawable it must show. The word spoken for the view at
        // index i is spoken[i].
        int[][] pictures = {
            {R.id.door, R.drawable.image_8}, {R.id.tv, R.drawable.image_17}, {R.id.mobile, R.drawable.image_10},
            {R.id.bed, R.drawable.image_1}, {R.id.tablet, R.drawable.image_15}, {R.id.swing, R.drawable.image_13},
            {R.id.bottel, R.drawable.image_2}, {R.id.car, R.drawable.image_3}, {R.id.table, R.drawable.image_12},
            {R.id.key, R.drawable.image_9}, {R.id.toys, R.drawable.image_16}, {R.id.cat, R.drawable.image_4},
            {R.id.window, R.drawable.image_11}, {R.id.dog, R.drawable.image_7}, {R.id.chocolate, R.drawable.image_6},
            {R.id.rabbit, R.drawable.image_14}, {R.id.closet, R.drawable.image_5}};
        String[] spoken = {"door", "T V", "Mobile", "Bed", "Tablet", "Swing", "Bottle", "Car", "Table", "Key",
            "Toys", "Cat", "Window", "Dog", "Chocolate", "Rabbit", "Closet"};
        for (int i = 0; i < pictures.length; i++) {
            ImageView picture = words.findViewById(pictures[i][0]);
            assertEquals(pictures[i][1], shadowOf(picture.getDrawable()).getCreatedFromResId());
            picture.performClick();
            assertEquals(spoken[i], lastSpoken());
        }
        ViewFlipper pages = words.findViewById(R.id.v_f_level_1);
        // Back from the first page wraps to the last one. Then two Nexts go from the last page to
        // 0 and on to 1.
        words.findViewById(R.id.back_level_2).performClick();
        assertEquals(pages.getChildCount() - 1, pages.getDisplayedChild());
        words.findViewById(R.id.next_level_2).performClick();
        words.findViewById(R.id.next_level_2).performClick();
        assertEquals(1, pages.getDisplayedChild());
    }

    @Test
    public void lettersStartAtAAndWrapBothWaysShowingTheLetterSpoken() {
        controller = Robolectric.buildActivity(Level_2.class).setup();
        Level_2 letters = (Level_2) controller.get();
        ImageView letter = letters.findViewById(R.id.letter);
        // Back from A wraps to Z and Next from Z wraps to A. Each step is checked by picture and
        // by the letter spoken on tap.
        assertLetter(letter, R.drawable.letter_a, "A");
        letters.findViewById(R.id.back_level_2).performClick();
        assertLetter(letter, R.drawable.letter_z, "Z");
        letters.findViewById(R.id.next_level_2).performClick();
        assertLetter(letter, R.drawable.letter_a, "A");
        letters.findViewById(R.id.next_level_2).performClick();
        assertLetter(letter, R.drawable.letter_b, "B");
    }

    @Test
    public void quizDealsTheQuestionsAndCongratulatesAfterTheTenth() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // The quiz reads its questions and pictures from these rows, so they must exist before the
        // screen is built.
        db.insertRecord();
        db.insertIMAgesRecord();
        // Every sound lasts 300 ms, so correct_voice can report that it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        controller = Robolectric.buildActivity(Level_3.class).setup();
        Level_3 quiz = (Level_3) controller.get();
        TextView question = quiz.findViewById(R.id.condition);
        View wrongMark = quiz.findViewById(R.id.worng);
        View rightMark = quiz.findViewById(R.id.correct);
        WebView cong = quiz.findViewById(R.id.cong);
        assertEquals(View.INVISIBLE, cong.getVisibility());

        quiz.findViewById(R.id.start).performClick();
        // Tapping start removes the animation from the start button.
        assertNull(quiz.findViewById(R.id.start).getAnimation());
        assertEquals("Select Car Image", question.getText().toString());
        // answer finds the image tagged "Correct". It must show question 1's right picture,
        // image_3.
        assertEquals(R.drawable.image_3, shadowOf(answer(quiz, true).getDrawable()).getCreatedFromResId());
        Set<Integer> dealt = new HashSet<>();
        for (int id : new int[] {R.id.image01, R.id.image02, R.id.image03, R.id.image04, R.id.image05, R.id.image06}) {
            dealt.add(shadowOf(((ImageView) quiz.findViewById(id)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(6, dealt.size());

        answer(quiz, false).performClick();
        // The wrong mark appears within 1 s of a wrong tap. About 2 s later it hides again, and
        // the question stays the same.
        idle(1000);
        assertEquals(View.VISIBLE, wrongMark.getVisibility());
        assertEquals("Oh NO : it's Wrong! ", lastSpoken());
        idle(2000);
        assertEquals(View.INVISIBLE, wrongMark.getVisibility());
        assertEquals("Select Car Image", question.getText().toString());

        String[] next = {"Select Cat Image", "Select Bed Image", "Select Closet Image", "Select Key Image"};
        for (int q = 1; q <= 10; q++) {
            // On question 2 a wrong tap comes first, and the right tap after it must still be
            // accepted.
            if (q == 2) answer(quiz, false).performClick();
            answer(quiz, true).performClick();
            assertEquals(View.VISIBLE, rightMark.getVisibility());
            // A wrong tap made while the right mark shows is ignored. The last spoken text is
            // still the praise for the right answer.
            answer(quiz, false).performClick();
            if (q == 1) assertEquals("Bravo Boy! now Select the cat", lastSpoken());
            if (q == 4) assertEquals("Yes: Yes!  Select the Key", lastSpoken());
            // correct_voice plays only once all ten questions are answered.
            assertEquals(q == 10, quiz.correct_voice.isPlaying());
            idle(2000);
            assertEquals(View.INVISIBLE, rightMark.getVisibility());
            assertEquals(View.INVISIBLE, wrongMark.getVisibility());
            // next covers questions 2 to 5. Each text must show within 2 s of the right answer to
            // the question before it.
            if (q <= next.length) assertEquals(next[q - 1], question.getText().toString());
        }
        // A further 2 s after the tenth answer, the congratulation view becomes visible and loads
        // its GIF.
        idle(2000);
        assertEquals(View.VISIBLE, cong.getVisibility());
        assertEquals("http://media.example/congratulation.gif", shadowOf(cong).getLastLoadedUrl());
        db.close();
    }

    /**
     * The right image is the one whose tag is "Correct", and any other image counts as wrong. The
     * first match in view order is returned, and the helper fails if none matches.
     */
    private static ImageView answer(Level_3 quiz, boolean right) {
        for (int id : new int[] {R.id.image01, R.id.image02, R.id.image03, R.id.image04, R.id.image05, R.id.image06}) {
            ImageView image = quiz.findViewById(id);
            if ("Correct".equals(image.getTag()) == right) return image;
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " answer dealt");
    }

    private static void assertLetter(ImageView letter, int drawable, String spoken) {
        assertEquals(drawable, shadowOf(letter.getDrawable()).getCreatedFromResId());
        letter.performClick();
        assertEquals(spoken, lastSpoken());
    }

    /**
     * This reads the most recently created TextToSpeech. A screen built later in the same test
     * would take over as the source.
     */
    static String lastSpoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(tts).getLastSpokenText();
    }

    /**
     * Advancing the main looper's clock runs every delayed task that falls due within the given
     * time.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
