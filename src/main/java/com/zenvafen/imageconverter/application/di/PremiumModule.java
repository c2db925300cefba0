/*
 * Provides the app-wide premium objects: a PremiumHelperImpl, the period texts as a
 * DetailedConstants, a SubscriptionReminderRepository built on the injected Context, and three
 * PremiumDetails row lists. Every provider here carries the application scope. All three row lists
 * are built from detail(text, icon) pairs. Because the lists share one type, each provider is
 * tagged with @Named, and an injection point must carry the same name to get that list.
 */
package com.zenvafen.imageconverter.application.di;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.data.reminder.SubscriptionReminderRepository;
import com.sellevex.premium.visual.DetailedConstants;
import com.sellevex.premium.visual.PremiumDetailBinding;
import com.sellevex.premium.visual.PremiumDetails;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.premium.PremiumHelperImpl;

import java.util.Arrays;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * Premium state, the period texts of the prices, the subscription reminders, and the feature
 * rows of the three premium panels. The panels' rows share one type and are told apart by name.
 */
@Module
public class PremiumModule {

    public static final String LIMITED_OFFER_DETAILS = "limitedOfferDetails";
    public static final String OTHER_PLANS_DETAILS = "otherPlansDetails";
    public static final String LIMIT_REACHED_DETAILS = "limitReachedDetails";

    /**
     * Scoped to the application, so a component of that scope builds it once and hands the same
     * instance to every injection.
     */
    @DaggerScope.ApplicationScope
    @Provides
    PremiumHelper providesPremiumHelper() {
        return new PremiumHelperImpl();
    }

    @DaggerScope.ApplicationScope
    @Provides
    DetailedConstants providesDetailedConstants() {
        // The twelve arguments are all resource ids of one type, so the compiler cannot catch a
        // swapped pair. Their order is the "a ..." form for year, month, week and day, then the
        // singular and plural of each of those units in the same order.
        return new DetailedConstants(
                R.string.premium_period_a_year,
                R.string.premium_period_a_month,
                R.string.premium_period_a_week,
                R.string.premium_period_a_day,
                R.string.premium_period_year,
                R.string.premium_period_years,
                R.string.premium_period_month,
                R.string.premium_period_months,
                R.string.premium_period_week,
                R.string.premium_period_weeks,
                R.string.premium_period_day,
                R.string.premium_period_days);
    }

    @DaggerScope.ApplicationScope
    @Provides
    SubscriptionReminderRepository providesSubscriptionsReminder(Context context) {
        // The repository gets the Context that the graph provides for Context.
        return new SubscriptionReminderRepository(context);
    }

    /**
     * The free-trial offer shown at the first launches: everything premium brings.
     */
    @DaggerScope.ApplicationScope
    @Provides
    @Named(LIMITED_OFFER_DETAILS)
    PremiumDetails provideLimitedOfferDetails() {
        // Five rows. Arrays.asList gives a fixed-size list backed by its array.
        return new PremiumDetails(Arrays.asList(
                detail(R.string.premium_feature_unlimited_conversions, R.drawable.ic_star_white_48dp),
                detail(R.string.premium_feature_all_formats, R.drawable.ic_pdf),
                detail(R.string.premium_feature_photo_stack, R.drawable.camera_icon),
                detail(R.string.premium_feature_no_ads, R.drawable.ic_security_green_48dp),
                detail(R.string.premium_feature_no_waiting, R.drawable.ic_star_white_48dp)));
    }

    /**
     * The main premium panel with all plans; its details list has room for four rows.
     */
    @DaggerScope.ApplicationScope
    @Provides
    @Named(OTHER_PLANS_DETAILS)
    PremiumDetails provideOtherPlansDetails() {
        // The same features as the limited offer without the no-waiting row, with the no-ads row
        // moved up to second.
        return new PremiumDetails(Arrays.asList(
                detail(R.string.premium_feature_unlimited_conversions, R.drawable.ic_star_white_48dp),
                detail(R.string.premium_feature_no_ads, R.drawable.ic_security_green_48dp),
                detail(R.string.premium_feature_all_formats, R.drawable.ic_pdf),
                detail(R.string.premium_feature_photo_stack, R.drawable.camera_icon)));
    }

    /**
     * The panel shown when the free conversions are used up: it leads with not having to wait.
     */
    @DaggerScope.ApplicationScope
    @Provides
    @Named(LIMIT_REACHED_DETAILS)
    PremiumDetails provideLimitReachedDetails() {
        // The no-waiting and unlimited-conversions rows share the star icon.
        return new PremiumDetails(Arrays.asList(
                detail(R.string.premium_feature_no_waiting, R.drawable.ic_star_white_48dp),
                detail(R.string.premium_feature_unlimited_conversions, R.drawable.ic_star_white_48dp),
                detail(R.string.premium_feature_no_ads, R.drawable.ic_security_green_48dp),
                detail(R.string.premium_feature_all_formats, R.drawable.ic_pdf),
                detail(R.string.premium_feature_photo_stack, R.drawable.camera_icon)));
    }

    /**
     * Takes the text resource first, then the icon. Both are ints, so swapped arguments still
     * compile.
     */
    private static PremiumDetailBinding detail(int text, int icon) {
        return new PremiumDetailBinding(text, icon);
    }
}
