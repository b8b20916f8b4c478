package com.solbelor.kheprislash.achievement;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one achievement row, kept in the row's tag.
 */
public final class AchievementRowHolder {
    public ImageView flag;
    public TextView title;
    public TextView desc;
}
