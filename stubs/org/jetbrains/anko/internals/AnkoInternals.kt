// Stand-in for Anko's AnkoInternals (Anko is not served by the registry): only createIntent,
// which builds an explicit Intent carrying the given pairs as extras.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import com.project.core.utils.applyExtras

object AnkoInternals {
    @JvmStatic
    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent =
        Intent(ctx, clazz).applyExtras(params.toMap())
}
