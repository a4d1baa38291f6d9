/*
 * Three no-argument callbacks, one for each choice the user can make, with no return value.
 */
package com.landedor.team.module.dialog

interface LoginWxClickListener {
    fun onWxLogin()
    fun onWxCancel()
    fun onWxRegister()
}
