/*
 * Writes long messages to logcat in slices of at most 2000 characters, each prefixed with the
 * calling method, file and line, behind a global switch that starts off. Both logging functions
 * run the same loop: they cut the message into consecutive slices, number every slice after the
 * first, and send each slice to the Log call matching the level. The tag, separator and default
 * level are file-wide, so changing logTag or separator affects every later call.
 */
package com.landedor.team.utils

import android.util.Log

/**
 * While false, both logging functions return without reading the message or the stack.
 */
private var enabled: Boolean = false
private val defaultLevel = LogLevel.Error
var separator: String = "->"
var logTag: String = "AppLog"
private const val maxChunkLength = 2000

/**
 * Takes the stack frame at the given depth, or the next frame when that one has no file name, and
 * formats it as "method(File.kt:42)". Because the function is inline, the Throwable is built in
 * getCallerInfo's frame.
 */
private inline fun getCallerInfoAt(index: Int): String {
	val throwable = Throwable()
	val caller = if (throwable.stackTrace[index].fileName != null) {
		throwable.stackTrace[index]
	}
	else {
		throwable.stackTrace[index + 1]
	}
	return "${caller.methodName}(${caller.fileName}:${caller.lineNumber})"
}

private fun getCallerInfo() = getCallerInfoAt(3)

fun isEnabled(): Boolean {
	return enabled
}

fun setEnabled(value: Boolean) {
	enabled = value
}

@JvmOverloads
fun logChunked(message: String, level: LogLevel = defaultLevel, tag: String = logTag) {
	if (enabled) {
		val length = message.length
		var topIndex = if (length < maxChunkLength) length else maxChunkLength
		var continuationCounter = 0
		var bottomIndex = 0
		while (true) {
			// The first slice has no number; later slices carry 1, 2 and so on just before the
			// separator, as in "caller 1-> text".
			val continuationPrefix = if (continuationCounter == 0) "" else continuationCounter.toString()
			// each level is written to logcat at its own priority
			when (level) {
				LogLevel.Verbose ->
					Log.v(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}")
				LogLevel.Debug ->
					Log.d(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}")
				LogLevel.Info ->
					Log.i(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}")
				LogLevel.Warn ->
					Log.w(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}")
				LogLevel.Error ->
					Log.e(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}")
				LogLevel.WTF ->
					Log.wtf(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}")
				else -> { }
			}
			continuationCounter++
			val increment = topIndex + maxChunkLength
			// The next end index is capped at the message length, and the loop stops once it can
			// no longer grow. For 4500 characters the slices are 0 to 2000, 2000 to 4000 and 4000
			// to 4500; an empty message still writes one line with empty text.
			val difference = if (increment > length) length else increment
			if (topIndex >= difference) break
			bottomIndex = topIndex
			topIndex = difference
		}
	}
}

@JvmOverloads
fun logChunkedThrowable(message: String, t: Throwable?, level: LogLevel = defaultLevel, tag: String = logTag) {
	if (enabled) {
		val length = message.length
		var topIndex = if (length < maxChunkLength) length else maxChunkLength
		var continuationCounter = 0
		var bottomIndex = 0
		while (true) {
			val continuationPrefix = if (continuationCounter == 0) "" else continuationCounter.toString()
			// each level is written to logcat at its own priority
			when (level) {
				LogLevel.Verbose ->
					Log.v(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}", t)
				LogLevel.Debug ->
					Log.d(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}", t)
				LogLevel.Info ->
					Log.i(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}", t)
				LogLevel.Warn ->
					Log.w(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}", t)
				LogLevel.Error ->
					Log.e(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}", t)
				LogLevel.WTF ->
					Log.wtf(tag, "${getCallerInfo()} $continuationPrefix$separator ${message.subSequence(bottomIndex, topIndex)}", t)
				else -> { }
			}
			// The slicing matches logChunked, and the throwable is passed with every slice, so its
			// stack trace is printed once per slice.
			val increment = topIndex + maxChunkLength
			continuationCounter++
			val difference = if (increment > length) length else increment
			if (topIndex >= difference) break
			bottomIndex = topIndex
			topIndex = difference
		}
	}
}
