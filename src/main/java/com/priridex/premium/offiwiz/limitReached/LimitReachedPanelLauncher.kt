/*
 * Collects the settings for the limit-reached premium panel through chained setters and turns them
 * into an ActivityLimitReached.Builder for a context, fragment or activity source. The setters
 * only record values in nullable fields. checkRequiredArguments rejects any that are still unset,
 * and build or buildForResult then copy them into the activity builder through fillBuilder.
 * newBuilder and copyBuilder clone both the parent state and every field here, so one configured
 * instance can be forked into separate launchers.
 */
package com.priridex.premium.offiwiz.limitReached

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason

class LimitReachedPanelLauncher : PremiumActivityLauncherBuilder() {

    /**
     * Null means the value was never supplied; checkRequiredArguments treats null as missing, so
     * none of these six settings has a default.
     */
    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPrimaryDescription: String? = null
    private var mCountDown: Long? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null
    /**
     * Flags are the one optional setting: they start at 0, are never checked, and are passed to
     * the activity builder as they stand.
     */
    private var mFlags: Int = 0

    companion object {
        private const val LIMIT_REACHED_PREFIX = "_limitReached"
    }

    /**
     * Each setter stores its value and returns this same instance through apply, so calls chain;
     * calling one twice keeps the last value.
     */
    fun appIcon(appIcon: Int) = apply { this.mAppIcon = appIcon }
    fun appName(appName: Int) = apply { this.mAppName = appName }
    fun appPrefix(appPrefix: String) = apply { this.mAppPrefix = appPrefix }
    fun primaryDescription(primaryDescription: String) = apply { this.mPrimaryDescription = primaryDescription }
    fun countDown(countDown: Long) = apply { this.mCountDown = countDown }
    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason) = apply { this.mPremiumPanelReason = panelPremiumReason }
    /**
     * Bits are OR-ed in rather than replaced, so addFlags(0x1) then addFlags(0x4) leaves 0x5; no
     * setter clears a bit once it is set.
     */
    fun addFlags(flags: Int) = apply { this.mFlags = this.mFlags or flags }

    /**
     * A fresh instance is filled by copyBuilder, so reassigning a setting on either builder
     * afterwards leaves the other's fields unchanged.
     */
    override fun newBuilder(): LimitReachedPanelLauncher {
        val builder = LimitReachedPanelLauncher()
        copyBuilder(builder)
        return builder
    }

    /**
     * The parent copy runs first; the cast then requires the target to be this same class and
     * throws ClassCastException for any other builder type.
     */
    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)
        val builder = newBuilder as LimitReachedPanelLauncher
        builder.mAppIcon = mAppIcon
        builder.mAppName = mAppName
        builder.mAppPrefix = mAppPrefix
        builder.mPrimaryDescription = mPrimaryDescription
        builder.mCountDown = mCountDown
        builder.mPremiumPanelReason = mPremiumPanelReason
        builder.mFlags = mFlags
    }

    /**
     * Parent checks run first, then these fields in declaration order; only the first missing one
     * is reported, so a builder lacking both appIcon and countDown fails on appIcon.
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
        if (mCountDown == null) {
            throw IllegalArgumentException("Debe proporcionar countDown")
        }
        if (mPremiumPanelReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    /**
     * The when has no else, so it compiles only because these three branches cover every
     * LauncherBuilderSource subtype. The filled activity builder itself is returned as the
     * PremiumActivityLauncher.
     */
    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityLimitReached.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityLimitReached.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitReached.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder
    }

    override fun buildForResult(
        source: LauncherBuilderSourceForResult,
        requestCode: Int
    ): PremiumActivityLauncher {
        // The for-result source type offers only fragment and activity branches, so a plain
        // context cannot reach this path; requestCode is set after fillBuilder, on top of the
        // copied settings.
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityLimitReached.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityLimitReached.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder.requestCode(requestCode)
    }

    /**
     * These !! assume checkRequiredArguments has passed. If a field is unset, build fails with
     * NullPointerException instead of the IllegalArgumentException naming that field. The suffix
     * is appended on every build, so appPrefix "app" reaches the activity as "app_limitReached".
     */
    private fun fillBuilder(builder: ActivityLimitReached.Builder) = builder
        .appIcon(mAppIcon!!)
        .appName(mAppName!!)
        .appPrefix(mAppPrefix!! + LIMIT_REACHED_PREFIX)
        .primaryDescription(mPrimaryDescription!!)
        .countDown(mCountDown!!)
        .premiumPanelReason(mPremiumPanelReason!!)
        .flags(mFlags)
}
