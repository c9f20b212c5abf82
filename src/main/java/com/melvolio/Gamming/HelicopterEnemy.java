/*
 * Models one enemy helicopter that, on each doDraw call, checks hits from player bullets and
 * bombs, advances its fan animation, moves, spawns pairs of HelicopterBullet objects into
 * GamePanel.helicopterbullets and paints its body and fan. width and height are static, so the
 * most recently constructed helicopter sets them for every instance. Movement is a bounce between
 * screen edges that begins only once the helicopter is inside the screen. After TICK edge
 * reversals it no longer bounces, and moving becomes false once it drifts a full screen away.
 */
package com.melvolio.Gamming;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.Random;

public class HelicopterEnemy {
    /**
     * Style values double as indices into StaticValue.helicopter.
     */
    public static int BLUE = 0, GREEN = 1;
    public static int DELAY = 100;

    public static int height, width;
    public int style;

    /**
     * SCREEN_WIDTH / 240 is integer division done before widening to float, e.g. 1080 / 240 gives
     * 4.0f; setGiatocX and setGiatocY multiply by this factor.
     */
    public static float GIA_TOC = StaticValue.SCREEN_WIDTH / 240;


    public boolean moving = true, destroy = false;
    public Rect rect_hinh_quat;
    public Rect rect_c_hinh_quat;

    public int x, y;

    /**
     * Lowered by each player bullet's satthuong in checkKilled; at or below zero, destroy is set.
     */
    public int HP = 500;


    /**
     * The fan sprite sheet is split into 3 equal columns, and setUpFans cycles indexFans through
     * them.
     */
    private int bmFanCol = 3;
    private int bmFanSize;
    public int indexFans = 0;

    public int delayBullet = 0;

    public static int STILL = 0, MOVE_TO_LEFT = 1, MOVE_TO_TOP = 2, MOVE_TO_RIGHT = 3, MOVE_TO_BOTTOM = 4;
    /**
     * Default step in pixels per frame, e.g. 1080 / 96 gives 11.
     */
    private int giatocX = StaticValue.SCREEN_WIDTH / 96;
    private int moveXStyle = STILL;
    private int giatocY = StaticValue.SCREEN_WIDTH / 96;
    private int moveYStyle = MOVE_TO_BOTTOM;

    public static int vacham = 1;

    /**
     * Caps how many edge reversals updatePosition performs; mytick counts them across both axes.
     */
    public static int TICK = 10;
    private int mytick = 0;
    public boolean started = false;

    /**
     * The constructor sizes the helicopter from screen width (BLUE a seventh, GREEN a fifth,
     * height 1.5 times width, e.g. 1080 gives 154 by 231). It then replaces the shared
     * StaticValue.helicopter bitmap for its style with a copy scaled to that size. Each later
     * construction rescales the already scaled bitmap.
     */
    public HelicopterEnemy(int x, int y, int style) {
        this.x = x;
        this.y = y;
        this.style = style;

        // size
        if (style == BLUE) {
            width = StaticValue.SCREEN_WIDTH / 7;
            height = (int) (width * 1.5f);
        } else if (style == GREEN) {
            width = StaticValue.SCREEN_WIDTH / 5;
            height = (int) (width * 1.5f);
        }

        // get bitmap
        StaticValue.helicopter[style] = Bitmap.createScaledBitmap(StaticValue.helicopter[style], width, height, false);

        // fans
        bmFanSize = StaticValue.helicopterFans.getWidth() / bmFanCol;
        setUpFans();

        // set tocdo
        giatocX = giatocX == 0 ? 1 : giatocX;
        // Like the line above, keeps a screen narrower than 96 px from giving a zero step.
        giatocY = giatocY == 0 ? 1 : giatocY;

    }

    /**
     * Advances the fan frame and rebuilds the fan's source and destination rects from the current
     * x and y. The destination is a square 4*height/3 wide, centred on the body's horizontal
     * middle, with its top at y; for example, height 231 reaches 154 px either side of centre.
     */
    private void setUpFans() {
        // Post-increment compares the old value: 0 becomes 1, 1 becomes 2, and 2 becomes 3 and is
        // reset to 0. Starting from 0, the first frame shown is column 1.
        if (indexFans++ == 2) {
            indexFans = 0;
        }
        // fans
        rect_hinh_quat = new Rect(indexFans * bmFanSize, 0, indexFans * bmFanSize + bmFanSize, StaticValue.helicopterFans.getHeight());
        // center
        rect_c_hinh_quat = new Rect(
                x + width / 2 - height * 2 / 3,
                y + height * 2 / 3 - height * 2 / 3,
                x + width / 2 + height * 2 / 3,
                y + height * 2 / 3 + height * 2 / 3);

    }

