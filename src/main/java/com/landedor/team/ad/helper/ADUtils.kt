/*
 * Chooses which ad records to show, and sorts fetched ad records into per-placement lists kept in
 * SharedBaseInfo. When gdtOnly is set, pickAds keeps only one platform's records. Otherwise, for
 * lists longer than three, it gives each record a cumulative weight range and calls pickAdByWeight
 * with random positions until up to three distinct adIds are chosen. The ranges are written into
 * the records themselves, so pickAdByWeight relies on pickAds having set them first. saveAdLists
 * splits one list by positionType and, for several placements, by SharedBaseInfo.videoAdType.
 */
package com.landedor.team.ad.helper

import com.landedor.team.bean.ADRec25
import com.landedor.team.sp.SharedBaseInfo
import com.landedor.team.utils.logChunked
import kotlin.random.Random

object ADUtils {

    //只保留广点通的广告
    var gdtOnly = false

    fun pickAds(orignList: List<ADRec25>): List<ADRec25>? {
        // The filtered list keeps input order and is not capped at three; it is empty when no
        // record's plat matches.
        if (gdtOnly){
            val resultList = mutableListOf<ADRec25>()
            orignList.forEach {
                if (it.plat == AdPlatName.PLAT_NAME_SECOND){
                    resultList.add(it)
                }
            }
            return resultList
        }
        // Short lists are returned as given, in order and without weighting, so zero-weight
        // records can appear here.
        if (orignList.size <= 3) {
            return orignList
        }
        // Builds back-to-back half-open ranges from the weights and stores them on the records.
        // With weights 50, 30 and 20 the ranges are 0..50, 50..80 and 80..100, and max ends at
        // 100, so a draw of 63 picks the second record. The index-0 branch gives the same result
        // as the other, since max starts at 0. A weight of 0 gives an empty range, so that record
        // is never drawn.
        var max = 0
        orignList.forEachIndexed { index, rec ->
            if (index == 0) {
                rec.probabilityStart = 0
                max += rec.probability
                rec.probabilityEnd = rec.probabilityStart + rec.probability
            } else {
                rec.probabilityStart = max
                max += rec.probability
                rec.probabilityEnd = max
            }
        }
        val resultList = mutableListOf<ADRec25>()
        // The loop ends once three distinct adIds have been drawn, or as many as the entries with a
        // positive weight hold; with none, nothing is drawn.
        val count = orignList.filter { it.probability > 0 }.distinctBy { it.adId }.size.coerceAtMost(3)
        while (resultList.size < count) {
            // Draws 0..max-1, so each record's end value belongs to the next record.
            val rec = pickAdByWeight(orignList, Random.nextInt(max))
            // A draw that lands on an adId already chosen is dropped and the loop draws again.
            // Records that share an adId all lead to that adId, so their weights add up for it.
            var findMatch: ADRec25? = null
            if (rec != null) {
                resultList.forEach {
                    if (rec.adId == it.adId) {
                        findMatch = it
                        return@forEach
                    }
                }
                if (findMatch == null) {
                    resultList.add(rec)
                }
            }
        }
        logChunked("dev----过滤好的广告列表=$resultList")
        // The result is in draw order, not input order, and no path here returns null.
        return resultList
    }

