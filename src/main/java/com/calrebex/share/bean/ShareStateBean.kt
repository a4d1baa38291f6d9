/*
 * Pairs a ShareBean with a numeric state and an error message. The state starts at -1, so a new
 * instance reports no success until the state is set.
 */
package com.calrebex.share.bean

data class ShareStateBean(
    var shareState: Int = -1,
    var errMessage: String = "",
    var shareBean: ShareBean
) {
    // State 2 means the share went through
    val isShareSuccess: Boolean
        get() = shareState == 2

    override fun toString(): String {
        return "ShareStateBean(shareState=$shareState, errMessage='$errMessage', shareBean=$shareBean)"
    }
}
