/*
 * Stores the game's persistent data in one SQLite database: the best score per level, the levels
 * recorded by unBlock, and a single settings row holding sound and vibration flags.
 * SQLiteOpenHelper runs onCreate on first open and onUpgrade when VERSION is higher than the
 * stored version, and the upgrade drops all three tables and rebuilds them empty. Each accessor
 * opens the database through getReadableDatabase or getWritableDatabase on every call. Query
 * results are copied into plain values or Score objects before the cursor is closed. The settings
 * row always has PK 1 and is created only by insertStatus, which getSoundStatus calls when the row
 * is missing.
 */
package com.melvolio.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBMain extends SQLiteOpenHelper {
    public static String DB_NAME = "mydb.db";
    /**
     * Raising this number makes onUpgrade run on the next open, which discards every saved score,
     * recorded level and setting.
     */
    public static int VERSION = 10;
    public static String TABLE_SCORE = "SCORE";
    public static String TABLE_BLOCK = "BLOCK";
    public static String TABLE_STATUS = "STATUS";
    /**
     * LEVEL is the key column of both SCORE and BLOCK, so one name serves both tables.
     */
    public static String COLUMN_LEVEL = "LEVEL";
    public static String COLUMN_SCORE = "SCORE";
    public static String COLUMN_PK = "PK";
    public static String COLUMN_SOUND = "SOUND";
    public static String COLUMN_VIBRATE = "VIBRATE";

    public DBMain(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // LEVEL is the primary key, so SCORE holds at most one row per level, and a second insert
        // for the same level is rejected.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_SCORE + " ( "
                + " " + COLUMN_LEVEL + " INT NOT NULL, "
                + " " + COLUMN_SCORE + " INT NULL, "
                + " PRIMARY KEY (" + COLUMN_LEVEL + "))";
        sqLiteDatabase.execSQL(sql);
        // BLOCK has only the level column: unBlock adds rows and maxLevel reads the highest one.
        sql = "CREATE TABLE IF NOT EXISTS " + TABLE_BLOCK + " ( "
                + " " + COLUMN_LEVEL + " INT NOT NULL, "
                + " PRIMARY KEY (" + COLUMN_LEVEL + "))";
        sqLiteDatabase.execSQL(sql);
        sql = "CREATE TABLE IF NOT EXISTS " + TABLE_STATUS + " ( "
                + " " + COLUMN_PK + " INT PRIMARY KEY,  "
                + " " + COLUMN_SOUND + " INT,  "
                + " " + COLUMN_VIBRATE + " INT )";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Tables are dropped rather than migrated, so all stored data is lost on a version change,
        // and onCreate then rebuilds the empty schema.
        String sql = "DROP TABLE IF EXISTS " + TABLE_SCORE;
        sqLiteDatabase.execSQL(sql);

        sql = "DROP TABLE IF EXISTS " + TABLE_BLOCK;
        sqLiteDatabase.execSQL(sql);

        sql = "DROP TABLE IF EXISTS " + TABLE_STATUS;
        sqLiteDatabase.execSQL(sql);
        onCreate(sqLiteDatabase);
    }

    /**
     * The pk argument is ignored; the row is always written with PK 1. SQLiteDatabase.insert
     * returns -1 instead of throwing when that row already exists, which gives false.
     */
    public boolean insertStatus(int pk, int sound, int vibrate) {
        try {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_PK, 1);
            values.put(COLUMN_SOUND, sound);
            values.put(COLUMN_VIBRATE, vibrate);
            return sqLiteDatabase.insert(TABLE_STATUS, null, values) != -1;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Reads the sound flag from the settings row, treating any nonzero value as on. When the row
     * is missing it writes the default row (sound 1, vibrate 1) and reports true, so the first
     * call on a fresh database also creates the row that setSound and setVibrate update.
     */
    public boolean getSoundStatus() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String sql = "select " + COLUMN_SOUND + " from " + TABLE_STATUS + " where pk = 1";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            insertStatus(1, 1, 1);
            return true;
        }
        int sound = cursor.getInt(cursor.getColumnIndex(COLUMN_SOUND));
        cursor.close();
        return sound != 0;
    }

    /**
     * Works like getSoundStatus but only reports the default true when the row is missing and
     * writes nothing, so the row still has to come from insertStatus.
     */
    public boolean getVibrateStatus() {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String sql = "select " + COLUMN_VIBRATE + " from " + TABLE_STATUS + " where pk = 1";
        Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.isAfterLast()) {
            cursor.close();
            return true;
        }
        int vibrate = cursor.getInt(cursor.getColumnIndex(COLUMN_VIBRATE));
        cursor.close();
        return vibrate != 0;
    }

    /**
     * Updates only the PK 1 row, storing 1 for true and 0 for false. If that row does not exist
     * the update changes nothing, and any exception is caught and ignored, so callers get no
     * signal either way.
     */
    public void setSound(boolean sound) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_SOUND, sound ? 1 : 0);
            db.update(TABLE_STATUS, values, "pk = ?", new String[]{"1"});
        } catch (Exception ex) {

        }
    }

    public void setVibrate(boolean status) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_VIBRATE, status ? 1 : 0);
            db.update(TABLE_STATUS, values, "pk = ?", new String[]{"1"});
        } catch (Exception ex) {

        }
    }

    /**
     * Thêm một bản ghi vào bảng score
     */
    public boolean insertScore(int level, int score) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_LEVEL, level);
        values.put(COLUMN_SCORE, score);
        // insert returns -1 when a row for this level already exists, which gives false;
        // updateScore handles existing levels.
        return db.insert(TABLE_SCORE, null, values) != -1;
    }

    /**
     * Update 1 điểm
     */
    public boolean updateScore(int level, int score) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_LEVEL, level);
        values.put(COLUMN_SCORE, score);
        // Returns true when at least one row for the level changed; LEVEL is rewritten with its
        // own value, so only SCORE actually changes.
        return db.update(TABLE_SCORE, values, "level = ?", new String[]{level + ""}) > 0;
    }

    /**
     * Returns null when no row exists for the level, which is how updateAuto chooses between
     * insert and update.
     */
    public Score getScoreByLevel(int level) {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select * from SCORE where level = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{level + ""});
        cursor.moveToFirst();
        Score score = null;
        if (!cursor.isAfterLast()) {
            score = new Score();
            score.setLevel(cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL)));
            score.setScore(cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
        }
        cursor.close();
        return score;
    }


    /**
     * Returns the largest level recorded in BLOCK; level stays 0 if the cursor has no row.
     */
    public int maxLevel() {
        SQLiteDatabase db = getReadableDatabase();
        String sql = "select max(level) from " + TABLE_BLOCK;
        Cursor cursor = db.rawQuery(sql, null);
        cursor.moveToFirst();
        int level = 0;
        if (!cursor.isAfterLast()) {
            level = cursor.getInt(0);
        }
        cursor.close();
        return level;
    }

    /**
     * The insert result is not checked; a repeat call for a level already present is rejected by
     * the primary key and leaves the table unchanged.
     */
    public void unBlock(int level) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_LEVEL, level);
        sqLiteDatabase.insert(TABLE_BLOCK, null, values);
    }

    /**
     * Keeps only the best score per level. With 120 stored, a score of 150 updates the row and
     * returns true, while 100 or 120 returns false and leaves it alone. With no row, the score is
     * inserted and true is returned without checking the insert result.
     */
    public boolean updateAuto(int level, int score) {
        Score stored = getScoreByLevel(level);
        if (stored == null) {
            insertScore(level, score);
        } else {
            if (stored.getScore() < score) {
                updateScore(level, score);
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns every stored score in ascending level order, or an empty list when SCORE has no
     * rows.
     */
    public List<Score> getScores() {

        SQLiteDatabase db = getReadableDatabase();
        String sql = "select* from " + TABLE_SCORE + " order by " + COLUMN_LEVEL + " asc";
        Cursor cursor = db.rawQuery(sql, null);
        List<Score> scores = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Score score = new Score();
            score.setLevel(cursor.getInt(cursor.getColumnIndex(COLUMN_LEVEL)));
            score.setScore(cursor.getInt(cursor.getColumnIndex(COLUMN_SCORE)));
            scores.add(score);
            cursor.moveToNext();
        }
        cursor.close();
        return scores;
    }
}
