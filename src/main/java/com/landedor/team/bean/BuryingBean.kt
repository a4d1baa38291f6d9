/*
 * Immutable event record tying an action to a banner position and an ad; ad_source defaults to 1.
 */
package com.landedor.team.bean

data class BuryingBean(
    val action_id: String,
    val banner_position_id: String,
    val ad_id: String,
    val ad_source: Int = 1
)
