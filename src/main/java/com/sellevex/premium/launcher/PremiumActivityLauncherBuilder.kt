/*
 * Builds a PremiumActivityLauncher from a Context, an AppCompatActivity or a Fragment. Each public
 * build overload first runs checkRequiredArguments, then wraps the target in a source object and
 * hands it to a subclass's protected build or buildForResult. A non-null requestCode chooses the
 * for-result path, which a Context cannot take.
 */
package com.sellevex.premium.launcher

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

abstract class PremiumActivityLauncherBuilder {
    abstract fun newBuilder(): PremiumActivityLauncherBuilder

    /**
     * The default copies nothing; a subclass copies its own settings into newBuilder.
     */
    open fun copyBuilder(newBuilder: PremiumActivityLauncherBuilder) {
        /* do by subclass */
    }

    fun build(context: Context): PremiumActivityLauncher {
        checkRequiredArguments()

        return build(LauncherBuilderSourceContext(context = context))
    }

    fun build(appCompatActivity: AppCompatActivity, requestCode: Int? = null): PremiumActivityLauncher {
        checkRequiredArguments()

        // For example, build(activity, 7) goes to buildForResult with 7, while build(activity)
        // goes to the plain build.
        return if (requestCode != null) {
            buildForResult(LauncherBuilderSourceActivity(appCompatActivity = appCompatActivity), requestCode = requestCode)
        } else {
            build(LauncherBuilderSourceActivity(appCompatActivity = appCompatActivity))
        }
    }

    fun build(fragment: Fragment, requestCode: Int? = null): PremiumActivityLauncher {
        checkRequiredArguments()

        return if (requestCode != null) {
            buildForResult(LauncherBuilderSourceFragment(fragment = fragment), requestCode = requestCode)
        } else {
            build(LauncherBuilderSourceFragment(fragment = fragment))
        }
    }

    /**
     * This runs before any source is wrapped, so an override that throws stops the launcher from
     * being built.
     */
    open fun checkRequiredArguments() {
        /* do by subclass */
    }

    protected abstract fun build(source: LauncherBuilderSource): PremiumActivityLauncher

    protected abstract fun buildForResult(source: LauncherBuilderSourceForResult, requestCode: Int): PremiumActivityLauncher
}
