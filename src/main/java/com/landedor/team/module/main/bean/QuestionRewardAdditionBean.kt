/*
 * Holds a single integer reward as an immutable value.
 */
package com.landedor.team.module.main.bean

data class QuestionRewardAdditionBean(
    val reward: Int
)
