package com.landedor.team.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
class DateFormalUtil {


	companion object {

		/**
		 * Compares only the year and the day-of-month fields, both formatted in the device's
		 * default time zone.
		 */
		fun daysSince(milSecond: Long): Int {
			val date = Date(milSecond)
			val year1 = SimpleDateFormat("yyyy").format(date).toInt()
			val day = SimpleDateFormat("d").format(date).toInt()
			val time = Date(System.currentTimeMillis())
			val year2 = SimpleDateFormat("yyyy").format(time).toInt()
			val today = SimpleDateFormat("d").format(time).toInt()

			// a change of year by exactly one counts as a single day
			if (year2 - year1 == 1) {
				return 1
			}
			// Day-of-month difference only: a stored 1st and a current 3rd give 2.
			return today - day
		}

	}

}
