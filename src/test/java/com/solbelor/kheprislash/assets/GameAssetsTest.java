/*
 * Tests GameAssets' static state under Robolectric. It checks that setScreenSize derives its
 * factors from a 480 by 854 reference screen and that loadAll scales some assets and keeps others
 * at resource size. It also covers frame order in sheets and sequences, bitmaps shared between
 * tool frame sets, entryStyle and hideMenuButtons choosing what loads, and reloading recycling
 * earlier bitmaps. Because that state is shared between tests, setUp resets it.
 */
package com.solbelor.kheprislash.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.solbelor.age.sprite.Frame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameAssetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Every test starts with style 1, menu buttons shown and a 320 by 470 screen, which gives
        // scales of 2/3 and about 0.55.
        GameAssets.entryStyle = 1;
        GameAssets.hideMenuButtons = false;
        GameAssets.setScreenSize(320, 470);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    private static int colour(Bitmap bitmap) {
        // Above the middle, clear of a button's word
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 4);
    }

    /**
     * The frame count is checked first, then each frame's sample colour in order, so a missing or
     * swapped frame fails with its index.
     */
    private static void assertColours(Bitmap[] frames, int... colours) {
        assertEquals(colours.length, frames.length);
        for (int i = 0; i < colours.length; i++) {
            assertEquals("frame " + i, colours[i], colour(frames[i]));
        }
    }

    @Test
    public void setScreenSizeScalesAgainstTheReferenceScreen() {
        // The flag is set first so the assert shows that setScreenSize clears it; 720/480 gives
        // 1.5 and 1280/854 gives about 1.499.
        GameAssets.screenChanged = true;
        GameAssets.setScreenSize(720, 1280);
        assertEquals(1.5f, GameAssets.scaleX, 0f);
        assertEquals(1280 / 854f, GameAssets.scaleY, 0f);
        assertEquals(new Rect(0, 0, 720, 1280), GameAssets.screenRect);
        assertFalse(GameAssets.screenChanged);
    }

    @Test
    public void loadAllScalesToTheScreenOrKeepsTheResourceSize() {
        GameAssets.loadAll(context);
        assertSize(320, 470, GameAssets.startBg);
        // startPlayUp stays at 160 by 60 even though this screen is not the reference size.
        assertSize(160, 60, GameAssets.startPlayUp);
        // khepri_small is 40x40, scaled by 320/480 and 470/854, then 1.2
        assertSize(32, 26, GameAssets.khepriSmall);
        assertNotNull(GameAssets.font);
    }

    @Test
    public void sheetsAndSequencesKeepTheirFrameOrder() {
        GameAssets.loadAll(context);
        assertColours(GameAssets.protectFlashFrames, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835,
                0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF3949AB, 0xFF8E24AA, 0xFFD81B60);
        assertSize(32, 26, GameAssets.protectFlashFrames[8]);
        assertColours(GameAssets.bubbleBreakFrames, 0xFF0D47A1, 0xFF1E88E5, 0xFF64B5F6,
                0xFFBBDEFB);
        assertSize(70, 70, GameAssets.bubbleBreakFrames[0]);
        assertEquals(7, GameAssets.boomFrames.length);
        assertSize(53, 44, GameAssets.boomFrames[6]);
    }

    /**
     * For one tool, set A is the shared first frame followed by sheet slices 0 to 2; D holds A's
     * own bitmap objects in reverse; B starts with A's last frame; C is slice 3 alone; and E is
     * the first frame alone. Because the sets share objects, recycling a frame in one set also
     * recycles it in the others.
     */
    private static void assertToolSets(int[] sheet, Frame[] a, Frame[] b, Frame[] c, Frame[] d,
            Frame[] e) {
        assertEquals(4, a.length);
        assertSame(GameAssets.toolsFirstFrame, a[0].bitmap);
        for (int i = 1; i < 4; i++) {
            assertEquals(sheet[i - 1], colour(a[i].bitmap));
            assertSame(a[i].bitmap, d[3 - i].bitmap);
        }
        assertSame(a[0].bitmap, d[3].bitmap);
        assertSame(a[3].bitmap, b[0].bitmap);
        assertEquals(1, c.length);
        assertEquals(sheet[3], colour(c[0].bitmap));
        assertEquals(1, e.length);
        assertSame(GameAssets.toolsFirstFrame, e[0].bitmap);
    }

    @Test
    public void toolSetsSliceTheFirstFrameAndTheSheet() {
        GameAssets.loadAll(context);
        // Each tool has its own four-colour sheet, but all three tools use the same
        // toolsFirstFrame.
        assertToolSets(new int[] {0xFF0D47A1, 0xFF1976D2, 0xFF42A5F5, 0xFF90CAF9},
                GameAssets.eyeFrameSetA, GameAssets.eyeFrameSetB, GameAssets.eyeFrameSetC,
                GameAssets.eyeFrameSetD, GameAssets.eyeFrameSetE);
        assertToolSets(new int[] {0xFF880E4F, 0xFFC2185B, 0xFFF06292, 0xFFF8BBD0},
                GameAssets.lotusFrameSetA, GameAssets.lotusFrameSetB, GameAssets.lotusFrameSetC,
                GameAssets.lotusFrameSetD, GameAssets.lotusFrameSetE);
        assertToolSets(new int[] {0xFFE65100, 0xFFF57C00, 0xFFFFB74D, 0xFFFFE0B2},
                GameAssets.truthFrameSetA, GameAssets.truthFrameSetB, GameAssets.truthFrameSetC,
                GameAssets.truthFrameSetD, GameAssets.truthFrameSetE);
    }

    @Test
    public void entryStyleAndHideMenuButtonsChooseWhatIsLoaded() {
        GameAssets.loadAll(context);
        assertColours(GameAssets.entryBtnFrames, 0xFFF39C12, 0xFFF7DC6F);
        assertColours(GameAssets.entryBtnBackFrames, 0xFF5D4037, 0xFF8D6E63);
        assertNotNull(GameAssets.startRewardsUp);

        GameAssets.entryStyle = 2;
        GameAssets.loadAll(context);
        // Style 2 loads one frame into each entry array, where style 1 loaded two.
        assertColours(GameAssets.entryBtnFrames, 0xFFE74C3C);
        assertColours(GameAssets.entryBtnBackFrames, 0xFF4E342E);

        // With style 3, the entry arrays stay the same objects that style 2 loaded and are not
        // recycled. The two fields nulled beforehand stay null, so hideMenuButtons stops loadAll
        // from filling them.
        Bitmap[] kept = GameAssets.entryBtnFrames;
        GameAssets.entryStyle = 3;
        GameAssets.hideMenuButtons = true;
        GameAssets.startRewardsUp = null;
        GameAssets.achievementNotice = null;
        GameAssets.loadAll(context);
        assertSame(kept, GameAssets.entryBtnFrames);
        assertFalse(kept[0].isRecycled());
        assertNull(GameAssets.startRewardsUp);
        assertNull(GameAssets.achievementNotice);
    }

    @Test
    public void loadAllAgainReleasesWhatTheFirstLoaded() {
        GameAssets.loadAll(context);
        // startRewardsUp and entryBtnFrames[1] exist here because setUp leaves the buttons shown
        // and selects style 1.
        Bitmap[] first = {GameAssets.startBg, GameAssets.startPlayUp, GameAssets.startRewardsUp,
                GameAssets.entryBtnFrames[1], GameAssets.boomFrames[0]};
        GameAssets.loadAll(context);
        for (Bitmap bitmap : first) {
            assertTrue(bitmap.isRecycled());
        }
        assertFalse(GameAssets.startBg.isRecycled());
        assertFalse(GameAssets.boomFrames[0].isRecycled());
    }

    @Test
    public void beforeSetScreenSizeScaledAssetsComeOutEmpty() {
        // Zeroing the factors stands for loading before any screen size is set; every scaled size
        // then rounds to 0, so scaled bitmaps and each frame of scaled sequences come out null.
        GameAssets.scaleX = 0f;
        GameAssets.scaleY = 0f;
        GameAssets.loadAll(context);
        assertNull(GameAssets.startBg);
        assertNull(GameAssets.protectFlashFrames[0]);
        assertNull(GameAssets.boomFrames[0]);
        // Assets kept at resource size do not depend on the factors.
        assertSize(160, 60, GameAssets.startPlayUp);
        assertSize(70, 70, GameAssets.khepriBubble);
    }
}
