/*
 * Wraps a plain Context as a launcher source, with no for-result path.
 */
package com.sellevex.premium.launcher

import android.content.Context

data class LauncherBuilderSourceContext(val context: Context): LauncherBuilderSource()
