/*
 * Models a bomb sprite that rises from the bottom of the screen, centered on GamePanel.element.
 * Each doDraw call moves it up tocdo pixels and, on every tenth frame, adds a fan of bullets to
 * GamePanel.bullets.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class Boom {
    public int x, y;
    public  static int width, height;
    public Rect rect_hinh, rect_c_hinh;
    public int tocdo = StaticValue.SCREEN_WIDTH / 200;
    public int napdan = 0;
    public Boom(){
        // width and height are static, so each new Boom resizes every instance to two thirds of
        // the screen width.
        width = height = StaticValue.SCREEN_WIDTH* 2 /3;
        x = GamePanel.element.getCenterX() - width /2;
        y = StaticValue.SCREEN_HEIGHT;
        SoundLib.boomMediaStart();
        // A narrow screen gives 0 from SCREEN_WIDTH / 200 (for example 150 / 200), so the speed is
        // raised to 1 to keep the bomb moving.
        tocdo = tocdo == 0 ? 1 : tocdo;
    }
    public void setUpBoom(){
        int chieu_rong_hinh = StaticValue.boom.getWidth();
        int chieu_cao_hinh = StaticValue.boom.getHeight();
        rect_hinh = new Rect (0, 0, chieu_rong_hinh,chieu_cao_hinh);
        rect_c_hinh = new Rect( x, y,x+width, y+height );

        napdan++;
        // Every tenth call fires eight green bullets in pairs, offset i*width/8 on either side of
        // center, plus one blue bullet at the center; with width 720 the offsets are 90, 180, 270
        // and 360.
        if(napdan == 10){
            napdan = 0;
            for(int i = 1; i <= 4; i++){
                Bullet bullet = new Bullet (x + width/2 - Bullet.width/2 - i*width/8, y + height/3, Bullet.GREEN_BULLET);
                Bullet bullet2 = new Bullet (x + width/2 - Bullet.width/2 + i*width/8, y + height/3, Bullet.GREEN_BULLET);
                GamePanel.bullets.add(bullet);
                GamePanel.bullets.add(bullet2);
            }
            Bullet bullet = new Bullet (x + width/2 - Bullet.width/2 , y + height/3, Bullet.BLUE_BULLET);

            GamePanel.bullets.add(bullet);
        }
    }
    public void doDraw(Canvas canvas){
        y -= tocdo;
        // The rects are rebuilt after the move so the image follows the new y; rect_hinh stays
        // null until this runs once.
        setUpBoom();
        canvas.drawBitmap(StaticValue.boom, rect_hinh, rect_c_hinh, null);
    }
    public Rect getRect(){
        return new Rect (x, y, x + width, y + height);
    }
}
