package com.landedor.team.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
class DateFormalUtil {


	companion object {

		/**
		 * Compares only the year and the day-of-year fields, both formatted in the device's
		 * default time zone.
		 */
		fun daysSince(milSecond: Long): Int {
			val date = Date(milSecond)
			val year1 = SimpleDateFormat("yyyy").format(date).toInt()
			val day = SimpleDateFormat("D").format(date).toInt()
			val time = Date(System.currentTimeMillis())
			val year2 = SimpleDateFormat("yyyy").format(time).toInt()
			val today = SimpleDateFormat("D").format(time).toInt()

			// a change of year by exactly one counts as a single day
			if (year2 - year1 == 1) {
				return 1
			}
			// Day-of-year difference only: a stored 1 January and a current 3 January give 2.
			return today - day
		}

	}

}
