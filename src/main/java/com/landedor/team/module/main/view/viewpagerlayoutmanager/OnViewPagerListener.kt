package com.landedor.team.module.main.view.viewpagerlayoutmanager

/**
 *  page 监听的回调
 */
interface OnViewPagerListener {

    /**
     * 初始化完成
     */
    fun onInitComplete()


    /**
     * 释放
     */
    fun onPageRelease(isNext :Boolean, position:Int)


    /**
     * 选中回调
     */
    fun onPageSelected(position:Int, isBottom: Boolean)



}
