/*
 * Collects preference key strings in one object; most values equal the constant name, but
 * systemTypefaces is stored under "system_typefaces", so lookups must use the constant rather than
 * its spelling.
 */
package com.landedor.team.constant

object PreferKey {

    const val language = "language"
    const val themeMode = "themeMode"
    const val clickAllNext = "clickAllNext"
    const val ttsSpeechRate = "ttsSpeechRate"
    const val backupUri = "backupUri"
    // 默认线程数量
    const val threadCount = "threadCount"
    // 简繁转换类型
    const val chineseConverterType = "chineseConverterType"
    // 系统字体选择
    const val systemTypefaces = "system_typefaces"

    // 正文铺满刘海
    const val readBodyToLh = "readBodyToLh"
    const val barElevation = "barElevation"
    // 状态透明
    const val transparentStatusBar = "transparentStatusBar"

    // 默认封面
    const val defaultCover = "defaultCover"
    //启用替换默认值
    const val replaceEnableDefault = "replaceEnableDefault"

    /**
     * Day-mode colour keys; each pairs with a key below that has the same name plus the Night
     * suffix.
     */
    const val colorPrimary = "colorPrimary"
    const val colorAccent = "colorAccent"
    const val colorBackground = "colorBackground"
    const val colorBottomBackground = "colorBottomBackground"

    /**
     * Night-mode colour keys, kept separate from the day keys so each mode stores its own value.
     */
    const val colorPrimaryNight = "colorPrimaryNight"
    const val colorAccentNight = "colorAccentNight"
    const val colorBackgroundNight = "colorBackgroundNight"
    const val colorBottomBackgroundNight = "colorBottomBackgroundNight"

    const val installCount = "installCount"
    /**
     * 安装APP的时间
     */
    const val installTime = "installTime"
    const val appraiseShow = "appraiseShow"
}
