/*
 * Opens settings from the menu. It checks that both toggles start on, next to their labels, with
 * the menu music playing. It then taps both off and both on, checking the image, music, vibrator
 * and saved flags each time, and finally taps OK back to the menu. The fields hold the screen, the
 * toggles and the vibrator so that switchBoth can use them.
 */
package com.melvolio;

import static org.junit.Assert.assertEquals;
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

/** Sound and vibration are switched, shown and saved; OK returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    private SettingActivity setting;
    private ImageButton sound;
    private ImageButton vibrate;
    private Vibrator vibrator;

    @Test
    public void togglesAreShownSavedAndVibrationIsFelt() throws Exception {
        MenuScreenActivity menu = App.start();
        App.tap(menu.findViewById(R.id.btn_setting));
        setting = App.next(menu, SettingActivity.class);
        sound = setting.findViewById(R.id.btn_sound);
        vibrate = setting.findViewById(R.id.btn_vibrate);
        vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        // The checked image means on, so both settings start on, as a fresh settings row has them.
        assertEquals(R.drawable.checked, App.image(sound));
        assertEquals(R.drawable.checked, App.image(vibrate));
        assertEquals("SOUND", label(sound));
        assertEquals("VIBRATE", label(vibrate));
        assertTrue(SoundLib.MENU_MEDIA.isPlaying());

        switchBoth(false);
        switchBoth(true);
        // After vibration was switched back on, the vibrator was last asked to run for 1000 ms.
        assertEquals(1000, shadowOf(vibrator).getMilliseconds());

        App.tap(setting.findViewById(R.id.btn_ok));
        App.nextIntent(setting, MenuScreenActivity.class);
    }

    /** Taps both toggles, which must then show, play, vibrate and save `on`. */
    private void switchBoth(boolean on) {
        App.tap(sound);
        App.tap(vibrate);
        int shown = on ? R.drawable.checked : R.drawable.check;
        assertEquals(shown, App.image(sound));
        assertEquals(shown, App.image(vibrate));
        assertEquals(on, SoundLib.MENU_MEDIA.isPlaying());
        assertEquals(on, shadowOf(vibrator).isVibrating());
        // A new DBMain reads back what the toggles saved, so this check goes through storage and
        // not through the screen's own state.
        DBMain saved = new DBMain(setting);
        assertEquals(on, saved.getSoundStatus());
        assertEquals(on, saved.getVibrateStatus());
    }

    /** The text just before a toggle, which names it. */
    private static String label(View toggle) {
        ViewGroup parent = (ViewGroup) toggle.getParent();
        // The label is the sibling just before the toggle in the same parent. If the layout moved
        // it, this lookup would read a different view or fail the cast.
        return ((TextView) parent.getChildAt(parent.indexOfChild(toggle) - 1)).getText().toString();
    }
}
