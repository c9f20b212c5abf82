/*
 * Runs the settings screen where two image buttons work as check boxes for vibration and sound.
 * Each click flips the matching flag in StaticValue, saves the new value through DB_MAIN and swaps
 * the image between checked and check. Turning sound on starts the menu music, and turning it off
 * pauses the menu, game and boss music players that are playing. The OK button and the back key
 * both return to the menu.
 */
package com.melvolio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

public class SettingActivity extends AppCompatActivity {
    private ImageButton btn_chk_vibrate;
    private ImageButton btn_chk_sound;
    private ImageButton btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set up animation when open new activity
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        setContentView(R.layout.activity_setting);
        // This layout has an exit button that stays hidden on this screen.
        this.findViewById(R.id.btn_exit).setVisibility(View.INVISIBLE);
        reference();
        // Only the checked image is set here; when a flag is false the button keeps the image from
        // the layout.
        if(StaticValue.IS_VIBRATOR) btn_chk_vibrate.setImageResource(R.drawable.checked);
        if(StaticValue.IS_SOUND) btn_chk_sound.setImageResource(R.drawable.checked);
    }

    private void reference() {
        // get button ok => finish this activity
        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnTouchListener(btn_ok_Touch);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundLib.menuClickMediaStart();
                onBackPressed();
            }
        });

        // get btn vibrate => set to variable
        // bat tat rung chuong
        btn_chk_vibrate = findViewById(R.id.btn_vibrate);
        btn_chk_vibrate.setOnClickListener(btn_vibrate_Click);

        // get btn sound => set to variable
        // bat tat am thanh
        btn_chk_sound = findViewById(R.id.btn_sound);
        btn_chk_sound.setOnClickListener(btn_sound_Click);
    }

    private View.OnTouchListener btn_ok_Touch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                btn_ok.setImageResource(R.drawable.btn_ok_active);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                btn_ok.setImageResource(R.drawable.btn_ok_inactive);
            }
            // Returning false lets the OK click listener still run after the image swap.
            return false;
        }
    };

    // toggle vibrate setting and save it to DB
    private View.OnClickListener btn_vibrate_Click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag is flipped first, so the value saved and shown below is the new state.
            StaticValue.IS_VIBRATOR = !StaticValue.IS_VIBRATOR;
            StaticValue.DB_MAIN.setVibrate(StaticValue.IS_VIBRATOR);
            if (StaticValue.IS_VIBRATOR) {
                // Vibrates for 1000 ms when vibration is switched on.
                StaticValue.VIBRATOR.vibrate(1000);
                btn_chk_vibrate.setImageResource(R.drawable.checked);
            } else {
                btn_chk_vibrate.setImageResource(R.drawable.check);
            }
        }
    };

    // toggle sound setting and save it to DB
    private View.OnClickListener btn_sound_Click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StaticValue.IS_SOUND = !StaticValue.IS_SOUND;
            SoundLib.menuClickMediaStart();
            StaticValue.DB_MAIN.setSound(StaticValue.IS_SOUND);
            if (StaticValue.IS_SOUND) {
                btn_chk_sound.setImageResource(R.drawable.checked);
                // Enabling sound starts the menu music at once.
                SoundLib.menuMediaStart();
            } else {
                btn_chk_sound.setImageResource(R.drawable.check);
                // Pauses only the players that are playing: menu, game background and boss
                // background.
                if (SoundLib.MENU_MEDIA.isPlaying()) {
                    SoundLib.menuMediaPause();
                }
                if (SoundLib.GAME_BACKGROUND_MEDIA.isPlaying()) {
                    SoundLib.gameBackgroundMediaPause();
                }
                if (SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying()) {
                    SoundLib.bossBackgroundMediaPause();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // The menu finished itself when it opened this screen, so it is started again rather than
        // reached through the back stack.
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
        // The menu music pauses whenever this screen pauses, and onResume resumes it.
        SoundLib.menuMediaPause();
    }
}
