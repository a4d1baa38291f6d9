/*
 * Wraps each call on ServiceCreator.idiomService in a suspend function that runs it on
 * Dispatchers.IO, so a coroutine on the main thread can await the network result without blocking.
 * Each method returns the service's HttpResult as the withContext block's value, and the class
 * keeps no fields of its own.
 */
package com.landedor.team.module.main.repository

import com.landedor.team.bean.ContinuousRightBean
import com.landedor.team.bean.DailyLotteryBean
import com.landedor.team.extenstions.HttpResult
import com.landedor.team.module.main.bean.AnswerCallBean
import com.landedor.team.module.main.bean.LotteryBean
import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.module.main.bean.QuestionRewardAdditionBean
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.module.main.bean.WithdrawalOpetionBean
import com.landedor.team.network.ServiceCreator
import com.landedor.team.network.api.userInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class HomeRepository {

    /**
     * Sends the caller's userInfo object and returns the reply typed as a plain String.
     */
    suspend fun userInfo(userInfo: userInfo): HttpResult<String> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.userInfo(userInfo)
    }

    suspend fun questionNext():HttpResult<QuestionNextBean> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.questionNext()
    }

    /**
     * Gives back the same QuestionNextBean type as questionNext, so one code path can handle both
     * replies.
     */
    suspend fun questionResurrect():HttpResult<QuestionNextBean> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.questionResurrect()
    }

    /**
     * The RequestBody goes through as the caller built it, and its content and media type are set
     * by the caller.
     */
    suspend fun answer(requestBody: RequestBody):HttpResult<AnswerCallBean> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.answer(requestBody)
    }

    suspend fun continuousRight(): HttpResult<List<ContinuousRightBean>> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.continuousRight()
    }

    suspend fun withDrawalOptions():HttpResult<List<WithdrawalOpetionBean>> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.withDrawalOptions()
    }

    suspend fun withDrawDaily():HttpResult<List<WithDrawDailyBean>> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.withDrawDaily()
    }


    /**
     * The id is forwarded as given, with no range check here.
     */
    suspend fun lotteryDraw(id:Int):HttpResult<LotteryBean> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.lotteryDraw(id)
    }

    suspend fun questionRewardAddition(requestBody:RequestBody):HttpResult<QuestionRewardAdditionBean> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.questionRewardAddition(requestBody)
    }

    /**
     * Like answer and questionRewardAddition, this takes a caller-built RequestBody instead of
     * typed arguments.
     */
    suspend fun dailyLottery(requestBody:RequestBody):HttpResult<DailyLotteryBean> = withContext(Dispatchers.IO){
        ServiceCreator.idiomService.dailyLottery(requestBody)
    }



}
