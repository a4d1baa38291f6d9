/*
 * Callbacks from a lottery view: one when a draw is requested, one when it lands.
 */
package com.landedor.team.module.dialog

interface LotterClcikListener {
    fun onStartLottery()
    fun onPositionSelected(pos:Int)
}
