package com.landedor.team.module.main

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landedor.team.base.SwitchFragment

object SelectLotteryAction : () -> Unit {
    override fun invoke() {
        // Posts SwitchFragment(4), the mine page, to observers of the "SwitchFragment" key.
        LiveEventBus.get<SwitchFragment>("SwitchFragment")
            .post(SwitchFragment(4))
    }
}
