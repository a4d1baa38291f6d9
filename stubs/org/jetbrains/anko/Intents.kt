/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: intent helpers with
 * reified target classes.
 */
package org.jetbrains.anko

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    AnkoInternals.createIntent(this, T::class.java, params)

inline fun <reified T : Service> Context.startService(vararg params: Pair<String, Any?>): ComponentName? =
    AnkoInternals.internalStartService(this, T::class.java, params)

inline fun <reified T : Service> Context.stopService(vararg params: Pair<String, Any?>): Boolean =
    AnkoInternals.internalStopService(this, T::class.java, params)
