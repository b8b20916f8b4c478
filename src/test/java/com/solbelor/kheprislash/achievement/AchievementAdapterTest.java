/*
 * Calls AchievementAdapter.getView directly with one locked and one unlocked item. It checks that
 * a new row carries its holder in its tag and shows the item's text and cup. Passing the row back
 * must reuse it and its holder while switching the cup, the locked cup must be the same bitmap
 * each time, and recycleBitmaps must release both cups.
 */
package com.solbelor.kheprislash.achievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import com.solbelor.kheprislash.model.AchievementData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AchievementAdapterTest {
    private static final int CUP = 0xFFFFC300;
    private static final int EMPTY_CUP = 0xFF7F7F7F;

    /**
     * Reads the bitmap behind the flag view; the cast throws if the drawable is not a
     * BitmapDrawable.
     */
    private static Bitmap cup(AchievementRowHolder holder) {
        return ((BitmapDrawable) holder.flag.getDrawable()).getBitmap();
    }

    @Test
    public void rowsShowTheItemRecycledRowsSwitchCupsAndCupsAreReleased() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<AchievementData> items = new ArrayList<AchievementData>();
        items.add(new AchievementData("Locked", "Not yet", false));
        items.add(new AchievementData("Unlocked", "Done", true));
        AchievementAdapter adapter = new AchievementAdapter(activity, items);
        ListView list = new ListView(activity);
        list.setAdapter(adapter);

        View row = adapter.getView(0, null, list);
        AchievementRowHolder holder = (AchievementRowHolder) row.getTag();
        assertEquals("Locked", holder.title.getText().toString());
        assertEquals("Not yet", holder.desc.getText().toString());
        Bitmap emptyCup = cup(holder);
        assertEquals(EMPTY_CUP, emptyCup.getPixel(0, 0));

        // Passing the row back as convertView must return that same row and holder, now bound to
        // item 1's text and the unlocked cup.
        assertSame(row, adapter.getView(1, row, list));
        assertSame(holder, row.getTag());
        assertEquals("Unlocked", holder.title.getText().toString());
        assertEquals("Done", holder.desc.getText().toString());
        Bitmap cup = cup(holder);
        assertEquals(CUP, cup.getPixel(0, 0));

        // Binding the row to item 0 again gives the identical locked bitmap seen first, not a
        // newly decoded one.
        adapter.getView(0, row, list);
        assertSame(emptyCup, cup(holder));

        // Both cups seen above must be recycled, whichever row showed them last.
        adapter.recycleBitmaps();
        assertTrue(emptyCup.isRecycled());
        assertTrue(cup.isRecycled());
    }
}
