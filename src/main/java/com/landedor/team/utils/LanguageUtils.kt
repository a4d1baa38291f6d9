/*
 * Chooses the app's locale from the stored "language" preference and applies it to a context's
 * resources. getAppLocale maps the preference to a locale and falls back to the device locale.
 * isSameLocale compares that choice with the locale a context currently holds. updateContextLocale
 * writes the choice into the context's configuration and returns a new configuration context on
 * Android N and later, or the same updated context before that.
 */
package com.landedor.team.utils

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import com.landedor.team.utils.ext.getPrefString
import java.util.Locale

object LanguageUtils {

	private fun getContextLocale(context: Context): Locale  {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			context.resources.configuration.locales[0]
		} else {
			context.resources.configuration.locale
		}
	}

	/**
	 * "en", "tw" and "zh" pick English, Traditional Chinese and Simplified Chinese; any other
	 * value falls back to the device locale rather than the context's.
	 */
	private fun getAppLocale(context: Context): Locale {
		val language = context.getPrefString("language")
		return when (language) {
			"en" -> Locale.ENGLISH
			"tw" -> Locale.TRADITIONAL_CHINESE
			"zh" -> Locale.SIMPLIFIED_CHINESE
			else -> getSystemLocale()
		}
	}

	/**
	 * Reads the device-wide configuration from Resources.getSystem(), so a locale already set on
	 * the app's resources does not change the result.
	 */
	private fun getSystemLocale(): Locale {
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Resources.getSystem().configuration.locales[0]
		} else {
			@Suppress("DEPRECATION")
			Resources.getSystem().configuration.locale
		}
	}

	private fun applyLocaleLegacy(context: Context) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
			val resources = context.resources
			val locale = getAppLocale(context)
			val configuration = resources.configuration
			@Suppress("DEPRECATION")
			configuration.locale = locale
			@Suppress("DEPRECATION")
			resources.updateConfiguration(configuration, resources.displayMetrics)
		}
	}
	
	/**
	 * Only language and country are compared, so locales that differ just in variant or script
	 * count as the same.
	 */
	fun isSameLocale(context: Context): Boolean {
		val contextLocale = getContextLocale(context)
		val contextLanguage = contextLocale.language
		val contextCountry = contextLocale.country

		val appLocale = getAppLocale(context)
		val appLanguage = appLocale.language
		val appCountry = appLocale.country

		return contextLanguage == appLanguage && contextCountry == appCountry
	}
	
	/**
	 * On N and later both the existing resources and the returned context carry the chosen locale;
	 * below N only the existing resources are updated and the same context comes back.
	 */
	fun updateContextLocale(context: Context): Context {

		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			val resources = context.resources
			val metrics = resources.displayMetrics
			val configuration = resources.configuration
			val locale = getAppLocale(context)

			configuration.setLocale(locale)

			configuration.setLocales(LocaleList(locale))

			@Suppress("DEPRECATION")
			resources.updateConfiguration(configuration, metrics)
			
			context.createConfigurationContext(configuration)
		} else {
			applyLocaleLegacy(context)
			context
		}
	}
}
