/*
 * Holds the id navigation argument for ViewContentFragment and converts it to and from a Bundle
 * under the key "id".
 */
package com.project.app.view.fragment.content

import android.os.Bundle

import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ViewContentFragmentArgs(
    val id: Int = 0
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewContentFragmentArgs {
            bundle.classLoader = ViewContentFragmentArgs::class.java.classLoader
            val __id : Int
            // A Bundle without the key yields id 0, the same as the constructor default.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = 0
            }
            return ViewContentFragmentArgs(__id)
        }
    }
}
