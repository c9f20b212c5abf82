/*
 * A full-screen flash. setDisplay resets a counter, then doDraw stretches the buum bitmap over the
 * screen for the next four draws and after that draws nothing until the next reset.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.melvolio.StaticValue;

public class Buum {
    public int x,y;
    public static int width,height;
    public Rect rect_hinh, rect_c_hinh;
    public int display=0;


    public Buum() {
        width= StaticValue.SCREEN_WIDTH;
        height=StaticValue.SCREEN_HEIGHT;

        x=0;y=0;
        rect_hinh=new Rect(0,0,StaticValue.buum.getWidth(),StaticValue.buum.getHeight());
        rect_c_hinh=new Rect(x,y,x+width,y+height);
    }

    public void doDraw( Canvas canvas){
        // display starts at 0, so a new instance flashes at once. Afterwards it stays at 4.
        if (display<4) {
            canvas.drawBitmap(StaticValue.buum, rect_hinh, rect_c_hinh, null);
            display++;
        }
    }

    public void setDisplay(){
        display=0;
    }
}
