/*
 * A falling enemy bullet, animated from a horizontal sprite strip of six frames; each doDraw moves
 * it down TOC_DO pixels, picks the next frame and checks for hits. Hitting the player shows the
 * buum effect, takes satthuong (5) from the player's health, removes the bullet from
 * GamePanel.helicopterbullets and adds a Destroy effect. If vibration is on it also vibrates for
 * 500 ms. Hitting a boom removes the bullet and adds a Destroy effect.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.StaticValue;

public class HelicopterBullet {

    public int x,y;
    public static  int DELAY =30;
    /**
     * Computed once when the class loads; the constructor raises a zero value to 1 so bullets
     * always fall.
     */
    public static  int TOC_DO = StaticValue.SCREEN_HEIGHT / 96 ;
    public Rect rect_hinh, rect_c_hinh;

    /**
     * Pixel width of one frame in the strip: the bitmap width divided by the six frames.
     */
    public int kich_thuoc_dan ;
    public int so_hinh=6;

    public int indexImg=0;
    public static  int width;
    public static  int height;

    public int satthuong =5;

    public HelicopterBullet(int x, int y ) {
        this.x = x ;
        this.y = y;
        width = StaticValue.SCREEN_WIDTH / 25;
        // Width and height are static, so every bullet shares the size set by the newest one: one
        // 25th of the screen width, three times as tall.
        height = width * 3;
        kich_thuoc_dan = StaticValue.helicopterBullet.getWidth() / so_hinh ;
        setUpImg();
        TOC_DO = TOC_DO == 0 ? 1: TOC_DO;
    }

    private void setUpImg() {
        if (StaticValue.helicopterBullet == null)  return;
        // The index is increased before use, so frames run 1 to 5 and then 0, changing once per
        // draw.
        indexImg ++;
        if (indexImg > 5){
            indexImg =0;
        }
        int bD = indexImg * kich_thuoc_dan;
        int bR = bD + kich_thuoc_dan;
        int bT = 0;
        int bB = bT + StaticValue.helicopterBullet.getHeight();
        rect_hinh = new Rect(bD,bT,bR,bB);

        int left = this.x;
        int top = this.y;
        int right = this.x + width;
        int bottom = this.y + height;
        rect_c_hinh = new Rect(left,top,right,bottom);

    }

    public void doDraw(Canvas canvas){
        y += TOC_DO;
        setUpImg();
        checkKilled();

        canvas.drawBitmap(StaticValue.helicopterBullet, rect_hinh, rect_c_hinh, null);
    }

    /**
     * Returns a new Rect, so callers cannot move the bullet by changing the result.
     */
    public Rect getRect(){
        int left = rect_c_hinh.left;
        int top = rect_c_hinh.top ;
        int right = rect_c_hinh.right;
        int bottom = rect_c_hinh.bottom;
        return new Rect(left,top,right,bottom);
    }

    public void checkKilled() {
        try {
            // Hits are tested after this frame's move, because doDraw calls this after setUpImg
            // has updated rect_c_hinh.
            if (StaticValue.vacham(getRect(), GamePanel.element.getRect())){
                GamePanel.buum.setDisplay();
                GamePanel.element.healthy -= satthuong;
                GamePanel.helicopterbullets.remove(this);
                Destroy destroy = new Destroy(this.x, this.y, width, height);
                GamePanel.destroys.add(destroy);
                if ( StaticValue.IS_VIBRATOR ) StaticValue.VIBRATOR.vibrate(500);
            }

        /** check hit of booms **/
        for (Boom boom : GamePanel.booms){
            if (StaticValue.vacham(getRect(), boom.getRect())){
                GamePanel.helicopterbullets.remove(this);
                Destroy destroy = new Destroy(this.x, this.y, width, height);
                GamePanel.destroys.add(destroy);
            }
        }

        } catch (Exception ex){}
    }

}
