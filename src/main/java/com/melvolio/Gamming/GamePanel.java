/*
 * Runs one mission: it builds queued enemy waves for the chosen map, then each frame releases
 * enemies from those queues, draws and prunes every active list, and applies hits to the player.
 * Queued enemies sit in the StaticValue lists and move into this class's static active lists when
 * per-type delay counters expire. The frame order matters: fighter jets release first, fighter
 * speeds only once the jet queue runs low, and helicopters once the speed queue runs low. A boss
 * appears when all three queues are empty. checkClear then ends the mission with a fail or
 * complete screen. The game thread drives frames through onDraw_, and touches add bombs under the
 * surface holder's lock.
 */
package com.melvolio.Gamming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melvolio.GameOver.MissionCompleteActivity;
import com.melvolio.GameOver.MissionFailActivity;
import com.melvolio.SelectMapDir.ParallaxBackground;
import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.Random;

public class GamePanel extends SurfaceView implements SurfaceHolder.Callback {

    // Game element
    public ParallaxBackground parallaxBackground;
    /**
     * Active lists are static, so they outlive a panel instance and are reachable from other
     * classes; initGame clears them at the start of each mission.
     */
    public static ArrayList<Bullet> bullets = new ArrayList<>();
    public static int bulletStyle;
    public static ArrayList<HelicopterEnemy> helicopterEnemies = new ArrayList<>();
    public static ArrayList<HelicopterBullet> helicopterbullets = new ArrayList<>();
    public static ArrayList<FighterJet> fighterJets = new ArrayList<>();
    public static ArrayList<FighterSpeed> fighterSpeeds = new ArrayList<>();
    public static ArrayList<FighterJetBullet> fighterJetBullets = new ArrayList<>();
    public static ArrayList<Destroy> destroys = new ArrayList<>();
    public static ArrayList<Item> items = new ArrayList<>();
    public static ArrayList<Boom> booms = new ArrayList<>();
    public static Element element;
    public HealthyBar healthyBar = new HealthyBar();
    public BoomAndScoreBar boomAndScoreBar = new BoomAndScoreBar();
    /**
     * The initializer value is overwritten, because initGame resets boomEnergy to 0, so a bomb
     * needs the full 100 to be refilled during play.
     */
    public static int boomEnergy = 100;
    public static int score;
    public static boolean bulletDouble;
    public static Buum buum;
    // Boss
    Boss1 boss1;
    Boss2 boss2;
    Boss3 boss3;
    Boss4 boss4;
    //Delay
    public int delayBullet = 0;
    /**
     * Field initializers run before the constructor body, so this reads HelicopterEnemy.DELAY
     * before initGame changes it. The first helicopter wave therefore comes 50 frames short of the
     * delay left by the previous mission (or the class default), not the new one.
     */
    public int delayHelicopter = HelicopterEnemy.DELAY -50;
    public int delayfighterJet = 0;
    public int delayfighterSpeed = 0;

    // Thread
    public GammingThread gammingThread;

    // info
    public int indexMap;
    /**
     * Levels are how many enemies of a type are released per wave; counts are how many waves are
     * queued; the two Noti values are queue-size thresholds that gate the next enemy type in
     * onDraw.
     */
    public int fighterJetLevel = 0;
    public int fighterSpeedLevel = 0;
    public int helicopterLevel = 0;
    public int fighterJetNoti = 0;
    public int fighterSpeedNoti = 0;
    public int helicopterCount;
    public int fighterJetCount;
    public int fighterSpeedCount;

    public GamePanel( Context context , int indexMap) {
        super(context);
        // Set before any game object is constructed below, so constructors that read
        // StaticValue.RESOURCE see this view's resources.
        StaticValue.RESOURCE = getResources();
        this.indexMap = indexMap;

        // Runs before element and the bosses exist. initGame only touches the lists, counters and
        // static delays, not those objects.
        initGame(indexMap);
        getHolder().addCallback(this);
        setFocusable(true);

        parallaxBackground = new ParallaxBackground(indexMap);
        element = new Element(StaticValue.SCREEN_WIDTH / 2,StaticValue.SCREEN_HEIGHT * 2 / 3 );


        // All four bosses are built, but checkBoss only ever shows the one matching indexMap. Each
        // starts at y -300.
        boss1 = new Boss1(StaticValue.SCREEN_WIDTH / 2, -300);
        boss2 = new Boss2(StaticValue.SCREEN_WIDTH / 2, -300);
        boss3 = new Boss3(StaticValue.SCREEN_WIDTH / 2, -300);
        boss4 = new Boss4(StaticValue.SCREEN_WIDTH / 2, -300);

        buum = new Buum();
    }

