/*
 * Runs one boss enemy. While appear is set, doDraw moves it, advances its sprite frame, fires and
 * checks hits each frame. Once HP runs out, it instead draws a frozen frame with random explosions
 * until destroy is set. The boss first moves down until its top-left corner is on screen, then
 * bounces within the full width and the top third of the screen. It shares state through
 * GamePanel's static lists and counters: it reads player bullets, adds its own bullets and
 * explosion effects, and raises the score and bomb energy.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.Random;

public class Boss1 {
        public static int STILL = 0;
        public static int MOVE_TO_LEFT = 1;
        public static int MOVE_TO_TOP = 2;
        public static int MOVE_TO_RIGHT = 3;
        public static int MOVE_TO_BOTTOM = 4;
        public static int vacham = 1;
        public int x, y;
        /**
         * Static, so all Boss1 instances share the size set by the latest constructor, a third of
         * the screen width.
         */
        public static int width, height;
        public int so_cot = 8;
        public int so_dong = 2;
        public int index_dong_boss = 0;
        public int index_cot_boss = 0;
        public Rect rect_hinh_boss, rect_c_hinh_boss;
        public int chieu_rong_boss, chieu_cao_boss;
        // Starts at 2 so that the first setUpHinh already builds the rects that doDraw draws with.
        private int delayrotation = 2;
        public int  mydelay = 0;
        public int napdan = 17;
        private int giatocX = StaticValue.SCREEN_WIDTH /200;
        private int moveXStyle = STILL;
        private int giatocY = StaticValue.SCREEN_WIDTH /200;
        private int moveYStyle = MOVE_TO_BOTTOM;
        public boolean appear = false;
        public boolean started = false;
        public boolean waitforDestroy = false;
        public int destroying = 0;
        public boolean destroy = false;
        public int HP =15000;
    public Boss1(int x, int y){


            this.x = x;
            this.y = y;
            width = height = StaticValue.SCREEN_WIDTH/3;
            // The sprite sheet is cut into 8 columns and 2 rows, and each frame's size is the
            // sheet size divided by those counts.
            chieu_rong_boss =StaticValue.boss1.getWidth()/so_cot;
            chieu_cao_boss = StaticValue.boss1.getHeight()/so_dong;
            this.giatocX = this.giatocX == 0 ? 1 : this.giatocX;
            this.giatocY = this.giatocY == 0 ? 1 : this.giatocY;
    }
    public void drawBullets(){
        if(!started) return ;
        mydelay ++;
        // Fires once at least napdan (17) frames have passed since the last shot and the top-left
        // corner is on screen, spawning one purple bullet centered horizontally at half the boss
        // height.
        if(mydelay >= napdan
                && (x >= 0 && x <= StaticValue.SCREEN_WIDTH )
                && (y > 0 && y <StaticValue.SCREEN_HEIGHT)){
            mydelay= 0;
            FighterJetBullet fighterJetBullet = new FighterJetBullet(x + width/2 - FighterJetBullet.width/2, y + height - height/2, FighterJetBullet.PURPLE);
            GamePanel.fighterJetBullets.add(fighterJetBullet);
        }
    }
    public void setUpHinh(){
            // The frame advances only on every third call: the counter goes 0, 1, 2, and the third
            // call builds the rects and moves on.
            if(delayrotation < 2){
                delayrotation ++;
                return ;
            }
            delayrotation = 0;
            int xc_hinh = index_cot_boss*chieu_rong_boss;
            int yc_hinh = index_dong_boss*chieu_cao_boss;

            int chieu_rong_hinh = xc_hinh + chieu_rong_boss;
            int chieu_cao_hinh = yc_hinh + chieu_cao_boss;
            rect_hinh_boss = new Rect (xc_hinh, yc_hinh, chieu_rong_hinh,chieu_cao_hinh);
            rect_c_hinh_boss = new Rect( x, y,x+width, y+height );
            // After column 7 the row toggles and the column resets, so the animation cycles
            // through all 16 frames.
            if(index_cot_boss == 7){
                if(index_dong_boss == 0) index_dong_boss =1; else index_dong_boss = 0;
                index_cot_boss = 0;
            }
            else{
                index_cot_boss ++;
            }

    }
    public void updatePosition(){
        // start bouncing once the boss has fully entered the screen
        if(x >= 0 && y >= 0 && !started){
            started= true ;
            Random rd = new Random();
            moveYStyle = MOVE_TO_BOTTOM;
            // An even draw from 0 to 9 starts the boss moving right and an odd one starts it
            // moving left.
            if(rd.nextInt(10) % 2 == 0)
                moveXStyle = MOVE_TO_RIGHT;
            else moveXStyle = MOVE_TO_LEFT;
        }
        if(started){
            // Reaching an edge reverses the direction, which keeps x between 0 and SCREEN_WIDTH -
            // width and y between 0 and a third of the screen height; each can overshoot by at
            // most one step.
            if(x <= 0) moveXStyle = MOVE_TO_RIGHT;else
                if(x >= StaticValue.SCREEN_WIDTH - width) moveXStyle = MOVE_TO_LEFT;
            if(y <= 0) moveYStyle = MOVE_TO_BOTTOM; else
                if(y >= StaticValue.SCREEN_HEIGHT/3) moveYStyle = MOVE_TO_TOP;

        }
        if(moveXStyle == MOVE_TO_LEFT){
            x -= giatocX;
        }
        else if(moveXStyle == MOVE_TO_RIGHT){
            x += giatocX;
        }
        if(moveYStyle == MOVE_TO_TOP){
            y -= giatocY;
        }
        else if(moveYStyle == MOVE_TO_BOTTOM){
            y += giatocY;
        }


    }
        public void doDraw(Canvas canvas){
            if(appear){
                if(!waitforDestroy) {
                    updatePosition();
                    setUpHinh();
                    drawBullets();
                    checkKilled();
                    canvas.drawBitmap(StaticValue.boss1, rect_hinh_boss, rect_c_hinh_boss, null);

                }
                else{
                    if(!SoundLib.BUUM_MEDIA.isPlaying()){
                        SoundLib.buumMediaStart();
                    }
                    // The post-increment compares the old count, so destroy becomes true on the
                    // 602nd frame of this phase, and nothing is drawn on that frame.
                    if(destroying++ > 600){
                        destroy= true;
                        return;
                    }
                    canvas.drawBitmap(StaticValue.boss1, rect_hinh_boss, rect_c_hinh_boss, null);
                    Random rd = new Random();
                    // Each frame adds one explosion of random size below width/2, placed at a
                    // random point in the boss box and shifted back by half its size.
                    int w = rd.nextInt(width/2);
                    Destroy destroy = new Destroy(x + rd.nextInt(width) - w/2,y + rd.nextInt(height) - w/2, w, w);
                    GamePanel.destroys.add(destroy);
                }

            }
        }

    public Rect getRect(){
        // Uses the current y, but left, right and bottom come from the last rebuilt destination
        // rect, which setUpHinh refreshes only every third frame.
        return new Rect (rect_c_hinh_boss.left, y, rect_c_hinh_boss.right, rect_c_hinh_boss.bottom);
    }
    public void checkKilled(){
        // Any exception during the scan is caught below and ignored, which ends the scan for this
        // frame.
        try{

            if(!started) return;
            for(Bullet bullet : GamePanel.bullets){
                // A hit needs StaticValue.vacham to return true and the bullet's y to be above the
                // boss's vertical middle.
                if(StaticValue.vacham(bullet.getRect(), getRect())
                        && bullet.y < y + height/2){
                    HP -= bullet.satthuong;
                    GamePanel.score += bullet.satthuong;
                    // Bomb energy rises by one per hit, capped at 100, only while no Boom is
                    // active.
                    if(GamePanel.booms.size()== 0) {
                        GamePanel.boomEnergy++;
                        if(GamePanel.boomEnergy > 100) GamePanel.boomEnergy = 100;
                    }
                    if(HP <= 0)
                    waitforDestroy= true;
                    GamePanel.bullets.remove(bullet);
                    Destroy destroy = new Destroy(bullet.x, bullet.y, Bullet.width, Bullet.height);
                    GamePanel.destroys.add(destroy);
                }

            }
        }
        catch (Exception ex){}
    }

}
