/*
 * A boss laser beam that runs from (x, y) down to the bottom of the screen and plays through a
 * horizontal sprite strip one frame per draw. Each doDraw keeps the sound playing, advances the
 * frame, tests for a hit on GamePanel.element and draws the beam. When the frame counter wraps,
 * skill switches off and the beam stops drawing.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class BossLazeBullet {
    /**
     * Static, so the most recently constructed laser sets the size used by every laser.
     */
    public static int width, height;
    public int x, y, satthuong=1;
    /**
     * kich_thuoc_hinh is one frame's width, the strip width divided by so_hinh. A 3400-pixel strip
     * gives 100-pixel frames.
     */
    public int kich_thuoc_hinh, so_hinh=34, index_hinh=0;
    public Rect rect_hinh, rect_c_hinh;
    public boolean skill=true;

    public BossLazeBullet(int x, int y) {
        this.x=x;
        this.y=y;
        width=Boss4.width/3;
        // A beam starting at y=200 on an 1800-pixel-tall screen is 1600 pixels tall.
        height= StaticValue.SCREEN_HEIGHT-y;
        kich_thuoc_hinh= StaticValue.bossLazeBullet.getWidth()/so_hinh;
    }

    public void setUpHinh(){
        // Recomputed each frame because setXY may have moved the beam's top.
        height= StaticValue.SCREEN_HEIGHT-y;
        int x1=index_hinh*kich_thuoc_hinh;
        int x2=x1+kich_thuoc_hinh;
        int y1=0;
        int y2=StaticValue.bossLazeBullet.getHeight()+y1;
        rect_hinh=new Rect(x1,y1,x2,y2);

        rect_c_hinh=new Rect(x,y,x+width,y+height);

        // Reaching so_hinh ends the single run: skill goes false, so doDraw draws nothing more and
        // no longer does damage.
        if (index_hinh==so_hinh){
            index_hinh=0;
            skill=false;
        }else {
            index_hinh++;
        }
    }

    public void doDraw(Canvas canvas){
        if (skill) {
            if (!SoundLib.BOOM_MEDIA.isPlaying())
                SoundLib.boomMediaStart();

            setUpHinh();

            checkKilled();

            canvas.drawBitmap(StaticValue.bossLazeBullet, rect_hinh, rect_c_hinh, null);
        }
    }

    public void setXY(int x, int y){
        this.x=x;
        this.y=y;
        height= StaticValue.SCREEN_HEIGHT-y;
    }

    public Rect getRect(){
        int x1=x, y1=y;
        int x2=x1+width, y2=y1+height;
        return new Rect(x1,y1,x2,y2);
    }

    public void checkKilled(){
        try {
            // A hit needs the rectangles to overlap and the centers to be less than half the beam
            // width apart. With width 100, centers 60 apart miss even when the edges touch.
            int dent_a=Math.abs(getRect().centerX()-GamePanel.element.getRect().centerX());

            if (StaticValue.vacham(getRect(), GamePanel.element.getRect()) && dent_a< width/2){
                GamePanel.buum.setDisplay();

                // This runs on every visible frame, so contact that lasts several frames costs
                // satthuong per frame.
                GamePanel.element.healthy -= satthuong;

                Destroy destroy = new Destroy(GamePanel.element.x,GamePanel.element.y,GamePanel.element.width, GamePanel.element.height);
                GamePanel.destroys.add(destroy);

                if (StaticValue.IS_VIBRATOR)
                    StaticValue.VIBRATOR.vibrate(500L);
            }
        }catch (Exception e){Log.e("KILL", e.toString());}
    }
}
