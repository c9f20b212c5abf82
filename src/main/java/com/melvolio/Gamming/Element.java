/*
 * A plane moved by a direction and a speed set separately for each axis. Each doDraw moves it
 * within screen bounds, then draws the plane frame and a three-frame fan animation at its top
 * edge. Once waitforDestroy is set, movement stops. Each frame then scatters a random small
 * explosion over the plane with sound and vibration, and after about 200 frames destroy is set.
 * Other classes read its rect, center and healthy.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.Random;

public class Element {
    public int x, y, width, height, kich_thuoc_may_bay;
    /**
     * statusIndex picks a column of the colCount-frame plane sheet.
     */
    public int healthy=100, colCount=9,statusIndex=4, indexFans=0;
    public static int STILL=0, MOVE_TO_LEFT=1, MOVE_TO_TOP=2, MOVE_TO_RIGHT=3, MOVE_TO_BOTTOM=4;
    private int giatocX=0, moveXStyle=STILL ,giatocY=0, moveYStyle=STILL, bmFanColCount=3, bmFanSize;
    public Rect rect_hinh_quat, rect_c_hinh_quat, rect_hinh, rect_c_hinh;
    public boolean waitforDestroy=false, destroy=false;
    /**
     * The speed unit that requested speeds are multiplied by. Integer division comes first, so a
     * 1000-pixel width gives 4.0, and screens narrower than 240 pixels give 0, which the
     * constructor raises to 1.
     */
    public static float GIA_TOC=StaticValue.SCREEN_WIDTH/240;

    public Element(int x, int y) {
        this.x=x;
        this.y=y;
        width=height=StaticValue.SCREEN_WIDTH/5;

        kich_thuoc_may_bay=StaticValue.element.getWidth()/colCount;
        bmFanSize=StaticValue.elementFans.getWidth()/bmFanColCount;

        loadStatus(statusIndex);

        GIA_TOC=GIA_TOC!=0?GIA_TOC:1;
    }

    public int getMoveXStyle() {
        return moveXStyle;
    }

    public void setMoveXStyle(int moveXStyle) {
        this.moveXStyle = moveXStyle;
    }

    public int getGiatocX() {
        return giatocX;
    }

    public void setGiatocX(int giatocX) {
        // The speed is stored already scaled and truncated: setGiatocX(3) with GIA_TOC 4 stores 12
        // pixels per frame.
        this.giatocX = (int) (giatocX * GIA_TOC);
    }

    public int getGiatocY() {
        return giatocY;
    }

    public void setGiatocY(int giatocY) {
        this.giatocY = (int) (giatocY * GIA_TOC);

    }

    public int getMoveYStyle() {
        return moveYStyle;
    }

    public void setMoveYStyle(int moveYStyle) {
        this.moveYStyle = moveYStyle;
    }

    public void updatePosition(){
        // Horizontal limits let at most half the plane leave either side. The last step can
        // overshoot by up to giatocX.
        if (moveXStyle==MOVE_TO_LEFT){
            if (x>-width/2)
                x-=giatocX;
        }else if (moveXStyle==MOVE_TO_RIGHT){
            if (x<StaticValue.SCREEN_WIDTH -width/2)
                x+=giatocX;
        }

        if (moveYStyle==MOVE_TO_TOP){
            // The top stops at y = 0 and the bottom keeps the plane fully on screen, with the same
            // overshoot allowance.
            if (y>0)
                y-=giatocY;
        }else  if (moveYStyle==MOVE_TO_BOTTOM){
            if (y<StaticValue.SCREEN_HEIGHT -height)
                y+=giatocY;
        }
        rect_c_hinh=new Rect(x,y,x+width,y+height);
    }

    public void loadStatus(int index){
        // Returns before anything is set if the sheet isn't loaded, leaving the rects null.
        if (StaticValue.element==null)
            return;

        statusIndex=index;

        int x1=index*kich_thuoc_may_bay;
        int x2=x1+kich_thuoc_may_bay;
        int y1=0;
        int y2=StaticValue.element.getHeight();
        rect_hinh=new Rect(x1,y1,x2,y2);

        rect_c_hinh=new Rect(x,y,x+width,y+height);

    }

    public void moveToLeft(int tocdo){
        x-=tocdo;
        rect_c_hinh=new Rect(x,y,x+width,y+height);
    }

    public void moveToRight(int tocdo){
        x+=tocdo;
        rect_c_hinh=new Rect(x,y,x+width,y+height);
    }

    public int destroying=0;
    public void doDraw(Canvas canvas){
        if (!waitforDestroy) {
            updatePosition();

            setUpFans();

            canvas.drawBitmap(StaticValue.element, rect_hinh, rect_c_hinh, null);
            canvas.drawBitmap(StaticValue.elementFans, rect_hinh_quat, rect_c_hinh_quat, null);
        }else {
            if (!(SoundLib.BUUM_MEDIA.isPlaying()))
                SoundLib.buumMediaStart();

            // The post-increment counts frames: on the 202nd frame destroy is set and drawing
            // stops.
            if (destroying++>200){
                destroy=true;return;
            }

            canvas.drawBitmap(StaticValue.element, rect_hinh, rect_c_hinh, null);
            canvas.drawBitmap(StaticValue.elementFans, rect_hinh_quat, rect_c_hinh_quat, null);

            Random random=new Random();
            // Explosion size is random up to half the plane's width, placed around a random point
            // inside the plane. nextInt needs a positive bound, so width must be at least 2.
            int dent_destroy=random.nextInt(width/2);
            int x0=x+random.nextInt(width);
            int y0=y+random.nextInt(height)-(dent_destroy/2);
            Destroy destroy = new Destroy(x0-dent_destroy/2, y0 ,dent_destroy , dent_destroy);
            GamePanel.destroys.add(destroy);


            if (StaticValue.IS_VIBRATOR)
                StaticValue.VIBRATOR.vibrate(500L);
        }
    }

    private void setUpFans(){
        // Cycles 0, 1, 2. The first draw shows frame 1 because the index increments before use.
        indexFans=(indexFans==2?0:indexFans+1);

        rect_hinh_quat=new Rect(indexFans*bmFanSize,0,indexFans*bmFanSize+bmFanSize, StaticValue.elementFans.getHeight());
        // The fan box is two-thirds of the plane's width, centered, in a thin strip around the top
        // edge.
        rect_c_hinh_quat=new Rect(x+width/2-width/3,y-height/30,x+width/2+width/3,y+height/25);
    }

    public int getCenterX(){
        return x+width/2;
    }

    public int getCenterY(){
        return y+height/2;
    }

    public Rect getRect(){
        return new Rect(x,y,x+width,y+height);
    }
}
