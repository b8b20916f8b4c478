package com.solbelor.age.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Arrays;

/**
 * Loading, scaling and slicing of bitmaps and frame sequences. Every load* method releases the
 * bitmaps it replaces, so a caller can reload into the same field.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /**
     * Releases the bitmap. Null or an already recycled bitmap is ignored.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static Bitmap load(Bitmap old, int id, Resources res) {
        recycle(old);
        return BitmapFactory.decodeResource(res, id);
    }

    /**
     * The resource scaled to its width*sx by height*sy, rounded. A size that rounds to 0 gives
     * null.
     */
    public static Bitmap loadScaled(Bitmap old, int id, Resources res, float sx, float sy) {
        return scale(load(old, id, res), sx, sy);
    }

    /**
     * The drawables name1 .. name{count}, looked up by name, at their own size.
     */
    public static Bitmap[] loadFrames(Bitmap[] old, Context context, String name, int count) {
        if (old != null) {
            for (Bitmap bitmap : old) {
                recycle(bitmap);
            }
        }
        Resources res = context.getResources();
        Bitmap[] frames = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            int id = res.getIdentifier(name + (i + 1), "drawable", context.getPackageName());
            frames[i] = BitmapFactory.decodeResource(res, id);
        }
        return frames;
    }

    public static Bitmap[] loadScaledFrames(Bitmap[] old, Context context, String name, int count,
            float sx, float sy) {
        return scaleFrames(loadFrames(old, context, name, count), sx, sy);
    }

    /**
     * Cuts count frames of w x h from the sheet, left to right, columns to a row.
     */
    public static Bitmap[] splitFrames(Bitmap sheet, int count, int w, int h, int columns) {
        Bitmap[] frames = new Bitmap[count];
        for (int i = 0; i < count; i++) {
            frames[i] = Bitmap.createBitmap(sheet, (i % columns) * w, (i / columns) * h, w, h);
        }
        return frames;
    }

    public static Bitmap[] scaleFrames(Bitmap[] frames, float sx, float sy) {
        Bitmap[] scaled = new Bitmap[frames.length];
        for (int i = 0; i < frames.length; i++) {
            scaled[i] = scale(frames[i], sx, sy);
        }
        return scaled;
    }

    public static Bitmap[] prependFrame(Bitmap first, Bitmap[] frames) {
        Bitmap[] all = new Bitmap[frames.length + 1];
        all[0] = first;
        System.arraycopy(frames, 0, all, 1, frames.length);
        return all;
    }

    public static Bitmap[] subFrames(Bitmap[] frames, int start, int count) {
        return Arrays.copyOfRange(frames, start, start + count);
    }

    public static Bitmap[] reverseFrames(Bitmap[] frames) {
        Bitmap[] reversed = new Bitmap[frames.length];
        for (int i = 0; i < frames.length; i++) {
            reversed[i] = frames[frames.length - 1 - i];
        }
        return reversed;
    }

    /**
     * Scales src and releases it, unless the scaled bitmap is src itself.
     */
    private static Bitmap scale(Bitmap src, float sx, float sy) {
        int w = Math.round(src.getWidth() * sx);
        int h = Math.round(src.getHeight() * sy);
        Bitmap scaled = w > 0 && h > 0 ? Bitmap.createScaledBitmap(src, w, h, true) : null;
        if (scaled != src) {
            recycle(src);
        }
        return scaled;
    }
}
