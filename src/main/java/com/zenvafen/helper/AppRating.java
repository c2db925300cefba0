package com.zenvafen.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Rate-this-app state. The prompt is allowed once the app has been launched at least
 * {@code launches} times and {@code days} days have passed since the first launch, until the user
 * turns it off. Kept in the "apprater" preferences.
 */
public class AppRating {

    private static final String PREFS_NAME = "apprater";
    private static final String KEY_DONT_SHOW_AGAIN = "dontshowagain";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_FIRST_LAUNCH = "date_firstlaunch";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static AppRating instance;

    private final SharedPreferences preferences;
    private final int daysUntilPrompt;
    private final int launchesUntilPrompt;

    private AppRating(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.daysUntilPrompt = daysUntilPrompt;
        this.launchesUntilPrompt = launchesUntilPrompt;
    }

    /**
     * Call once per app start: counts the launch and stamps the first launch.
     */
    public static void init(Context context, int daysUntilPrompt, int launchesUntilPrompt) {
        instance = new AppRating(context.getApplicationContext(), daysUntilPrompt, launchesUntilPrompt);
        SharedPreferences.Editor editor = instance.preferences.edit();
        editor.putInt(KEY_LAUNCH_COUNT, instance.preferences.getInt(KEY_LAUNCH_COUNT, 0) + 1);
        if (!instance.preferences.contains(KEY_FIRST_LAUNCH)) {
            editor.putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.apply();
    }

    /**
     * Throws IllegalStateException before {@link #init}.
     */
    public static AppRating getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppRating.init has not been called");
        }
        return instance;
    }

    /**
     * True when the user turned the prompt off, or the launch or day threshold is not reached yet.
     */
    public boolean isRateMyAppDisabled() {
        if (preferences.getBoolean(KEY_DONT_SHOW_AGAIN, false)) {
            return true;
        }
        if (preferences.getInt(KEY_LAUNCH_COUNT, 0) < launchesUntilPrompt) {
            return true;
        }
        long firstLaunch = preferences.getLong(KEY_FIRST_LAUNCH, System.currentTimeMillis());
        return System.currentTimeMillis() < firstLaunch + daysUntilPrompt * DAY_MILLIS;
    }

    public void disableShowAppRate() {
        preferences.edit().putBoolean(KEY_DONT_SHOW_AGAIN, true).apply();
    }
}
