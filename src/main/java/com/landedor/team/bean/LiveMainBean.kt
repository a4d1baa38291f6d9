/*
 * Carries a single update flag, with no Gson name annotations.
 */
package com.landedor.team.bean

data class LiveMainBean(
    val update: Boolean,
)
