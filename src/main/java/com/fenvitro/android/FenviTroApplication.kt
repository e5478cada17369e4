/*
 * Stores the instance in a companion field at construction so applicationContext() works from
 * anywhere later; any earlier call throws via !!.
 */
package com.fenvitro.android

import android.app.Application
import android.content.Context
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class FenviTroApplication : Hilt_FenviTroApplication() {

    init {
        instance = this
    }

    companion object {
        private var instance: FenviTroApplication? = null
        fun applicationContext(): Context {
            return instance!!.applicationContext
        }
    }
}
