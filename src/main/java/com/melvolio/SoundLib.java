/*
 * Holds one MediaPlayer per game sound and wraps each in static start, pause and resume calls. All
 * players are created when the class is first loaded, using StaticValue.CONTEXT, so that context
 * must be assigned before any SoundLib member is touched. Start and resume play only when
 * StaticValue.IS_SOUND is true, while pause always runs, so switching sound off does not stop a
 * playing track until a pause call arrives. Start rewinds to the beginning, and resume continues
 * from wherever the last pause left the track.
 */
package com.melvolio;

import android.media.MediaPlayer;

public class SoundLib {
    /**
     * Each sound has one shared player, so starting an effect that is still playing restarts that
     * same sound rather than layering a second copy over it.
     */
    public static MediaPlayer MENU_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.menu_music);
    public static MediaPlayer MENU_CLICK_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.menuclick);
    public static MediaPlayer GAME_BACKGROUND_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.level_music2);
    public static MediaPlayer BOSS_BACKGROUND_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.endboss);
    public static MediaPlayer BUUM_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.explosion);
    public static MediaPlayer GUN_ITEM_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.bonusgun);
    public static MediaPlayer HEALTH_ITEM_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.bonushealth);
    public static MediaPlayer BOOM_ITEM_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.bonusrocket);
    public static MediaPlayer JET_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.wingman);
    public static MediaPlayer HELI_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.helicopter);
    public static MediaPlayer BOOM_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.rocket);
    public static MediaPlayer WIN_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.win);
    public static MediaPlayer LOSE_MEDIA = MediaPlayer.create(StaticValue.CONTEXT, R.raw.lose);

    static {
        MENU_MEDIA.setLooping(true);
        GAME_BACKGROUND_MEDIA.setLooping(true);
        BOSS_BACKGROUND_MEDIA.setLooping(true);
    }

    /**
     * Plays the menu music from the start at half volume on both channels; only this method sets
     * the volume, so later resumes keep it at 0.5.
     */
    public static void menuMediaStart() {
        if (StaticValue.IS_SOUND) {
            MENU_MEDIA.setVolume(0.5f, 0.5f);
            MENU_MEDIA.seekTo(0);
            MENU_MEDIA.start();
        }
    }

    /**
     * Runs regardless of IS_SOUND so the track can still be halted after sound was switched off.
     */
    public static void menuMediaPause() {
        MENU_MEDIA.pause();
    }

    /**
     * Continues from the paused position. While IS_SOUND is false nothing happens, so a paused
     * track stays paused until sound is back on and resume is called again.
     */
    public static void menuMediaResume() {
        if (StaticValue.IS_SOUND) {
            MENU_MEDIA.start();
        }
    }

    /**
     * Rewinding to 0 makes each click replay the whole effect, even when the previous click is
     * still sounding.
     */
    public static void menuClickMediaStart() {
        if (StaticValue.IS_SOUND) {
            MENU_CLICK_MEDIA.seekTo(0);
            MENU_CLICK_MEDIA.start();
        }
    }

    public static void menuClickMediaPause() {
        MENU_CLICK_MEDIA.pause();
    }

    public static void menuClickMediaResume() {
        if (StaticValue.IS_SOUND) {
            MENU_CLICK_MEDIA.start();
        }
    }

    /**
     * Restarts the looping level music from position 0 rather than from where it was last paused.
     */
    public static void gameBackgroundMediaStart() {
        if (StaticValue.IS_SOUND) {
            GAME_BACKGROUND_MEDIA.seekTo(0);
            GAME_BACKGROUND_MEDIA.start();
        }
    }

    public static void gameBackgroundMediaPause() {
        GAME_BACKGROUND_MEDIA.pause();
    }

    public static void gameBackgroundMediaResume() {
        if (StaticValue.IS_SOUND) {
            GAME_BACKGROUND_MEDIA.start();
        }
    }

    /**
     * Same rewind-and-play rule for the looping boss track.
     */
    public static void bossBackgroundMediaStart() {
        if (StaticValue.IS_SOUND) {
            BOSS_BACKGROUND_MEDIA.seekTo(0);
            BOSS_BACKGROUND_MEDIA.start();
        }
    }

    public static void bossBackgroundMediaPause() {
        BOSS_BACKGROUND_MEDIA.pause();
    }

    /**
     * Sets looping again before playing; the static block already set it, so this only repeats
     * that setting.
     */
    public static void bossBackgroundMediaResume() {
        if (StaticValue.IS_SOUND) {
            BOSS_BACKGROUND_MEDIA.setLooping(true);
            BOSS_BACKGROUND_MEDIA.start();
        }
    }

    /**
     * Rapid explosions each restart this one effect from its beginning, cutting off the previous
     * play.
     */
    public static void buumMediaStart() {
        if (StaticValue.IS_SOUND) {
            BUUM_MEDIA.seekTo(0);
            BUUM_MEDIA.start();
        }
    }

    public static void buumMediaPause() {
        BUUM_MEDIA.pause();
    }

    public static void buumMediaResume() {
        if (StaticValue.IS_SOUND) {
            BUUM_MEDIA.start();
        }
    }

    /**
     * Item pickup effects follow the same rule: rewind, then play only while IS_SOUND is true.
     */
    public static void gunItemMediaStart() {
        if (StaticValue.IS_SOUND) {
            GUN_ITEM_MEDIA.seekTo(0);
            GUN_ITEM_MEDIA.start();
        }
    }

    public static void gunItemMediaPause() {
        GUN_ITEM_MEDIA.pause();
    }

    public static void gunItemMediaResume() {
        if (StaticValue.IS_SOUND) {
            GUN_ITEM_MEDIA.start();
        }
    }

    public static void healthItemMediaStart() {
        if (StaticValue.IS_SOUND) {
            HEALTH_ITEM_MEDIA.seekTo(0);
            HEALTH_ITEM_MEDIA.start();
        }
    }

    public static void healthItemMediaPause() {
        HEALTH_ITEM_MEDIA.pause();
    }

    public static void healthItemMediaResume() {
        if (StaticValue.IS_SOUND) {
            HEALTH_ITEM_MEDIA.start();
        }
    }

    public static void boomItemMediaStart() {
        if (StaticValue.IS_SOUND) {
            BOOM_ITEM_MEDIA.seekTo(0);
            BOOM_ITEM_MEDIA.start();
        }
    }

    public static void boomItemMediaPause() {
        BOOM_ITEM_MEDIA.pause();
    }

    public static void boomItemMediaResume() {
        if (StaticValue.IS_SOUND) {
            BOOM_ITEM_MEDIA.start();
        }
    }

    public static void jetMediaStart() {
        if (StaticValue.IS_SOUND) {
            JET_MEDIA.seekTo(0);
            JET_MEDIA.start();
        }
    }

    public static void jetMediaPause() {
        JET_MEDIA.pause();
    }

    public static void jetMediaResume() {
        if (StaticValue.IS_SOUND) {
            JET_MEDIA.start();
        }
    }

    public static void heliMediaStart() {
        if (StaticValue.IS_SOUND) {
            HELI_MEDIA.seekTo(0);
            HELI_MEDIA.start();
        }
    }

    public static void heliMediaPause() {
        HELI_MEDIA.pause();
    }

    public static void heliMediaResume() {
        if (StaticValue.IS_SOUND) {
            HELI_MEDIA.start();
        }
    }

    public static void boomMediaStart() {
        if (StaticValue.IS_SOUND) {
            BOOM_MEDIA.seekTo(0);
            BOOM_MEDIA.start();
        }
    }

    public static void boomMediaPause() {
        BOOM_MEDIA.pause();
    }

    public static void boomMediaResume() {
        if (StaticValue.IS_SOUND) {
            BOOM_MEDIA.start();
        }
    }

    /**
     * Win and lose effects do not loop, so each start plays them once from the beginning.
     */
    public static void winMediaStart() {
        if (StaticValue.IS_SOUND) {
            WIN_MEDIA.seekTo(0);
            WIN_MEDIA.start();
        }
    }

    public static void winMediaPause() {
        WIN_MEDIA.pause();
    }

    public static void winMediaResume() {
        if (StaticValue.IS_SOUND) {
            WIN_MEDIA.start();
        }
    }

    public static void loseMediaStart() {
        if (StaticValue.IS_SOUND) {
            LOSE_MEDIA.seekTo(0);
            LOSE_MEDIA.start();
        }
    }

    /**
     * Pausing is unconditional here as well, so the lose effect can be stopped after sound was
     * switched off.
     */
    public static void loseMediaPause() {
        LOSE_MEDIA.pause();
    }

    public static void loseMediaResume() {
        if (StaticValue.IS_SOUND) {
            LOSE_MEDIA.start();
        }
    }
}
