/*
 * Wraps each bitmap in its own Frame at the same index, so an empty array gives an empty array.
 */
package com.solbelor.age.sprite;

import android.graphics.Bitmap;

public final class FrameFactory {

    private FrameFactory() {
    }

    /**
     * One frame per bitmap, in the same order.
     */
    public static Frame[] fromBitmaps(Bitmap[] bitmaps) {
        Frame[] frames = new Frame[bitmaps.length];
        for (int i = 0; i < bitmaps.length; i++) {
            // A null entry becomes a Frame with a null bitmap.
            frames[i] = new Frame(bitmaps[i]);
        }
        return frames;
    }
}
