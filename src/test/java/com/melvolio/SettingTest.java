package com.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvolio.DB.DBMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: sound and vibration are switched, shown and saved; OK returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void togglesAreShownSavedAndVibrationIsFelt() throws Exception {
        MenuScreenActivity menu = App.start();
        App.tap(menu.findViewById(R.id.btn_setting));
        SettingActivity setting = App.next(menu, SettingActivity.class);
        ImageButton sound = setting.findViewById(R.id.btn_sound);
        ImageButton vibrate = setting.findViewById(R.id.btn_vibrate);
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        assertEquals(R.drawable.checked, App.image(sound));
        assertEquals(R.drawable.checked, App.image(vibrate));
        assertEquals("SOUND", label(sound));
        assertEquals("VIBRATE", label(vibrate));
        assertTrue(SoundLib.MENU_MEDIA.isPlaying());

        App.tap(sound);
        App.tap(vibrate);
        assertEquals(R.drawable.check, App.image(sound));
        assertEquals(R.drawable.check, App.image(vibrate));
        assertFalse(SoundLib.MENU_MEDIA.isPlaying());
        assertFalse(shadowOf(vibrator).isVibrating());
        DBMain saved = new DBMain(setting);
        assertFalse(saved.getSoundStatus());
        assertFalse(saved.getVibrateStatus());

        App.tap(sound);
        App.tap(vibrate);
        assertEquals(R.drawable.checked, App.image(sound));
        assertEquals(R.drawable.checked, App.image(vibrate));
        assertTrue(SoundLib.MENU_MEDIA.isPlaying());
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());
        saved = new DBMain(setting);
        assertTrue(saved.getSoundStatus());
        assertTrue(saved.getVibrateStatus());

        App.tap(setting.findViewById(R.id.btn_ok));
        App.nextIntent(setting, MenuScreenActivity.class);
    }

    /** The text just before a toggle, which names it. */
    private static String label(View toggle) {
        ViewGroup parent = (ViewGroup) toggle.getParent();
        return ((TextView) parent.getChildAt(parent.indexOfChild(toggle) - 1)).getText().toString();
    }
}
