/*
 * A bullet that flies in a straight line from its spawn point toward the centre of
 * GamePanel.element as it was at creation, and keeps going past it until it leaves the screen. The
 * constructor rescales the bitmap for its style and calls move, which precomputes the whole path
 * into points. doDraw then walks that list each frame, draws the bitmap and calls checkKilled. A
 * hit on the element damages it and stops the bullet, and a hit on a Boom removes it from
 * GamePanel.fighterJetBullets.
 */
package com.melvolio.Gamming;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class FighterJetBullet {
    public List<Point> points =new ArrayList<>();
    int indexPoint =0;
    /**
     * Path points skipped per frame, indexed by style; it is computed once when the class loads,
     * so StaticValue.SCREEN_WIDTH must be set by then (960 gives 10).
     */
    public static int[] TOC_DO = {StaticValue.SCREEN_WIDTH /96, StaticValue.SCREEN_WIDTH /96, StaticValue.SCREEN_WIDTH /96};
    public static int[] SAT_THUONG = {2, 2, 2};
    public static int RED = 1, BLUE = 2, PURPLE = 0;
    /**
     * Shared by all bullets and set by each constructor, so FighterSpeed reads the value left by
     * the previous bullet, or 0 before the first.
     */
    public static int width, height;
    public int x, y, style, tocdo;
    public boolean moving =true;

    public FighterJetBullet(int x, int y, int style) {
        this.x = x;
        this.y = y;
        this.style = style;
        width = height = (StaticValue.SCREEN_WIDTH / 30);
        tocdo = TOC_DO[style];

        // Replaces the shared array entry, so every bullet of this style draws the rescaled
        // bitmap.
        StaticValue.fighterJetBullet[style] = Bitmap.createScaledBitmap(
                StaticValue.fighterJetBullet[style],
                width,
                height,
                false);
        move(new Point(x,y),new Point(GamePanel.element.getCenterX(),GamePanel.element.getCenterY()));
    }

    public void doDraw(Canvas canvas) {
        // A drawn frame moves tocdo points here plus one more below, so tocdo 10 moves 11 pixels
        // along the major axis; the first frame already skips points 0 to tocdo-1.
        indexPoint += tocdo;
        if(indexPoint>=points.size()){
            moving = false;
        }
        if (moving){
            Point current = points.get(indexPoint);
            y = current.y;
            x = current.x;
            indexPoint++;
            canvas.drawBitmap(StaticValue.fighterJetBullet[style],
                    x, y,
                    null);
            checkKilled();
        }
    }

    /**
     * Stores one point per pixel along whichever axis changes faster, until the bullet is more
     * than one bullet size past a screen edge.
     */
    public void move(Point p1, Point p2) {
        int x1 = p1.x;
        int y1 = p1.y;
        int x2 = p2.x;
        int y2 = p2.y;
        // 2 only makes a vertical line (x2 == x1) take the steep branch.
        float a = 2;
        if((x2-x1)!=0){
            a = (float)(y2-y1)/(x2-x1);
        }
        // Steep case: y moves 1 per point and x moves by xt. From (100,0) to (150,200), a = 4 and
        // xt = 0.25, giving (100,0), (100,1), (101,2), and so on.
        if (a < -1 || a > 1) {

            float xt = (float)(x2-x1)/(y2-y1);
            float xx = x1;
            if(y1<y2){
                while (true){
                    Point p = new Point(Math.round(xx),y1);
                    points.add(p);
                    xx += xt;
                    if(xx<-width
                            || xx> StaticValue.SCREEN_WIDTH +width
                            || y1 <-height
                            || y1> StaticValue.SCREEN_HEIGHT +height){
                        break;
                    }
                    y1++;
                }
            }
            else {
                while (true){
                    Point p = new Point(Math.round(xx),y1);
                    points.add(p);
                    // Going up, xt carries the signs of both differences, so subtracting it still
                    // heads toward p2. From (100,200) to (150,0), xt = -0.25 and xx grows.
                    xx -= xt;
                    if(xx<-width
                            || xx> StaticValue.SCREEN_WIDTH +width
                            || y1 <-height
                            || y1> StaticValue.SCREEN_HEIGHT +height){
                        break;
                    }
                    y1--;
                }
            }


        } else {
            // Shallow case: x moves 1 per point and y moves by a. From (0,0) to (100,50), a = 0.5,
            // giving (0,0), (1,1), (2,1), and so on.
            float yy = y1;
            if (x1 < x2) {
                while (true) {
                    Point p = new Point(x1, Math.round(yy));
                    points.add(p);
                    yy += a;
                    if(x1<-width
                            || x1> StaticValue.SCREEN_WIDTH +width
                            || yy <-height
                            || yy> StaticValue.SCREEN_HEIGHT +height){
                        break;
                    }
                    x1++;
                }
            } else {
                while (true) {
                    Point p = new Point(x1,Math.round(yy));
                    points.add(p);
                    yy -= a;
                    if(x1<-width
                            || x1> StaticValue.SCREEN_WIDTH +width
                            || yy <-height
                            || yy> StaticValue.SCREEN_HEIGHT +height){
                        break;
                    }
                    x1--;
                }
            }
        }
    }

    public Rect getRect() {
        return new Rect(x, y, x + width, y + height);
    }

    public void checkKilled() {
        // Any exception thrown by these checks is caught and ignored below.
        try {
            if(StaticValue.vacham(getRect(),GamePanel.element.getRect())){
                GamePanel.buum.setDisplay();
                GamePanel.element.healthy -= SAT_THUONG[style];
                moving = false;
                Destroy dest =new Destroy(x,y,width,height);
                GamePanel.destroys.add(dest);
                if(StaticValue.IS_VIBRATOR){
                    StaticValue.VIBRATOR.vibrate(500);
                }
            }
            // A boom removes the bullet from the panel list but leaves moving unchanged.
            for (Boom boom:GamePanel.booms) {
                if(StaticValue.vacham(getRect(),boom.getRect())){
                    GamePanel.fighterJetBullets.remove(this);
                    Destroy dest =new Destroy(x,y,width,height);
                    GamePanel.destroys.add(dest);
                }
            }
        }catch (Exception ignore){

        }


    }
}
