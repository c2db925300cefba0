package com.priridex.premium.offiwiz.limitReached;

import androidx.databinding.ObservableField;

import java.util.Locale;

/**
 * The time left until free use returns, as two-digit hours, minutes and seconds for the timer
 * layout.
 */
public class CountDownBinding {

    private final ObservableField<String> hours = new ObservableField<>("00");
    private final ObservableField<String> minutes = new ObservableField<>("00");
    private final ObservableField<String> seconds = new ObservableField<>("00");

    /**
     * @param secondsLeft whole seconds left (negative counts as none)
     */
    public void updateCountDown(long secondsLeft) {
        long left = Math.max(0, secondsLeft);
        hours.set(twoDigits(left / 3600));
        minutes.set(twoDigits((left % 3600) / 60));
        seconds.set(twoDigits(left % 60));
    }

    private static String twoDigits(long value) {
        return String.format(Locale.ROOT, "%02d", value);
    }

    public ObservableField<String> getHours() {
        return hours;
    }

    public ObservableField<String> getMinutes() {
        return minutes;
    }

    public ObservableField<String> getSeconds() {
        return seconds;
    }
}
