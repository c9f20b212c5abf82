/*
 * Saves best scores for levels 1 and 2 through StaticValue.DB_MAIN, opens the high score screen
 * from the menu, and checks that label n shows the best score for level n. A level with no row
 * shows "0".
 */
package com.melvolio;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The best score of each level stands in its label; OK returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class HighScoreTest {

    @Test
    public void savedScoresShowInTheFirstLabels() throws Exception {
        MenuScreenActivity menu = App.start();
        // DB_MAIN is usable here because App.start ran the splash that fills it. The scores are
        // saved before the screen is opened, so it reads them when it is created.
        StaticValue.DB_MAIN.updateAuto(1, 1200);
        StaticValue.DB_MAIN.updateAuto(2, 3400);
        App.tap(menu.findViewById(R.id.btn_high_score));
        HighScoreActivity scores = App.next(menu, HighScoreActivity.class);

        assertEquals("1200", ((TextView) scores.findViewById(R.id.lb_score1)).getText().toString());
        assertEquals("3400", ((TextView) scores.findViewById(R.id.lb_score2)).getText().toString());
        assertEquals("0", ((TextView) scores.findViewById(R.id.lb_score3)).getText().toString());
        assertEquals("0", ((TextView) scores.findViewById(R.id.lb_score4)).getText().toString());

        // The OK button starts the menu.
        App.tap(scores.findViewById(R.id.btn_ok));
        App.nextIntent(scores, MenuScreenActivity.class);
    }
}
