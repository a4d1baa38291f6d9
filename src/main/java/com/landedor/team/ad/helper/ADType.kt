/*
 * Lists ad type codes as numeric strings, so a code matches only its exact text; for example, "08"
 * is not "8".
 */
package com.landedor.team.ad.helper

object ADType {
    const val typeCode8 = "8" /* ID_INTERACTION 插屏广告 * */
    const val typeCode5 =
        "5"
    const val typeCode10 = "10"
    const val typeCode19 = "19"//本地广告
    const val typeCode2 = "2" /* ID_REWRAD_VIDEO 激励视频广告 * */
    const val typeCode13 = "13"
    const val typeCode14 = "14" /* ID_FULL_SCREEN_VIDEO 全屏视频广告 * */
    const val typeCode15 = "15"
    const val typeCode16 = "16"
    const val typeCode17 = "17"
    const val typeCode18 = "18"

    /**
     * Codes 301 to 308 and 401 name in-app scenes, as their comments say, rather than ad formats
     * such as 2, 8 and 14.
     */
    const val typeCode12 = "12" //支付宝广告
    const val typeCode307 = "307" //签到
    const val typeCode308 = "308" //提现红包
    const val typeCode301 = "301" //答题任务红包
    const val typeCode302 = "302" //答题现金红包
    const val typeCode303 = "303" //成语大冲关跳关
    const val typeCode304 = "304" //签到答题提现返回间隔广告
    const val typeCode305 = "305" //金币提现页弹窗广告
    const val typeCode306 = "306"//金币提现跳过提示广告
    const val typeCode401 = "401"//视频后弹窗广告
}