    /**
     * Returns the first record whose range, end excluded, holds randomPos, or null if none does.
     * With the weights above, the records get 50, 30 and 20 of the 100 possible draws.
     */
    fun pickAdByWeight(orignList: List<ADRec25>, randomPos: Int): ADRec25? {
        // Every match is collected and the first in list order is taken; with ranges laid out by
        // pickAds and non-negative weights, at most one record matches.
        val rangeList = mutableListOf<ADRec25>()
        orignList.forEach {
            if (randomPos in it.probabilityStart until it.probabilityEnd) {
                rangeList.add(it)
            }
        }
        // Happens when randomPos lies outside every range, for example when it is negative or at
        // least max; pickAds then simply draws again.
        if (rangeList.isEmpty()) {
            return null
        }
        return rangeList.first()
    }
    //保存根据使用场景保存对应的广告列表
    fun saveAdLists(adlist: List<ADRec25>) {
        // Each placement list is rebuilt and assigned, replacing what SharedBaseInfo held before.
        // Records whose positionType matches no placement are dropped, a placement with no match
        // gets an empty list, and input order is kept within each list.
        val mainSwitchADlist = mutableListOf<ADRec25>()
        adlist.forEach {
            if (it.positionType == "mainSwitch"){
                mainSwitchADlist.add(it)
            }
        }
        SharedBaseInfo.instance.mainSwitchADList = mainSwitchADlist//主功能开关广告

        // When videoAdType is "1" the plain positionType is used. Any other value, null included,
        // selects the "Full" variant. The same choice is made for the task-double, answer-double,
        // withdraw, new-user and sign-in lists.
        if (SharedBaseInfo.instance.videoAdType == "1") {
            // Matching is exact string equality, so a record with "answerIntervalFull" never lands
            // in the plain list, and each record goes into at most one list.
            val answerIntervalADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "answerInterval"){
                    answerIntervalADlist.add(it)
                }
            }
            SharedBaseInfo.instance.answerIntervalADList = answerIntervalADlist//答题穿插广告
        } else {
            val answerIntervalADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "answerIntervalFull"){
                    answerIntervalADlist.add(it)
                }
            }
            SharedBaseInfo.instance.answerIntervalADList = answerIntervalADlist//答题穿插广告
        }
        // This list ignores videoAdType, as do the main switch, splash and both exit lists.
        val taskRewardFleedADlist = mutableListOf<ADRec25>()
        adlist.forEach {
            if (it.positionType == "taskRewardFleed"){
                taskRewardFleedADlist.add(it)
            }
        }
        SharedBaseInfo.instance.taskRewardFleedADList = taskRewardFleedADlist//任务奖励广告
        if (SharedBaseInfo.instance.videoAdType == "1") {
            val taskRewardDoubleADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "taskRewardDouble"){
                    taskRewardDoubleADlist.add(it)
                }
            }
            SharedBaseInfo.instance.taskRewardDoubleADList = taskRewardDoubleADlist//任务奖励翻倍广告
        } else {
            val taskRewardDoubleADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "taskRewardDoubleFull"){
                    taskRewardDoubleADlist.add(it)
                }
            }
            SharedBaseInfo.instance.taskRewardDoubleADList = taskRewardDoubleADlist//任务奖励翻倍广告
        }
        if (SharedBaseInfo.instance.videoAdType == "1") {
            val answerDoubleADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "answerDouble"){
                    answerDoubleADlist.add(it)
                }
            }
            SharedBaseInfo.instance.answerDoubleADList = answerDoubleADlist//答题翻倍广告
        } else {
            val answerDoubleADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "answerDoubleFull"){
                    answerDoubleADlist.add(it)
                }
            }
            SharedBaseInfo.instance.answerDoubleADList = answerDoubleADlist//答题翻倍广告
        }
        val splashADlist = mutableListOf<ADRec25>()
        adlist.forEach {
            if (it.positionType == "splash"){
                splashADlist.add(it)
            }
        }
        SharedBaseInfo.instance.splashADList = splashADlist//开屏
        if (SharedBaseInfo.instance.videoAdType == "1") {
            val userWithdrawADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "userWithdraw"){
                    userWithdrawADlist.add(it)
                }
            }
            SharedBaseInfo.instance.userWithdrawADList = userWithdrawADlist//提现广告
        } else {
            val userWithdrawADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "userWithdrawFull"){
                    userWithdrawADlist.add(it)
                }
            }
            SharedBaseInfo.instance.userWithdrawADList = userWithdrawADlist//提现广告
        }
        val exitDialogFeedADlist = mutableListOf<ADRec25>()
        adlist.forEach {
            if (it.positionType == "exitDialogFeed"){
                exitDialogFeedADlist.add(it)
            }
        }
        SharedBaseInfo.instance.exitDialogFeedADList = exitDialogFeedADlist//退出对话框feed广告
        val exitInteractionADlist = mutableListOf<ADRec25>()
        adlist.forEach {
            if (it.positionType == "exitInteraction"){
                exitInteractionADlist.add(it)
            }
        }
        SharedBaseInfo.instance.exitInteractionADList = exitInteractionADlist//退出对话框互动广告
        if (SharedBaseInfo.instance.videoAdType == "1") {
            val newUserDialogADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "newUserDialog"){
                    newUserDialogADlist.add(it)
                }
            }
            SharedBaseInfo.instance.newUserDialogADList = newUserDialogADlist//新人对话框广告
        } else {
            val newUserDialogADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "newUserDialogFull"){
                    newUserDialogADlist.add(it)
                }
            }
            SharedBaseInfo.instance.newUserDialogADList = newUserDialogADlist//新人对话框广告
        }
        if (SharedBaseInfo.instance.videoAdType == "1") {
            val userDaySignADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "userDaySign"){
                    userDaySignADlist.add(it)
                }
            }
            SharedBaseInfo.instance.userDaySignADList = userDaySignADlist//每日签到广告
        } else {
            val userDaySignADlist = mutableListOf<ADRec25>()
            adlist.forEach {
                if (it.positionType == "userDaySignFull"){
                    userDaySignADlist.add(it)
                }
            }
            SharedBaseInfo.instance.userDaySignADList = userDaySignADlist//每日签到广告
        }
    }

}