    /**
     * checkKilled runs before setUpFans and updatePosition, so hits are tested against the rects
     * built on the previous frame.
     */
    public void doDraw(Canvas canvas) {
        if (!moving) {
            return;
        }
        // The helicopter sound is resumed only while this helicopter's top is above the bottom of
        // the screen.
        if (!SoundLib.HELI_MEDIA.isPlaying() && y < StaticValue.SCREEN_HEIGHT) {
            SoundLib.heliMediaResume();
        }

        // check destroy
        checkKilled();

        // setup fans
        setUpFans();
        // tinh toan
        updatePosition();

        // bullet
        drawBullets(canvas);

        canvas.drawBitmap(StaticValue.helicopter[style], x, y, null);
        // Fans
        canvas.drawBitmap(StaticValue.helicopterFans, rect_hinh_quat, rect_c_hinh_quat, null);
    }

    /**
     * Counts frames and, every HelicopterBullet.DELAY frames, fires two bullets centred at a
     * quarter and three quarters of the body width, starting at y + height - height/2 (116 for
     * height 231).
     */
    private void drawBullets(Canvas canvas) {
        delayBullet++;
        if (delayBullet >= HelicopterBullet.DELAY) {
            delayBullet = 0;
            HelicopterBullet bullet1 = new HelicopterBullet(x + width / 4 - HelicopterBullet.width / 2, y + height - height / 2);
            HelicopterBullet bullet2 = new HelicopterBullet(x + width * 3 / 4 - HelicopterBullet.width / 2, y + height - height / 2);

            GamePanel.helicopterbullets.add(bullet1);
            GamePanel.helicopterbullets.add(bullet2);
        }

    }

    public int getMoveXStyle() {
        return moveXStyle;
    }

    public void setMoveXStyle(int moveStyle) {
        this.moveXStyle = moveStyle;
    }

    public int getGiatocX() {
        return giatocX;
    }

    /**
     * The argument is scaled by GIA_TOC and truncated, e.g. 3 with GIA_TOC 4.0 gives 12; a result
     * of 0 stops horizontal motion.
     */
    public void setGiatocX(int tocdo) {
        this.giatocX = (int) (tocdo * GIA_TOC);
    }

    public int getGiatocY() {
        return giatocY;
    }

    public void setGiatocY(int tocdo) {
        this.giatocY = (int) (tocdo * GIA_TOC);
    }

    public int getMoveYStyle() {
        return moveYStyle;
    }

    public void setMoveYStyle(int moveYStyle) {
        this.moveYStyle = moveYStyle;
    }

