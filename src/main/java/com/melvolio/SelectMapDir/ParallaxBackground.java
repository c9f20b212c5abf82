/*
 * Vertically scrolling background. It shows a StaticValue.parallaxBackground image chosen by a
 * 1-based map index and scaled to screen height. The image slides down tocDo pixels per doDraw and
 * is drawn twice, stacked, so the strip uncovered above the first copy is filled by the second
 * until the scroll wraps.
 */
package com.melvolio.SelectMapDir;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.melvolio.StaticValue;

public class ParallaxBackground {
    public int x = 0, y = 0;

    public int bitmapRow = 1, bitmapCol = 4;

    public int indexMap;
    public int width;
    public int height;
    public int bwidth;
    public int bheight;
    public int tocDo = 1;

    public ParallaxBackground(int mapIndex) {
        height = StaticValue.SCREEN_HEIGHT;

        // Width keeps the source aspect ratio, e.g. a 400 by 800 image on a 1920 px screen gives
        // width 960.
        width = height * StaticValue.parallaxBackground[mapIndex - 1].getWidth() / StaticValue.parallaxBackground[mapIndex - 1].getHeight();
        indexMap = mapIndex;

        // Replaces the shared bitmap with the scaled copy.
        StaticValue.parallaxBackground[mapIndex - 1] = Bitmap.createScaledBitmap(StaticValue.parallaxBackground[mapIndex - 1], width, height, false);

        bwidth = StaticValue.parallaxBackground[mapIndex - 1].getWidth() / bitmapCol;
        bheight = StaticValue.parallaxBackground[mapIndex - 1].getHeight() / bitmapRow;
    }

    public void doiMap(int indexMap) {
        this.indexMap = indexMap;
        // The new map is scaled to the width and height computed from the first map's aspect
        // ratio.
        StaticValue.parallaxBackground[this.indexMap - 1] = Bitmap.createScaledBitmap(StaticValue.parallaxBackground[this.indexMap - 1], width, height, false);
    }

    public void setTocDo(int tocDo) {
        this.tocDo = tocDo;
    }

    public void doDraw(Canvas canvas) {
        y += tocDo;

        // y2 is the top of the copy stacked above. With height 1920, y = 1919 draws copies at 1919
        // and -1, and y = 1920 gives y2 = 0, which wraps y back to 0.
        int y2 = y - StaticValue.parallaxBackground[indexMap - 1].getHeight();

        if (y2 >= 0) {
            y = 0;
            canvas.drawBitmap(StaticValue.parallaxBackground[indexMap - 1], x, y, null);
        } else {
            canvas.drawBitmap(StaticValue.parallaxBackground[indexMap - 1], x, y, null);
            canvas.drawBitmap(StaticValue.parallaxBackground[indexMap - 1], x, y2, null);
        }
    }
}
