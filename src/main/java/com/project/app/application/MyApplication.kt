/*
 * After base setup, builds the app Dagger subcomponent from coreComponent and injects this
 * application.
 */
package com.project.app.application

import com.project.core.framework.BaseApplication

class MyApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        coreComponent.appComponent.create().inject(this)
    }

}