    /**
     * Sets the wave sizes and the static spawn delays for map 1 to 4, clears all queued and active
     * lists, resets the run's static state, and fills the spawn queues. Any other index changes no
     * level or delay, so counts keep their previous or default zero values and the queues stay
     * empty.
     */
    public void initGame(int index){
        switch (index){
            case 1: {
                helicopterCount = 4;
                fighterJetCount = 20;
                fighterSpeedCount = 20;
                helicopterLevel = 1;
                fighterJetLevel = 2;
                fighterSpeedLevel = 2;
                fighterJetNoti = 30;
                fighterSpeedNoti = 10;
                HelicopterEnemy.DELAY = 400;
                FighterJet.DELAY = 200;
                FighterSpeed.DELAY = 160;
                break;
            }
            case 2: {
                helicopterCount = 6;
                fighterJetCount = 30;
                fighterSpeedCount = 30;
                helicopterLevel = 2;
                fighterJetLevel = 3;
                fighterSpeedLevel = 3;
                fighterJetNoti = 70;
                fighterSpeedNoti = 40;
                HelicopterEnemy.DELAY = 350;
                FighterJet.DELAY = 160;
                FighterSpeed.DELAY = 120;
                break;
            }
            case 3: {
                helicopterCount = 8;
                fighterJetCount = 35;
                fighterSpeedCount = 35;
                helicopterLevel = 2;
                fighterJetLevel = 4;
                fighterSpeedLevel = 4;
                fighterJetNoti = 110;
                fighterSpeedNoti = 60;
                HelicopterEnemy.DELAY = 300;
                FighterJet.DELAY = 140;
                FighterSpeed.DELAY = 100;
                break;
            }
            case 4: {
                helicopterCount = 12;
                fighterJetCount = 60;
                fighterSpeedCount = 60;
                helicopterLevel = 3;
                fighterJetLevel = 5;
                fighterSpeedLevel = 5;
                fighterJetNoti = 250;
                fighterSpeedNoti = 100;
                HelicopterEnemy.DELAY = 300;
                FighterJet.DELAY = 100;
                FighterSpeed.DELAY = 80;
                break;
            }
        }

        // Both the queues in StaticValue and the active lists are cleared, so nothing from an
        // earlier mission carries over.
        StaticValue.helicopterEnemies.clear();
        StaticValue.fighterJets.clear();
        StaticValue.fighterSpeeds.clear();
        bullets.clear();
        helicopterbullets.clear();
        fighterJetBullets.clear();
        helicopterEnemies.clear();
        fighterSpeeds.clear();
        fighterJets.clear();
        destroys.clear();
        items.clear();
        // Only the first bomb is removed; at most one can exist because onTouchEvent adds one only
        // when the list is empty.
        if(booms.size() > 0)
            booms.remove(0);
        bulletStyle = Bullet.GREEN_BULLET;
        boomEnergy  = 0;
        bulletDouble = false;
        score = 0;

        Random random = new Random();

        // Helicopters alternate colour by index: even is BLUE, odd is GREEN. Each starts above the
        // screen, with y in [-H/3, -H/3 + H/6). For H = 1920 that is -640 to -321.
        for(int i = 0; i < helicopterCount; i++){
            HelicopterEnemy enemy = new HelicopterEnemy(
                    random.nextInt(StaticValue.SCREEN_WIDTH) - HelicopterEnemy.width / 2,
                    -StaticValue.SCREEN_HEIGHT /3 + random.nextInt(StaticValue.SCREEN_HEIGHT/6),
                    i % 2 == 0 ? HelicopterEnemy.BLUE : HelicopterEnemy.GREEN);
            StaticValue.helicopterEnemies.add(enemy);
        }

        // Each of fighterJetCount waves holds fighterJetLevel jets spread evenly across the width.
        // Map 1 queues 20 × 2 = 40 jets. With width 1080 and level 2, the centres sit at 1080·1/3
        // = 360 and 1080·2/3 = 720, each shifted left by half a jet width.
        for(int i = 0; i < fighterJetCount; i++){
            for(int k = 0; k < fighterJetLevel; k++){
                FighterJet fighterJet = new FighterJet(
                        StaticValue.SCREEN_WIDTH * (k+1)/(fighterJetLevel+1) - FighterJet.width / 2,
                        -StaticValue.SCREEN_HEIGHT /3 + random.nextInt(StaticValue.SCREEN_HEIGHT/6));

                StaticValue.fighterJets.add(fighterJet);
            }
        }

        // Same layout as the jets: fighterSpeedCount waves of fighterSpeedLevel each, so map 4
        // queues 60 × 5 = 300.
        for(int i = 0; i < fighterSpeedCount; i++){
            for(int k = 0; k < fighterSpeedLevel; k++){
                FighterSpeed fighterSpeed = new FighterSpeed(
                        StaticValue.SCREEN_WIDTH * (k+1)/(fighterSpeedLevel+1) - FighterSpeed.width / 2,
                        -StaticValue.SCREEN_HEIGHT /3 + random.nextInt(StaticValue.SCREEN_HEIGHT/6));

                StaticValue.fighterSpeeds.add(fighterSpeed);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw order sets layering: background, enemies, boss, player bullets, items, bombs,
        // player, enemy bullets, explosions, then HUD on top.
        super.onDraw(canvas);


        if(parallaxBackground != null) {
            parallaxBackground.doDraw(canvas);
        }

        drawFighterJet(canvas);

        // Fighter speeds are only processed, including advancing their delay counter, once fewer
        // than fighterJetNoti jets remain queued. On map 1 that is after 40 - 30 = 10 jets have
        // been released.
        if(StaticValue.fighterJets.size() < fighterJetNoti)
            drawFighterSpeed(canvas);

        // Helicopters likewise wait until fewer than fighterSpeedNoti speeds remain queued, so the
        // three types come in as a chain.
        if(StaticValue.fighterSpeeds.size() < fighterSpeedNoti)
            drawHelicopter(canvas);

        checkBoss(canvas);
        drawBullets(canvas);

        drawItems(canvas);
        drawBooms(canvas);

        element.doDraw(canvas);

        drawHelicopterBullets(canvas);
        drawFighterBullets(canvas);
        drawDestroy(canvas);

        // The bars are fed fresh values every frame before drawing, so they always reflect this
        // frame's health, energy and score.
        healthyBar.setHealthy( element.healthy);
        healthyBar.doDraw(canvas);

        buum.doDraw(canvas);

        boomAndScoreBar.setBoom(boomEnergy);
        boomAndScoreBar.setScore(score);
        boomAndScoreBar.doDraw(canvas);

        // Runs last so the end-of-mission check sees the damage applied while drawing this frame.
        checkClear();
    }

    /**
     * For the current map, a boss shows only when all three spawn queues are empty and that boss
     * is not destroyed. Enemies still active on screen do not delay it. While the boss shows, game
     * music is paused and boss music resumed every frame. Otherwise boss music is paused, which
     * includes after the boss is destroyed.
     */
    private void checkBoss(Canvas canvas) {
        if(indexMap == 1 ){
            if(StaticValue.helicopterEnemies.size() == 0 && StaticValue.fighterSpeeds.size() == 0 && StaticValue.fighterJets.size() == 0
                    && !boss1.destroy){
                if(SoundLib.GAME_BACKGROUND_MEDIA.isPlaying() )
                    SoundLib.gameBackgroundMediaPause();
                SoundLib.bossBackgroundMediaResume();
                boss1.appear = true;
                drawBoss1(canvas);
            } else {
                if(SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying())
                    SoundLib.bossBackgroundMediaPause();
            }
        } else if(indexMap == 2){
            if(StaticValue.helicopterEnemies.size() == 0 && StaticValue.fighterSpeeds.size() == 0 && StaticValue.fighterJets.size() == 0
                    && !boss2.destroy){
                if(SoundLib.GAME_BACKGROUND_MEDIA.isPlaying() )
                    SoundLib.gameBackgroundMediaPause();
                SoundLib.bossBackgroundMediaResume();
                boss2.appear = true;
                drawBoss2(canvas);
            } else {
                if(SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying())
                    SoundLib.bossBackgroundMediaPause();
            }
        } else if (indexMap == 3){
            if(StaticValue.helicopterEnemies.size() == 0 && StaticValue.fighterSpeeds.size() == 0 && StaticValue.fighterJets.size() == 0
                    && !boss3.destroy){
                if(SoundLib.GAME_BACKGROUND_MEDIA.isPlaying() )
                    SoundLib.gameBackgroundMediaPause();
                SoundLib.bossBackgroundMediaResume();
                boss3.appear = true;
                drawBoss3(canvas);
            } else {
                if(SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying())
                    SoundLib.bossBackgroundMediaPause();
            }
        } else if (indexMap == 4){
            if(StaticValue.helicopterEnemies.size() == 0 && StaticValue.fighterSpeeds.size() == 0 && StaticValue.fighterJets.size() == 0
                    && !boss4.destroy){
                if(SoundLib.GAME_BACKGROUND_MEDIA.isPlaying() )
                    SoundLib.gameBackgroundMediaPause();
                SoundLib.bossBackgroundMediaResume();
                boss4.appear = true;
                drawBoss4(canvas);
            } else {
                if(SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying())
                    SoundLib.bossBackgroundMediaPause();
            }
        }
    }

    /**
     * Death is checked before victory, so if the player and the boss finish in the same frame the
     * mission counts as failed. Health at or below 0 only sets waitforDestroy; the fail screen
     * waits until element.destroy becomes true.
     */
    private void checkClear() {
        if(element.healthy <= 0) {
            element.waitforDestroy = true;
        }
        if(element.destroy){
            // Fail pays a bonus of score/5 and complete pays score/2. A score of 250 gives 50 or
            // 125, with integer division dropping any remainder.
            Intent intent = new Intent(GamingActivity.gamingActivity , MissionFailActivity.class);
            intent.putExtra("mission" , score);
            intent.putExtra("bonus" , score / 5);
            intent.putExtra("level" , indexMap);

            GamingActivity.gamingActivity.startActivity(intent);
            // The thread is told to stop before the activity finishes, so no further frames are
            // drawn into the closing panel.
            GamingActivity.gamingActivity.gamePanel.gammingThread.setRunning(false);
            GamingActivity.gamingActivity.finish();
        }
        else if(indexMap == 1 && boss1.destroy ||
                indexMap == 2 && boss2.destroy ||
                indexMap == 3 && boss3.destroy ||
                indexMap == 4 && boss4.destroy ){
            Intent intent = new Intent(GamingActivity.gamingActivity , MissionCompleteActivity.class);
            intent.putExtra("mission" , score);
            intent.putExtra("bonus" , score / 2);
            intent.putExtra("level" , indexMap);

            GamingActivity.gamingActivity.startActivity(intent);
            GamingActivity.gamingActivity.gamePanel.gammingThread.setRunning(false);
            GamingActivity.gamingActivity.finish();
        }
    }

    /**
     * Items are drawn first, then pruned once they fall below the canvas by more than their height
     * or stop moving. The pruning pass iterates a copy so removal doesn't disturb the loop.
     */
    private void drawItems(Canvas canvas) {
        try {
            for (Item item : items) {
                item.doDraw(canvas);
            }
        } catch (Exception e){}

        try {
            for (Item item : new ArrayList<>(items)) {
                if (item.y > canvas.getHeight() + Item.height || !item.moving)
                    items.remove(item);
            }
        } catch (Exception e){}
    }

    /**
     * A bomb is dropped once it has risen fully above the top edge (y < -Boom.height), which frees
     * the slot for the next bomb.
     */
    private void drawBooms(Canvas canvas) {
        try {
            for (Boom boom : booms) {
                boom.doDraw(canvas);
            }
        } catch (Exception e){}

        try {
            for (Boom boom : new ArrayList<>(booms)) {
                if (boom.y < -Boom.height)
                    booms.remove(boom);
            }
        } catch (Exception e){}
    }

    /**
     * Each frame where vacham reports the boss and player rects, the player loses Boss1.vacham
     * health and an explosion is placed on the player. The boss is not removed, so damage repeats
     * every frame of overlap.
     */
    private void drawBoss1(Canvas canvas) {
        try {
            if (StaticValue.vacham(boss1.getRect(), element.getRect())) {
                buum.setDisplay();
                element.healthy -= Boss1.vacham;
                Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                destroys.add(destroy);
                if (StaticValue.IS_VIBRATOR)
                    StaticValue.VIBRATOR.vibrate(500);
            }
        } catch (Exception e){}

        boss1.doDraw(canvas);
    }

    /**
     * Same per-frame contact damage as boss 1, using Boss2.vacham.
     */
    private void drawBoss2(Canvas canvas) {
        try {
            if (StaticValue.vacham(boss2.getRect(), element.getRect())) {
                buum.setDisplay();
                element.healthy -= Boss2.vacham;
                Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                destroys.add(destroy);
                if (StaticValue.IS_VIBRATOR)
                    StaticValue.VIBRATOR.vibrate(500);
            }
        } catch (Exception e){}

        boss2.doDraw(canvas);
    }

    /**
     * Same per-frame contact damage as boss 1, using Boss3.vacham.
     */
    private void drawBoss3(Canvas canvas) {
        try {
            if (StaticValue.vacham(boss3.getRect(), element.getRect())) {
                buum.setDisplay();
                element.healthy -= Boss3.vacham;
                Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                destroys.add(destroy);
                if (StaticValue.IS_VIBRATOR)
                    StaticValue.VIBRATOR.vibrate(500);
            }
        } catch (Exception e){}

        boss3.doDraw(canvas);
    }

    /**
     * Same contact damage using Boss4.vacham; this branch has no vibration call.
     */
    private void drawBoss4(Canvas canvas) {
        try {
            if (StaticValue.vacham(boss4.getRect(), element.getRect())) {
                buum.setDisplay();
                element.healthy -= Boss4.vacham;
                Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                destroys.add(destroy);
            }
        } catch (Exception e){}

        boss4.doDraw(canvas);
    }
    /**
     * The counter only advances while this method is called, that is once onDraw's speed-queue
     * gate opens.
     */
    private void drawHelicopter(Canvas canvas){

        delayHelicopter++;
        // On expiry, up to helicopterLevel helicopters move from the front of the queue into the
        // active list. The break handles a queue shorter than one wave.
        if(delayHelicopter >= HelicopterEnemy.DELAY && StaticValue.helicopterEnemies.size() > 0){
            delayHelicopter = 0;
            for(int i = 0; i < helicopterLevel; i++) {
                if(StaticValue.helicopterEnemies.size() == 0)
                    break;
                HelicopterEnemy enemy = StaticValue.helicopterEnemies.get(0);
                helicopterEnemies.add(enemy);
                StaticValue.helicopterEnemies.remove(0);
            }
        }

        try {
            for (HelicopterEnemy enemy : new ArrayList<>(helicopterEnemies)) {
                enemy.doDraw(canvas);

                // A helicopter is not removed on contact, so it costs HelicopterEnemy.vacham
                // health on every overlapping frame.
                if (StaticValue.vacham(enemy.getRect(), element.getRect())) {
                    buum.setDisplay();
                    element.healthy -= HelicopterEnemy.vacham;
                    Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                    destroys.add(destroy);
                    if (StaticValue.IS_VIBRATOR)
                        StaticValue.VIBRATOR.vibrate(500);
                }

                // Destroyed helicopters leave an explosion at their own position and size.
                if(enemy.destroy){
                    helicopterEnemies.remove(enemy);
                    Destroy destroy = new Destroy(enemy.x, enemy.y, HelicopterEnemy.width, HelicopterEnemy.height);
                    destroys.add(destroy);
                }
            }
        } catch (Exception e){}

        try {
            for (HelicopterEnemy enemy : new ArrayList<>(helicopterEnemies)) {
                // Removal needs both !moving and started, so a helicopter that has not begun
                // moving yet is kept.
                if (!enemy.moving && enemy.started)
                    helicopterEnemies.remove(enemy);
            }
        } catch (Exception e){}
    }

    private void drawFighterSpeed(Canvas canvas) {
        delayfighterSpeed ++;
        if(delayfighterSpeed >= FighterSpeed.DELAY&& StaticValue.fighterSpeeds.size() > 0){
            delayfighterSpeed = 0;
            for(int i = 0; i < fighterSpeedLevel; i++) {
                if(StaticValue.fighterSpeeds.size() == 0)
                    break;
                FighterSpeed enemy = StaticValue.fighterSpeeds.get(0);
                // Each released fighter speed is aimed at the player's centre as it stands at
                // release time, from its own queued position.
                enemy.setUpMove(new Point(enemy.x, enemy.y), new Point(element.getCenterX(), element.getCenterY()));
                fighterSpeeds.add(enemy);
                StaticValue.fighterSpeeds.remove(enemy);
            }
        }

        try {
            for (FighterSpeed enemy : new ArrayList<>(fighterSpeeds)) {
                enemy.doDraw(canvas);

                // Contact costs a flat 2 health and removes this fighter at once, so each one can
                // hit only once.
                if (StaticValue.vacham(enemy.getRect(), element.getRect())) {
                    buum.setDisplay();
                    element.healthy -= 2;
                    Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                    destroys.add(destroy);
                    fighterSpeeds.remove(enemy);
                    if (StaticValue.IS_VIBRATOR) StaticValue.VIBRATOR.vibrate(500);
                }

                if(enemy.destroy){
                    fighterSpeeds.remove(enemy);
                    Destroy destroy = new Destroy(enemy.x, enemy.y, FighterSpeed.width, FighterSpeed.height);
                    destroys.add(destroy);
                }
            }
        } catch (Exception e){}

        try {
            for (FighterSpeed enemy : new ArrayList<>(fighterSpeeds)) {
                // Fighters that have stopped moving are dropped from the active list.
                if (!enemy.moving)
                    fighterSpeeds.remove(enemy);
            }
        } catch (Exception e){}
    }

    /**
     * Jets are released in waves of fighterJetLevel each time the counter reaches
     * FighterJet.DELAY. Map 1 with delay 200 releases 2 jets every 200 frames.
     */
    private void drawFighterJet(Canvas canvas) {
        delayfighterJet ++;

        if(delayfighterJet >= FighterJet.DELAY && StaticValue.fighterJets.size() > 0){
            delayfighterJet = 0;
            for(int i = 0; i < fighterJetLevel; i++) {
                if(StaticValue.fighterJets.size() == 0)
                    break;
                FighterJet enemy = StaticValue.fighterJets.get(0);
                fighterJets.add(enemy);
                StaticValue.fighterJets.remove(0);
            }
        }

        try {
            for (FighterJet enemy : new ArrayList<>(fighterJets)) {
                // Checks come before doDraw, so a jet removed this frame for contact or
                // destruction is still drawn one last time from the copied list.
                if (StaticValue.vacham(enemy.getRect(), element.getRect())) {
                    buum.setDisplay();
                    element.healthy -= 2;
                    Destroy destroy = new Destroy(element.x, element.y, element.width, element.height);
                    destroys.add(destroy);
                    fighterJets.remove(enemy);
                    if (StaticValue.IS_VIBRATOR)
                        StaticValue.VIBRATOR.vibrate(500);
                }

                if(enemy.destroy){
                    fighterJets.remove(enemy);
                    Destroy destroy = new Destroy(enemy.x, enemy.y, FighterJet.width, FighterJet.height);
                    destroys.add(destroy);
                }
                enemy.doDraw(canvas);
            }
        } catch (Exception e){}

        try {
            for (FighterJet enemy : new ArrayList<>(fighterJets)) {
                if (!enemy.moving)
                    fighterJets.remove(enemy);
            }
        } catch (Exception e){}
    }

    /**
     * Explosions are drawn, then removed once their slide flag is false.
     */
    private void drawDestroy(Canvas canvas) {

        for(Destroy destroy : destroys){
            destroy.doDraw(canvas);
        }

        try {
            for (Destroy destroy : new ArrayList<>(destroys)) {
                try {
                    if (!destroy.slide)
                        destroys.remove(destroy);
                } catch (Exception e){}
            }
        } catch (Exception e){}
    }

    private void drawBullets(Canvas canvas) {
        delayBullet ++;
        // Firing stops once the player is marked waitforDestroy.
        if(delayBullet >= Bullet.mdelay && !element.waitforDestroy){
            delayBullet = 0;
            if(!bulletDouble ) {
                // A single bullet is centred on the player. With x = 500, width 100 and
                // Bullet.width 10 it starts at 545; in double mode the two start at 525 and 565,
                // two bullet widths either side of centre.
                Bullet bullet = new Bullet(element.x + element.width / 2 - Bullet.width / 2 , element.y  , bulletStyle);
                bullets.add(bullet);
            } else {
                Bullet bullet1 = new Bullet(element.x + element.width / 2 - 2 * Bullet.width - Bullet.width / 2 , element.y  , bulletStyle);
                Bullet bullet2 = new Bullet(element.x + element.width / 2 + 2 * Bullet.width - Bullet.width / 2 , element.y  , bulletStyle);
                bullets.add(bullet1);
                bullets.add(bullet2);
            }
        }

        for(Bullet bullet : bullets){
            bullet.doDraw(canvas);
        }

        try {
            for (Bullet bullet : new ArrayList<>(bullets)) {
                // Player bullets are dropped once fully above the top edge.
                if (bullet.y < -Bullet.height)
                    bullets.remove(bullet);
            }
        } catch (Exception e){}
    }

    private void drawHelicopterBullets(Canvas canvas) {
        try {
            for (HelicopterBullet bullet : new ArrayList<>(helicopterbullets)) {
                bullet.doDraw(canvas);
            }
        } catch (Exception e){}

        try {
            for (HelicopterBullet bullet : new ArrayList<>(helicopterbullets)) {
                // Helicopter bullets are dropped once more than their height below the canvas.
                if (bullet.y > canvas.getHeight() + HelicopterBullet.height)
                    helicopterbullets.remove(bullet);
            }
        } catch (Exception e){}
    }

    /**
     * Each bullet's draw is wrapped on its own, so a failure in one bullet does not skip the rest.
     */
    public void drawFighterBullets(Canvas canvas) {
        for (FighterJetBullet bullet : new ArrayList<>(fighterJetBullets)) {
            try {
                bullet.doDraw(canvas);
            } catch (Exception e){}
        }

        try {
            for (FighterJetBullet bullet : new ArrayList<>(fighterJetBullets)) {
                if (!bullet.moving)
                    try {
                        fighterJetBullets.remove(bullet);
                    } catch (Exception e){}
            }
        } catch (Exception e){}
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A new thread is made each time the surface is created, since a started thread cannot be
        // restarted after surfaceDestroyed stops it.
        gammingThread = new GammingThread(getHolder(), this);
        gammingThread.setRunning(true);
        gammingThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        gammingThread.setRunning(false);
    }

    @SuppressLint("WrongCall")
    public void onDraw_(Canvas canvas){
        onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A bomb goes off only with full energy, no bomb already active and the player not dying.
        // The game thread draws while holding the holder, so the bomb is added between frames.
        synchronized (getHolder()) {
            if(booms.size() == 0 && boomEnergy == 100 && !element.waitforDestroy){
                boomEnergy = 0;
                Boom boom = new Boom();
                booms.add(boom);
            }
        }


        // Returning false declines the gesture, so Android sends no further events after
        // ACTION_DOWN. Each tap is one bomb attempt.
        return false;
    }
}
