/*
 * Describes one map tile on the selection screen. The tile is a cell of
 * StaticValue.map_icon_sprite, a sheet of 2 columns and 4 rows: the 1-based indexMap picks the row
 * and the locked state picks the column. It is drawn at x,y in a box one sixth of the screen
 * height tall. The three-argument constructor stacks four slots down the screen centre and places
 * the icon in slot indexPoint; isClicked tests a touch.
 */
package com.melvolio.SelectMapDir;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class MapIcon {
    public static int so_cot = 2, so_dong = 4;
    public static int chieu_rong_1_hinh, chieu_cao_1_hinh;

    int height, width;
    int x, y;
    Rect rect;
    int indexMap = 0;
    boolean block = true;
    int centerX;
    /**
     * Four slot positions, filled only by the three-argument constructor.
     */
    Point index[];

    public MapIcon(int x, int y, int indexMap, boolean block) {
        this.x = x;
        this.y = y;
        this.block = block;
        this.indexMap = indexMap;
        rect = resolveRect();
        // width is set by resolveRect, which must therefore run before centring.
        centerX = StaticValue.SCREEN_WIDTH / 2 - width / 2;
    }

    public MapIcon(int indexPoint, int indexMap, boolean block) {
        this.indexMap = indexMap;
        this.block = block;
        rect = resolveRect();

        // vi tri cac icon xep doc giua man hinh
        centerX = StaticValue.SCREEN_WIDTH / 2 - width / 2;
        // The gap is height / 2.5, e.g. a 1920 px screen gives height 320 and delta 128, so the
        // slots start at y 128, 576, 1024 and 1472.
        int delta = (int) (height / 2.5f);
        index = new Point[4];
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                index[i] = new Point(centerX, delta);
            } else {
                index[i] = new Point(centerX, index[i - 1].y + height + delta);
            }
            Log.e("Y", "" + index[i].y);
        }

        x = centerX;
        // indexPoint must be 0 to 3.
        y = index[indexPoint].y;
    }

    /**
     * Unlocked icons use the left column and locked ones the right, with row indexMap - 1
     * (indexMap 3 with 100 px cells reads rows 200 to 300). width follows the cell's aspect ratio,
     * e.g. a 200 by 100 cell with height 320 gives width 640.
     */
    private Rect resolveRect() {
        chieu_rong_1_hinh = StaticValue.map_icon_sprite.getWidth() / so_cot;
        chieu_cao_1_hinh = StaticValue.map_icon_sprite.getHeight() / so_dong;
        Log.e("BLOCK________", block + " - " + chieu_rong_1_hinh);
        Rect rect = new Rect(block ? chieu_rong_1_hinh : 0, (indexMap - 1) * chieu_cao_1_hinh, block ? (chieu_rong_1_hinh + chieu_rong_1_hinh) : chieu_rong_1_hinh, chieu_cao_1_hinh + (indexMap - 1) * chieu_cao_1_hinh);

        float ti = chieu_rong_1_hinh / (float) (chieu_cao_1_hinh);

        height = StaticValue.SCREEN_HEIGHT / 6;
        width = (int) ((StaticValue.SCREEN_HEIGHT / 6) * ti);

        return rect;
    }

    public void setXY(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public boolean isClicked(int X, int Y) {
        // Bounds are strict and locked icons never count. A hit plays the click sound and grows
        // the icon by 10 px on each side.
        if ((x < X && X < x + width && y < Y && Y < y + height) && !block) {
            SoundLib.menuClickMediaStart();
            x -= 10;
            y -= 10;
            width += 20;
            height += 20;
            Log.e("CLICK : ", "I'm map " + indexMap);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The destination rect is rebuilt each frame, so any size change from isClicked shows on the
     * next draw.
     */
    public void doDraw(Canvas canvas) {
        Rect r = new Rect(x, y, x + width, y + height);
        // maps
        canvas.drawBitmap(StaticValue.map_icon_sprite, rect, r, null);
    }
}
