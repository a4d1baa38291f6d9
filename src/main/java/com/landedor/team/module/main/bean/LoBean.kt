/*
 * Gson record pairing an id with an expire_at timestamp value.
 */
package com.landedor.team.module.main.bean

import com.google.gson.annotations.SerializedName

data class LoBean(
    val id: Int,
    @SerializedName("expire_at")
    val expireAt: Long
)
