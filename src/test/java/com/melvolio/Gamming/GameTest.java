/*
 * Runs a game on map 1 but steps its frames by hand. The surface is created and destroyed once,
 * the loop thread is joined, and each test then calls the panel's onDraw_ on a bitmap canvas.
 * Tests send sensor events and touches and set static GamePanel and StaticValue fields directly.
 * They then read positions, counts and the result intent that the game starts.
 */
package com.melvolio.Gamming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.melvolio.App;
import com.melvolio.GameOver.MissionCompleteActivity;
import com.melvolio.GameOver.MissionFailActivity;
import com.melvolio.ScreenSurface;
import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** A game on map 1, its frames drawn here as the game loop draws them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
    /**
     * This one screen-sized canvas is reused for every hand-drawn frame. Native graphics mode
     * gives it a real Bitmap.
     */
    private final Canvas canvas = new Canvas(
            Bitmap.createBitmap(StaticValue.SCREEN_WIDTH, StaticValue.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888));
    private Sensor accelerometer;
    private GamingActivity game;
    private GamePanel panel;

    @Before
    public void playMapOne() throws Exception {
        // Robolectric's SensorManager lists no accelerometer until one is added, so it is added
        // before the activity is built.
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(accelerometer);
        // indexMap is passed as the String "1", the same form that map selection and the win
        // screen send.
        Intent intent = new Intent(App.start(), GamingActivity.class).putExtra("indexMap", "1");
        game = Robolectric.buildActivity(GamingActivity.class, intent).setup().get();
        panel = game.gamePanel;
        // The surface is shown and hidden once, so the game loop exists but draws nothing.
        ScreenSurface surface = extract(panel);
        surface.create();
        surface.destroy();
        // join blocks until the loop thread has ended, so no second thread draws while frames()
        // does.
        panel.gammingThread.join();
    }

    /**
     * Draws up to count frames and stops once the game is finishing, so no frame runs after it has
     * started a result screen.
     */
    private void frames(int count) {
        for (int i = 0; i < count && !game.isFinishing(); i++) {
            panel.onDraw_(canvas);
        }
    }

    @Test
    public void tiltSteersThePlane() {
        frames(1);
        int x = GamePanel.element.x;
        // An x value of -5 must move the plane toward higher x within three frames. The test
        // checks only the direction, not the distance.
        shadowOf(game.sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{-5, 0, 9.8f}).build());
        frames(3);
        assertTrue(GamePanel.element.x > x);
    }

    @Test
    public void aTouchFiresABombOnlyAtFullEnergy() {
        frames(1);
        // At the start the energy is not full, so this touch adds no bomb.
        App.touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(0, GamePanel.booms.size());

        // At 100 the same touch adds exactly one bomb and sets the energy back to 0.
        GamePanel.boomEnergy = 100;
        App.touch(panel, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(1, GamePanel.booms.size());
        assertEquals(0, GamePanel.boomEnergy);
        // The bomb's y falls over 10 frames, so bombs travel up the screen.
        int y = GamePanel.booms.get(0).y;
        frames(10);
        assertTrue(GamePanel.booms.get(0).y < y);
    }

    @Test
    public void noHealthLeftEndsInMissionFailedAfterTheExplosion() {
        GamePanel.score = 1000;
        GamePanel.element.healthy = 0;
        // With no health left the game still runs after 150 frames, while the explosion plays, and
        // has finished by 250.
        frames(150);
        assertFalse(game.isFinishing());
        frames(100);
        assertTrue(game.isFinishing());
        Intent result = App.nextIntent(game, MissionFailActivity.class);
        assertEquals(1000, result.getIntExtra("mission", -1));
        // For a mission score of 1000 the loss screen is sent a bonus of 200 and level 1.
        assertEquals(200, result.getIntExtra("bonus", -1));
        assertEquals(1, result.getIntExtra("level", -1));
    }

    @Test
    public void aDestroyedBossEndsInMissionComplete() {
        // Every wave has come: the boss is next, one hit from its end.
        StaticValue.helicopterEnemies.clear();
        StaticValue.fighterJets.clear();
        StaticValue.fighterSpeeds.clear();
        panel.boss1.HP = 10;
        frames(1);
        // One frame after the waves are cleared, the boss background media is playing.
        assertTrue(SoundLib.BOSS_BACKGROUND_MEDIA.isPlaying());
        // 3000 frames is an upper bound, because frames() stops as soon as the game finishes.
        frames(3000);
        assertTrue(game.isFinishing());
        Intent result = App.nextIntent(game, MissionCompleteActivity.class);
        int score = result.getIntExtra("mission", -1);
        assertTrue(score >= 10);
        // On a win the bonus is half the mission score with integer division. For example, a score
        // of 11 gives a bonus of 5.
        assertEquals(score / 2, result.getIntExtra("bonus", -1));
        assertEquals(1, result.getIntExtra("level", -1));
    }

    @Test
    public void spriteFramesCycleWithinTheirSheets() {
        frames(1);
        FighterJet jet = new FighterJet(0, 0);
        BossRotationBullet bullet = new BossRotationBullet(0, 0);
        // Over 20 steps, each sprite's source rectangle must keep its right edge within its sheet
        // bitmap's width.
        for (int i = 0; i < 20; i++) {
            jet.setUpfans();
            bullet.setUpHinh();
            assertTrue(jet.rect_chong_chong.right <= StaticValue.fighterFans.getWidth());
            assertTrue(bullet.rect_hinh.right <= StaticValue.bossRotationBullet.getWidth());
        }
    }

    @Test
    public void theLastBossLaserAdvancesOneFramePerFrame() {
        frames(1);
        // appear is set so that doDraw draws the boss. Ten draws must leave the laser's index_hinh
        // at exactly 10, one step per draw.
        Boss4 boss = new Boss4(1, 1);
        boss.appear = true;
        for (int i = 0; i < 10; i++) {
            boss.doDraw(canvas);
        }
        assertEquals(10, boss.bossLazeBullet.index_hinh);
    }
}
