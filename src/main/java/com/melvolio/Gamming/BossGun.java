/*
 * Animates a square gun from the nine-column bossRotationBullet sheet: each doDraw advances one
 * frame and draws it at the position last passed to setXY. The owning boss calls setXY after it
 * moves, so the gun follows it.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.StaticValue;

public class BossGun
{
	public int x, y;
	public Rect rect_hinh, rect_c_hinh;
	public int kich_thuoc_hinh;
	public int so_hinh = 9;
	public int index_hinh = 0;
	
	static public int width;
	static public int height;

	public BossGun(int x, int y)
	{
		this.x = x;
		this.y = y;

		// The side is a third of the static Boss4.width, read at construction and shared by every
		// gun.
		width = height = Boss4.width / 3;

		kich_thuoc_hinh = StaticValue.bossRotationBullet.getWidth()
				/ so_hinh;
	}
	
	public void setUpHinh()
	{
		int left = index_hinh * kich_thuoc_hinh;
		int right = left + kich_thuoc_hinh;
		int bottom = StaticValue.bossRotationBullet.getHeight();
		this.rect_hinh = new Rect(left, 0, right, bottom);
		this.rect_c_hinh = new Rect(this.x, this.y,
				this.x + width, this.y + height);

		// wrap back to the first frame after the last one
		if (index_hinh == so_hinh - 1)
			index_hinh = 0;
		else
			index_hinh++;
	}

	public void doDraw(Canvas canvas)
	{
		this.setUpHinh();
		canvas.drawBitmap(StaticValue.bossRotationBullet, 
				this.rect_hinh, 
				this.rect_c_hinh, null);
	}
	
	public void setXY(int x, int y)
	 {
		 this.x = x;
		 this.y = y;
	 }
	
}
