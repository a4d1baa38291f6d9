package com.landedor.team.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar

@SuppressLint("SimpleDateFormat")
class DateFormalUtil {


	companion object {

		/**
		 * Calendar days from the stored time to now, from the year and day-of-year fields, both
		 * formatted in the device's default time zone.
		 */
		fun daysSince(milSecond: Long): Int {
			val date = Date(milSecond)
			val storedYear = SimpleDateFormat("yyyy").format(date).toInt()
			val day = SimpleDateFormat("D").format(date).toInt()
			val time = Date(System.currentTimeMillis())
			val currentYear = SimpleDateFormat("yyyy").format(time).toInt()
			val today = SimpleDateFormat("D").format(time).toInt()

			// Day-of-year difference, plus the length of each year passed: a stored 31 December and a
			// current 2 January give 2.
			var days = today - day
			for (year in storedYear until currentYear) days += if (GregorianCalendar().isLeapYear(year)) 366 else 365
			return days
		}

	}

}
