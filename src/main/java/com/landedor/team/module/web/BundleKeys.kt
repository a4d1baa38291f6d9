/*
 * Names the Intent extra keys, which WebAct repeats as literal strings.
 */
package com.landedor.team.module.web

object BundleKeys {
    const val ID = "id"
    const val TYPE = "type"
    const val POST_DATA = "postData"
    const val URL = "url"
    const val TITLE = "title"
}
