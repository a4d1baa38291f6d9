/*
 * Names each ad placement with a string key whose value matches its constant's name.
 */
package com.landedor.team.ad.helper

/**
 * 此处修改对应广告位名称  完成广告位修改
 */
object ADName {
    /**
     * Callers get the string value, not the constant name, so editing a value changes the key
     * everywhere the constant is used.
     */
    const val mainSwitch = "mainSwitch"
    const val answerInterval = "answerInterval";//答案页间隔广告
    const val taskRewardFleed = "taskRewardFleed"//任务奖励双倍信息流
    const val taskRewardDouble = "taskRewardDouble"//任务奖励双倍
    const val answerDouble = "answerDouble"//答案页双倍金币奖励激励视频
    const val splash = "splash";    //开屏
    const val userWithdraw = "userWithdraw"; //我的提现激励视频广告
    const val exitDialogFeed = "exitDialogFeed"; //退出弹窗信息流
    const val exitInteraction = "exitInteraction";//退出弹窗插屏
    const val newUserDialog = "newUserDialog"; //新人礼弹窗激励视频
    const val userDaySign = "userDaySign"; //每日签到激励视频
    /**
     * Each *Full entry pairs with a placement of the same base name above, such as answerDouble
     * and answerDoubleFull, as the full-screen version its comment names.
     */
    const val answerDoubleFull = "answerDoubleFull"//答案页双倍金币奖励全面屏
    const val taskRewardDoubleFull = "taskRewardDoubleFull"//任务奖励双倍全面屏
    const val answerIntervalFull = "answerIntervalFull"//答案页间隔奖励全面屏
    const val userDaySignFull = "userDaySignFull"//每日签到全面屏
    const val newUserDialogFull = "newUserDialogFull"//新人礼弹窗全面屏
    const val userWithdrawFull = "userWithdrawFull"//我的提现全面屏
}
