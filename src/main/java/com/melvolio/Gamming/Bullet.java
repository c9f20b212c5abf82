/*
 * The player's shot, which moves straight up by its speed on each draw. The style indexes three
 * parallel tables (0 green, 1 red, 2 blue) for speed, damage and fire delay. It also resizes the
 * matching shared bitmap to the bullet's size.
 */
package com.melvolio.Gamming;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.StaticValue;

public class Bullet {
    public static int RED_BULLET=1, BLUE_BULLET=2, GREEN_BULLET=0;
    private int style=0;
    /**
     * All three speeds are screen height / 64, which is 28 pixels per frame on an 1800-pixel
     * screen.
     */
    private static int[] TOC_DO={StaticValue.SCREEN_HEIGHT/64,StaticValue.SCREEN_HEIGHT/64,StaticValue.SCREEN_HEIGHT/64};
    private static int[] SAT_THUONG={10,40,80};
    private static int[] DELAY={5,5,5};
    private int tocdo=TOC_DO[0];
    public int satthuong= SAT_THUONG[0];
    /**
     * Static, so the latest bullet to be created or restyled sets the delay for all bullets.
     */
    public static int mdelay=20;
    public int x, y ;
    public static int width,height;

    public Bullet(int x, int y, int style) {
        this.x=x;
        this.y=y;
        width= StaticValue.SCREEN_WIDTH/30;
        height=width*5;

        loadBitmap(style);
    }

    private void loadBitmap(int style){
        this.style=style;
        if (style==GREEN_BULLET){
            tocdo=TOC_DO[0];satthuong= SAT_THUONG[0];mdelay=DELAY[0];

        }else if (style==RED_BULLET){
            tocdo=TOC_DO[1];satthuong= SAT_THUONG[1];mdelay=DELAY[1];

        }else if (style==BLUE_BULLET){
            tocdo=TOC_DO[2];satthuong= SAT_THUONG[2];mdelay=DELAY[2];

        }

        // Replaces the shared elementBullet entry with a copy scaled to width × height. This runs
        // on every construction.
        StaticValue.elementBullet[style]=Bitmap.createScaledBitmap(StaticValue.elementBullet[style],width,height,false);
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
        // Unlike loadBitmap, this indexes the tables directly, so the style must be 0 to 2.
        tocdo=TOC_DO[style];satthuong= SAT_THUONG[style];mdelay=DELAY[style];
        StaticValue.elementBullet[style]=Bitmap.createScaledBitmap(StaticValue.elementBullet[style],width,height,false);
    }

    public void doDraw(Canvas canvas){
        y-=tocdo;
        // Drawn unscaled at (x, y) because the bitmap already has the bullet's size.
        canvas.drawBitmap(StaticValue.elementBullet[style],x,y,null);
    }

    public Rect getRect(){
        return new Rect(x,y,x+width,y+height);
    }
}
