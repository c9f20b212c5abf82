/*
 * Launches the manifest's launcher and checks the shared state it fills at once. It then moves
 * Robolectric's clock to just before and just after 5 s to see when the splash finishes and opens
 * the menu.
 */
package com.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The manifest's launcher fills StaticValue and opens the menu after its 5 s wait. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFillsStaticValueAndOpensMenuAfterFiveSeconds() throws Exception {
        Activity splash = App.launch();

        assertNotNull(StaticValue.DB_MAIN);
        assertNotNull(StaticValue.element);
        assertNotNull(StaticValue.boss4);
        assertEquals(4, StaticValue.parallaxBackground.length);
        assertNotNull(SoundLib.MENU_MEDIA);

        // The clock is moved to 4.9 s, and 200 ms of real sleep gives the splash's thread time to
        // act. Even so, the splash is not finishing and has started nothing.
        ShadowSystemClock.advanceBy(Duration.ofMillis(4900));
        Thread.sleep(200);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A further 200 ms brings the clock to 5.1 s. waitForFinish then polls for up to about 5 s
        // of real time for the splash to finish.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        App.waitForFinish(splash);
        assertTrue(splash.isFinishing());
        App.nextIntent(splash, MenuScreenActivity.class);
    }
}
