package com.melvolio.DB;

/**
 * One row of the SCORE table: the best score reached on a level.
 */
public class Score {
    private int level;
    private int score;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
