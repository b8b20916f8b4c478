/*
 * Runs MainActivity through creation under Robolectric and follows the whole path. GameAssets
 * receives the display size, and the start background is scaled to fill it. The list has one row
 * per title, with matching text and a cup whose corner pixel matches the saved unlocked flag.
 * Destroying the activity recycles every cup bitmap.
 */
package com.solbelor.kheprislash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solbelor.kheprislash.assets.GameAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class MainActivityTest {
    private static final int CUP = 0xFFFFC300;
    private static final int EMPTY_CUP = 0xFF7F7F7F;

    @Test
    public void startLoadsAssetsForTheScreenAndListsTheSavedAchievements() {
        // The flag is committed before setup so that onCreate reads it; only index 1 is unlocked,
        // so only row 1 should show CUP.
        RuntimeEnvironment.getApplication().getSharedPreferences("achievements",
                Context.MODE_PRIVATE).edit().putBoolean("unlocked1", true).commit();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(720, GameAssets.screenWidth);
        assertEquals(1280, GameAssets.screenHeight);
        // The start background comes out exactly 720 by 1280, so it is scaled to the full display
        // rather than kept at resource size.
        assertEquals(720, GameAssets.startBg.getWidth());
        assertEquals(1280, GameAssets.startBg.getHeight());

        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        String[] titles = activity.getResources().getStringArray(R.array.achievement_titles);
        String[] descs = activity.getResources().getStringArray(R.array.achievement_descs);
        assertEquals(titles.length, list.getCount());
        // The cups are kept here because they are checked again after the activity, and with it
        // the adapter, is destroyed.
        Bitmap[] cups = new Bitmap[titles.length];
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(descs[i], ((TextView) row.findViewById(R.id.desc)).getText().toString());
            ImageView flag = (ImageView) row.findViewById(R.id.flag);
            cups[i] = ((BitmapDrawable) flag.getDrawable()).getBitmap();
            assertEquals(i == 1 ? CUP : EMPTY_CUP, cups[i].getPixel(0, 0));
        }

        // Destroying the activity runs onDestroy, which calls recycleBitmaps on the adapter.
        controller.destroy();
        for (Bitmap cup : cups) {
            assertTrue(cup.isRecycled());
        }
    }
}
