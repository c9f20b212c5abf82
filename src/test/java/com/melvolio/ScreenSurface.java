package com.melvolio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Host set-up: a SurfaceView's surface as a device has it, a Canvas over a Bitmap, counting the
 * frames posted to it. Android creates the surface once the view is shown: create() does that.
 */
@Implements(SurfaceView.class)
public class ScreenSurface extends ShadowSurfaceView {
    public final AtomicInteger frames = new AtomicInteger();

    private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
        @Override
        public Canvas lockCanvas() {
            return new Canvas(Bitmap.createBitmap(
                    StaticValue.SCREEN_WIDTH, StaticValue.SCREEN_HEIGHT, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            frames.incrementAndGet();
        }
    };

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    public void create() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    public void destroy() {
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceDestroyed(holder);
        }
    }
}
