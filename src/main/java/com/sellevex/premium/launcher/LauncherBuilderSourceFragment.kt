/*
 * Wraps a Fragment as a source for the for-result launcher path.
 */
package com.sellevex.premium.launcher

import androidx.fragment.app.Fragment

data class LauncherBuilderSourceFragment(val fragment: Fragment): LauncherBuilderSourceForResult()
