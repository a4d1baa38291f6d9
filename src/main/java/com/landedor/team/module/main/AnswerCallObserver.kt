/*
 * A singleton observer of nullable AnswerCallBean values whose onChanged does nothing with what it
 * receives.
 */
package com.landedor.team.module.main

import androidx.lifecycle.Observer

import com.landedor.team.module.main.bean.AnswerCallBean

object AnswerCallObserver :
    Observer<AnswerCallBean?> {
    override fun onChanged(t: AnswerCallBean?) {
    }
}
