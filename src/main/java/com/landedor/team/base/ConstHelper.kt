/*
 * Holds app-wide mutable state in one singleton, plus small helpers. Three counters travel as a
 * "first,second,third" string. parseCounts loads that string and keeps a copy of it. refreshCounts
 * later compares the current counters against that copy before changing them. The other functions
 * are stateless date, id-list and process checks, and none of the fields are synchronized.
 */
package com.landedor.team.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

@SuppressLint("SimpleDateFormat")
object ConstHelper {

    const val DOUYIN_PACKAGE = "com.ss.android.ugc.aweme" //抖音包名
    const val DOUYIN_SHARE_URL = "www.iesdouyin.com/share/" //抖音分享跳转地址
    const val TAOBAO_PACKAGE = "com.taobao.taobao" //淘宝包名
    const val TAOBAO_HOST = "taobao.com"
    var debugEnabled             = true
    var shareUrl                 = ""
    var countFirst               = 0
    var countSecond              = 0
    var countThird               = 0
    /**
     * Raw string last given to parseCounts. refreshCounts changes the counters only while they
     * still format to exactly this text.
     */
    var dateRecord               = ""
    var lastVideoIds             = ""
    var welcomeShown             = true
    var splashDone               = true
    var privacyAccepted          = false
    var guideShown               = true
    var bannerShown              = true
    /**
     * The field behind both isShareReady/setShareReady and getShareReadyFlag/setShareReadyFlag.
     * Both pairs read and write this same value.
     */
    private var shareReady       = false
    var adShown                  = true
    var agreed                   = false
    var sessionActive            = false
    var avatarUrl                = ""
    var startDate                = ""
    var channelName              = ""
    var nickname                 = ""
    var tipShown                 = false
    var themeName                = ""
    var showAd                   = false
    var cityName                 = ""
    var lotteryCount             = 0
    var pushEnabled              = false
    var refreshCount             = 0
    var videoList:ArrayList<String>  = arrayListOf()


    @SuppressLint("SimpleDateFormat")
    fun isSameDate(milSecond: Long = System.currentTimeMillis(), format:String="yyyy-MM-dd"): Boolean {
        val recordDate = Date(milSecond)
        val sdf = SimpleDateFormat(format)
        val startDate: String = sdf.format(recordDate)
        val currentDate = Date()
        val endDate: String = sdf.format(currentDate)
        return startDate == endDate
    }

    private fun formatCounts(): String {
        return "$countFirst,$countSecond,$countThird"
    }

    /**
     * Fills the counters in order, and a part that is missing leaves its counter unchanged. For
     * example, "5,2" sets first to 5 and second to 2. Every part present must parse as an Int, or
     * toInt throws.
     */
    fun parseCounts(str: String) {
        dateRecord = str
        val list = str.split(",")
        if (list.isNotEmpty()) {
            countFirst = list[0].toInt()
        }
        if (list.isNotEmpty() && list.size > 1) {
            countSecond = list[1].toInt()
        }
        if (list.isNotEmpty() && list.size > 2) {
            countThird = list[2].toInt()
        }
    }

    fun isShareReady(): Boolean {
        return shareReady
    }

    fun setShareReady(b: Boolean) {
        shareReady = b
    }

    fun getShareReadyFlag(): Boolean = shareReady

    fun setShareReadyFlag(u: Boolean) {
        shareReady = u
    }

    fun incrementRefreshCount() { refreshCount++ }

    /**
     * Clears videoList, then returns "" if nothing has been parsed yet. Otherwise it returns the
     * counters as text.
     */
    fun refreshCounts():String{
        videoList.clear()

        var returnstr = ""
        if (dateRecord.isNotEmpty())
        {
            returnstr = formatCounts()
            // Changes the counters only while they still equal the parsed text and neither agreed
            // nor shareReady is set, so "3,1,0" becomes "2,2,0".
            if (dateRecord == returnstr) {
                if (!agreed && !shareReady) {
                    countFirst -= 1
                    countSecond += 1
                }
                returnstr = formatCounts()
            }
        }
        return returnstr
    }

    /**
     * Drops repeated ids, keeping first-seen order, and puts a comma before every kept id, so
     * "a,b,a" gives ",a,b". Empty input gives "".
     */
    fun joinVideoIds(saveVideoId: String):String {
        var videoString = ""
        if (saveVideoId.isNotEmpty()) {
            val videoAll = saveVideoId.split(",")
            if (videoAll.isNotEmpty()) {
                val idSet = mutableListOf<String>()
                videoAll.forEach {p ->
                    if (!idSet.contains(p)) idSet.add(p)
                }
                if (idSet.isNotEmpty()) {
                    if (idSet.size > 100) {
                        var count = 0
                        val idList = arrayListOf<String>()
                        idSet.forEach { p ->
                            if (count++ <= 100) idList.add(p)
                        }
                        idList.forEach { element ->
                            videoString += ",$element"
                        }
                    } else {
                        idSet.forEach { element ->
                            videoString += ",$element"
                        }
                    }
                }
            }
        }
        return videoString
    }

    /**
     * Absolute gap in whole days, truncated. Two times 36 hours apart give 1 in either argument
     * order.
     */
    fun daysBetween(date1: Long, date2: Long): Long {
        var difference = abs(date2 - date1)
        return difference / (24 * 60 * 60 * 1000)
    }

    @SuppressLint("SimpleDateFormat")
    fun formatRelativeDay(milSecond: Long): String {
        val date = Date(milSecond)
        var tDate = ""
        val yearSdf: SimpleDateFormat = SimpleDateFormat("yyyy")
        var yearBegin: Int = yearSdf.format(date).toInt()
        // day of year
        val daySdf: SimpleDateFormat = SimpleDateFormat("D")
        var dayBegin = daySdf.format(date).toInt()

        val yearEnd: Int = yearSdf.format(Date(System.currentTimeMillis())).toInt()
        val dayEnd: Int = daySdf.format(Date(System.currentTimeMillis())).toInt()

        // Across a year boundary, only January 1 follows the last day of the previous year. That
        // last day is 365 in 2023 and 366 in 2024.
        if (yearEnd - yearBegin == 1) {
            if (dayEnd == 1) {
                val yearDays = if ((yearBegin % 400 == 0) || ((yearBegin % 4 == 0) && (yearBegin % 100 != 0))) 366 else 365
                if (dayBegin == yearDays) tDate = "昨天"
            }
        } else if (yearEnd == yearBegin) {
            if ((dayEnd - dayBegin) == 1) tDate = "昨天"
            if ((dayEnd - dayBegin) == 0) tDate = "今天"
        }

        if (TextUtils.isEmpty(tDate)) tDate = SimpleDateFormat("yyyy-MM-dd").format(date)

        return tDate
    }
    /**
     * True only when a process named after this app's package has foreground importance. A null
     * list gives false.
     */
    fun isAppInForeground(context: Context): Boolean {
        var isInForeground = false
        val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageName     = context.applicationContext.packageName
        val runningAppProcessList = activityManager.runningAppProcesses

        if (runningAppProcessList != null) {
            for (appProcess in runningAppProcessList) {
                if ((appProcess.processName == packageName) && (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)) {
                    isInForeground = true
                    break
                }
            }
        }
        return isInForeground
    }
}
