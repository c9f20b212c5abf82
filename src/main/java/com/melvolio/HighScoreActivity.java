/*
 * Shows the stored high scores on a screen of four level labels and four score labels. onCreate
 * finds the views, styles them, reads the score list from the shared database in
 * StaticValue.DB_MAIN and writes each score into its label. The OK button and the back key both
 * return to the menu screen. The menu music is paused when this screen pauses or is left, and
 * resumed when it resumes.
 */
package com.melvolio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvolio.DB.Score;

import java.util.List;

public class HighScoreActivity extends AppCompatActivity {
    TextView lb_lv1, lb_lv2, lb_lv3, lb_lv4;
    /**
     * Score labels indexed by position in the score list: display writes the score at index i into
     * lb_score[i].
     */
    TextView[] lb_score = new TextView[4];
    ImageButton btn_ok;
    List<Score> scores;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set up animation when open new activity
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_high_score);

        reference();
        setupFont();

        // DB_MAIN is assigned by the splash screen's onCreate, which runs before any menu or
        // high-score screen.
        scores = StaticValue.DB_MAIN.getScores();
        display();
    }

    // just load list score from DB and display
    private void display() {
        // Runs once per stored score; on an empty list no label is touched and each keeps its
        // layout text.
        for (int i = 0; i < scores.size(); i++) {
            // String concatenation turns the score into text before it is set.
            lb_score[i].setText(scores.get(i).getScore() + "");
        }
    }

    private void reference() {
        lb_lv1 = findViewById(R.id.lb_lv1);
        lb_lv2 = findViewById(R.id.lb_lv2);
        lb_lv3 = findViewById(R.id.lb_lv3);
        lb_lv4 = findViewById(R.id.lb_lv4);

        lb_score[0] = findViewById(R.id.lb_score1);
        lb_score[1] = findViewById(R.id.lb_score2);
        lb_score[2] = findViewById(R.id.lb_score3);
        lb_score[3] = findViewById(R.id.lb_score4);

        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnTouchListener(btn_ok_Touch);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundLib.menuClickMediaStart();
                onBackPressed();
            }
        });
    }

    private void setupFont() {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/iomanoid_back.ttf");
        // Text size scales with screen height through integer division, e.g. 1920 / 23 = 83, which
        // setTextSize reads as scaled pixels.
        int textSize = StaticValue.SCREEN_HEIGHT / 23;

        lb_lv1.setTypeface(font);
        lb_lv1.setTextSize(textSize);
        lb_lv2.setTypeface(font);
        lb_lv2.setTextSize(textSize);
        lb_lv3.setTypeface(font);
        lb_lv3.setTextSize(textSize);
        lb_lv4.setTypeface(font);
        lb_lv4.setTextSize(textSize);

        lb_score[0].setTypeface(font);
        lb_score[0].setTextSize(textSize);
        lb_score[1].setTypeface(font);
        lb_score[1].setTextSize(textSize);
        lb_score[2].setTypeface(font);
        lb_score[2].setTextSize(textSize);
        lb_score[3].setTypeface(font);
        lb_score[3].setTextSize(textSize);
    }

    private View.OnTouchListener btn_ok_Touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Swaps the button image on press and release to give visual feedback.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btn_ok.setImageResource(R.drawable.btn_ok_active);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                btn_ok.setImageResource(R.drawable.btn_ok_inactive);
            }
            // Returning false leaves the event unconsumed, so the click listener still fires after
            // the image swap.
            return false;
        }
    };

    @Override
    public void onBackPressed() {
        // The menu finished itself when it opened this screen, so it is started again here rather
        // than reached through the back stack.
        startActivity(new Intent(this, MenuScreenActivity.class));
        finish();
        SoundLib.menuMediaPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundLib.menuMediaResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundLib.menuMediaPause();
    }
}
