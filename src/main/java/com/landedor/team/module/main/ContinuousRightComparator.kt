/*
 * Orders ContinuousRightBean items by ascending rightCount, so a sort puts lower counts first.
 */
package com.landedor.team.module.main

import com.landedor.team.bean.ContinuousRightBean

class ContinuousRightComparator : Comparator<ContinuousRightBean> {
    override fun compare(o: ContinuousRightBean, o1: ContinuousRightBean) = compareValues(o.rightCount, o1.rightCount)
}
