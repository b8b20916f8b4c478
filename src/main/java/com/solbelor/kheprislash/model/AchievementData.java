/*
 * Holds one achievement row's title, description and unlocked state, all fixed when it is
 * constructed.
 */
package com.solbelor.kheprislash.model;

public final class AchievementData {
    public final String title;
    public final String desc;
    public final boolean unlocked;

    public AchievementData(String title, String desc, boolean unlocked) {
        this.title = title;
        this.desc = desc;
        this.unlocked = unlocked;
    }
}
