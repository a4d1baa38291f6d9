/*
 * Platform name strings; ADUtils.pickAds compares each record's plat with PLAT_NAME_SECOND.
 */
package com.landedor.team.ad.helper

object AdPlatName {
    const val PLAT_NAME_FIRST = "快手"
    const val PLAT_NAME_SECOND = "广点通"
    const val PLAT_NAME_THIRD = "穿山甲"
}
