/*
 * A boss projectile aimed at GamePanel.element's center at the moment of creation. The constructor
 * precomputes a straight pixel path from the spawn point, past the target and beyond the screen
 * edge. Each doDraw jumps ahead along that path, loops the sprite animation and tests for a hit.
 * Drawing stops once the index passes the last point. Size and damage are static, so they are
 * shared by all such bullets.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class BossRotationBullet {
    public static int width, height, satthuong=1;
    public int x, y, so_hinh=9, index_hinh=0, kich_thuoc_hinh;
    public Rect rect_hinh, rect_c_hinh;
    public boolean moving=true;
    /**
     * The number of path points skipped per frame. Screens narrower than 160 pixels give 0, which
     * the constructor raises to 1.
     */
    public int tocdo=StaticValue.SCREEN_WIDTH/160;
    public List<Point> points=new ArrayList<>();
    public static int DELAY=200;

    public BossRotationBullet(int x, int y) {
        this.x=x;
        this.y=y;

        width=height=Boss4.width/3;
        kich_thuoc_hinh= StaticValue.bossRotationBullet.getWidth()/so_hinh;
        // The path is built once, so the bullet keeps to the target's old position and does not
        // follow later movement.
        move(new Point(x,y),new Point(GamePanel.element.getCenterX(),GamePanel.element.getCenterY()));
        tocdo=tocdo!=0?tocdo:1;
    }

    public void setUpHinh(){
        int x1=index_hinh*kich_thuoc_hinh;
        int x2=x1+kich_thuoc_hinh;
        int y1=0;
        int y2=StaticValue.bossRotationBullet.getHeight()+y1;
        rect_hinh=new Rect(x1,y1,x2,y2);

        rect_c_hinh=new Rect(x,y,x+width,y+height);

        // The frame counter cycles 0 to so_hinh-1 for as long as the bullet flies.
        if (index_hinh==so_hinh-1){
            index_hinh=0;
        }else {
            index_hinh++;
        }

    }

    int indexPoint=0;
    public void doDraw(Canvas canvas){
        // The bullet advances tocdo points here and one more after reading, so with tocdo 6 it
        // moves 7 points per frame. The size check before get keeps the index in range.
        indexPoint+=tocdo;
        if (indexPoint>=points.size())
            moving=false;
        if (moving) {
            Point point = points.get(indexPoint);
            y = point.y;
            x = point.x;
            indexPoint++;
            setUpHinh();
            checkKilled();
            canvas.drawBitmap(StaticValue.bossRotationBullet, rect_hinh, rect_c_hinh, null);
        }
    }

    public void setXY(int x, int y){
        this.x=x;
        this.y=y;

    }

    // Builds the straight path from the boss toward the player, one step per point, until it leaves the screen
    public void move(Point bossPoint, Point myPoint){
        int x=bossPoint.x, y=bossPoint.y;
        int x2=myPoint.x, y2=myPoint.y;
        int dent=x2-x;
        float a;
        // A vertical line (dent 0) is given slope 2 so that it falls into the steep branch.
        if (dent!=0)
            a=(float)(y2-y)/dent;
        else a=2;

        // At slope -1 to 1, x changes fastest, so x steps one pixel and y steps by a, which leaves
        // no gaps. From (100,100) toward (200,150), a=0.5 gives the points (100,100), (101,101),
        // (102,101) and so on.
        if (a>=-1 && a<=1){
            float y0=y;
            if (x<x2){
                for(;;) {
                    Point point=new Point(x,Math.round(y0));
                    points.add(point);

                    y0+=a;

                    // The path ends only when it lies more than one bullet size off screen, so the
                    // bullet leaves view completely before it stops.
                    if (x<-width || x>StaticValue.SCREEN_WIDTH +width
                            || y0<-height || y0>StaticValue.SCREEN_HEIGHT+height)
                        return;
                    x++;
                }
            }
            else {
                for(;;) {
                    Point point=new Point(x,Math.round(y0));
                    points.add(point);

                    // Stepping left, x falls by one, so y changes by -a for each point.
                    y0-=a;

                    if (x<-width || x>StaticValue.SCREEN_WIDTH +width
                            || y0<-height || y0>StaticValue.SCREEN_HEIGHT+height)
                        return;
                    x--;
                }
            }
        }else{
            // In the steep case the roles swap: y steps one pixel and x steps by the inverse slope
            // a1 = dx/dy.
            float a1=(float)dent/(y2-y);
            float x0=x;

            if (y<y2){
                for(;;) {
                    Point point=new Point(Math.round(x0),y);
                    points.add(point);

                    x0+=a1;

                    if (x0<-width || x0>StaticValue.SCREEN_WIDTH +width
                            || y<-height || y>StaticValue.SCREEN_HEIGHT+height)
                        return;
                    y++;
                }
            }
            else {
                for(;;) {
                    Point point=new Point(Math.round(x0),y);
                    points.add(point);

                    x0-=a1;

                    if (x0<-width || x0>StaticValue.SCREEN_WIDTH +width
                            || y<-height || y>StaticValue.SCREEN_HEIGHT+height)
                        return;
                    y--;
                }
            }
        }
    }

    public Rect getRect(){
        return new Rect(x,y,x+width,y+height);
    }

    public void checkKilled(){
        try {
            // Any overlap hurts, unlike the laser's center test. The bullet keeps flying, so it
            // can hit again on later frames.
            if (StaticValue.vacham(getRect(), GamePanel.element.getRect())){
                GamePanel.buum.setDisplay();

                GamePanel.element.healthy -= satthuong;

                Destroy destroy = new Destroy(GamePanel.element.x,GamePanel.element.y,GamePanel.element.width, GamePanel.element.height);
                GamePanel.destroys.add(destroy);

                if (StaticValue.IS_VIBRATOR)
                    StaticValue.VIBRATOR.vibrate(500L);
            }
        }catch (Exception e){}
    }

}
