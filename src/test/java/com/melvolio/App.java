package com.melvolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Test helper: runs the app as Android does, from the manifest's launcher on. */
public final class App {
    private App() {
    }

    /** Starts the manifest's launcher activity, the splash. */
    public static Activity launch() throws Exception {
        // Robolectric's MediaPlayer prepares only media that it is told about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melvolio");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Starts the app and lets the splash's 5 s pass: the menu that it opens. */
    public static MenuScreenActivity start() throws Exception {
        Activity splash = launch();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        waitForFinish(splash);
        return next(splash, MenuScreenActivity.class);
    }

    /** Waits for an activity that a thread of the app finishes. */
    public static void waitForFinish(Activity activity) throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
        }
    }

    /** Opens the screen that `from` started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, nextIntent(from, screen)).setup().get();
    }

    /** The intent that `from` started last, which must open `screen`. */
    public static Intent nextIntent(Activity from, Class<? extends Activity> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A finger put down on a view. */
    public static void press(View view) {
        touch(view, MotionEvent.ACTION_DOWN);
    }

    /** The finger lifted again, and the click that it makes. */
    public static void release(View view) {
        touch(view, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(View view) {
        press(view);
        release(view);
    }

    /** A touch at x, y of a view. */
    public static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void touch(View view, int action) {
        touch(view, action, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** The drawable resource that an image view shows. */
    public static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
