/*
 * Shows the result screen after a failed mission and is built like the won-mission screen.
 * onCreate reads the mission score, bonus score and level from the Intent, reference() sets the
 * background, score texts and OK button, and the total then goes to StaticValue.DB_MAIN.updateAuto
 * to pick a star image. Unlike the won screen, it plays the lose sound, calls no unBlock and sets
 * no default star, and both the button and the back key return to MapSelectionActivity.
 */
package com.melvolio.GameOver;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvolio.AdsManager;
import com.melvolio.R;
import com.melvolio.SelectMapDir.MapSelectionActivity;
import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class MissionFailActivity extends AppCompatActivity {
    public ImageView map;
    public TextView txtMissionScore;
    public TextView txtBonusScore;
    public TextView txtTotalScore;
    public ImageButton btnOk;
    public ImageView star;
    public int missionScore = 0;
    public int bonusScore = 0;
    public int level = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        missionScore = getIntent().getIntExtra("mission", 0);
        bonusScore = getIntent().getIntExtra("bonus", 0);
        // These must be read before reference(), which depends on level and both scores.
        level = getIntent().getIntExtra("level", 1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_mission_fail);
        reference();
        SoundLib.loseMediaStart();
        // A true result from updateAuto shows start_5. Otherwise the thresholds are exclusive and
        // higher than on the win screen, so 35000 passes only the 30000 test and shows start_2,
        // and a total of 10000 or less sets no image, leaving the star as the layout defines it.
        if(StaticValue.DB_MAIN.updateAuto(level, missionScore+bonusScore)){
            star.setImageResource(R.drawable.start_5);
        }
        else{
            int total = missionScore+bonusScore;
            if(total > 70000){
                star.setImageResource(R.drawable.start_4);
            }
            else if(total > 50000){
                star.setImageResource(R.drawable.start_3);
            }
            else if(total > 30000){
                star.setImageResource(R.drawable.start_2);
            }
            else if(total > 10000){
                star.setImageResource(R.drawable.start_1);
            }
        }

        // for Ads
        AdsManager.init(this);
        AdsManager.showVideos(this);
    }
    private void reference() {
        map = findViewById(R.id.map);
        txtMissionScore = findViewById(R.id.mission_score);
        txtBonusScore = findViewById(R.id.bonus_score);
        txtTotalScore = findViewById(R.id.total_score);
        btnOk = findViewById(R.id.btn_ok);
        star = findViewById(R.id.star);



                // Levels outside 1 to 4 keep the layout's background; level 4 only resets the OK
                // image here, since this button is the same on every level.
                if(level == 1){
                    map.setImageResource(R.drawable.background_map1);
                }
                else if(level == 2){
                    map.setImageResource(R.drawable.background_map2);
                }
                else if(level == 3){
                    map.setImageResource(R.drawable.background_map3);
                }
                else if(level == 4){
                    map.setImageResource(R.drawable.background_map4);
                    btnOk.setImageResource(R.drawable.btn_ok_inactive);
                }


        Typeface face = Typeface.createFromAsset(StaticValue.ASSETS, "fonts/iomanoid_back.ttf");

        txtMissionScore.setText(missionScore+"");
        txtMissionScore.setTypeface(face);

        txtBonusScore.setText(bonusScore+"");
        txtBonusScore.setTypeface(face);

        txtTotalScore.setText((missionScore+bonusScore)+"");
        txtTotalScore.setTypeface(face);

        // Returning false lets the click listener below still receive the tap after the
        // pressed-image swap.
        btnOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SoundLib.menuClickMediaStart();

                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        btnOk.setImageResource(R.drawable.btn_ok_active);
                    }
                    else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        btnOk.setImageResource(R.drawable.btn_ok_inactive);
                    }

                return false;
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent  = new Intent(MissionFailActivity.this, MapSelectionActivity.class);
                MissionFailActivity.this.startActivity(intent);
                MissionFailActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed(){

        // Back behaves the same as the OK button.
        startActivity(new Intent(this, MapSelectionActivity.class));
        finish();
    }
}
