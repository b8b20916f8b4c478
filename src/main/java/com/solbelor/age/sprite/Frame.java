package com.solbelor.age.sprite;

import android.graphics.Bitmap;

/**
 * One frame of an animation.
 */
public final class Frame {
    public final Bitmap bitmap;

    public Frame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
