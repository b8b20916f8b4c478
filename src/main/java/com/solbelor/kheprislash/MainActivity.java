/*
 * Reads the display's pixel size, passes it to GameAssets and loads every asset. It then builds
 * one AchievementData per title string, taking each unlocked flag from saved preferences, and
 * shows them through an AchievementAdapter whose bitmaps it releases on destroy.
 */
package com.solbelor.kheprislash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ListView;

import com.solbelor.kheprislash.achievement.AchievementAdapter;
import com.solbelor.kheprislash.assets.GameAssets;
import com.solbelor.kheprislash.model.AchievementData;

import java.util.ArrayList;

/**
 * Sizes and loads the game's assets for this display, then shows the achievement list.
 */
public class MainActivity extends Activity {
    private AchievementAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // This must run before loadAll because scaled assets use the factors it sets; with factors
        // of zero they come out null.
        GameAssets.setScreenSize(metrics.widthPixels, metrics.heightPixels);
        GameAssets.loadAll(this);

        String[] titles = getResources().getStringArray(R.array.achievement_titles);
        String[] descs = getResources().getStringArray(R.array.achievement_descs);
        SharedPreferences prefs = getSharedPreferences("achievements", MODE_PRIVATE);
        ArrayList<AchievementData> items = new ArrayList<AchievementData>();
        // Titles and descriptions are paired by index, so descs needs at least as many entries as
        // titles; a row is unlocked only if "unlocked" plus its index was saved as true.
        for (int i = 0; i < titles.length; i++) {
            items.add(new AchievementData(titles[i], descs[i],
                    prefs.getBoolean("unlocked" + i, false)));
        }
        adapter = new AchievementAdapter(this, items);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        setContentView(list);
    }

    @Override
    protected void onDestroy() {
        // Releases the adapter's cup bitmaps; the activity test expects every row's cup to be
        // recycled after destroy.
        adapter.recycleBitmaps();
        super.onDestroy();
    }
}
