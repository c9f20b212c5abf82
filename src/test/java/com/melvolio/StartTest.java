package com.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 1: the manifest's launcher fills StaticValue and opens the menu after its 5 s wait. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherFillsStaticValueAndOpensMenuAfterFiveSeconds() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melvolio");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        assertNotNull(StaticValue.DB_MAIN);
        assertNotNull(StaticValue.element);
        assertNotNull(StaticValue.boss4);
        assertEquals(4, StaticValue.parallaxBackground.length);
        assertNotNull(SoundLib.MENU_MEDIA);
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);

        long end = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
