/*
 * Shows the result screen after a won mission. onCreate reads the mission score, bonus score and
 * level from the launching Intent, then reference() binds the views, picks the level's background
 * and fills the three score fields in the game font. onCreate then passes the total to
 * StaticValue.DB_MAIN.updateAuto, picks a star image from its result or from score thresholds,
 * calls unBlock for the level and starts the ad helpers. The single button launches GamingActivity
 * for the next level or, on level 4, returns to MapSelectionActivity, as the back key also does.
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
import com.melvolio.Gamming.GamingActivity;
import com.melvolio.R;
import com.melvolio.SelectMapDir.MapSelectionActivity;
import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class MissionCompleteActivity extends AppCompatActivity {
   public ImageView map;
    public TextView txtMissionScore;
    public TextView txtBonusScore;
    public TextView txtTotalScore;
    public ImageButton btnNext;
    public ImageView star;
    public int missionScore = 0;
    public int bonusScore = 0;
    /**
     * Level from the Intent, defaulting to 1 in onCreate; reference() and both button listeners
     * read it, and 4 is treated as the last level.
     */
    public int level = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        missionScore = getIntent().getIntExtra("mission", 0);
        bonusScore = getIntent().getIntExtra("bonus", 0);
        // These extras must be read before reference() runs, because it uses level to pick the
        // background and button image and displays both scores.
        level = getIntent().getIntExtra("level", 1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setContentView(R.layout.activity_mission_complete);
        reference();
        SoundLib.winMediaStart();

        // When updateAuto returns true for this level and total, the sixth star image is shown and
        // the thresholds are skipped. Otherwise each threshold is exclusive: a total of 45000
        // fails the 50000 test, passes 40000 and shows start_4, while exactly 40000 shows start_3.
        if(StaticValue.DB_MAIN.updateAuto(level, missionScore+bonusScore)){
            star.setImageResource(R.drawable.start_6);
        }
        else{
            int total = missionScore+bonusScore;
            if(total > 50000){
                star.setImageResource(R.drawable.start_5);
            }
            else if(total > 40000){
                star.setImageResource(R.drawable.start_4);
            }
            else if(total > 30000){
                star.setImageResource(R.drawable.start_3);
            }
            else if(total > 20000){
                star.setImageResource(R.drawable.start_2);
            }
            else{
                // Any total of 20000 or less, however low, gets the lowest star.
                star.setImageResource(R.drawable.start_1);
            }
        }
        //mo khoa mission cap cao hon
        StaticValue.DB_MAIN.unBlock(level);

        // for Ads
        AdsManager.init(this);
        AdsManager.showVideos(this);
    }
    private void reference() {
        map = findViewById(R.id.map);
        txtMissionScore = findViewById(R.id.mission_score);
        txtBonusScore = findViewById(R.id.bonus_score);
        txtTotalScore = findViewById(R.id.total_score);
        btnNext = findViewById(R.id.btn_next);
        star = findViewById(R.id.star);
        // This default star is shown until onCreate picks the earned one.
        star.setImageResource(R.drawable.start_6);


                // Only levels 1 to 4 get a background here, and any other level keeps whatever the
                // layout sets; level 4 also switches the button to the OK image because there is
                // no next level.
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
                   btnNext.setImageResource(R.drawable.btn_ok_inactive);
                }



        // createFromAsset needs StaticValue.ASSETS to already hold an AssetManager when this
        // screen opens.
        Typeface face = Typeface.createFromAsset(StaticValue.ASSETS, "fonts/iomanoid_back.ttf");

        txtMissionScore.setText(missionScore+"");
        txtMissionScore.setTypeface(face);

        txtBonusScore.setText(bonusScore+"");
        txtBonusScore.setTypeface(face);

        txtTotalScore.setText((missionScore+bonusScore)+"");
        txtTotalScore.setTypeface(face);

        // The listener only swaps pressed and released images, with level 4 using the OK pair;
        // returning false leaves the event unconsumed, so the click listener below still fires.
        btnNext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                SoundLib.menuClickMediaStart();
                if(level != 4){
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        btnNext.setImageResource(R.drawable.next_active);
                    }
                    else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        btnNext.setImageResource(R.drawable.next_inactive);
                    }
                }
                else{
                    if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        btnNext.setImageResource(R.drawable.btn_ok_active);
                    }
                    else if(motionEvent.getAction() == MotionEvent.ACTION_UP){
                        btnNext.setImageResource(R.drawable.btn_ok_inactive);
                    }
                }

                return false;
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(level != 4){
                    MissionCompleteActivity.this.setContentView(R.layout.main_sreen);
                    Intent intent  = new Intent(MissionCompleteActivity.this, GamingActivity.class);
                    // The next level index is passed as a String extra, so level 2 sends "3".
                    intent.putExtra("indexMap", (level+1)+"");
                    MissionCompleteActivity.this.startActivity(intent);
                    MissionCompleteActivity.this.finish();

                }
                else{
                    Intent intent  = new Intent(MissionCompleteActivity.this, MapSelectionActivity.class);
                    MissionCompleteActivity.this.startActivity(intent);
                    MissionCompleteActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed(){

        // Back always leaves for map selection and finishes this screen instead of returning to
        // the game.
        startActivity(new Intent(this, MapSelectionActivity.class));
        finish();
    }
}
