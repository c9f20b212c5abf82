/*
 * Runs the fourth boss: a square boss, kept fully on screen, with one laser, a gun and timed
 * rotation bullets, animated from a three-column sheet. Each live frame it moves, applies hits,
 * draws the sprite, arms the laser when the player is beneath it, then draws the laser, the
 * bullets and the gun in that order. On death it resets to frame 0 and draws from a separate
 * destroy bitmap while random explosions spawn, then sets destroy.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Boss4
{
	public int x, y;
	public Rect rect_hinh_boss, rect_c_hinh_boss;
	public int so_hinh_boss = 3;
	public int index_hinh_boss = 0;
	public int kich_thuoc_hinh_boss;
	// Vật Lý
	static public int STILL = 0;
	static public int MOVE_TO_LEFT = 1;
	static public int MOVE_TO_TOP = 2;
	static public int MOVE_TO_RIGHT = 3;
	static public int MOVE_TO_BOTTOM = 4;
	static public int vacham = 1;
	static public int width;
	static public int height;
	/**
	 * SCREEN_WIDTH/240 is slower than the other bosses: 4 pixels per frame on a 1080-pixel screen.
	 */
	private int giatocX = StaticValue.SCREEN_WIDTH / 240;
	private int moveXStyle = STILL;
	private int giatocY = StaticValue.SCREEN_WIDTH / 240;
	private int moveYStyle = MOVE_TO_BOTTOM;
	public boolean appear = false;
	public boolean started = false;

	// Giải thuật kỹ năng
	BossLazeBullet bossLazeBullet;

	public int thoigiannapdan = 0;
	public boolean waitforDestroy = false;
	public int destroying = 0;
	public boolean destroy = false;

	public int HP = 24000;
	BossGun bossGun;

	public Boss4(int x, int y)
	{
		this.x = x;
		this.y = y;

		// Square, 540 by 540 on a 1080-pixel screen; the size is stored statically and BossGun
		// reads it for its own size.
		width = height = StaticValue.SCREEN_WIDTH  / 2;

		kich_thuoc_hinh_boss = StaticValue.boss4.getWidth()
				/ so_hinh_boss;
		bossGun = new BossGun(
				x + width / 2 - width / 6, 
					(int) (y + height * 0.26f) - width / 6);

		giatocX = giatocX == 0 ? 1 : giatocX;
		giatocY = giatocY == 0
				? 1
				: giatocY;
	}
	
	public void setUpHinhBoss()
	{
		int left = index_hinh_boss * kich_thuoc_hinh_boss;
		int right = left + kich_thuoc_hinh_boss;
		int bottom = StaticValue.boss4.getHeight();
		this.rect_hinh_boss = new Rect(left, 0, right, bottom);
		this.rect_c_hinh_boss = new Rect(this.x, this.y,
				this.x + width, this.y + height);

		index_hinh_boss = index_hinh_boss == so_hinh_boss - 1 ? 0
				: index_hinh_boss + 1;
		
		// Once the laser exists, it is repositioned every frame to x+width/2-width/6, two thirds
		// of the way down; for width 540 that is x+180, y+360.
		if(bossLazeBullet != null)
		{
			this.bossLazeBullet.setXY(x
					+ width / 2 - width / 6,
						y 
					+ height * 2 / 3);
		}
	}

	private void setLazeBullets()
	{
		if (this.started)
		{
			// Fires the laser when the horizontal distance between the boss centre and
			// GamePanel.element's centre is less than half the laser's width.
			if (Math.abs(getCenterX()
					- GamePanel.element.getCenterX()) < BossLazeBullet.width  / 2)
			{
				bossLazeBullet.skill = true;
			}
		}
	}
	
	public static List<BossRotationBullet> bossRotationBullets = new ArrayList<BossRotationBullet>();

	private void setRotationBullets(Canvas canvas)
	{
		if (this.started)
		{
			thoigiannapdan++;
			// Spawns a bullet every BossRotationBullet.DELAY started frames from the gun's
			// position, into a static list separate from Boss3's.
			if (thoigiannapdan >= BossRotationBullet.DELAY)
			{
				thoigiannapdan = 0;
				BossRotationBullet bossRotationBullet = new BossRotationBullet(x 
						+ width / 2 - width / 6, 
							(int)(y
						+ height * 0.26f) - width / 6);
					
				bossRotationBullets.add(bossRotationBullet);
			}
			
			try
			{
				for (BossRotationBullet b : bossRotationBullets)
				{
					b.doDraw(canvas);
				}
			}
			catch (Exception e)
			{
				
			}

			try
			{
				// Iterates a copy, so finished bullets, whose moving flag is false, can be removed
				// from the live list.
				for (BossRotationBullet b : new ArrayList<>(bossRotationBullets))
				{
					if (!b.moving)
					{
						bossRotationBullets.remove(b);
					}
				}
			}
			catch (Exception e)
			{
				
			}
		}
	}

	public void doDraw(Canvas canvas)
	{
		if (appear == true)
		{
			if (waitforDestroy == false)
			{
				this.updatePosition();
				this.checkKilled();
				
				canvas.drawBitmap(StaticValue.boss4, 
						this.rect_hinh_boss, 
						this.rect_c_hinh_boss, null);
				this.setLazeBullets();
				
				if (bossLazeBullet != null)
				{
					bossLazeBullet.doDraw(canvas);
				}
				this.setRotationBullets(canvas);
				this.bossGun.doDraw(canvas);
			}
			else
			{
				if (!SoundLib.BUUM_MEDIA.isPlaying())
					SoundLib.buumMediaStart();
				
				// As in the other bosses, destroy is set on the 602nd call, after 601 explosion
				// frames have been drawn.
				if(destroying++ > 600)
				{
					this.destroy = true;
					return;
				}
				// checkKilled reset the frame index to 0, so the destroy sheet shows frame 0 from
				// the 200th explosion frame and frame 1 from the 400th; before frame 200, the
				// source rect left over from the last live frame is reused.
				if(destroying == 400)
				{
					this.setUpHinhBoss();
				}
				else if(destroying == 200)
				{
					this.setUpHinhBoss();
				}
				canvas.drawBitmap(StaticValue.boss4_destroy, this.rect_hinh_boss, this.rect_c_hinh_boss, null);

				Random r = new Random();
				int size = r.nextInt(width / 2);
				int centerX = r.nextInt(width) + x;
				int centerY = r.nextInt(height) + y - size / 2;
				
				Destroy boom = new Destroy(centerX - size / 2,
						centerY, size, size);
				GamePanel.destroys.add(boom);
				
			}

		}
	}
	
	public int getCenterX()
	{
		return this.x + width / 2;
	}
	
	public int getCenterY()
	{
		return this.y + height / 2;
	}
	
	public void updatePosition()
	{
		if (this.x > 0 && this.y > 0 && started == false)
		{
			started = true;
			Random r = new Random();
			moveYStyle = MOVE_TO_BOTTOM;
			moveXStyle = r.nextInt(10) % 2 == 0 ? MOVE_TO_RIGHT : MOVE_TO_LEFT;

			bossLazeBullet = new BossLazeBullet(x
					+ width / 2 - width / 6, 
						y 
					+ height * 2 / 3);
		}
		

		if (started)
		{
			// The boss bounces at 0 and at SCREEN_WIDTH - width, so unlike Boss2 and Boss3 no part
			// of it leaves the screen sideways.
			if (this.x <= 0)
				this.moveXStyle = MOVE_TO_RIGHT;
			else if (this.x >= StaticValue.SCREEN_WIDTH - width )
				this.moveXStyle = MOVE_TO_LEFT;

			if (this.y <= 0)
				this.moveYStyle = MOVE_TO_BOTTOM;
			else if (this.y >= StaticValue.SCREEN_HEIGHT / 3)
				this.moveYStyle = MOVE_TO_TOP;
		}

		if (moveXStyle == MOVE_TO_LEFT)
			this.x = this.x - giatocX;
		else if (moveXStyle == MOVE_TO_RIGHT)
			this.x = this.x + giatocX;

		if (moveYStyle == MOVE_TO_TOP)
			this.y = this.y - giatocY;
		else if (moveYStyle == MOVE_TO_BOTTOM)
			this.y = this.y + giatocY;

		// This also moves the laser, so both the boss rect and the laser match the new x,y.
		this.setUpHinhBoss();
		
		
		// Unlike Boss3's gun, this one moves even before the boss starts, so it follows the entry
		// descent.
		bossGun.setXY(x 
				+ width / 2 - width / 6, 
					(int)(y
				+ height * 0.26f) - width / 6);
	}
	
	public Rect getRect()
	{
		return	new Rect(
				this.rect_c_hinh_boss.left,
				this.y,
				this.rect_c_hinh_boss.right,
				this.rect_c_hinh_boss.bottom);
	}
	
	public void checkKilled()
	{
		try
		{
			if (!started)
				return;

			for (Bullet b : GamePanel.bullets)
			{
				// Same hit rule as the other bosses: the bullet must overlap getRect and be above
				// the middle; the damage comes off HP and is added to score.
				if (StaticValue.vacham(b.getRect(), this.getRect()) 
						&& b.y < y + height / 2)
				{
					this.HP -= b.satthuong;
					GamePanel.score += b.satthuong;
					
					if (GamePanel.booms.size() == 0)
					{
						GamePanel.boomEnergy += 1;
						if (GamePanel.boomEnergy > 100)
							GamePanel.boomEnergy = 100;
					}
					
					if (this.HP <= 0)
					{
						this.waitforDestroy = true;
						this.index_hinh_boss = 0;
					}
					
					GamePanel.bullets.remove(b);
					Destroy boom = new Destroy(b.x, b.y, Bullet.width, Bullet.height);
					GamePanel.destroys.add(boom);
				}
			}
		}
		catch(Exception e)
		{
			
		}
		
	}
}
