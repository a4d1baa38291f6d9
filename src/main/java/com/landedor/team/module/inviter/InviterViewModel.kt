/*
 * Turns a number the user typed into a one-field JSON body, sends it through InviterRepository and
 * reports the outcome through success and error callbacks. A server code of 200 counts as success;
 * any other code passes on the server message or a fixed fallback text.
 */
package com.landedor.team.module.inviter

import android.app.Application
import com.landedor.team.base.BaseViewModel
import com.landedor.team.utils.ext.MYGSON
import okhttp3.MediaType
import okhttp3.RequestBody

class InviterViewModel(application: Application) : BaseViewModel(application) {

    private val inviterRepository by lazy { InviterRepository() }


    fun bingInvitationCode(
        inviterNum: String,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        launch({
            // toInt throws on text that is not digits or is outside the Int range, so input such
            // as "12a" fails before any request is built.
            val map = mapOf("inviter_code" to inviterNum.toInt())
            val body = mapToBody(map)
            val result = inviterRepository.userInviter(body)
            if (result.code == 200) {
                success()
            } else {
                error(result.message ?: "填写邀请码异常，请稍后重试")
            }
        }, {
            error("填写邀请码异常，请稍后重试")
        })
    }

    /**
     * Serialises the map with MYGSON, so inviter_code 42 becomes {"inviter_code":42}, sent as
     * UTF-8 JSON.
     */
    fun mapToBody(map: Map<String, Any>): RequestBody {
        return RequestBody.create(
            MediaType.parse("application/json;charset=UTF-8"),
            MYGSON.toJson(map)
        )
    }

    fun userExchangePoints(
        inviterNum: String,
        success: () -> Unit,
        error: (String) -> Unit
    ) {
        launch({
            val map = mapOf("point_amount" to inviterNum.toInt())
            val body = mapToBody(map)
            val result = inviterRepository.userExchangePoints(body)
            if (result.code == 200) {
                success()
            } else {
                error(result.message ?: "填写邀请码异常，请稍后重试")
            }
        }, {
            error("填写邀请码异常，请稍后重试")
        })
    }

}
