/*
 * Abstract base for the app's activities that adds nothing yet, since its onCreate only forwards
 * to BaseActivity.
 */
package com.project.app.view.activity

import android.os.Bundle
import com.project.core.framework.BaseActivity

abstract class AppBaseActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
}
