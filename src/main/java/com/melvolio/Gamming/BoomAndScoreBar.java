/*
 * Draws the bomb energy bar as a colored rectangle whose length is a percentage of a fixed width,
 * with the score text to its right.
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.melvolio.StaticValue;

/**Boom energy bar and score display.*/
public class BoomAndScoreBar {
    public int x = 0, y =  StaticValue.SCREEN_HEIGHT/50;
    public static int width, height;
    public int boom = 0;
    Paint p = new Paint();
    Paint text = new Paint();
    public int score= 0;

    public Rect rect_boom;
    public BoomAndScoreBar(){
        // Static, so every instance shares the size set by the latest construction.
        width =(int)(StaticValue.SCREEN_WIDTH*0.38f);
        height = StaticValue.SCREEN_HEIGHT/80;

        text.setTypeface(Typeface.createFromAsset(StaticValue.ASSETS, "fonts/iomanoid_back.ttf"));
        text.setTextSize(StaticValue.SCREEN_HEIGHT/20);
        text.setColor(Color.YELLOW);



    }
    public void setBoom(int boom) {
        this.boom = boom;
        // The right edge is width*boom/100, so boom 50 with width 410 ends at 205; this equals x
        // plus the length only because x is 0.
        rect_boom = new Rect(x,y,width*boom/100, y+height);

    }
    public void doDraw(Canvas canvas){
        // Rebuilding the rect here lets a direct write to boom show up. Below 20 the bar is
        // yellow, from 20 to 69 green, from 70 to 99 blue and at 100 or more red.
        setBoom(boom);
        if(boom < 20)
            p.setColor(Color.YELLOW);
        else if(boom < 70)
            p.setColor(Color.GREEN);
        else if(boom  < 100)
            p.setColor(Color.BLUE);
        else
            p.setColor(Color.RED);
        canvas.drawRect(rect_boom,p);
        // The text baseline sits on the bar's bottom edge and starts just right of screen center.
        canvas.drawText("Score: "+score, StaticValue.SCREEN_WIDTH/2 +5, rect_boom.bottom, text );


    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
