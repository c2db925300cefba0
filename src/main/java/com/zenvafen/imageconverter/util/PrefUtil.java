/*
 * Keeps the app's daily free-conversion quota and a few flags, mixing values saved through Prefs
 * with static fields that live only in memory. init seeds any missing keys, and setAppConfig
 * followed by setConversionLimit loads the quota from the config. Each counted conversion goes
 * through addConversionUseCount, which stamps the start of a 24-hour window on the first use.
 * updateConversionUse clears the count once 24 whole hours have passed since that stamp. The
 * limit, ad counter, config and HMS flag are held in static fields, so they start over with the
 * process.
 */
package com.zenvafen.imageconverter.util;

import android.content.Context;
import android.util.Log;

import com.zenvafen.imageconverter.config.AppConfig;

import es.dmoral.prefs.Prefs;

import org.joda.time.DateTime;
import org.joda.time.Hours;

public class PrefUtil {

    private static final String CONVERSION_COUNT_KEY = "CONVERSION_COUNT";
    private static final String LAST_USE_CONVERSION_KEY = "LAST_USE_CONVERSION";
    private static final String SUCCESSFUL_CONVERSION_COUNT_KEY = "SUCCESSFUL_CONVERSION_COUNT";
    private static final String FIRST_USE_KEY = "FIRST_USE";
    private static final String USER_CONSENT_CUSTOM_ADS_GRANTED_KEY = "USER_CONSENT_CUSTOM_ADS_GRANTED_KEY";
    private static final int SECONDS_ON_A_DAY = 86400;
    /**
     * Stays zero until setConversionLimit runs, so isFreeConversionAvailable reports false before
     * then.
     */
    private static int conversionLimit;
    /**
     * Counted in memory only and never saved; init sets it back to zero.
     */
    private static int adsCount;
    private static AppConfig appConfig;
    private static boolean isHmsAvailable;


    public static boolean isHmsAvailable(){
        return isHmsAvailable;
    }

    public static void setIsHmsAvailable(boolean available){
        isHmsAvailable = available;
    }

    /**
     * Writes each default only when its key is absent, so counts and flags saved in earlier runs
     * are kept. The HMS flag and ad counter are reset on every call.
     */
    public static void init(Context context){

        isHmsAvailable = false;

        if (!Prefs.with(context).contains(CONVERSION_COUNT_KEY)){
            Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, 0);
        }

        if (!Prefs.with(context).contains(SUCCESSFUL_CONVERSION_COUNT_KEY)){
            Prefs.with(context).writeInt(SUCCESSFUL_CONVERSION_COUNT_KEY, 0);
        }

        if (!Prefs.with(context).contains(FIRST_USE_KEY)){
            Prefs.with(context).writeBoolean(FIRST_USE_KEY, true);
        }

        if (!Prefs.with(context).contains(USER_CONSENT_CUSTOM_ADS_GRANTED_KEY)){
            Prefs.with(context).writeBoolean(USER_CONSENT_CUSTOM_ADS_GRANTED_KEY, false);
        }

