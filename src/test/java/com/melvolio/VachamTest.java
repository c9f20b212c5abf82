/*
 * Checks StaticValue.vacham on Android Rects, whose right and bottom edges are exclusive.
 */
package com.melvolio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The collision rule that every hit in the game rests on. */
@RunWith(RobolectricTestRunner.class)
public class VachamTest {

    @Test
    public void overlapCountsButTouchingEdgesDoNot() {
        Rect a = new Rect(0, 0, 40, 40);
        // One pixel of overlap at (39, 39) counts as a hit. Rects that only share the edge at x 40
        // or y 40 do not, and neither does one that starts 5 px below a.
        assertTrue(StaticValue.vacham(a, new Rect(39, 39, 59, 59)));
        assertFalse(StaticValue.vacham(a, new Rect(40, 0, 60, 40)));
        assertFalse(StaticValue.vacham(a, new Rect(0, 40, 40, 60)));
        assertFalse(StaticValue.vacham(a, new Rect(10, 45, 30, 65)));
    }
}
