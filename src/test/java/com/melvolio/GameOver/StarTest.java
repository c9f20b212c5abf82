/*
 * Checks which image each result screen puts in its public star view for a given score. It first
 * tests a level with no saved best, then tests scores on both sides of each tier edge against a
 * saved best of 100000 on level 1.
 */
package com.melvolio.GameOver;

import static org.junit.Assert.assertEquals;

import com.melvolio.App;
import com.melvolio.MenuScreenActivity;
import com.melvolio.R;
import com.melvolio.StaticValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The star that each result screen gives, at the edges of its tiers. */
@RunWith(RobolectricTestRunner.class)
public class StarTest {

    @Test
    public void missionCompleteTiers() throws Exception {
        MenuScreenActivity menu = App.start();
        // Level 2 has no saved score yet, and a win with 100 points shows start_6.
        assertEquals(R.drawable.start_6, App.image(MissionCompleteTest.won(menu, 100, 0, 2).star));
        // Every score tried below is under 100000. The result screen's own save of level 1 keeps
        // the higher score, so the saved best does not shift between rounds.
        StaticValue.DB_MAIN.updateAuto(1, 100000);
        // Each pair is a score and its expected image. 50001 and 50000 separate start_5 from
        // start_4, and both 20000 and 10000 give start_1.
        int[][] tiers = {{50001, R.drawable.start_5}, {50000, R.drawable.start_4},
                {40000, R.drawable.start_3}, {30000, R.drawable.start_2},
                {20000, R.drawable.start_1}, {10000, R.drawable.start_1}};
        for (int[] tier : tiers) {
            assertEquals(tier[0] + "", tier[1], App.image(MissionCompleteTest.won(menu, tier[0], 0, 1).star));
        }
    }

    @Test
    public void missionFailTiers() throws Exception {
        MenuScreenActivity menu = App.start();
        // On the loss screen, the same unsaved level-2 case with 100 points shows start_5 rather
        // than start_6.
        assertEquals(R.drawable.start_5, App.image(MissionFailTest.lost(menu, 100, 0, 2).star));
        StaticValue.DB_MAIN.updateAuto(1, 100000);
        // The loss tiers sit higher than the win tiers: 70001 gives start_4, while 70000 gives
        // start_3.
        int[][] tiers = {{70001, R.drawable.start_4}, {70000, R.drawable.start_3},
                {50000, R.drawable.start_2}, {30000, R.drawable.start_1}};
        for (int[] tier : tiers) {
            assertEquals(tier[0] + "", tier[1], App.image(MissionFailTest.lost(menu, tier[0], 0, 1).star));
        }
    }
}
