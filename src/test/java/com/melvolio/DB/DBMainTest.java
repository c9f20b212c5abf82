/*
 * Checks the three kinds of data that DBMain stores, using only its public calls. These are the
 * best score per level from updateAuto, the unlocked maps from unBlock and maxLevel, and the sound
 * and vibration flags. The first assertion of the map test expects maxLevel 0, so that test relies
 * on starting with no unlocked rows.
 */
package com.melvolio.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The database's rules: the best score per level, the unlocked maps and the settings row. */
@RunWith(RobolectricTestRunner.class)
public class DBMainTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own DBMain on
     * the Robolectric application.
     */
    private final DBMain db = new DBMain(RuntimeEnvironment.getApplication());

    @Test
    public void keepsTheBestScoreOfEachLevelInLevelOrder() {
        // updateAuto returns true only when it stores something, either a level with no row yet or
        // a higher score. Trace for level 1: 120 is stored, a second 120 and then 100 return
        // false, and 150 returns true and replaces it.
        assertTrue(db.updateAuto(3, 70));
        assertTrue(db.updateAuto(1, 120));
        assertFalse(db.updateAuto(1, 120));
        assertFalse(db.updateAuto(1, 100));
        assertTrue(db.updateAuto(1, 150));
        // Level 3 was saved first, yet getScores lists level 1 first and keeps one row per level.
        List<Score> scores = db.getScores();
        assertEquals(2, scores.size());
        assertEquals(1, scores.get(0).getLevel());
        assertEquals(150, scores.get(0).getScore());
        assertEquals(3, scores.get(1).getLevel());
        assertEquals(70, scores.get(1).getScore());
    }

    @Test
    public void unlockedMapsAreCountedByTheHighest() {
        // Nothing has been unlocked yet, so maxLevel is 0.
        assertEquals(0, db.maxLevel());
        db.unBlock(2);
        db.unBlock(1);
        // Unlocking map 2 a second time does not raise the result past 2.
        db.unBlock(2);
        assertEquals(2, db.maxLevel());
    }

    @Test
    public void settingsStartOnAndAreSavedApart() {
        // Both flags read true before anything is saved, and setting one flag leaves the other
        // unchanged.
        assertTrue(db.getVibrateStatus());
        assertTrue(db.getSoundStatus());
        db.setSound(false);
        assertFalse(db.getSoundStatus());
        assertTrue(db.getVibrateStatus());
        db.setVibrate(false);
        db.setSound(true);
        assertTrue(db.getSoundStatus());
        assertFalse(db.getVibrateStatus());
    }
}
