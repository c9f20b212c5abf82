/*
 * Keeps the game's shared global state in public static fields: screen size, Android context and
 * resources, the database helper, pause, sound and vibration flags, loaded bitmaps and the live
 * enemy lists. Nothing here loads these values; other code assigns them, and SoundLib reads
 * CONTEXT and IS_SOUND directly. The only logic is vacham, a rectangle overlap test.
 */
package com.melvolio;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Vibrator;

import com.melvolio.DB.DBMain;
import com.melvolio.Gamming.FighterJet;
import com.melvolio.Gamming.FighterSpeed;
import com.melvolio.Gamming.HelicopterEnemy;

import java.util.ArrayList;

public class StaticValue {
    /**
     * Defaults of 800 by 480 hold until other code assigns the real screen size.
     */
    public static int SCREEN_HEIGHT = 800;
    public static int SCREEN_WIDTH = 480;
    public static Context CONTEXT;
    public static Resources RESOURCE;
    public static AssetManager ASSETS;
    public static DBMain DB_MAIN;
    public static boolean IS_PAUSE = false;
    /**
     * Every SoundLib start and resume call checks this flag; it starts out true.
     */
    public static boolean IS_SOUND = true;
    public static boolean IS_VIBRATOR = true;
    public static Vibrator VIBRATOR;

    public static Bitmap[] parallaxBackground;

    public static Bitmap elementFans;
    public static Bitmap helicopterFans;
    public static Bitmap fighterFans;
    public static Bitmap element;
    public static Bitmap helicopterBullet;

    public static Bitmap[] helicopter;
    public static Bitmap fighterJet;
    public static Bitmap fighterSpeed;

    public static Bitmap[] elementBullet;
    public static Bitmap[] fighterJetBullet;

    /**
     * The lists are created empty here and shared across the game, so any code that adds or
     * removes enemies works on these same instances.
     */
    public static ArrayList<HelicopterEnemy> helicopterEnemies = new ArrayList<>();
    public static ArrayList<FighterJet> fighterJets = new ArrayList<>();
    public static ArrayList<FighterSpeed> fighterSpeeds = new ArrayList<>();

    /**
     * Each row pairs an active and an inactive drawable for one of four menu buttons, in the order
     * play, high score, setting, exit.
     */
    public static int[][] btnMenuScreen = {
            new int[]{R.drawable.btn_play_active, R.drawable.btn_play_inactive}
            ,new int[]{R.drawable.btn_high_score_active, R.drawable.btn_high_score_inactive}
            ,new int[]{R.drawable.btn_setting_active, R.drawable.btn_setting_inactive}
            ,new int[]{R.drawable.btn_exit_active, R.drawable.btn_exit_inactive}
    };

    public static Bitmap map_icon_sprite;
    public static Bitmap buum;
    public static Bitmap boom;
    public static Bitmap item;
    public static Bitmap healthy;
    public static Bitmap healthy_border;
    public static Bitmap destroy;

    public static Bitmap boss1;
    public static Bitmap boss2;
    public static Bitmap boss3;
    public static Bitmap boss4;
    public static Bitmap boss4_destroy;
    public static Bitmap bossRotationBullet;
    public static Bitmap bossLazeBullet;

    // Overlap test: the centers must be closer than the summed half sizes on both axes
    public static boolean vacham(Rect a, Rect b) {
        // Halves are rounded down by integer division. Example: a is 100 by 50 centred at (50, 25)
        // and b is 40 by 40 centred at (110, 40), so wa is 70 and wb is 60, ha is 45 and hb is 15,
        // and the result is true.
        int wa = a.width() / 2 + b.width() / 2;
        int ha = a.height() / 2 + b.height() / 2;
        int wb = Math.abs(a.centerX() - b.centerX());
        int hb = Math.abs(a.centerY() - b.centerY());
        // Strict comparisons mean rectangles whose edges just touch, with centres exactly the
        // summed half sizes apart, do not count as overlapping.
        return wa > wb && ha > hb;
    }
}
