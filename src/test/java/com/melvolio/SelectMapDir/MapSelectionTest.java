/*
 * Unlocks map 1, opens map selection from the menu, and touches map icons on its drawing surface.
 * With maxLevel 1, map 3 starts nothing and map 2 starts the game with indexMap "2". Back opens
 * the menu. MissionCompleteTest also uses the show and touchMap helpers.
 */
package com.melvolio.SelectMapDir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadow.api.Shadow.extract;

import android.view.MotionEvent;

import com.melvolio.App;
import com.melvolio.Gamming.GamingActivity;
import com.melvolio.MenuScreenActivity;
import com.melvolio.R;
import com.melvolio.ScreenSurface;
import com.melvolio.StaticValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Unlocked maps open the game, locked ones do nothing, Back returns to the menu. */
@RunWith(RobolectricTestRunner.class)
public class MapSelectionTest {

    /** Android creates the surface once the screen is shown, and its drawing thread starts. */
    public static void show(MapSelectionActivity selection) {
        ((ScreenSurface) extract(selection.mapSelectSurface)).create();
    }

    /** A finger on the middle of a map's icon (maps count from 1). */
    public static void touchMap(MapSelectionActivity selection, int map) {
        // The maps list counts from 0, so map n is maps.get(n - 1). The touch lands at the icon's
        // centre, found from its x, y, width and height.
        MapIcon icon = selection.mapSelectSurface.maps.get(map - 1);
        App.touch(selection.mapSelectSurface, MotionEvent.ACTION_DOWN,
                icon.x + icon.width / 2f, icon.y + icon.height / 2f);
    }

    @Test
    public void unlockedMapOpensTheGameAndLockedMapNothing() throws Exception {
        MenuScreenActivity menu = App.start();
        // Unlocking only map 1 is enough here for map 2 to open, while map 3 stays locked.
        StaticValue.DB_MAIN.unBlock(1);
        App.tap(menu.findViewById(R.id.btn_play));
        MapSelectionActivity selection = App.next(menu, MapSelectionActivity.class);
        show(selection);

        touchMap(selection, 3);
        // A locked map starts no activity and does not finish the screen.
        assertNull(shadowOf(selection).getNextStartedActivity());
        assertFalse(selection.isFinishing());

        touchMap(selection, 2);
        assertEquals("2", App.nextIntent(selection, GamingActivity.class).getStringExtra("indexMap"));

        // A second App.start gives a fresh menu. The screen is not shown this time, because Back
        // alone is being tested and it starts the menu.
        menu = App.start();
        App.tap(menu.findViewById(R.id.btn_play));
        selection = App.next(menu, MapSelectionActivity.class);
        selection.onBackPressed();
        App.nextIntent(selection, MenuScreenActivity.class);
    }
}
