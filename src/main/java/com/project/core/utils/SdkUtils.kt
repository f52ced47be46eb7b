/*
 * Runs above when the device API level is at least targetVersion; otherwise it runs below.
 */
package com.project.core.utils

import android.os.Build

object SdkUtils {
    fun targetSdk(targetVersion: Int, above: () -> Unit, below: () -> Unit) {
        if (Build.VERSION.SDK_INT >= targetVersion) above() else below()
    }
}
