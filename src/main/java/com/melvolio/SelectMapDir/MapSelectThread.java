/*
 * Render loop for the map selection surface, targeting MAX_FPS frames per second. Each pass locks
 * the holder's canvas, has MapSelectSurface.onDraw_ paint while synchronized on the holder, posts
 * the canvas and sleeps out the rest of the frame budget. running is volatile, so
 * setRunning(false) from another thread ends the loop after the current pass.
 */
package com.melvolio.SelectMapDir;

import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

public class MapSelectThread extends Thread {
    public static final int MAX_FPS = 60;
    private double averageFPS;

    public MapSelectSurface mapSelectSurface;
    public SurfaceHolder surfaceHolder;
    private volatile boolean running = false;

    public MapSelectThread(SurfaceHolder surfaceHolder, MapSelectSurface mapSelectSurface) {
        this.surfaceHolder = surfaceHolder;
        this.mapSelectSurface = mapSelectSurface;
    }

    @Override
    public void run() {

        super.run();
        Canvas canvas;
        long startTime;
        long timeMillis;
        long waitTime;
        long totalTime = 0;
        // Integer division gives a 16 ms budget for 60 FPS.
        long targetTime = 1000 / MAX_FPS;
        int frameCount = 0;

        while (running) {
            startTime = System.nanoTime();
            canvas = null;
            try {
                canvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    mapSelectSurface.onDraw_(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Only a canvas that was actually locked is posted back.
                if (canvas != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            timeMillis = (System.nanoTime() - startTime) / 1000000;
            // For example, a 5 ms frame sleeps 11 ms; an overrun skips sleeping.
            waitTime = targetTime - timeMillis;
            try {
                if (waitTime > 0) {
                    sleep(waitTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            totalTime += System.nanoTime() - startTime;
            frameCount++;
            if (frameCount == MAX_FPS) {
                // Every 60 frames the mean frame time in whole ms gives the rate, e.g.
                // 1,020,000,000 ns over 60 frames is 17 ms, and 1000 / 17 gives 58.
                averageFPS = 1000 / ((totalTime / frameCount) / 1000000);
                frameCount = 0;
                totalTime = 0;
                Log.e("FPSSSSSSSSSSSSSSSSSSS", averageFPS + "");
            }
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
