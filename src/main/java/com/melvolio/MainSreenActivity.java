/*
 * Acts as the splash screen that fills the shared static fields in StaticValue, which the other
 * screens read: screen size, resources, assets, vibrator, context and database. It also
 * initialises ads and sound and decodes every game bitmap once into static fields. After about
 * five seconds it opens the menu and finishes itself. Order matters here: the StaticValue fields
 * are set before SoundLib is created and before the images load. DB_MAIN must exist before the
 * menu and high-score screens call it.
 */
package com.melvolio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;

import com.melvolio.DB.DBMain;

public class MainSreenActivity extends AppCompatActivity {

    // startTime to delay main screen for 5s
    public long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set up animation when open new activity
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The layout is set before the ad initialisation and the long bitmap decoding, so the
        // splash view has content while the work runs on the UI thread.
        setContentView(R.layout.main_sreen);
        // init quang cao
        AdsManager.init(this);

        // khoi tao
        new StaticValue();

        // lay kich thuoc man hinh
        Display display = getWindowManager().getDefaultDisplay();
        // Display.getWidth and getHeight give the size in pixels; other screens derive sizes from
        // it, e.g. the high-score text size is height / 23.
        StaticValue.SCREEN_WIDTH = display.getWidth();
        StaticValue.SCREEN_HEIGHT = display.getHeight();
        StaticValue.RESOURCE = getResources();
        StaticValue.ASSETS = getAssets();
        StaticValue.VIBRATOR = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        StaticValue.CONTEXT = this;
        // The database helper is created once here and shared through DB_MAIN for the score, sound
        // and vibrate reads and writes on the other screens.
        StaticValue.DB_MAIN = new DBMain(this);

        // init sound
        new SoundLib();

        // cache anh
        loadImage();

        // Logs the measured pixel size under the tags Width and Height.
        Log.e("Width", StaticValue.SCREEN_WIDTH + "");
        Log.e("Height", StaticValue.SCREEN_HEIGHT + "");

        // delay main screen for 5s
        startTime = System.currentTimeMillis();
        // The wait runs off the UI thread so the splash layout stays on screen and responsive
        // while it counts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Spins on the clock without sleeping until more than 5000 ms have passed, e.g.
                // with startTime 10,000 it exits at the first reading of 15,001 or later.
                while (System.currentTimeMillis() - startTime <= 5000) {

                }
                Intent i = new Intent(MainSreenActivity.this, MenuScreenActivity.class);
                // Finishing the splash removes it from the back stack, so back from the menu does
                // not return here.
                startActivity(i);
                finish();
            }
        }).start();
    }

    // cache anh
    public void loadImage() {
        // Four background bitmaps at indices 0 to 3.
        StaticValue.parallaxBackground = new Bitmap[4];
        // Each image is decoded once at startup with the default options, which scale it for the
        // screen density, and kept in a static field for the game screens to draw.
        StaticValue.parallaxBackground[0] = BitmapFactory.decodeResource(getResources(), R.drawable.background_map1);
        StaticValue.parallaxBackground[1] = BitmapFactory.decodeResource(getResources(), R.drawable.background_map2);
        StaticValue.parallaxBackground[2] = BitmapFactory.decodeResource(getResources(), R.drawable.background_map3);
        StaticValue.parallaxBackground[3] = BitmapFactory.decodeResource(getResources(), R.drawable.background_map4);

        StaticValue.map_icon_sprite = BitmapFactory.decodeResource(getResources(), R.drawable.map_icon);

        StaticValue.element = BitmapFactory.decodeResource(getResources(), R.drawable.element);
        StaticValue.elementFans = BitmapFactory.decodeResource(getResources(), R.drawable.element_fans);
        // Three bullet images at indices 0 to 2.
        StaticValue.elementBullet = new Bitmap[3];
        StaticValue.elementBullet[0] = BitmapFactory.decodeResource(getResources(), R.drawable.bullet_1);
        StaticValue.elementBullet[1] = BitmapFactory.decodeResource(getResources(), R.drawable.bullet_2);
        StaticValue.elementBullet[2] = BitmapFactory.decodeResource(getResources(), R.drawable.bullet_3);

        // Index 0 holds the helicopter_emeny_2 drawable and index 1 the helicopter_emeny drawable.
        StaticValue.helicopter = new Bitmap[2];
        StaticValue.helicopter[0] = BitmapFactory.decodeResource(getResources(), R.drawable.helicopter_emeny_2);
        StaticValue.helicopter[1] = BitmapFactory.decodeResource(getResources(), R.drawable.helicopter_emeny);
        StaticValue.helicopterFans = BitmapFactory.decodeResource(getResources(), R.drawable.helicopter_emeny_fans);
        StaticValue.helicopterBullet = BitmapFactory.decodeResource(getResources(), R.drawable.helicopter_emeny_bullets);

        StaticValue.fighterJet = BitmapFactory.decodeResource(getResources(), R.drawable.fighter_jet);
        StaticValue.fighterFans = BitmapFactory.decodeResource(getResources(), R.drawable.enemy_fans);
        // Three fighter-jet bullet images at indices 0 to 2.
        StaticValue.fighterJetBullet = new Bitmap[3];
        StaticValue.fighterJetBullet[0] = BitmapFactory.decodeResource(getResources(), R.drawable.fighter_jet_bullet_1);
        StaticValue.fighterJetBullet[1] = BitmapFactory.decodeResource(getResources(), R.drawable.fighter_jet_bullet_2);
        StaticValue.fighterJetBullet[2] = BitmapFactory.decodeResource(getResources(), R.drawable.fighter_jet_bullet_3);
        // fighterSpeed is decoded from the b52 drawable.
        StaticValue.fighterSpeed = BitmapFactory.decodeResource(getResources(), R.drawable.b52);

        StaticValue.boss4 = BitmapFactory.decodeResource(getResources(), R.drawable.boss_4);
        StaticValue.boss4_destroy = BitmapFactory.decodeResource(getResources(), R.drawable.boss_4_destroy);
        StaticValue.bossLazeBullet = BitmapFactory.decodeResource(getResources(), R.drawable.boss_4_skill_1);
        StaticValue.bossRotationBullet = BitmapFactory.decodeResource(getResources(), R.drawable.boss_4_skill_2);

        StaticValue.destroy = BitmapFactory.decodeResource(getResources(), R.drawable.destroy);

        StaticValue.item = BitmapFactory.decodeResource(getResources(), R.drawable.item);

        StaticValue.boom = BitmapFactory.decodeResource(getResources(), R.drawable.boom);

        StaticValue.healthy_border = BitmapFactory.decodeResource(getResources(), R.drawable.boder_healthy);
        StaticValue.healthy = BitmapFactory.decodeResource(getResources(), R.drawable.healthy);

        StaticValue.buum = BitmapFactory.decodeResource(getResources(), R.drawable.buum);

        StaticValue.boss1 = BitmapFactory.decodeResource(getResources(), R.drawable.boss_1);
        StaticValue.boss2 = BitmapFactory.decodeResource(getResources(), R.drawable.boss_2);
        StaticValue.boss3 = BitmapFactory.decodeResource(getResources(), R.drawable.boss_3);
    }
}
