/*
 * Blocks the main thread for one second in onCreate, then starts MainActivity with no extras and
 * finishes itself.
 */
package com.project.app.view.activity

import android.app.Activity
import android.os.Bundle
import com.project.core.utils.DLog
import com.project.core.utils.applyExtras
import org.jetbrains.anko.internals.AnkoInternals

class SplashScreenActivity: Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            Thread.sleep(1000)
        }catch (e: Exception){
            DLog.e(javaClass.simpleName,e.message.toString())
        }
        val intent = AnkoInternals.createIntent(this, MainActivity::class.java, arrayOf())
        intent.applyExtras(emptyMap())
        startActivity(intent)
        // Finishing removes the splash screen from the back stack.
        finish()
    }
}
