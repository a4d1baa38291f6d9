/*
 * Theme choices plus two helpers, which map either the app dark-mode flag or a background colour's
 * lightness to Dark or Light.
 */
package com.landedor.team.constant

import com.landedor.team.help.AppConfig
import com.blankj.utilcode.util.ColorUtils

enum class Theme {
    Dark, Light, Auto, Transparent;

    companion object {

        /**
         * Auto and Transparent are never returned here.
         */
        fun getAppTheme(): Theme {
            return if (AppConfig.isDarkMode) Theme.Dark else Theme.Light
        }

        /**
         * 应用指定颜色所需要的的主题 -- Light(亮, 黑字), Dark(暗, 白字)
         */
        fun getThemeForColor(backgroundColor: Int): Theme {
            return if (ColorUtils.isLightColor(backgroundColor)) Theme.Light else Theme.Dark
        }

    }
}
