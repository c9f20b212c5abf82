/*
 * Map selection surface. On construction it reads the highest unlocked level from
 * StaticValue.DB_MAIN and builds four MapIcon objects and a ParallaxBackground for map 1. When the
 * surface appears, a MapSelectThread repeatedly calls onDraw_ to paint the background and then the
 * icons. A touch on an unlocked icon stops that thread, launches GamingActivity with the map
 * number and finishes the hosting activity.
 */
package com.melvolio.SelectMapDir;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melvolio.Gamming.GamingActivity;
import com.melvolio.R;
import com.melvolio.StaticValue;

import java.util.ArrayList;
import java.util.List;

public class MapSelectSurface extends SurfaceView implements SurfaceHolder.Callback {
    MapSelectThread mapSelectThread;
    ParallaxBackground parallaxBackground;

    // DANH SACH CAC MAPS DE CHON
    List<MapIcon> maps = new ArrayList<>();
    MapSelectionActivity mapSelectionActivity;
    // LEVEL CAO NHAT DA MO KHOA
    int maxBlock = 0;

    public MapSelectSurface(Context context, MapSelectionActivity mapSelectionActivity) {
        super(context);
        // Maps 1 to maxBlock + 1 are unlocked, e.g. 0 opens only map 1 and 2 opens maps 1 to 3.
        maxBlock = StaticValue.DB_MAIN.maxLevel();
        this.mapSelectionActivity = mapSelectionActivity;

        getHolder().addCallback(this);
        setFocusable(true);
        initMap();
        parallaxBackground = new ParallaxBackground(1);
    }

    private void initMap() {
        // KHOI TAO
        for (int i = 0; i < 4; i++) {
            MapIcon mapIcon;
            // Icon i occupies slot i and shows map i + 1.
            if (i < maxBlock + 1) {
                mapIcon = new MapIcon(i, i + 1, false);
            } else {
                mapIcon = new MapIcon(i, i + 1, true);
            }
            maps.add(mapIcon);
        }
    }

    private void drawIconMaps(Canvas canvas) {
        for (MapIcon icon : maps) {
            icon.doDraw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // parallaxBackground is created after initMap in the constructor, hence the null check.
        if (parallaxBackground != null) {
            parallaxBackground.doDraw(canvas);
        }
        // MapS
        drawIconMaps(canvas);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A fresh thread is made on every surface creation, since a Java Thread that has finished
        // cannot be started again.
        mapSelectThread = new MapSelectThread(getHolder(), this);
        mapSelectThread.setRunning(true);
        mapSelectThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only clears the flag without joining, so the loop may finish its current frame after
        // this returns.
        mapSelectThread.setRunning(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The action type is not checked, so whichever event reaches here is hit-tested.
        int X = (int) event.getX();
        int Y = (int) event.getY();

        for (MapIcon icon : maps) {
            if (icon.isClicked(X, Y)) {
                if (icon.block) {
                    return false;
                } else {

                    // DOI MAP
                    parallaxBackground.doiMap(icon.indexMap);

                    // dung thread
                    mapSelectThread.setRunning(false);

                    // The extra "indexMap" carries the map number as text, e.g. "3".
                    mapSelectionActivity.setContentView(R.layout.main_sreen);
                    Intent intent = new Intent(mapSelectionActivity, GamingActivity.class);
                    intent.putExtra("indexMap", icon.indexMap + "");
                    Log.e("PUT", icon.indexMap + "");
                    mapSelectionActivity.startActivity(intent);
                    // close activity
                    mapSelectionActivity.finish();
                    return false;
                }
            }
        }

        // Under Android's touch dispatch, returning false from the down event means the rest of
        // that gesture is not delivered here.
        return false;
    }

    /**
     * Exposes onDraw to MapSelectThread; the annotation silences lint's warning about calling
     * onDraw directly.
     */
    @SuppressLint("WrongCall")
    public void onDraw_(Canvas canvas) {
        this.onDraw(canvas);
    }
}
