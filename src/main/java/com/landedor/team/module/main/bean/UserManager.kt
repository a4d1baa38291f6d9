package com.landedor.team.module.main.bean

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

object UserManager {
    private const val sp_user = "sp_user"

     /**
      * Each assignment serializes the value and passes it to SPUtils.getInstance().put under "sp_user"; null
      * becomes an empty string.
      */
     var userBean:UserBean? = null
     set(value) {
         field = value
         val str = if(value !=null){
             Gson().toJson(value)
         }else{
             ""
         }
         SPUtils.getInstance().put("sp_user",str)
     }

    fun initUserManger(){

        val str = SPUtils.getInstance().getString("sp_user", "")
        // Malformed stored JSON is caught here and leaves userBean unchanged.
        try {
            if (!str.isNullOrEmpty()) {
                userBean = Gson().fromJson(str, UserBean::class.java)
            }
        }catch (e:Exception)
        {
            e.printStackTrace()
        }
    }

    fun setUserID(id:String){
        userBean?.id = id
        savUserData()
    }

    fun savUserData(){
        // With no user, the empty string is passed synchronously and nothing is launched.
        var value = userBean?:let{
            SPUtils.getInstance().put("sp_user","")
            return
        }
        // Written at once, like the userBean setter, so a later clear or change is not overwritten.
        SPUtils.getInstance().put("sp_user",Gson().toJson(value))
    }
}
