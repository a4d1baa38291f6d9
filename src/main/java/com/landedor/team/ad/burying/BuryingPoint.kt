/*
 * Reports tracking events to the server without waiting for or using the reply. insert copies four
 * fields of a BuryingBean into a map, serializes it to a JSON body and enqueues it on
 * ServiceCreator.idiomService.burying inside a coroutine on GlobalScope. The string constants are
 * event names for callers.
 */
package com.landedor.team.ad.burying

import com.landedor.team.bean.BuryingBean
import com.landedor.team.extenstions.HttpResult
import com.landedor.team.extenstions.RequestCallBack
import com.landedor.team.extenstions.launchCatch
import com.landedor.team.network.ServiceCreator
import com.landedor.team.utils.ext.GSON
import com.landedor.team.utils.logChunked
import kotlinx.coroutines.GlobalScope
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import kotlin.jvm.JvmField

object BuryingPoint {

    var id: String? = null

    @JvmField
    val xyAdShow = "ad_zone_show"//xy广告展示
    @JvmField
    val xyAdClick = "ad_zone_click"//xy广告点击
    @JvmField
    val app_start = "App_start"//app启动




    fun insert(
        sub: BuryingBean
    ) {
        // insert returns at once, and the work runs on GlobalScope, so it is not tied to any
        // screen's lifecycle.
        GlobalScope.launchCatch {
            logChunked(
                "dev---埋点统计-ac=" + sub + "----adcode = " + sub.action_id + " ===adid=" + sub.ad_id + "----positionId=" + sub.banner_position_id)
            // Only these four fields reach the server, and the map keys become the JSON keys.
            val map = mutableMapOf<String, Any>()
            map["action_id"] = sub.action_id
            map["ad_id"] = sub.ad_id
            map["ad_source"] = sub.ad_source
            map["banner_position_id"] = sub.banner_position_id
            ServiceCreator.idiomService.burying(mapToBody(map)).enqueue(object :
                RequestCallBack<HttpResult<Any>>(false){
                // Both callbacks are empty, so a failed event is dropped and never retried.
                override fun onSuccess(
                    call: Call<HttpResult<Any>>,
                    response: Response<HttpResult<Any>>
                ) {
                }

                override fun onFailed(
                    call: Call<HttpResult<Any>>?,
                    response: Response<HttpResult<Any>>?
                ) {
                }

            })
        }
    }



    /**
     * Gson turns the map into a JSON object, which is sent with a UTF-8 JSON content type.
     */
    private fun mapToBody(map: Map<String, Any>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            GSON.toJson(map)
        )
    }



}
