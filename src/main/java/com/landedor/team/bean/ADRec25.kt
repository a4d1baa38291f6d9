/*
 * Immutable record for one ad position entry, with its links, images and probability value.
 */
package com.landedor.team.bean

data class ADRec25(
    val positionName: String, //广告位置名称
    val positionType: String, //广告类型
    val id: Int,
    val title: String, //标题
    val url: String, //链接
    val imgPath: String,
    val imgPath2: String,
    val remark: String, //备注
    val adCode: String,
    val adId: String,
    val plat: String,
    val probability: Int, //概率值
) {
    /**
     * Properties declared in the body are left out of equals, hashCode, toString and copy, so a
     * copy resets them to 0.
     */
    var probabilityStart: Int = 0
    var probabilityEnd:Int = 0
}
