/*
 * For each of three menu buttons, checks the active image while the finger is down, the inactive
 * image after the finger lifts, and the screen that the click starts. Index i of buttons, images
 * and screens describes the same button, so the three arrays must stay in the same order.
 */
package com.melvolio;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageButton;

import com.melvolio.SelectMapDir.MapSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu's buttons light up while pressed and open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void buttonsSwapImagesWhilePressedAndOpenTheirScreens() throws Exception {
        int[] buttons = {R.id.btn_play, R.id.btn_high_score, R.id.btn_setting};
        int[][] images = {
                {R.drawable.btn_play_active, R.drawable.btn_play_inactive},
                {R.drawable.btn_high_score_active, R.drawable.btn_high_score_inactive},
                {R.drawable.btn_setting_active, R.drawable.btn_setting_inactive}};
        Class<?>[] screens = {MapSelectionActivity.class, HighScoreActivity.class, SettingActivity.class};
        MenuScreenActivity menu = App.start();
        for (int i = 0; i < buttons.length; i++) {
            ImageButton button = menu.findViewById(buttons[i]);
            // press sends only ACTION_DOWN, so this checks the held state. release sends ACTION_UP
            // and then idles the main looper, so the click's start of the next screen is recorded.
            App.press(button);
            assertEquals(images[i][0], App.image(button));
            App.release(button);
            assertEquals(images[i][1], App.image(button));
            // getNextStartedActivity removes the intent it returns, so each round sees only the
            // intent of its own button.
            App.nextIntent(menu, screens[i].asSubclass(Activity.class));
        }
    }
}
