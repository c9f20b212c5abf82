/*
 * Opens the win screen with the same intent extras that the game sends, then reads its three score
 * labels and the best score saved for the level. It then follows the screen's Back and next button
 * either to map selection or into the game. MissionFailTest and StarTest also use result, won and
 * text.
 */
package com.melvolio.GameOver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvolio.App;
import com.melvolio.DB.DBMain;
import com.melvolio.Gamming.GamingActivity;
import com.melvolio.MenuScreenActivity;
import com.melvolio.R;
import com.melvolio.SelectMapDir.MapSelectionActivity;
import com.melvolio.SelectMapDir.MapSelectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A won map shows its scores, keeps the best, unlocks the next map and leads on to it. */
@RunWith(RobolectricTestRunner.class)
public class MissionCompleteTest {

    /** A result screen as the game opens it when a map is won or lost. */
    static <T extends Activity> T result(Class<T> screen, Activity from, int mission, int bonus, int level) {
        // GameTest reads these same extras, "mission", "bonus" and "level", from the game's own
        // result intent, so the screen gets the same input it gets in play.
        Intent intent = new Intent(from, screen)
                .putExtra("mission", mission).putExtra("bonus", bonus).putExtra("level", level);
        // setup() runs the lifecycle through resume, so the labels are filled and the score is
        // saved before the screen is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static MissionCompleteActivity won(Activity from, int mission, int bonus, int level) {
        return result(MissionCompleteActivity.class, from, mission, bonus, level);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void winSavesScoreUnlocksNextMapAndNextPlaysIt() throws Exception {
        // App.start runs the splash first, which fills the shared StaticValue state before any
        // result screen opens.
        MenuScreenActivity menu = App.start();
        MissionCompleteActivity complete = won(menu, 1000, 500, 1);
        assertEquals("1000", text(complete, R.id.mission_score));
        assertEquals("500", text(complete, R.id.bonus_score));
        // The total is mission plus bonus: 1000 + 500 = 1500. That sum, not the mission score
        // alone, is what getScoreByLevel(1) then holds.
        assertEquals("1500", text(complete, R.id.total_score));
        assertEquals(1500, new DBMain(complete).getScoreByLevel(1).getScore());

        // Back leads to map selection, where map 2 now opens the game with indexMap "2".
        // MapSelectionTest shows that a locked map starts nothing, so this means that winning
        // level 1 unlocked map 2.
        complete.onBackPressed();
        MapSelectionActivity selection = App.next(complete, MapSelectionActivity.class);
        MapSelectionTest.show(selection);
        MapSelectionTest.touchMap(selection, 2);
        assertEquals("2", App.nextIntent(selection, GamingActivity.class).getStringExtra("indexMap"));

        // After a second win on level 1, btn_next goes straight to the game, with indexMap one
        // above the won level.
        complete = won(menu, 1000, 500, 1);
        App.tap(complete.findViewById(R.id.btn_next));
        assertEquals("2", App.nextIntent(complete, GamingActivity.class).getStringExtra("indexMap"));

        // On level 4 the next button shows btn_ok_inactive and opens map selection instead of the
        // game.
        complete = won(menu, 1000, 500, 4);
        ImageButton ok = complete.findViewById(R.id.btn_next);
        assertEquals(R.drawable.btn_ok_inactive, App.image(ok));
        App.tap(ok);
        App.nextIntent(complete, MapSelectionActivity.class);
    }
}
