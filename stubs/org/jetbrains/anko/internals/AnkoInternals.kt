/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: builds intents from
 * key/value pairs and starts or stops activities and services with them.
 */
package org.jetbrains.anko.internals

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf

object AnkoInternals {

    fun <T> createIntent(ctx: Context, clazz: Class<out T>, params: Array<out Pair<String, Any?>>): Intent =
        Intent(ctx, clazz).putExtras(bundleOf(*params))

    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(createIntent(ctx, activity, params))
    }

    fun internalStartService(ctx: Context, service: Class<out Service>, params: Array<out Pair<String, Any?>>): ComponentName? =
        ctx.startService(createIntent(ctx, service, params))

    fun internalStopService(ctx: Context, service: Class<out Service>, params: Array<out Pair<String, Any?>>): Boolean =
        ctx.stopService(createIntent(ctx, service, params))
}
