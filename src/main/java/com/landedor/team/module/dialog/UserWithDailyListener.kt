/*
 * Callback that receives the withdrawal entry picked in the daily withdraw dialog.
 */
package com.landedor.team.module.dialog

import com.landedor.team.module.main.bean.WithDrawDailyBean

interface UserWithDailyListener {
    fun onItemSelected(item: WithDrawDailyBean)
}
