package com.sellevex.premium.launcher

/**
 * The sources that can receive the panel's result (an activity or a fragment).
 */
sealed class LauncherBuilderSourceForResult : LauncherBuilderSource()
