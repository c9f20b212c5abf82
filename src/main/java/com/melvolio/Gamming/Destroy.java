/*
 * A one-shot explosion. Each draw shows the next of so_hinh frames from the destroy strip,
 * stretched to the given box. After the last frame slide goes false and the object draws nothing
 * more.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.StaticValue;

public class Destroy {
    public int width, height, x, y, chieu_rong_hinh, so_hinh=11, indexHinh=0;
    public Rect rect_hinh, rect_c_hinh;
    public boolean slide=true;

    public Destroy(int x, int y, int width, int height) {
        this.x=x;
        this.y=y;
        this.width=width;
        this.height=height;
        chieu_rong_hinh= StaticValue.destroy.getWidth()/so_hinh;
    }
    public void setUpRect(){
        int x1=indexHinh*chieu_rong_hinh;
        int x2=x1+chieu_rong_hinh;
        int y1=0;
        int y2=StaticValue.destroy.getHeight();
        rect_hinh=new Rect(x1,y1,x2,y2);

        rect_c_hinh=new Rect(x,y,x+width,y+height);

        // The counter increments after the source rect is set, so frames 0 to 10 each show once,
        // for 11 draws in all.
        indexHinh++;
        if (indexHinh>=so_hinh) {
            slide=false;
            indexHinh=0;
        }
    }
    public void doDraw(Canvas canvas){
        if (slide) {
            setUpRect();
            canvas.drawBitmap(StaticValue.destroy, rect_hinh, rect_c_hinh, null);
        }
    }
}
