/*
 * Body of the PUT user/info request, which Gson serializes field by field under these exact names.
 */
package com.landedor.team.network.api

data class userInfo(val gender: Int, val age_range: Int,val reward:Int)
