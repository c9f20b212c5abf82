/*
 * Opens the loss screen through MissionCompleteTest.result. It checks that the screen adds up and
 * saves the score like the win screen but unlocks no map, and that its OK button opens map
 * selection.
 */
package com.melvolio.GameOver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melvolio.App;
import com.melvolio.DB.DBMain;
import com.melvolio.R;
import com.melvolio.SelectMapDir.MapSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lost map shows its scores and keeps the best, but unlocks nothing. */
@RunWith(RobolectricTestRunner.class)
public class MissionFailTest {

    static MissionFailActivity lost(Activity from, int mission, int bonus, int level) {
        return MissionCompleteTest.result(MissionFailActivity.class, from, mission, bonus, level);
    }

    @Test
    public void lossSavesScoreUnlocksNothingAndOkOpensMapSelection() throws Exception {
        // Here 2000 + 400 = 2400 is both the label shown and the best score saved for level 2.
        MissionFailActivity fail = lost(App.start(), 2000, 400, 2);
        assertEquals("2000", MissionCompleteTest.text(fail, R.id.mission_score));
        assertEquals("400", MissionCompleteTest.text(fail, R.id.bonus_score));
        assertEquals("2400", MissionCompleteTest.text(fail, R.id.total_score));
        DBMain db = new DBMain(fail);
        assertEquals(2400, db.getScoreByLevel(2).getScore());
        // maxLevel stays 0, because a loss on level 2 unlocks nothing, unlike a win.
        assertEquals(0, db.maxLevel());

        App.tap(fail.findViewById(R.id.btn_ok));
        App.nextIntent(fail, MapSelectionActivity.class);
    }
}
