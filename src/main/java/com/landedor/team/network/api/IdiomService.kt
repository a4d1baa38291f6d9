/*
 * Declares the API endpoints as Retrofit methods, with paths relative to ServiceCreator's base URL
 * and the headers its interceptors add. Suspend methods return the decoded body once the call
 * finishes and throw on a non-2xx status. Every body except the user info update is a prebuilt
 * RequestBody, so callers choose its content and media type. burying alone returns a Call that
 * sends nothing until it is executed or enqueued.
 */
package com.landedor.team.network.api

import com.landedor.team.bean.ADRec25
import com.landedor.team.bean.ContinuousRightBean
import com.landedor.team.bean.DailyLotteryBean
import com.landedor.team.bean.DaySignBean
import com.landedor.team.extenstions.HttpResult
import com.landedor.team.module.main.bean.AnswerCallBean
import com.landedor.team.module.main.bean.LoginBean
import com.landedor.team.module.main.bean.LotteryBean
import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.module.main.bean.QuestionRewardAdditionBean
import com.landedor.team.module.main.bean.ShareAppBean
import com.landedor.team.module.main.bean.SystemConfigCommonBean
import com.landedor.team.module.main.bean.TaskAddiBean
import com.landedor.team.module.main.bean.TaskBean
import com.landedor.team.module.main.bean.UserMineBean
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.module.main.bean.WithdrawalOpetionBean
import com.landedor.team.module.withdraw.WithDrawHistoryBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface IdiomService {


    /**
     * position_type goes into the query string, e.g. adinfo("x") requests a?position_type=x.
     */
    @GET("a")
    suspend fun adinfo(@Query("position_type") postionName : String) : HttpResult<List<ADRec25>>

    @POST("tasks/rewards/take")
    suspend fun tasksRewardsTake(@Body body:RequestBody) : HttpResult<Any?>

    @POST("question/answer")
    suspend fun answer(@Body body: RequestBody): HttpResult<AnswerCallBean>

    @GET("tasks/rewards")
    suspend fun taskRewards(): HttpResult<TaskBean>

    @POST("question/resurrect")
    suspend fun questionResurrect(): HttpResult<QuestionNextBean>

    @GET("question/question/next")
    suspend fun questionNext(): HttpResult<QuestionNextBean>


    @POST("question/reward/addition")
    suspend fun questionRewardAddition(@Body body:RequestBody): HttpResult<QuestionRewardAdditionBean>

    @GET("tasks/daily/continuous/right")
    suspend fun continuousRight(): HttpResult<List<ContinuousRightBean>>

    @GET("system/config/common")
    suspend fun systemConfigCommon(): HttpResult<SystemConfigCommonBean>

    @GET("withdrawal/options")
    suspend fun withDrawalOptions(): HttpResult<List<WithdrawalOpetionBean>>

    @GET("tasks/withdrawal/daily")
    suspend fun withDrawDaily(): HttpResult<List<WithDrawDailyBean>>

    @GET("withdrawal/records")
    suspend fun withdrawalRecords(): HttpResult<WithDrawHistoryBean>

    @POST("withdrawal/apply")
    suspend fun withdrawalApply(@Body body:RequestBody): HttpResult<Any>

    /**
     * The id replaces {id} in the path, so lotteryDraw(3) posts to lottery/draw/3.
     */
    @POST("lottery/draw/{id}")
    suspend fun lotteryDraw(@Path("id") id: Int): HttpResult<LotteryBean>

    @POST("tasks/withdrawal/daily/lottery")
    suspend fun dailyLottery(@Body body:RequestBody): HttpResult<DailyLotteryBean>

    @POST("user/inviter")
    suspend fun userInviter( @Body requestBody: RequestBody): HttpResult<Any>

    @GET("tasks/checkin")
    suspend fun tasksChcekin(): HttpResult<List<DaySignBean>>

    @POST("user/checkin")
    suspend fun userCheckIn(@Body requestBody: RequestBody): HttpResult<Any>

    @POST("tasks/rewards/addi")
    suspend fun tasksRewardsAddI(@Body body:RequestBody): HttpResult<TaskAddiBean>

    @GET("user/mine")
    suspend fun userMine(): HttpResult<UserMineBean>

    @POST("user/exchange/points")
    suspend fun userExchangePoints( @Body requestBody: RequestBody): HttpResult<Any>

    /**
     * userInfo is not a String or primitive, so the scalars converter passes and Gson writes it as
     * JSON.
     */
    @PUT("user/info")
    suspend fun userInfo( @Body user: userInfo): HttpResult<String>

    @POST("user/newer/reward")
    suspend fun userNewerReward(): HttpResult<Any>

    @POST("auth/login/oauth")
    suspend fun loginWX(@Body body:RequestBody): HttpResult<LoginBean>

    @GET("share/app")
    suspend fun shareApp(): HttpResult<ShareAppBean>

    /**
     * Not suspend: the caller gets a Call and must execute or enqueue it, and the response still
     * goes through Gson.
     */
    @POST("burying")
    fun burying(
        @Body requestBody: RequestBody
    ): Call<HttpResult<Any>>
}
