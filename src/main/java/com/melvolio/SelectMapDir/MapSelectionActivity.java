/*
 * Hosts the map selection screen: onCreate shows a MapSelectSurface with a fade transition and
 * requests a full-screen ad through AdsManager. Menu music resumes and pauses with the activity's
 * lifecycle.
 */
package com.melvolio.SelectMapDir;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvolio.AdsManager;
import com.melvolio.MenuScreenActivity;
import com.melvolio.R;
import com.melvolio.SoundLib;

public class MapSelectionActivity extends AppCompatActivity {
    MapSelectSurface mapSelectSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // transition
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // set view surface
        mapSelectSurface = new MapSelectSurface(this, this);
        setContentView(mapSelectSurface);
        // ads
        AdsManager.init(this);
        AdsManager.showFullAd(this);
    }

    @Override
    public void onBackPressed() {
        // Back returns to MenuScreenActivity, replaces this activity and pauses the menu music.
        startActivity(new Intent(this, MenuScreenActivity.class));
        finish();

        SoundLib.menuMediaPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SoundLib.menuMediaResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundLib.menuMediaPause();
    }
}
