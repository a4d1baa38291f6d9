/*
 * Priorities at which the chunked logging functions write.
 */
package com.landedor.team.utils

enum class LogLevel {
	Verbose,
	Debug,
	Info,
	Warn,
	Error,
	WTF,
	Assert,
}
