/*
 * An enemy jet that flies straight down. Each doDraw moves it, checks for hits from the player's
 * bullets and from booms, advances the propeller frame, draws, and every napdan frames on screen
 * adds a blue bullet to GamePanel.fighterJetBullets. When HP reaches zero it sets destroy, may
 * drop an item and charges boomEnergy. moving goes false once it is far off screen.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.Random;

public class FighterJet {
    /**
     * tocdo is pixels per frame, at least 1. napdan is the number of frames between shots.
     */
    public int x, y, kich_thuoc_may_bay, tocdo= StaticValue.SCREEN_WIDTH/100, mydelay=0,napdan=50, kich_thuoc_chong_chong ;
    public Rect rect_may_bay, rect_chong_chong, rect_c_may_bay, rect_c_chong_chong;
    public int so_hinh_may_bay=7, indexImg=3, so_hinh_chong_chong=3, indexFans=0;
    public static int width, height, DELAY=100;
    public boolean moving=true, destroy=false;
    public int HP=30;

    public FighterJet(int x, int y) {
        this.x=x;
        this.y=y;

        width=height=StaticValue.SCREEN_WIDTH/7;

        kich_thuoc_may_bay=StaticValue.fighterJet.getWidth()/ so_hinh_may_bay;
        kich_thuoc_chong_chong= StaticValue.fighterFans.getWidth()/ so_hinh_chong_chong;

        // The frame widths must be computed before these calls use them.
        setupStatus(indexImg);
        setUpfans();

        tocdo=tocdo!=0?tocdo:1;

    }

    public void setupStatus(int index){
        indexImg=index;

        int x1=index*kich_thuoc_may_bay;
        int x2=x1+kich_thuoc_may_bay;
        int y1=0;
        int y2=StaticValue.fighterJet.getHeight();
        rect_may_bay=new Rect(x1, y1, x2,y2);

        rect_c_may_bay=new Rect(x,y,x+width,y+height);
    }

    public void setUpfans(){
        indexFans= indexFans< so_hinh_chong_chong-1?indexFans+1:0;

        int x1=indexFans*kich_thuoc_chong_chong;
        int x2=x1+kich_thuoc_chong_chong;
        int y1=0;
        int y2=StaticValue.fighterFans.getHeight();

        rect_chong_chong=new Rect(x1, y1, x2,y2);

        rect_c_chong_chong=new Rect(x+width/2-width/3,y+height-height/10,x+width/2+width/3,y+height-height/10+height/12);
    }

    public void doDraw(Canvas canvas){
        if (moving) {
            // This uses the position before this frame's step, so the jet still moves and draws
            // once on the frame that clears moving.
            if (x<=-StaticValue.SCREEN_WIDTH/2||x>=StaticValue.SCREEN_WIDTH*1.5f
            ||y<-StaticValue.SCREEN_HEIGHT/2||y>StaticValue.SCREEN_HEIGHT*1.5f)
                moving=false;
            y+=tocdo;

            checkKilled();

            setUpfans();

            setupStatus(indexImg);
            canvas.drawBitmap(StaticValue.fighterJet, rect_may_bay, rect_c_may_bay, null);

            canvas.drawBitmap(StaticValue.fighterFans, rect_chong_chong, rect_c_chong_chong, null);

            drawBullets();
        }
    }

    public void drawBullets(){
        mydelay++;
        // Fires only while its top-left corner is on screen. mydelay keeps counting off screen, so
        // a jet that has waited napdan frames fires as soon as it enters.
        if (mydelay>=napdan &&x>=0&&x<=StaticValue.SCREEN_WIDTH&&y>0&&y<StaticValue.SCREEN_HEIGHT) {
            mydelay=0;
            // The shot is centered horizontally and starts at the jet's vertical middle.
            FighterJetBullet fighterJetBullet=new FighterJetBullet(x+width/2-FighterJetBullet.width/2,y+height-height/2, FighterJetBullet.BLUE);
            GamePanel.fighterJetBullets.add(fighterJetBullet);

        }
    }

    public Rect getRect(){
        // The top uses the current y. The other edges come from rect_c_may_bay, which setupStatus
        // rebuilds after checkKilled in doDraw, so they are one frame behind.
        int x1=rect_c_may_bay.left, y1=y;
        int x2=rect_c_may_bay.right, y2=rect_c_may_bay.bottom;
        return new Rect(x1, y1, x2, y2);
    }

    public void checkKilled(){
        try {
            for (Bullet bullet :
                    GamePanel.bullets) {

                // Hits count only after the jet's top-left corner has crossed the top and left
                // edges.
                if (StaticValue.vacham(bullet.getRect(), getRect())
                        && y>0
                        && x>0) {
                    HP -= bullet.satthuong;
                    // Score grows by the bullet's damage, so a red bullet adds 40 and destroys a
                    // 30-HP jet in one hit.
                    GamePanel.score+= bullet.satthuong;

                    if (HP<=0){
                        SoundLib.buumMediaStart();

                        Random random=new Random();
                        // nextInt(20)==2 gives a 1-in-20 drop chance, with an item type from 0 to
                        // 4.
                        int isItem=random.nextInt(20);
                        if (isItem==2){
                            Item item=new Item(x,y,random.nextInt(5));
                            GamePanel.items.add(item);
                        }

                        // Energy charges only while no boom is active, +9 per kill, capped at 100.
                        if (GamePanel.booms.size()==0) {
                            GamePanel.boomEnergy += 9;
                            if (GamePanel.boomEnergy > 100)
                                GamePanel.boomEnergy = 100;
                        }

                        destroy=true;
                    }

                    // The hit consumes the bullet, and an explosion the size of a bullet is placed
                    // just above it.
                    GamePanel.bullets.remove(bullet);

                    Destroy destroy=new Destroy(bullet.x,bullet.y-(width/4)-Bullet.height,Bullet.width,Bullet.height);
                    GamePanel.destroys.add(destroy);

                }
            }

            for (Boom boom : GamePanel.booms) {
                if (StaticValue.vacham(getRect(),boom.getRect())) {
                    // A boom removes the jet directly, without touching HP, score, items or
                    // energy.
                    GamePanel.fighterJets.remove(this);

                    Destroy destroy=new Destroy(x,y,width,height);
                    GamePanel.destroys.add(destroy);
                }
            }
        }catch (Exception e){}
    }
}
