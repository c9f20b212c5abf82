/*
 * Draws the game in a loop on its own thread at a target of 60 frames per second. Each pass locks
 * the SurfaceHolder's canvas, lets GamePanel.onDraw_ paint it while synchronized on the holder,
 * and posts it. While StaticValue.IS_PAUSE is set it skips drawing but still sleeps each frame, so
 * the loop idles instead of spinning. The volatile running flag lets another thread end the loop
 * with setRunning(false).
 */
package com.melvolio.Gamming;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

import com.melvolio.StaticValue;

public class GammingThread extends Thread {
    public static final int MAX_FPS = 60;
    private double averageFPS;
    public SurfaceHolder surfaceHolder;
    public  GamePanel gamePanel;
    /**
     * Starts false, so setRunning(true) must be called before start() or run() exits at once.
     */
    private volatile boolean running = false;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public GammingThread(SurfaceHolder surfaceHolder, GamePanel gamePanel){
        this.surfaceHolder = surfaceHolder;
        this.gamePanel = gamePanel;
        // Clears any pause left over from an earlier game so a new thread starts drawing.
        StaticValue.IS_PAUSE = false;
    }

    @Override
    public void run() {
        Canvas canvas;
        long startTime;
        long timeMillis;
        long waitTime;
        long totalTime = 0;
        int frameCount = 0;
        // Integer division gives 16 ms per frame, so the real cap is about 62 fps.
        long targetTime = 1000 / MAX_FPS;

        while (running){
            startTime = System.nanoTime();
            canvas = null;

            if ( !StaticValue.IS_PAUSE ) {
                try
                {
                    canvas = this.surfaceHolder.lockCanvas();
                    synchronized (surfaceHolder)
                    {
                        this.gamePanel.onDraw_(canvas);
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    // in case of an exception the surface is not left in
                    // an inconsistent state
                    if (canvas != null) {
                        try {
                            // Each lockCanvas that returns a canvas is posted here, even when
                            // drawing threw, so the surface is not left locked.
                            surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


            timeMillis = (System.nanoTime() - startTime)/1000000;
            // The sleep covers only the time the frame did not use; a frame over 16 ms runs
            // straight into the next.
            waitTime = targetTime - timeMillis;
            if ( waitTime > 0) {
                try {
                        sleep(waitTime);
                } catch (Exception e){e.printStackTrace();}
            }

            totalTime += System.nanoTime() - startTime;
            frameCount++;
            if ( frameCount == MAX_FPS ) {
                // Every 60 frames, the mean frame time is truncated to whole milliseconds and then
                // inverted. For example, an average of 16.9 ms becomes 16 ms, which gives 1000 /
                // 16 = 62.
                averageFPS = 1000 / ((totalTime / frameCount) / 1000000);
                frameCount = 0;
                totalTime = 0;
                Log.e("FPSSSSSSSSSSSSSSSSSSS", "" + averageFPS);
            }
        }
    }
}
