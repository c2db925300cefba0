package com.sellevex.premium.launcher

/**
 * Where a panel is launched from. Sealed, so the launcher builders can cover every kind with an
 * exhaustive `when`.
 */
sealed class LauncherBuilderSource
