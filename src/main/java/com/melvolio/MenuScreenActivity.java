/*
 * Runs the main menu with four image buttons: play, high score, setting and exit. One shared touch
 * listener swaps each button's image on press and release, looking it up in
 * StaticValue.btnMenuScreen by a button row and a state column. btnOnClick has the public
 * View-taking signature that an XML onClick attribute calls; it plays a click sound and opens the
 * chosen screen, finishing the menu, or ends the process. Each resume reloads the sound and
 * vibrate flags from the database before deciding whether the menu music keeps playing.
 */
package com.melvolio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.melvolio.SelectMapDir.MapSelectionActivity;

public class MenuScreenActivity extends AppCompatActivity {
    private ImageButton btn_high_score, btn_setting, btn_play, btn_exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set up animation when open new activity
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        setContentView(R.layout.activity_menu_screen);

        setUpBtn();

        // init quang cao
        AdsManager.init(this);
        AdsManager.showBanner(findViewById(R.id.adView), this);
    }

    private void setUpBtn() {

        btn_play = findViewById(R.id.btn_play);
        btn_high_score = findViewById(R.id.btn_high_score);
        btn_setting = findViewById(R.id.btn_setting);
        btn_exit = findViewById(R.id.btn_exit);

        btn_play.setOnTouchListener(btnOnTouchListener);
        btn_high_score.setOnTouchListener(btnOnTouchListener);
        btn_setting.setOnTouchListener(btnOnTouchListener);
        btn_exit.setOnTouchListener(btnOnTouchListener);
    }

    // make action for btn when user touch
    View.OnTouchListener btnOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Row in btnMenuScreen: play falls to the default 0, high score 1, setting 2, exit 3;
            // column 0 is the pressed image and column 1 the released one.
            int indexBtn;
            switch (v.getId()) {
                case R.id.btn_high_score:
                    indexBtn = 1;
                    break;
                case R.id.btn_setting:
                    indexBtn = 2;
                    break;
                case R.id.btn_exit:
                    indexBtn = 3;
                    break;
                default:
                    indexBtn = 0;
                    break;
            }
            ImageButton btn = (ImageButton) v;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btn.setImageResource(StaticValue.btnMenuScreen[indexBtn][0]);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                btn.setImageResource(StaticValue.btnMenuScreen[indexBtn][1]);
            }
            // Not consuming the touch lets the click still reach btnOnClick.
            return false;
        }
    };

    public void btnOnClick(View v) {
        SoundLib.menuClickMediaStart();
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_play:
                intent = new Intent(this, MapSelectionActivity.class);
                startActivity(intent);
                // The menu finishes on each navigation, and the other screens start it again from
                // their back handling.
                finish();
                break;
            case R.id.btn_high_score:
                intent = new Intent(this, HighScoreActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_setting:
                intent = new Intent(this, SettingActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_exit:
                // Ends the whole process with status 1 instead of only finishing the activity.
                System.exit(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundLib.menuMediaResume();
        // Reloading from the database on each resume picks up any change made on the settings
        // screen.
        StaticValue.IS_SOUND = StaticValue.DB_MAIN.getSoundStatus();
        StaticValue.IS_VIBRATOR = StaticValue.DB_MAIN.getVibrateStatus();
        // Music is resumed first and paused again right away when sound is off.
        if (!StaticValue.IS_SOUND) {
            SoundLib.menuMediaPause();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundLib.menuMediaPause();
    }
}
