/*
 * Runs the real game loop on ScreenSurface and judges it by the count of posted frames. drawing
 * waits for a new frame to be posted, and stopped checks that the count holds still. Back opens a
 * pause dialog that stops posting, OK starts it again, the sound toggle saves to DBMain, and exit
 * ends the loop thread and opens the menu.
 */
package com.melvolio.Gamming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadow.api.Shadow.extract;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageButton;

import com.melvolio.App;
import com.melvolio.DB.DBMain;
import com.melvolio.MenuScreenActivity;
import com.melvolio.R;
import com.melvolio.ScreenSurface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Back pauses the running game in a dialog; OK resumes it, exit returns to the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PauseTest {

    /** Whether the game loop posts a frame within 5 s. */
    private static boolean drawing(ScreenSurface surface) throws InterruptedException {
        // Polls every 10 ms, up to 500 times (about 5 s), and stops as soon as the count moves.
        int before = surface.frames.get();
        for (int i = 0; i < 500 && surface.frames.get() == before; i++) {
            Thread.sleep(10);
        }
        return surface.frames.get() > before;
    }

    /** Whether the game loop, once its frame in hand is posted, posts none for 300 ms. */
    private static boolean stopped(ScreenSurface surface) throws InterruptedException {
        // The first 100 ms lets a frame already in progress when the pause came be posted. Only
        // the next 300 ms must pass with no new frame.
        Thread.sleep(100);
        int before = surface.frames.get();
        Thread.sleep(300);
        return surface.frames.get() == before;
    }

    @Test
    public void backPausesOkResumesAndSettingsAreSaved() throws Exception {
        Intent intent = new Intent(App.start(), GamingActivity.class).putExtra("indexMap", "1");
        GamingActivity game = Robolectric.buildActivity(GamingActivity.class, intent).setup().get();
        // extract returns the panel's ScreenSurface shadow. Its create() calls surfaceCreated,
        // which starts the game loop.
        ScreenSurface surface = extract(game.gamePanel);
        surface.create();
        assertTrue(drawing(surface));

        game.onBackPressed();
        // getLatestDialog returns the dialog that Robolectric saw shown most recently, which is
        // the pause dialog opened by Back.
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        assertTrue(stopped(surface));

        App.tap(pause.findViewById(R.id.btn_ok));
        assertFalse(pause.isShowing());
        assertTrue(drawing(surface));

        game.onBackPressed();
        pause = ShadowDialog.getLatestDialog();
        ImageButton sound = pause.findViewById(R.id.btn_sound);
        // The checked image means on. Sound starts on because a fresh settings row has it on.
        assertEquals(R.drawable.checked, App.image(sound));
        App.tap(sound);
        assertEquals(R.drawable.check, App.image(sound));
        assertFalse(new DBMain(game).getSoundStatus());

        App.tap(pause.findViewById(R.id.btn_exit));
        // join(1000) waits at most one second, so a loop thread that does not end fails the next
        // assertion instead of hanging the test.
        game.gamePanel.gammingThread.join(1000);
        assertFalse(game.gamePanel.gammingThread.isAlive());
        App.nextIntent(game, MenuScreenActivity.class);
    }
}
