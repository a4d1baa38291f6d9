/*
 * Holds four strings, icon, url, title and content, as one immutable value.
 */
package com.landedor.team.module.main.bean

data class ShareAppBean(
    val icon: String,
    val url: String,
    val title: String,
    val content: String
)
