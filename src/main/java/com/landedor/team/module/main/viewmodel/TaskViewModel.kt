/*
 * Keeps daily-task screen state in LiveData fields and fills them from TaskRepository calls run
 * through the base class launch helper. Each submit method puts right_count into a JSON body with
 * mapToBody and calls the repository. On code 200 it runs the optional callback before posting a
 * status, and its error block posts -2021.
 */
package com.landedor.team.module.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.landedor.team.base.BaseViewModel
import com.landedor.team.extenstions.HttpResult
import com.landedor.team.module.main.bean.TaskAddiBean
import com.landedor.team.module.main.bean.TaskBean
import com.landedor.team.module.main.repository.TaskRepository
import com.landedor.team.utils.ext.MYGSON
import okhttp3.MediaType
import okhttp3.RequestBody

class TaskViewModel(application: Application) : BaseViewModel(application) {

    val taskRepository: TaskRepository by lazy {
        TaskRepository()
    }

    var netState = MutableLiveData<Int>()

    var taskBean = MutableLiveData<TaskBean>()

    /**
     * Receives the full response object, or HttpResult(-2021, "未知错误") from the error block.
     */
    var taskTaskStatus = MutableLiveData<HttpResult<Any?>>()

    /**
     * Holds the raw response code, or -2021 when the error block runs.
     */
    var tasksRewardsAddIStatus = MutableLiveData<Int>()

    var taskAddiBean = MutableLiveData<TaskAddiBean>()

    /**
     * Serializes the map with the shared MYGSON instance as UTF-8 JSON, e.g. right_count 3 becomes
     * {"right_count":3}.
     */
    private fun mapToBody(map: Map<String, Any>): RequestBody {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), MYGSON.toJson(map))
    }

    /**
     * 获取日常任务列表
     */
    fun taskRewards() {
        launch(
            launchBlock = {
                taskRepository.taskRewards()?.data?.let {
                    // Only non-null data is posted; a null response or null data leaves taskBean
                    // unchanged, and the empty error block posts nothing.
                    taskBean.postValue(it)//请求成功
                }
            },
            errorBlock = {
            })
    }
    /**
     * 提交答对数量，获取任务附加信息
     */
    fun tasksRewardsAddI(
        right_count:Int,
        successCallBack: (() -> Unit)? = null
    ) {
        launch(
            launchBlock = {
                val params = mutableMapOf<String, Any>()
                params["right_count"] = right_count

                val requestBody = mapToBody(params)

                val data = taskRepository.tasksRewardsAddI(requestBody)
                if (200 == data.code) {
                    taskAddiBean.postValue(data.data)//请求成功
                    // The callback runs after taskAddiBean is posted but before the code is
                    // posted; non-200 codes skip both.
                    successCallBack?.invoke()

                }
                tasksRewardsAddIStatus.postValue(data.code)
            },
            errorBlock = {
                // -2021: 未知错误
                tasksRewardsAddIStatus.postValue(-2021)
            })
    }

    /**
     * 获取日常奖励
     */
    fun tasksRewardsTake(
        right_count:Int,
        successCallBack: (() -> Unit)? = null
    ){
        launch(
            launchBlock = {
                val params = mutableMapOf<String, Any>()
                params["right_count"] = right_count

                val requestBody = mapToBody(params)

                val data = taskRepository.tasksRewardsTake(requestBody)
                if (200 == data.code) {
                    // Unlike tasksRewardsAddI, no payload is stored; the whole response is posted
                    // for every code.
                    successCallBack?.invoke()
                }
                taskTaskStatus.postValue(data)
            },
            errorBlock = {
                taskTaskStatus.postValue(HttpResult(-2021, "未知错误"))
            })
    }
}
