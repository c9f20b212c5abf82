/*
 * Runs one game level: it reads the map index from the launching intent, puts a GamePanel on
 * screen, and sends accelerometer tilt to the player element that GamePanel holds statically. The
 * sensor listener is registered in onResume and removed in onPause, so tilt steers the player only
 * while the activity is in the foreground. Pressing back sets the shared StaticValue.IS_PAUSE
 * flag, which stops GammingThread from drawing, and opens a settings dialog. From that dialog the
 * player resumes play, exits to the menu, or toggles sound and vibration. Those two settings are
 * kept in StaticValue and saved through DB_MAIN.
 */
package com.melvolio.Gamming;

import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.melvolio.MenuScreenActivity;
import com.melvolio.R;
import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class GamingActivity extends AppCompatActivity implements SensorEventListener {

    /**
     * Static reference to the running instance, assigned at the start of onCreate so code outside
     * this class can reach it.
     */
    public  static  GamingActivity gamingActivity ;
    GamePanel gamePanel;
    SensorManager sensorManager;

    /**
     * Settings dialog from the latest back press; it stays null until the first one.
     */
    AlertDialog ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        gamingActivity = this;
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
        Intent data = getIntent();
        // The extra is sent as a string and parsed here, so a missing or non-numeric "indexMap"
        // throws before the panel is built.
        int indexMap = Integer.parseInt(data.getStringExtra("indexMap"));
        gamePanel = new GamePanel(this, indexMap);
        setContentView(gamePanel);

        // start sensor
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundLib.gameBackgroundMediaResume();
        SoundLib.bossBackgroundMediaResume();

        // SENSOR_DELAY_NORMAL sets how often onSensorChanged runs, and each call replaces the
        // player's movement for both axes.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is only hidden while the activity is in the background; onDestroy dismisses
        // it.
        if (ad != null) ad.hide();
        SoundLib.gameBackgroundMediaPause();
        SoundLib.bossBackgroundMediaPause();
        // Matches the registration in onResume, so the sensor does not move the player while the
        // activity is paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //unregister sensor
        sensorManager.unregisterListener(this);
        if (ad != null) ad.dismiss();

    }

    @Override
    public void onBackPressed() {
        View v = getLayoutInflater().inflate(R.layout.menu_setting,null);
        // Setting the pause flag before the dialog appears stops GammingThread from drawing frames
        // while the menu is open.
        StaticValue.IS_PAUSE = true;
        ad = new AlertDialog.Builder(this)
                .setView(v)
                .show();
        // The dialog takes 90% of the screen width and two thirds of its height; the transparent
        // background lets the inflated layout set the look.
        ad.getWindow().setLayout(StaticValue.SCREEN_WIDTH * 9/10, StaticValue.SCREEN_HEIGHT * 2 / 3 );
        ad.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling by back or by an outside tap rebuilds a new dialog through this
                // method, so the game stays paused until OK or exit is pressed.
                onBackPressed();
            }
        });
        // ok button
        ImageButton btn_ok = v.findViewById(R.id.btn_ok);
        // The touch listener only swaps the pressed and released images; the click listener below
        // does the work.
        btn_ok.setOnTouchListener(btn_ok_Touch);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.dismiss();
                StaticValue.IS_PAUSE = false;
                // When all three enemy lists are empty the boss music resumes, otherwise the
                // normal game music does.
                if (StaticValue.helicopterEnemies.size() == 0
                        && StaticValue.fighterSpeeds.size() == 0
                        && StaticValue.fighterJets.size() == 0) {
                    SoundLib.bossBackgroundMediaStart();
                } else {
                    SoundLib.gameBackgroundMediaStart();
                }
            }
        });

        // exit button
        ImageButton btn_exit = v.findViewById(R.id.btn_exit);
        btn_exit.setOnTouchListener(btn_exit_Touch);
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the running flag ends the loop in GammingThread.run before the activity
                // finishes.
                gamePanel.gammingThread.setRunning(false);
                Intent intent = new Intent(GamingActivity.this, MenuScreenActivity.class);
                startActivity(intent);
                GamingActivity.this.finish();

                if (SoundLib.MENU_MEDIA.isPlaying()) SoundLib.menuMediaPause();
                if (SoundLib.GAME_BACKGROUND_MEDIA.isPlaying()) SoundLib.gameBackgroundMediaPause();
                if (SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying()) SoundLib.bossBackgroundMediaPause();
            }
        });

        // set sound
        ImageButton btn_sound = v.findViewById(R.id.btn_sound);
        btn_sound.setOnClickListener(btn_sound_Click);

        // setvibrator
        ImageButton btn_vibrator = v.findViewById(R.id.btn_vibrate);
        btn_vibrator.setOnClickListener(btn_vibrate_Click);

        // Both toggles start as the unchecked image from the layout and switch to the checked
        // image here when the setting is on.
        if (StaticValue.IS_VIBRATOR) btn_vibrator.setImageResource(R.drawable.checked);

        if (StaticValue.IS_SOUND) btn_sound.setImageResource(R.drawable.checked);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        /** sensor X **/
        int sensorX = (int) event.values[0];
        // temp is the reading clamped to [-4, 4]. It picks the player frame through loadStatus(4 -
        // temp), which gives a value from 0 to 8.
        int temp = sensorX;
        if ( temp > 4 ) temp = 4;
        else if ( temp < -4 ) temp = -4;

        // screen facing up: tilt directions are mirrored
        if (event.values[2] > 0)
        {
            // Facing up, a negative X reading moves right. For example, sensorX = -3 gives temp =
            // -3, loadStatus(7), speed (int)(3 * 1.5) = 4, direction MOVE_TO_RIGHT.
            if ( sensorX < 0 )
            {
                GamePanel.element.loadStatus(4 - temp);
                GamePanel.element.setGiatocX((int) (Math.abs( sensorX )*1.5f));
                GamePanel.element.setMoveXStyle(Element.MOVE_TO_RIGHT);
            }
            else if ( sensorX > 0 )
            {
                GamePanel.element.loadStatus(4 - temp);
                GamePanel.element.setGiatocX((int) (Math.abs( sensorX )*1.5f));
                GamePanel.element.setMoveXStyle(Element.MOVE_TO_LEFT);
            }
            else
            {
                // Readings between -1 and 1 truncate to 0, so small tilts count as level: centre
                // frame 4, zero speed, STILL.
                GamePanel.element.loadStatus(4);
                GamePanel.element.setGiatocX( 0 );
                GamePanel.element.setMoveXStyle(Element.STILL);
            }
        }
        else {
            // Facing down, the X sign is reversed. For example, sensorX = 6 gives temp = 4,
            // loadStatus(0), speed 9, direction MOVE_TO_RIGHT.
            if ( sensorX > 0 )
            {
                GamePanel.element.loadStatus(4 - temp);
                GamePanel.element.setGiatocX((int) (Math.abs( sensorX )*1.5f));
                GamePanel.element.setMoveXStyle(Element.MOVE_TO_RIGHT);
            }
            else if ( sensorX < 0 )
            {
                GamePanel.element.loadStatus(4 - temp);
                GamePanel.element.setGiatocX((int) (Math.abs( sensorX )*1.5f));
                GamePanel.element.setMoveXStyle(Element.MOVE_TO_LEFT);
            }
            else
            {
                GamePanel.element.loadStatus(4);
                GamePanel.element.setGiatocX( 0 );
                GamePanel.element.setMoveXStyle(Element.STILL);
            }
        }


        /** sensor Y **/
        int sensorY = (int) event.values[1];

        // screen facing up: tilt directions are mirrored
        if (event.values[2] > 0)
        {
            // Y sets only speed and direction; unlike X it changes no animation frame. Facing up,
            // a negative reading means MOVE_TO_TOP.
            if ( sensorY < 0 )
            {
                GamePanel.element.setGiatocY((int) (Math.abs( sensorY )*1.5f));
                GamePanel.element.setMoveYStyle(Element.MOVE_TO_TOP);
            }
            else if ( sensorY > 0 )
            {
                GamePanel.element.setGiatocY((int) (Math.abs( sensorY )*1.5f));
                GamePanel.element.setMoveYStyle(Element.MOVE_TO_BOTTOM);
            }
            else
            {
                GamePanel.element.setGiatocY( 0 );
                GamePanel.element.setMoveYStyle(Element.STILL);
            }
        }
        else {
            // Facing down, a positive Y reading means MOVE_TO_TOP, and the speed is again
            // |sensorY| * 1.5 truncated.
            if ( sensorY > 0 )
            {
                GamePanel.element.setGiatocY((int) (Math.abs( sensorY )*1.5f));
                GamePanel.element.setMoveYStyle(Element.MOVE_TO_TOP);
            }
            else if ( sensorY < 0 )
            {
                GamePanel.element.setGiatocY((int) (Math.abs( sensorY )*1.5f));
                GamePanel.element.setMoveYStyle(Element.MOVE_TO_BOTTOM);
            }
            else
            {
                GamePanel.element.setGiatocY( 0 );
                GamePanel.element.setMoveYStyle(Element.STILL);
            }
        }

        Log.e("SENSOR Z", "" + event.values[2] );
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    // on touch button Ok, exit
    View.OnTouchListener btn_ok_Touch = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                ((ImageButton) v).setImageResource(R.drawable.btn_ok_active);
            }
            else if(event.getAction() == MotionEvent.ACTION_UP)
            {
                ((ImageButton) v).setImageResource(R.drawable.btn_ok_inactive);
            }
            // Returning false leaves the event unconsumed, so the button's click listener still
            // runs.
            return false;
        }
    };

    View.OnTouchListener btn_exit_Touch = new View.OnTouchListener()
    {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                ((ImageButton) v).setImageResource(R.drawable.btn_exit_active);
            }
            else if(event.getAction() == MotionEvent.ACTION_UP)
            {
                ((ImageButton) v).setImageResource(R.drawable.btn_exit_inactive);
            }
            // Returning false lets the exit click listener run after the image swap.
            return false;
        }
    };

    // set onclick Sound
    View.OnClickListener btn_sound_Click = new View.OnClickListener()
    {

        @Override
        public void onClick(View v) {
            StaticValue.IS_SOUND = !StaticValue.IS_SOUND;
            // The click sound is started whether sound was just turned on or off.
            SoundLib.menuClickMediaStart();
            StaticValue.DB_MAIN.setSound(StaticValue.IS_SOUND);
            if ( StaticValue.IS_SOUND ) ((ImageButton) v).setImageResource(R.drawable.checked);
            else {
                ((ImageButton) v).setImageResource(R.drawable.check);
                // Turning sound off pauses any track that is playing; turning it on starts no
                // music from here.
                if ( SoundLib.MENU_MEDIA.isPlaying() ) SoundLib.menuMediaPause();
                if ( SoundLib.GAME_BACKGROUND_MEDIA.isPlaying() ) SoundLib.gameBackgroundMediaPause();
                if ( SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying() ) SoundLib.bossBackgroundMediaPause();
            }
        }
    };

    View.OnClickListener btn_vibrate_Click = new View.OnClickListener()
    {

        @Override
        public void onClick(View v) {
            StaticValue.IS_VIBRATOR = !StaticValue.IS_VIBRATOR;
            StaticValue.DB_MAIN.setVibrate(StaticValue.IS_VIBRATOR);
            if ( StaticValue.IS_VIBRATOR ) {
                // When vibration is turned on, a one-second vibration confirms it.
                StaticValue.VIBRATOR.vibrate(1000);
                ((ImageButton) v).setImageResource(R.drawable.checked);
            }
            else ((ImageButton) v).setImageResource(R.drawable.check);
        }
    };
}
