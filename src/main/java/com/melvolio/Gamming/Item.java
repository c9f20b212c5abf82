/*
 * Represents a pickup that falls down the screen. Each doDraw moves it down by tocdo, rebuilds its
 * sprite rects, tests overlap with GamePanel.element and paints it. On contact, moving is cleared
 * and an effect chosen by style is applied; style also selects the column of StaticValue.item that
 * is drawn.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

public class Item {
    /**
     * These values are also sprite column indices 0 to 4, matching so_item.
     */
    public static int HEALTHY = 0, RED_BULLET = 1, BLUE_BULLET = 2, DOUBLE_BULLET = 3, BOOM = 4;

    public int style = 0;
    public int x, y;

    /**
     * Static and reset by every constructor to a tenth of screen width.
     */
    public static int width, height;
    /**
     * Fall speed in pixels per frame, e.g. 1080 / 200 gives 5; the constructor raises 0 to 1.
     */
    public int tocdo = StaticValue.SCREEN_WIDTH / 200;
    public Rect rect_hinh;
    public Rect rect_c_hinh;

    public int so_item = 5;
    public int kichthuoc_item;

    public boolean moving = true;

    public Item(int x, int y, int style) {
        this.x = x;
        this.y = y;
        // height and width
        height = width = StaticValue.SCREEN_WIDTH / 10;
        this.style = style;

        // small_width
        kichthuoc_item = StaticValue.item.getWidth() / so_item;

        // toc do
        tocdo = tocdo == 0 ? 1 : tocdo;
    }

    public void setUpItem() {
        // Source column is style * kichthuoc_item, e.g. a 500 px sheet gives 100 px cells, so BOOM
        // (4) reads pixels 400 to 500.
        rect_hinh = new Rect(style * kichthuoc_item, 0, style * kichthuoc_item + kichthuoc_item, StaticValue.item.getHeight());
        // cai hop chua hinh anh
        rect_c_hinh = new Rect(x, y, x + width, y + height);
    }

    public void doDraw(Canvas canvas) {
        y += tocdo;
        setUpItem();
        checkEat();
        canvas.drawBitmap(StaticValue.item, rect_hinh, rect_c_hinh, null);
    }

    public Rect getRect() {
        return new Rect(x, y, x + width, y + height);
    }

    public void checkEat() {
        // Health gains 10 and boomEnergy gains 50, each capped at 100. Bullet items only change
        // GamePanel's bullet settings.
        if (StaticValue.vacham(getRect(), GamePanel.element.getRect())) {
            moving = false;
            // an
            if (style == HEALTHY) {
                SoundLib.healthItemMediaStart();
                GamePanel.element.healthy += 10;
                if (GamePanel.element.healthy > 100) {
                    GamePanel.element.healthy = 100;
                }
            } else if (style == RED_BULLET) {
                SoundLib.gunItemMediaStart();
                GamePanel.bulletStyle = Bullet.RED_BULLET;
            } else if (style == BLUE_BULLET) {
                SoundLib.gunItemMediaStart();
                GamePanel.bulletStyle = Bullet.BLUE_BULLET;
            } else if (style == DOUBLE_BULLET) {
                SoundLib.gunItemMediaStart();
                GamePanel.bulletDouble = true;
            } else if (style == BOOM) {
                SoundLib.boomItemMediaStart();
                GamePanel.boomEnergy += 50;
                if (GamePanel.boomEnergy > 100) {
                    GamePanel.boomEnergy = 100;
                }
            }
        }
    }

}