        adsCount = 0;

    }

    public static boolean isAppConfigReady(){
        return appConfig != null;
    }


    public static AppConfig getAppConfig() {
        return appConfig;
    }

    public static void setAppConfig(AppConfig appConfigValue) {
        appConfig = appConfigValue;
    }

    /**
     * Needs setAppConfig to have stored a config first; otherwise getAppConfig returns null and
     * this throws a NullPointerException. isAppConfigReady checks for that.
     */
    public static void setConversionLimit(){
        conversionLimit = getAppConfig().getConvertLimit();
    }



    public static int getAdsCount() {
        return adsCount;
    }

    public static void increaseAdsCount() {
        adsCount++;
    }

    public static boolean isFirstUse(Context context){
        return Prefs.with(context).readBoolean(FIRST_USE_KEY);
    }

    public static void disableFirstUse(Context context){
        Prefs.with(context).writeBoolean(FIRST_USE_KEY, false);
    }

    public static boolean isFreeConversionAvailable(Context context){
        return getConversionUseCount(context) < conversionLimit;
    }

    public static void reset(Context context){
        resetConversionUse(context);
    }

    public static int getConversionUseCount(Context context){
        return Prefs.with(context).readInt(CONVERSION_COUNT_KEY);
    }

    public static void updateConversionUse(Context context){
        long timestamp;

        Prefs preferences = Prefs.with(context);

        // Without a stored stamp there is no window to expire, so the count is left untouched.
        if (!preferences.contains(LAST_USE_CONVERSION_KEY)){
            Log.d(PrefUtil.class.getSimpleName(), "Don't update conversion");
            return;
        } else {
            timestamp = preferences.readLong(LAST_USE_CONVERSION_KEY, new DateTime().getMillis());
        }

        DateTime previousTime = new DateTime(timestamp);
        DateTime currentTime = new DateTime();

        // hoursBetween counts whole hours only. A stamp 23 h 59 min old gives 23 and leaves the
        // count alone, while 24 h or more resets it to zero.
        Hours hours = Hours.hoursBetween(previousTime , currentTime);

        if (hours.getHours() >= 24){
            resetConversionUse(context);
        }

    }

    public static void setLastUseConversion(Context context){

        DateTime date = new DateTime();
        Prefs.with(context).writeLong(LAST_USE_CONVERSION_KEY, date.getMillis());

    }


    public static void resetConversionUse(Context context){
        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, 0);
    }

    public static void addConversionUseCount(Context context) {

        //Validate the limit
        int count = getConversionUseCount(context) + 1;
        // Clamps at the limit. With a limit of 3 and 3 uses stored, 3 + 1 = 4 is written back as
        // 3, so the saved count never exceeds conversionLimit.
        count = count > conversionLimit ? conversionLimit : count;

        // This branch is also reached when substractionConversionUseCount brought the count back
        // to zero, so the next use restarts the window from now.
        if (count == 1){
            // set the time of first use on a new day
            setLastUseConversion(context);
        }

        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, count);

    }

    public static int getSuccessfulConversionCount(Context context){
        return Prefs.with(context).readInt(SUCCESSFUL_CONVERSION_COUNT_KEY);
    }

    public static void addSuccessfulConversionCount(Context context){
        Prefs preferences = Prefs.with(context);
        int counter = preferences.readInt(SUCCESSFUL_CONVERSION_COUNT_KEY);
        // Cycles through 0, 1, 2 and back again, so a stored 2 becomes (2 + 1) % 3 = 0.
        counter = (counter + 1) % 3;
        preferences.writeInt(SUCCESSFUL_CONVERSION_COUNT_KEY, counter);
    }

    public static int getRemainingConversionCount(Context context){
        // Goes below zero if the saved count is larger than a limit loaded later.
        return conversionLimit - getConversionUseCount(context);
    }

    public static int getConversionLimit(){
        return conversionLimit;
    }

    /**
     * Floors at zero so an extra call cannot store a negative count. The window stamp is not
     * changed.
     */
    public static void substractionConversionUseCount(Context context) {
        int current = getConversionUseCount(context) - 1;
        if (current < 0){
            current = 0;
        }

        Prefs.with(context).writeInt(CONVERSION_COUNT_KEY, current);
        Log.d(PrefUtil.class.getSimpleName(),"conversion use count: " +current);
    }


    public static long getConversionTimeStamp(Context context){
        long timestamp = Prefs.with(context)
                .readLong(LAST_USE_CONVERSION_KEY, new DateTime().getMillis());

        // Gives the milliseconds left in the 24-hour window. A stamp 6 hours old gives 86,400,000
        // - 21,600,000 = 64,800,000 ms. With no stamp the default is the current time, so about a
        // full day is returned, and once 24 hours have passed the result is negative.
        return ((SECONDS_ON_A_DAY * 1000L)) - (System.currentTimeMillis() - timestamp );
    }

    public static boolean getUserConsentCustomAds(Context context){
        return Prefs.with(context).readBoolean(USER_CONSENT_CUSTOM_ADS_GRANTED_KEY);
    }

    public static void setUserConsentCustomAds(Context context, boolean consent){
        Prefs.with(context).writeBoolean(USER_CONSENT_CUSTOM_ADS_GRANTED_KEY, consent);
    }
}
