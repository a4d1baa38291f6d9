/*
 * Mutable record for one bottom bar item, with its label, checked flag, red badge settings and
 * selected and unselected drawables.
 */
package com.landedor.team.bean

data class BottomViewBean(
    var id:Int,
    var content:String,
    var isCheck:Boolean,
    var showRed:Boolean,
    var showRedNumber:Boolean,
    var redNumber:Int,
    var selectDrawable:Int,
    var unSelectDrawable:Int
)
