package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Launch counters behind the premium panels: the number of launches, the number of distinct
 * days the app was used (counted once a day, see {@link #canUpdateAdvertisement}), a first-init
 * flag and a "panel may be shown" flag that a new day of use arms again.
 */
public class AppLaunchCount {

    private static final String PREFS_NAME = "app_launch_count";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_LAUNCH_DAYS = "launch_days";
    private static final String KEY_LAST_LAUNCH_DAY = "last_launch_day";
    private static final String KEY_FIRST_INIT = "first_init";
    private static final String KEY_CAN_SHOW_PANEL = "can_show_panel";

    private static AppLaunchCount instance;

    private final SharedPreferences preferences;

    private AppLaunchCount(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new AppLaunchCount(context.getApplicationContext());
    }

    /**
     * Throws IllegalStateException before {@link #init}.
     */
    public static AppLaunchCount getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppLaunchCount.init has not been called");
        }
        return instance;
    }

    public void increaseLaunchCount() {
        preferences.edit().putInt(KEY_LAUNCH_COUNT, getLaunchCount() + 1).apply();
    }

    public int getLaunchCount() {
        return preferences.getInt(KEY_LAUNCH_COUNT, 0);
    }

    /**
     * The advertisement (panel) state is updated at most once a day: true while today has not been
     * counted by {@link #increaseLaunchDay} yet.
     */
    public boolean canUpdateAdvertisement() {
        return !today().equals(preferences.getString(KEY_LAST_LAUNCH_DAY, null));
    }

    /**
     * Counts today as a day of use (once) and arms the panel flag for the new day.
     */
    public void increaseLaunchDay() {
        String today = today();
        if (today.equals(preferences.getString(KEY_LAST_LAUNCH_DAY, null))) {
            return;
        }
        preferences.edit()
                .putString(KEY_LAST_LAUNCH_DAY, today)
                .putInt(KEY_LAUNCH_DAYS, getLaunchDaysCount() + 1)
                .putBoolean(KEY_CAN_SHOW_PANEL, true)
                .apply();
    }

    public int getLaunchDaysCount() {
        return preferences.getInt(KEY_LAUNCH_DAYS, 0);
    }

    public void resetLaunchDays() {
        preferences.edit().putInt(KEY_LAUNCH_DAYS, 0).apply();
    }

    public boolean isFirstInit() {
        return preferences.getBoolean(KEY_FIRST_INIT, true);
    }

    public void setIsFirstInitKey(boolean firstInit) {
        preferences.edit().putBoolean(KEY_FIRST_INIT, firstInit).apply();
    }

    public boolean canShowPanel() {
        return preferences.getBoolean(KEY_CAN_SHOW_PANEL, true);
    }

    public void setCanShowPanelKey(boolean canShowPanel) {
        preferences.edit().putBoolean(KEY_CAN_SHOW_PANEL, canShowPanel).apply();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
