/*
 * Runs the second boss each frame: while alive it moves, takes player bullet damage, decides
 * whether its two lasers fire, then draws the lasers and the current sprite-sheet frame.
 * updatePosition must run before checkKilled, because it builds rect_c_hinh_boss, which getRect
 * reads. When HP reaches zero, waitforDestroy switches doDraw to an explosion phase that adds
 * random Destroy effects to GamePanel.destroys and finally sets destroy.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.Random;

public class Boss2
{
	BossLazeBullet laze_1;
	BossLazeBullet laze_2;
	public int x, y;
	public Rect rect_hinh_boss, rect_c_hinh_boss;
	public int kich_thuoc_boss;
	public int so_cot = 7;
	public int index_hinh_boss = 0;
	// Vật Lý
	static public int STILL = 0;
	static public int MOVE_TO_LEFT = 1;
	static public int MOVE_TO_TOP = 2;
	static public int MOVE_TO_RIGHT = 3;
	static public int MOVE_TO_BOTTOM = 4;
	static public int vacham = 1;
	/**
	 * These are static, so every Boss2 shares one size and each constructor overwrites it; on a
	 * 1080-pixel screen, width is 720 and height is 360.
	 */
	static public int width;
	static public int height;
	private int giatocX = StaticValue.SCREEN_WIDTH / 200;
	/**
	 * Starts as STILL, so before the boss starts it only slides down by giatocY each frame.
	 */
	private int moveXStyle = STILL;
	private int giatocY = StaticValue.SCREEN_WIDTH / 200;
	private int moveYStyle = MOVE_TO_BOTTOM;
	public boolean appear = false;
	public boolean started = false;
	public boolean waitforDestroy = false;
	
	public int destroying = 0;
	public boolean destroy = false;
	
	public int HP = 18000;
	
	public Boss2(int x, int y)
	{
		this.x = x;
		this.y = y;
		
		width = StaticValue.SCREEN_WIDTH * 2 / 3;
		height = width / 2;
		kich_thuoc_boss = StaticValue.boss2.getWidth() / so_cot;
		
		// Integer division gives 0 on screens narrower than 200 pixels; forcing the speed to 1
		// keeps the boss moving.
		giatocX = giatocX == 0 ? 1 : giatocX;
		giatocY = giatocY == 0
				? 1 
				: giatocY;
	}
	
	public void setUpHinh(int index_hinh_boss)
	{
		this.index_hinh_boss = index_hinh_boss;
		int left = index_hinh_boss * kich_thuoc_boss;
		int right = left + kich_thuoc_boss;
		int bottom = StaticValue.boss2.getHeight();
		this.rect_hinh_boss = new Rect(left, 0, right, bottom);
		this.rect_c_hinh_boss = new Rect(this.x, this.y,
				this.x + width, this.y + height);
	}

	/**
	 * Builds the source rect for the current column and the on-screen rect at x,y, then advances
	 * to the next column, so each call shows one animation frame.
	 */
	public void setUpHinhBoss()
	{
		int left = index_hinh_boss * kich_thuoc_boss;
		int right = left + kich_thuoc_boss;
		int bottom = StaticValue.boss2.getHeight();
		this.rect_hinh_boss = new Rect(left, 0, right, bottom);
		this.rect_c_hinh_boss = new Rect(this.x, this.y,
				this.x + width, this.y + height);

		index_hinh_boss = index_hinh_boss == so_cot - 1 ? 0
				: index_hinh_boss + 1;
	}
	
	public void updatePosition()
	{
		// The boss starts on the first frame where both x and y are positive: it picks a random
		// horizontal direction and creates the two lasers.
		if (this.x > 0 && this.y > 0 && started == false)
		{
			started = true;
			Random r = new Random();
			moveYStyle = MOVE_TO_BOTTOM;
			moveXStyle = r.nextInt(10) % 2 == 0 ? MOVE_TO_RIGHT : MOVE_TO_LEFT;
			
			// The lasers sit a third of the way down; with width 720 the x offsets are
			// 360-120-240=0 and 360-120+240=480, so the lasers stand at x and x+480.
			laze_1 = new BossLazeBullet(x
					+ width / 2 - width / 6 
					- width * 2 / 6, y
					+ height / 3);

			laze_2 = new BossLazeBullet(x
					+ width / 2 - width / 6
					+ width * 2 / 6, y
					+ height / 3);
		}

		if (started)
		{
			// The horizontal bounce lets half the boss leave either edge; the vertical bounce
			// keeps its top between 0 and a third of the screen height.
			if (this.x <= -width / 2)
				this.moveXStyle = MOVE_TO_RIGHT;
			else if (this.x >= StaticValue.SCREEN_WIDTH - width / 2)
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

		
		if(started)
		{
			laze_1.setXY(x
				+ width / 2 - width / 6 - width * 2 / 6, y
				+ height / 3);

			laze_2.setXY(x
				+ width / 2 - width / 6 + width * 2 / 6, y
				+ height / 3);
		}
		this.setUpHinhBoss();
	}
	
	public void doDraw(Canvas canvas)
	{
		if (appear == true)
		{
			if (waitforDestroy == false)
			{
				this.updatePosition();
				this.checkKilled();
				this.setUpSkill();
				if (laze_1 != null)
				{
					laze_1.doDraw(canvas);
				}
				if(laze_2 != null)
				{
					laze_2.doDraw(canvas);
				}
				
				canvas.drawBitmap(StaticValue.boss2, this.rect_hinh_boss, this.rect_c_hinh_boss, null);
			}
			else
			{
				if (!SoundLib.BUUM_MEDIA.isPlaying())
					SoundLib.buumMediaStart();
				
				// Post-increment compares the old value, so 601 explosion frames are drawn and
				// destroy is set on the 602nd call.
				if(destroying++ > 600)
				{
					this.destroy = true;
					return;
				}
				this.setUpHinhBoss();
				canvas.drawBitmap(StaticValue.boss2, this.rect_hinh_boss, this.rect_c_hinh_boss, null);

				Random r = new Random();
				// Each explosion frame adds one square whose size is random and below width/2,
				// centred on a random point inside the boss box.
				int size = r.nextInt(width / 2);
				int centerX = r.nextInt(width) + x;
				int centerY = r.nextInt(height) + y - size / 2;
				
				Destroy boom = new Destroy(centerX - size / 2,
						centerY, size, size);
				GamePanel.destroys.add(boom);
				
			}

		}
		
	}
	
	/**
	 * Same box as the drawn rect, but the top comes from the live y; rect_c_hinh_boss must already
	 * exist, which updatePosition ensures before checkKilled runs.
	 */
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

			// A hit counts only when the bullet overlaps the boss and its y is above the boss's
			// vertical middle; the damage is subtracted from HP and added to score.
			for (Bullet b : GamePanel.bullets)
			{
				if (StaticValue.vacham(b.getRect(), this.getRect()) 
						&& b.y < y + height / 2)
				{
					this.HP -= b.satthuong;
					GamePanel.score += b.satthuong;
					
					// Each hit raises boomEnergy by one, capped at 100, but only while no booms
					// are active.
					if (GamePanel.booms.size() == 0)
					{
						GamePanel.boomEnergy += 1;
						if (GamePanel.boomEnergy > 100)
							GamePanel.boomEnergy = 100;
					}
					
					if (this.HP <= 0)
					{
						this.waitforDestroy = true;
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

	public int getCenterX()
	{
		return this.x + width / 2;
	}
	
	public int getCenterY()
	{
		return this.y + height / 2;
	}
	
	/**
	 * When the boss centre is within half its width of GamePanel.element's centre, both lasers
	 * fire and the speed is SCREEN_WIDTH/200; otherwise the speed is SCREEN_WIDTH/220, for example
	 * 5 versus 4 on a 1080-pixel screen.
	 */
	private void setUpSkill()
	{
		if (this.started)
		{
			if (Math.abs(getCenterX()
					- GamePanel.element.getCenterX()) < width  / 2)
			{
				laze_1.skill = true;
				laze_2.skill = true;
				this.giatocX = StaticValue.SCREEN_WIDTH / 200;
			}
			else
			{
				this.giatocX = StaticValue.SCREEN_WIDTH / 220;
			}
		}
	}
}
