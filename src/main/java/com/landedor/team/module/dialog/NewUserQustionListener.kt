/*
 * Callback for the questionnaire dialog: the chosen answers with the reward, or close.
 */
package com.landedor.team.module.dialog

interface NewUserQustionListener {
    fun onAnswered(gender: Int,  age_range:Int, reward: Int)
    fun close()
}
