/*
 * Wraps an AppCompatActivity as a source for the for-result launcher path.
 */
package com.sellevex.premium.launcher

import androidx.appcompat.app.AppCompatActivity

data class LauncherBuilderSourceActivity(val appCompatActivity: AppCompatActivity): LauncherBuilderSourceForResult()
