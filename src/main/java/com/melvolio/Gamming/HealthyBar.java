/*
 * Draws a health bar in the top-left corner, half the screen wide and 1/40 of its height, with the
 * fill cut to the current health percentage. doDraw rebuilds every rectangle from the healthy
 * field each frame, so changes to healthy appear on the next draw. For example, on a
 * 1080-pixel-wide screen, health 40 fills 540 * 40 / 100 = 216 pixels.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.StaticValue;

public class HealthyBar {

    // on-screen width, height of the bar
    public static  int width;
    /**
     * Static, so each new HealthyBar resets the size that all bars share.
     */
    public  static int height ;

    // border position and size
    public Rect rect_border, rect_c_border;

    // health position and size
    public Rect rect_healthy, rect_c_healthy;
    // health level
    public int healthy = 100;
    public int x,y;

    public HealthyBar( ){
        this.x = 0;
        this.y = 0;

        width = StaticValue.SCREEN_WIDTH/2;
        height = StaticValue.SCREEN_HEIGHT / 40;
    }

    /**
     * The source rectangles crop the healthy bitmap to the border bitmap's size times the
     * percentage. The rect fields stay null until the first call, which doDraw makes.
     */
    public void setHealthy(int healthy) {
        this.healthy = healthy;

        int bW = StaticValue.healthy_border.getWidth();
        int bH = StaticValue.healthy_border.getHeight();
        rect_border = new Rect(0,0,bW,bH);
        rect_c_border = new Rect(x,y, x + width, y + height);

        rect_healthy = new Rect(0,0,bW * healthy / 100,bH);
        rect_c_healthy= new Rect(x,y, x + width * healthy / 100, y + height);
    }

    public void doDraw(Canvas canvas){
        setHealthy(this.healthy);
        // The fill is drawn first so the border bitmap lies on top of it.
        canvas.drawBitmap(StaticValue.healthy, rect_healthy, rect_c_healthy, null);
        canvas.drawBitmap(StaticValue.healthy_border, rect_border, rect_c_border, null);
    }

}
