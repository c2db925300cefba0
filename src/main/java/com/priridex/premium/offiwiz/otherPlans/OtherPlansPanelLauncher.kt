/*
 * Collects the launch arguments for the other-plans panel and turns them into an
 * ActivityOtherPlansPanel.Builder. The four setters record values that stay null until they are
 * set. newBuilder and copyBuilder clone those values together with the base builder's state. build
 * and buildForResult pick the Builder constructor by the type of source, then fill in the same
 * four arguments.
 */
package com.priridex.premium.offiwiz.otherPlans

import com.sellevex.premium.launcher.LauncherBuilderSource
import com.sellevex.premium.launcher.LauncherBuilderSourceActivity
import com.sellevex.premium.launcher.LauncherBuilderSourceContext
import com.sellevex.premium.launcher.LauncherBuilderSourceForResult
import com.sellevex.premium.launcher.LauncherBuilderSourceFragment
import com.sellevex.premium.launcher.PremiumActivityLauncher
import com.sellevex.premium.launcher.PremiumActivityLauncherBuilder
import com.sellevex.premium.model.PremiumPanelReason

class OtherPlansPanelLauncher : PremiumActivityLauncherBuilder() {

    private var mAppIcon: Int? = null
    private var mAppName: Int? = null
    private var mAppPrefix: String? = null
    private var mPremiumPanelReason: PremiumPanelReason? = null

    fun appIcon(appIcon: Int) = apply { this.mAppIcon = appIcon }
    fun appName(appName: Int) = apply { this.mAppName = appName }
    fun appPrefix(appPrefix: String) = apply { this.mAppPrefix = appPrefix }
    fun panelPremiumReason(panelPremiumReason: PremiumPanelReason) = apply { this.mPremiumPanelReason = panelPremiumReason }

    /**
     * Returns a fresh launcher that carries the same arguments, so one configured launcher can
     * serve as a template for others.
     */
    override fun newBuilder(): OtherPlansPanelLauncher {
        val builder = OtherPlansPanelLauncher()
        copyBuilder(builder)
        return builder
    }

    override fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        super.copyBuilder(newBuilder)
        // The cast holds only when newBuilder is an OtherPlansPanelLauncher; any other builder
        // makes it throw ClassCastException.
        val builder = newBuilder as OtherPlansPanelLauncher
        builder.mAppIcon = mAppIcon
        builder.mAppName = mAppName
        builder.mAppPrefix = mAppPrefix
        builder.mPremiumPanelReason = mPremiumPanelReason
    }

    /**
     * Adds the four panel arguments to the base checks and reports the first one missing, in the
     * order icon, name, prefix, reason.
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
        if (mPremiumPanelReason == null) {
            throw IllegalArgumentException("Debe proporcionar panelPremiumReason")
        }
    }

    override fun build(source: LauncherBuilderSource): PremiumActivityLauncher {
        // This when is an expression with no else branch, so it must match every
        // LauncherBuilderSource subtype. A new subtype will not compile here until it is added.
        val builder = when (source) {
            is LauncherBuilderSourceContext -> ActivityOtherPlansPanel.Builder(source.context)
            is LauncherBuilderSourceFragment -> ActivityOtherPlansPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityOtherPlansPanel.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        return builder
    }

    override fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher {
        val builder = when (source) {
            is LauncherBuilderSourceFragment -> ActivityOtherPlansPanel.Builder(source.fragment)
            is LauncherBuilderSourceActivity -> ActivityOtherPlansPanel.Builder(source.appCompatActivity)
        }
        fillBuilder(builder)
        // The request code is set only on this path, after the shared arguments are filled in.
        return builder.requestCode(requestCode)
    }

    /**
     * Each !! turns an argument that is still null into a NullPointerException, so all four values
     * must be set beforehand, which is what checkRequiredArguments demands.
     */
    private fun fillBuilder(builder: ActivityOtherPlansPanel.Builder) = builder
        .appIcon(mAppIcon!!)
        .appName(mAppName!!)
        .appPrefix(mAppPrefix!!)
        .premiumPanelReason(mPremiumPanelReason!!)
}
