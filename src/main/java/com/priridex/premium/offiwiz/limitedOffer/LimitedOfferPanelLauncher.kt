/*
 * Collects the settings for the limited-offer premium panel and hands them to an
 * ActivityLimitedOffer.Builder chosen by the caller's context, fragment or activity. Values are
 * stored by chained setters, validated by checkRequiredArguments, and then copied across in
 * fillBuilder by build or buildForResult. newBuilder and copyBuilder clone the parent state and
 * every field here, so a configured instance can be forked.
 */
package com.priridex.premium.offiwiz.limitedOffer

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason

class LimitedOfferPanelLauncher : PremiumActivityLauncherBuilder() {

    /**
     * Null means the value was never supplied; all five of these settings are required, and none
     * has a default.
     */
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null
    /**
     * Flags are optional: they start at 0 and are passed through without any check.
     */
    private var mFlags: Int = 0

    companion object {
        /**
         * The suffix is appended to appPrefix at build time, so appPrefix "app" reaches the
         * activity as "app_limitedOffer".
         */
        private const val LIMITED_OFFER_PREFIX = "_limitedOffer"
    }

    /**
     * Each setter stores its value and returns this instance, so calls chain and a repeated call
     * keeps the last value.
     */
    fun appIcon(appIcon: Int) = apply { this.mAppIcon = appIcon }
    fun appName(appName: Int) = apply { this.mAppName = appName }
    fun appPrefix(appPrefix: String) = apply { this.mAppPrefix = appPrefix }
    fun primaryDescription(primaryDescription: String) = apply { this.mPrimaryDescription = primaryDescription }
    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason) = apply { this.mPremiumPanelReason = panelPremiumReason }
    /**
     * Bits accumulate by OR, so addFlags(0x2) then addFlags(0x8) leaves 0xA; nothing here clears
     * them.
     */
    fun addFlags(flags: Int) = apply { this.mFlags = this.mFlags or flags }

    override fun newBuilder(): LimitedOfferPanelLauncher {
        val builder = LimitedOfferPanelLauncher()
        copyBuilder(builder)
        return builder
    }

    /**
     * The parent copy runs first; the cast throws ClassCastException if the target is any other
     * builder class.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)
        val builder = newBuilder as LimitedOfferPanelLauncher
        builder.mAppIcon = mAppIcon
        builder.mAppName = mAppName
        builder.mAppPrefix = mAppPrefix
        builder.mPrimaryDescription = mPrimaryDescription
        builder.mPremiumPanelReason = mPremiumPanelReason
        builder.mFlags = mFlags
    }

    /**
     * Parent checks run first, then the fields in declaration order, and only the first missing
     * one is reported.
     */
    override fun checkRequiredArguments() {
        super.checkRequiredArguments()
        if (mAppIcon == null) {
            throw IllegalArgumentException("Debe proporcionar appIcon")
        }
        if (mAppName == null) {
            throw IllegalArgumentException("Debe proporcionar appName")
        }
        if (mAppPrefix == null) {
            throw IllegalArgumentException("Debe proporcionar appPrefix")
        }
        if (mPrimaryDescription == null) {
            throw IllegalArgumentException("Debe proporcionar primaryDescription")
        }
        if (mPremiumPanelReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    /**
     * The when has no else, so it compiles only because these branches cover every source subtype;
     * the filled builder is returned as the launcher.
     */
    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityLimitedOffer.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder
    }

    /**
     * Only fragment and activity sources exist on this path, and the requestCode is applied after
     * fillBuilder.
     */
    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityLimitedOffer.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitedOffer.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder.requestCode(requestCode)
    }

    /**
     * Each !! relies on checkRequiredArguments having already passed, so an unset field here
     * raises NullPointerException instead of the field's message.
     */
    private fun fillBuilder(builder: ActivityLimitedOffer.Builder) = builder
        .appIcon(mAppIcon!!)
        .appName(mAppName!!)
        .appPrefix(mAppPrefix!! + LIMITED_OFFER_PREFIX)
        .primaryDescription(mPrimaryDescription!!)
        .premiumPanelReason(mPremiumPanelReason!!)
        .flags(mFlags)
}
