/*
 * Runs the third boss each frame: while alive it moves, takes bullet damage, draws its sprite,
 * fires and draws rotation bullets, then draws a BossGun on top. The rotation bullets live in a
 * static list, so every Boss3 shares them and they outlive a single instance. After HP reaches
 * zero, the waitforDestroy branch plays the explosion sound and adds random Destroy effects until
 * destroy is set.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.SoundLib;
import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Boss3
{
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
	static public int width;
	static public int height;
	private int giatocX = StaticValue.SCREEN_WIDTH / 200;
	private int moveXStyle = STILL;
	private int giatocY = StaticValue.SCREEN_WIDTH / 200;
	private int moveYStyle = MOVE_TO_BOTTOM;
	public boolean appear = false;
	public boolean started = false;
	public boolean waitforDestroy = false;
	//Giải thuật kỹ năng
	public int thoigiannapdan = 0;
	public int destroying = 0;
	public boolean destroy = false;
	
	public int HP = 1000;
	BossGun bossGun;

	public Boss3(int x, int y)
	{
		this.x = x;
		this.y = y;

		// A tall sprite: on a 1080-pixel screen, width is 360 and height is 720; like Boss2's, the
		// size is static and shared.
		width = StaticValue.SCREEN_WIDTH / 3;
		height = width * 2;
		kich_thuoc_boss = StaticValue.boss3.getWidth() / so_cot;
		// The gun is placed near the top centre; its own size comes from Boss4.width, not from
		// this boss.
		bossGun = new BossGun(x +
				width / 2 - width / 6, 
				(int) (y + height * 0.23f) - width / 6);
		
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
		int bottom = StaticValue.boss3.getHeight();
		this.rect_hinh_boss = new Rect(left, 0, right, bottom);
		this.rect_c_hinh_boss = new Rect(this.x, this.y,
				this.x + width, this.y + height);
	}

	public void setUpHinhBoss()
	{
		int left = index_hinh_boss * kich_thuoc_boss;
		int right = left + kich_thuoc_boss;
		int bottom = StaticValue.boss3.getHeight();
		this.rect_hinh_boss = new Rect(left, 0, right, bottom);
		this.rect_c_hinh_boss = new Rect(this.x, this.y,
				this.x + width, this.y + height);

		index_hinh_boss = index_hinh_boss == so_cot - 1 ? 0
				: index_hinh_boss + 1;
	}	
	public void updatePosition()
	{
		// Unlike Boss2, starting sets vertical motion to STILL; y is already positive, so the boss
		// stays vertically still unless y has reached a third of the screen height.
		if (this.x > 0 && this.y > 0 && started == false)
		{
			started = true;
			Random r = new Random();
			moveYStyle = STILL;
			moveXStyle = r.nextInt(10) % 2 == 0 ? MOVE_TO_RIGHT : MOVE_TO_LEFT;
		}

		if (started)
		{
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
		// Subtracting SCREEN_WIDTH/12 centres a gun whose side is SCREEN_WIDTH/6, which is the
		// gun's size once Boss4 has set its width.
		bossGun.setXY(x 
				+ width / 2 - StaticValue.SCREEN_WIDTH / 12, 
					(int)(y
				+ height * 0.232f) - StaticValue.SCREEN_WIDTH / 12);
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
				// The boss is drawn before the rotation bullets and the gun, so both appear on top
				// of it.
				canvas.drawBitmap(StaticValue.boss3, this.rect_hinh_boss, this.rect_c_hinh_boss, null);
				setUpSkill2(canvas);
		
				bossGun.doDraw(canvas);
			}
			else
			{
				if (!SoundLib.BUUM_MEDIA.isPlaying())
					SoundLib.buumMediaStart();
				
				// Same timing as Boss2: 601 explosion frames are drawn, then destroy is set on the
				// next call.
				if(destroying++ > 600)
				{
					this.destroy = true;
					return;
				}
				this.setUpHinhBoss();
				canvas.drawBitmap(StaticValue.boss3, this.rect_hinh_boss, this.rect_c_hinh_boss, null);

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

			// Same hit rule as Boss2: the bullet must overlap the boss and be above its vertical
			// middle; each hit's damage also raises score.
			for (Bullet b : GamePanel.bullets)
			{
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
						// This takes effect on the next doDraw, which switches to the explosion
						// branch.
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
	 * Static, so bullets fired by any Boss3 collect in one list that persists across instances.
	 */
	public static List<BossRotationBullet> bossRotationBullets = 
			new ArrayList<BossRotationBullet>();
	
	private void setUpSkill2(Canvas canvas)
	{
		if (this.started)
		{
			// A new bullet spawns every 60 started frames, from the same point where the gun is
			// placed.
			thoigiannapdan++;
			if (thoigiannapdan >= 60)
			{
				thoigiannapdan = 0;
				BossRotationBullet bossRotationBullet = new BossRotationBullet(x 
						+ width / 2 - StaticValue.SCREEN_WIDTH / 12, 
							(int)(y
						+ height * 0.232f) - StaticValue.SCREEN_WIDTH / 12);
					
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
				// Removal walks a copy, so the live list can shrink without disturbing the loop; a
				// bullet is removed once its moving flag is false.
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
}