    /**
     * Called once per frame from doDraw; it sets directions and then moves by one step on each
     * axis.
     */
    public void updatePosition() {

        // MOC BAT DAU DI CHUYEN
        if (x > 0 && y > 0 && !started) {
            // Runs only the first time both x and y are positive. Vertical travel is downward, and
            // horizontal direction is random: an even nextInt(10) gives right, an odd one gives
            // left.
            started = true;
            Random sr = new Random();
            // Y
            setMoveYStyle(MOVE_TO_BOTTOM);
            // X
            setMoveXStyle(sr.nextInt(10) % 2 == 0 ? MOVE_TO_RIGHT : MOVE_TO_LEFT);
        }

        // doi huong khi cham mep man hinh
        if (mytick < TICK && started) {
            // The right edge counts at SCREEN_WIDTH - width/2 and the bottom edge at SCREEN_HEIGHT
            // - 2*height. Each reversal adds to mytick, and once it reaches TICK the helicopter
            // keeps its last direction and leaves the screen.
            if (x <= 0) {
                setMoveXStyle(MOVE_TO_RIGHT);
                mytick++;
            } else if (x >= StaticValue.SCREEN_WIDTH - width / 2) {
                setMoveXStyle(MOVE_TO_LEFT);
                mytick++;
            }
            if (y <= 0) {
                setMoveYStyle(MOVE_TO_BOTTOM);
                mytick++;
            } else if (y >= StaticValue.SCREEN_HEIGHT - height * 2) {
                setMoveYStyle(MOVE_TO_TOP);
                mytick++;
            }
        }

        if (moveXStyle == MOVE_TO_LEFT) {
            x -= giatocX;
        } else if (moveXStyle == MOVE_TO_RIGHT) {
            x += giatocX;
        }

        if (moveYStyle == MOVE_TO_TOP) {
            y -= giatocY;
        } else if (moveYStyle == MOVE_TO_BOTTOM) {
            y += giatocY;
        }

        // RA QUA XA MAN HINH THI DUNG
        if (x < -StaticValue.SCREEN_WIDTH || x > StaticValue.SCREEN_WIDTH * 2 ||
                y < -StaticValue.SCREEN_HEIGHT || y > StaticValue.SCREEN_HEIGHT * 2) {
            // A helicopter counts as gone once it is more than one full screen beyond any edge.
            moving = false;
        }

        // CHUA BAT DAU THI VAN HOAT DONG
        if (!started) {
            // Before the first start, moving is forced back on, so a helicopter spawned far off
            // screen is not stopped before it arrives.
            moving = true;
        }

    }

    /**
     * The hit box spans the fan's horizontal extent and runs from the body's top at y down to the
     * fan's bottom, y + 4*height/3. It depends on rect_c_hinh_quat, which the constructor sets
     * through setUpFans.
     */
    public Rect getRect() {
        return new Rect(rect_c_hinh_quat.left, y, rect_c_hinh_quat.right, rect_c_hinh_quat.bottom);
    }

    public void checkKilled() {
        // DAN CUA NGUOI CHOI
        try {
            for (Bullet bullet : GamePanel.bullets) {
                // Hits only count while x and y are positive, so a helicopter still entering the
                // screen cannot be damaged. Each hit adds its damage to the score as well.
                if (StaticValue.vacham(bullet.getRect(), getRect()) && y > 0 && x > 0) {
                    HP -= bullet.satthuong;
                    GamePanel.score += bullet.satthuong;
                    // CHECK XEM MAY BAY CON CO MAU CHUA
                    if (HP <= 0) {
                        // NO
                        SoundLib.buumMediaStart();
                        // PHAT ITEM
                        Random rd = new Random();
                        // On a kill, an item of a random style from 0 to 4 drops with a 50%
                        // chance. boomEnergy gains 9, capped at 100, but only when no bomb is
                        // active.
                        if (rd.nextBoolean()) {
                            Item item = new Item(x, y, rd.nextInt(5));
                            GamePanel.items.add(item);
                        }
                        // NAP NANG LUONG BOM
                        if (GamePanel.booms.size() == 0) {
                            GamePanel.boomEnergy += 9;
                            if (GamePanel.boomEnergy > 100) {
                                GamePanel.boomEnergy = 100;
                            }
                        }

                        // THANH CONG
                        destroy = true;
                    }
                    // DESTROY BULLET
                    GamePanel.bullets.remove(bullet);
                    // EFFECT
                    Destroy destroy = new Destroy(bullet.x, bullet.y - width / 4 - Bullet.height, Bullet.width, Bullet.height);
                    // The hit effect is bullet-sized and placed width/4 + Bullet.height above the
                    // bullet's position.
                    GamePanel.destroys.add(destroy);
                }
            }
            // TRUNG BOM
            for (Boom boom : GamePanel.booms) {
                // A bomb overlap removes this helicopter from GamePanel.helicopterEnemies
                // directly, whatever its HP, and adds a body-sized explosion.
                if (StaticValue.vacham(getRect(), boom.getRect())) {
                    // BOOMMMMMMMMMMMMMMMMMMMM
                    GamePanel.helicopterEnemies.remove(this);
                    // TAO EFFECT NO
                    Destroy bum = new Destroy(x, y, width, height);
                    GamePanel.destroys.add(bum);
                }
            }
        } catch (Exception ex) {
            // bo qua loi khi danh sach bi thay doi trong luc duyet
        }
    }
}
