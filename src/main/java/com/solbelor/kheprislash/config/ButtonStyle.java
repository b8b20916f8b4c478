package com.solbelor.kheprislash.config;

public final class ButtonStyle {
    /**
     * Frame count of the default (style 1) entry button: drawables entrybtn1..N and
     * entrybtn_back1..N.
     */
    public static final int STYLE_DEFAULT = 2;

    private ButtonStyle() {
    }
}
