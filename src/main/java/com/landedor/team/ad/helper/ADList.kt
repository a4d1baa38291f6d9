/*
 * Holds one app-wide ad list that any code can replace; it starts empty.
 */
package com.landedor.team.ad.helper

import com.landedor.team.bean.ADRec25

object ADList {
    var ads: List<ADRec25> = mutableListOf()
}
