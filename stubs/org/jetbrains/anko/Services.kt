/*
 * Stand-in for the Anko library (org.jetbrains.anko), not the real library: system service getters.
 */
package org.jetbrains.anko

import android.content.Context
import android.net.ConnectivityManager

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
