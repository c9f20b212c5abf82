/*
 * An aircraft that follows a precomputed straight path, animates a body sprite and a propeller
 * sprite from two sheets, fires FighterJetBullet shots and takes damage from GamePanel.bullets.
 * points stays empty until setUpMove fills it, so doDraw on a fresh instance only sets moving to
 * false. Each drawn frame moves to the next path point, checks collisions, rebuilds both sprites'
 * rectangles, draws them and may fire. At HP 0 it sets destroy, may drop an Item and may add boom
 * energy.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FighterSpeed {
    public List<Point> points;
    public Rect rect_may_bay, rect_c_may_bay;
    public Rect rect_chong_chong, rect_c_chong_chong;
    public static int DELAY = 100;
    public static int width, height;
    public int x, y, tocdo;
    /**
     * mydelay counts drawn frames since the last shot; napdan is the count needed between shots.
     */
    public int mydelay = 0, napdan = 20;
    int indexPoint;
    public boolean moving, destroy;

    // body frames
    public int so_hinh_may_bay = 7;
    /**
     * Frame 3 is kept until setUpMove picks 0 for a leftward path or 6 for a rightward one; a
     * vertical path keeps 3.
     */
    public int indexImg = 3;
    public int kich_thuoc_may_bay;

    // cánh quạt (propeller) frames
    public int so_hinh_chong_chong = 3;
    public int indexFans = 0;
    public int kich_thuoc_chong_chong;
    public int HP = 50;

    public FighterSpeed(int x, int y) {
        points = new ArrayList<>();
        indexPoint = 0;
        moving = true;
        destroy = false;
        this.tocdo = StaticValue.SCREEN_WIDTH / 100;
        this.x = x;
        this.y = y;
        width = height = (StaticValue.SCREEN_WIDTH / 7);

        // Each sheet is a row of equal frames, so a 700 px body sheet with 7 frames gives 100 px
        // per frame.
        kich_thuoc_may_bay = StaticValue.fighterSpeed.getWidth() / so_hinh_may_bay;
        kich_thuoc_chong_chong = StaticValue.fighterFans.getWidth() / so_hinh_chong_chong;
        setupStatus(indexImg);
        setUpfans();
        // With SCREEN_WIDTH under 100 the speed would be 0 and the fighter would stay on its first
        // path point.
        tocdo = tocdo != 0 ? tocdo : 1;
    }

    /**
     * Rebuilds the destination rectangle from the current x and y, so it must follow each position
     * change.
     */
    public void setupStatus(int index) {
        indexImg = index;
        int left = kich_thuoc_may_bay * indexImg;
        int top = 0;
        int right = left + kich_thuoc_may_bay;
        int bottom = StaticValue.fighterSpeed.getHeight();
        rect_may_bay = new Rect(left, top, right, bottom);
        rect_c_may_bay = new Rect(this.x, this.y, this.x + width, this.y + height);
    }

    public void setUpfans() {
        // Cycles 0, 1, 2, 0; the constructor's call already moves it from 0 to 1.
        indexFans = indexFans >= so_hinh_chong_chong - 1 ? 0 : indexFans + 1;
        int left = kich_thuoc_chong_chong * indexFans;
        int top = 0;
        int right = left + kich_thuoc_chong_chong;
        int bottom = StaticValue.fighterFans.getHeight();
        rect_chong_chong = new Rect(left, top, right, bottom);

        // The propeller strip is two thirds of the body width and centred on it. It starts a tenth
        // of the height above the bottom and is a twelfth of the height tall.
        left = x + width / 2 - width / 3;
        top = y + height - height / 10;
        right = x + width / 2 + width / 3;
        bottom = top + height / 12;
        rect_c_chong_chong = new Rect(left, top, right, bottom);
    }

    public void doDraw(Canvas canvas) {
        // Without the extra step FighterJetBullet takes, this advances exactly tocdo points per
        // frame.
        indexPoint += tocdo;
        if (indexPoint >= points.size()) {
            moving = false;
        }
        if (moving) {
            Point current = points.get(indexPoint);
            x = current.x;
            y = current.y;

            // This runs before setupStatus, so getRect uses last frame's left, right and bottom
            // with this frame's y.
            checkKilled();
            setUpfans();
            setupStatus(indexImg);
            canvas.drawBitmap(
                    StaticValue.fighterSpeed, rect_may_bay,
                    rect_c_may_bay,
                    null);
            canvas.drawBitmap(StaticValue.fighterFans, rect_chong_chong,
                    rect_c_chong_chong,
                    null);
            drawBullets();
        }
    }

    public void drawBullets() {
        mydelay++;
        // If the delay runs out while off screen, mydelay keeps growing and the shot fires on the
        // first frame back on screen.
        if (mydelay >= napdan
                && x >= 0 && x <= StaticValue.SCREEN_WIDTH
                && y > 0 && y < StaticValue.SCREEN_HEIGHT) {

            mydelay = 0;
            // The shot is centred using the static bullet width from the previous bullet (0 before
            // any exists) and starts halfway down the fighter. It aims where the element is now.
            FighterJetBullet bullet = new FighterJetBullet(
                    x + width / 2 - FighterJetBullet.width / 2,
                    y + height - height / 2,
                    FighterJetBullet.RED);

            GamePanel.fighterJetBullets.add(bullet);
        }
    }

    /**
     * Appends to points, so two calls chain two paths. It steps like FighterJetBullet.move but
     * stops only a full screen width or height past the edges, so the fighter can enter and leave
     * far off screen.
     */
    public void setUpMove(Point p1, Point p2) {
        if ((p1.x - p2.x) > 0) {
            indexImg = 0;
        } else if ((p1.x - p2.x) < 0) {
            indexImg = 6;
        }
        int x1 = p1.x;
        int y1 = p1.y;
        int x2 = p2.x;
        int y2 = p2.y;
        float a = 2;
        if ((x2 - x1) != 0) {
            a = (float) (y2 - y1) / (x2 - x1);
        }
        if (a < -1 || a > 1) {

            float xt = (float) (x2 - x1) / (y2 - y1);
            float xx = x1;
            if (y1 < y2) {
                while (true) {
                    Point p = new Point(Math.round(xx), y1);
                    points.add(p);
                    xx += xt;
                    if (xx < -StaticValue.SCREEN_WIDTH
                            || xx > StaticValue.SCREEN_WIDTH * 2
                            || y1 < -StaticValue.SCREEN_HEIGHT
                            || y1 > StaticValue.SCREEN_HEIGHT * 2) {
                        break;
                    }
                    y1++;
                }
            } else {
                while (true) {
                    Point p = new Point(Math.round(xx), y1);
                    points.add(p);
                    xx -= xt;
                    if (xx < -StaticValue.SCREEN_WIDTH
                            || xx > StaticValue.SCREEN_WIDTH * 2
                            || y1 < -StaticValue.SCREEN_HEIGHT
                            || y1 > StaticValue.SCREEN_HEIGHT * 2) {
                        break;
                    }
                    y1--;
                }
            }


        } else {
            float yy = y1;
            if (x1 < x2) {
                while (true) {
                    Point p = new Point(x1, Math.round(yy));
                    points.add(p);
                    yy += a;
                    if (x1 < -StaticValue.SCREEN_WIDTH
                            || x1 > StaticValue.SCREEN_WIDTH * 2
                            || yy < -StaticValue.SCREEN_HEIGHT
                            || yy > StaticValue.SCREEN_HEIGHT * 2) {
                        break;
                    }
                    x1++;
                }
            } else {
                while (true) {
                    Point p = new Point(x1, Math.round(yy));
                    points.add(p);
                    yy -= a;
                    if (x1 < -StaticValue.SCREEN_WIDTH
                            || x1 > StaticValue.SCREEN_WIDTH * 2
                            || yy < -StaticValue.SCREEN_HEIGHT
                            || yy > StaticValue.SCREEN_HEIGHT * 2) {
                        break;
                    }
                    x1--;
                }
            }
        }
    }


    public Rect getRect() {
        return new Rect(rect_c_may_bay.left, y, rect_c_may_bay.right, rect_c_may_bay.bottom);
    }

    public void checkKilled() {
        try {
            for (Bullet bl : GamePanel.bullets) {
                // Hits count only while x and y are positive, so a fighter still entering from the
                // top or left takes no damage.
                if (StaticValue.vacham(bl.getRect(), getRect())
                        && this.y > 0 && x > 0) {
                    // Damage also adds to score one for one; with HP 50 and damage 10, the fifth
                    // hit sets destroy.
                    this.HP -= bl.satthuong;
                    GamePanel.score += bl.satthuong;
                    if (HP <= 0) {
                        SoundLib.buumMediaStart();
                        Random random = new Random();
                        // One chance in ten of dropping an Item of random type 0 to 4.
                        if (random.nextInt(10) == 2) {
                            Item item = new Item(
                                    x, y,
                                    random.nextInt(5));
                            GamePanel.items.add(item);
                        }

                        // Kills add 9 boom energy, capped at 100, only while no boom is active.
                        if (GamePanel.booms.size() == 0) {
                            GamePanel.boomEnergy += 9;
                            if (GamePanel.boomEnergy > 100) {
                                GamePanel.boomEnergy = 100;
                            }
                        }
                        destroy = true;
                    }
                    // The bullet is used up whether or not the fighter dies, and the explosion is
                    // placed above it.
                    GamePanel.bullets.remove(bl);
                    Destroy dest = new Destroy(bl.x, bl.y - width / 4 - Bullet.height,
                            Bullet.width, Bullet.height);
                    GamePanel.destroys.add(dest);
                }
            }
            // A boom removes the fighter outright without changing HP, score or destroy.
            for (Boom boom : GamePanel.booms) {
                if (StaticValue.vacham(getRect(), boom.getRect())) {
                    GamePanel.fighterSpeeds.remove(this);
                    Destroy dest = new Destroy(x, y, width, height);
                    GamePanel.destroys.add(dest);
                }
            }
        } catch (Exception ignore) {

        }


    }
}
