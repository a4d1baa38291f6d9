@file:JvmName("AdAllHelperKt")

package com.landedor.team.ad.helper

/**
 * Through the file's JvmName, Java sees these as AdAllHelperKt members. AdAllHelper passes
 * template mode.
 */
const val RENDER_MODE_TEMPLATE = 1 //模板
const val RENDER_MODE_SELF = 2  //自渲染

const val PLAT_CSJ = "chuan_shan_jia"  //穿山甲
const val PLAT_GDT = "guang_dian_tong"  //广点通
const val PLAT_TUIA = "tuia"

const val TEMPLATE_RENDER_CSJ = "c_template_render"//穿山甲模板方式
const val SELF_RENDER_CSJ = "c_self_render"//穿山甲自渲染方式
const val TEMPLATE_RENDER_GDT = "g_template_render"//广点通模板方式
const val SELF_RENDER_GDT = "g_self_render"    //广点通自渲染方式

const val SELF_RENDER_KS = "k_self_render" //快手自渲染方式
const val TEMPLATE_RENDER_KS = "k_template_render"  //快手模板渲染
const val NONE_KS = "k_none"  //快手无渲染方式
