/*
 * Fetches quiz, answer, reward and withdrawal data through HomeRepository and publishes the
 * results to MutableLiveData fields for observers. Each public method wraps its request in
 * BaseViewModel's launch, passing a success block and an error block. Several calls are launched
 * with isShowDialog set to false. Request bodies are built as JSON maps by mapToBody.
 * withDrawalOptions chains further loads: after it finishes it starts the daily withdrawal and
 * next-question requests.
 */
package com.landedor.team.module.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.landedor.team.base.BaseViewModel
import com.landedor.team.bean.ContinuousRightBean
import com.landedor.team.bean.DaySignBean
import com.landedor.team.module.main.bean.AnswerCallBean
import com.landedor.team.module.main.bean.LoginBean
import com.landedor.team.module.main.bean.QuestionNextBean
import com.landedor.team.module.main.bean.QuestionRewardAdditionBean
import com.landedor.team.module.main.bean.WithDrawDailyBean
import com.landedor.team.module.main.bean.WithdrawalOpetionBean
import com.landedor.team.module.main.repository.HomeRepository
import com.landedor.team.utils.logChunked
import com.landedor.team.utils.ext.GSON
import okhttp3.MediaType
import okhttp3.RequestBody

class HomeViewModel(application: Application) : BaseViewModel(application) {

    var netState = MutableLiveData<Int>()
    /**
     * Created on first use, so the repository is only built once some request method runs.
     */
    private val homeRepository by lazy {HomeRepository() }

    var loginBean = MutableLiveData<LoginBean> ()

    var questionNextBean = MutableLiveData<QuestionNextBean>()
    var answerCallBean = MutableLiveData<AnswerCallBean>()

    var withdrawalOpetionList = MutableLiveData<List<WithdrawalOpetionBean>> ()
    var questionRewardAdditionBean = MutableLiveData<QuestionRewardAdditionBean>()

    var withDrawDailyBeanList = MutableLiveData<List<WithDrawDailyBean>> ()

    var continuousRightBeanList = MutableLiveData<List<ContinuousRightBean>> ()

    var daySignBeanList = MutableLiveData<List<DaySignBean>> ()


    var newerRewardLiveData = MutableLiveData<Boolean>()


    /**
     * Serialises the map with GSON into a JSON body with a UTF-8 content type; for example,
     * ques_id "7" and answer "B" become {"ques_id":"7","answer":"B"}.
     */
    private fun mapToBody(map: Map<String,Any>) :RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GSON.toJson(map)
        )
    }



    /**
     * On success the data is posted to answerCallBean before the listener is called, so both
     * LiveData observers and the listener receive the same bean.
     */
    fun answer(questionId:String,answer:String,listener: AnswerListener,loadError:(()->Unit)? = null) {
        launch ({
            val requestMap = mapOf("ques_id" to questionId,"answer" to answer)
            val resultBody = homeRepository.answer(mapToBody(requestMap))
            // The listener hears back only on a 200 with non-null data or on a non-200 code. A 200
            // with null data calls neither method; a failed request calls loadError instead.
            if (resultBody.code == 200) {
                val dataBean = resultBody?.data
                if (dataBean != null) {
                    answerCallBean.postValue(dataBean)
                    listener.onAnswerReceived(dataBean)
                }
            } else {
                listener.onError(resultBody.code,resultBody.message)
            }
        },{
            loadError?.invoke()
        }, isShowDialog = false)
    }

    /**
     * Null data leaves the previous list in place, and the empty error block drops failures.
     */
    fun continuousRight() {
        launch ({
            val resultBody = homeRepository.continuousRight()
            val dataList = resultBody?.data
            if (dataList != null) {
                continuousRightBeanList.postValue(dataList)
            }
        },{}, isShowDialog = false)
    }

    /**
     * The data is posted even when null, so observers of questionNextBean must handle a null
     * question; both the full result and any error message are logged.
     */
    fun getQuestioNext(loadError:(()->Unit)? = null) {
        launch ({
            val resultBody = homeRepository.questionNext()
            val dataBean = resultBody?.data
            questionNextBean.postValue(dataBean)
            logChunked("tag-----获取的题目数据=${resultBody}")
        },{
            logChunked("tag-----获取的题目数据=${it.message}")
            loadError?.invoke()
        }, isShowDialog = false)
    }

    /**
     * The result goes into the same questionNextBean as getQuestioNext, so the next-question
     * observers also receive it; this call uses launch's default isShowDialog.
     */
    fun questionResurrect(loadError:(()->Unit)? = null) {
        launch({
            val resultBody = homeRepository.questionResurrect()
            val dataBean = resultBody?.data
            if (dataBean!=null) {
                logChunked("tag---复活 $dataBean")
                questionNextBean.postValue(dataBean)
            }
        },{
            loadError?.invoke()
        })
    }

    /**
     * Sends the same two-field JSON body as answer; only non-null data is posted, and failures are
     * dropped by the empty error block.
     */
    fun questionRewardAddition(ques_id:String,answer:String) {
        launch ({
            val requestMap = mapOf("ques_id" to ques_id,"answer" to answer)
            val resultBody = homeRepository.questionRewardAddition(mapToBody(requestMap))
            val dataBean = resultBody?.data
            if (dataBean!=null) {
                questionRewardAdditionBean.postValue(dataBean)
            }
        },{})
    }

    /**
     * Builds the request from the three profile values and sends it through the repository; any
     * errors are dropped by the empty error block.
     */
    fun userInfo(gender:Int,age_range:Int,reward:Int) {
        launch({
            // Fully qualified so it does not resolve to this member function
            val requestMap = com.landedor.team.network.api.userInfo(gender, age_range, reward)

            val resultBody = homeRepository.userInfo(requestMap)
            val data = resultBody?.data
        },{})
    }

    /**
     * Null data leaves the previous daily list unchanged.
     */
    fun withDrawDaily() {
        launch ({
            val resultBody = homeRepository.withDrawDaily()
            val withDrawDailyBeans = resultBody.data
            if (withDrawDailyBeans != null) {
                withDrawDailyBeanList.postValue(withDrawDailyBeans)
            }
        },{}, isShowDialog = false)
    }

    /**
     * Both follow-up loads start after a failed request as well as after success with non-null
     * data; a success with null data starts neither of them.
     */
    fun withDrawalOptions() {
        launch ({
            val resultBody = homeRepository.withDrawalOptions()
            val datas = resultBody?.data
            if (datas!=null) {
                withdrawalOpetionList.postValue(datas)
                withDrawDaily()
                getQuestioNext()
            }
        },{
            withDrawDaily()
            getQuestioNext()
        })
    }
}
