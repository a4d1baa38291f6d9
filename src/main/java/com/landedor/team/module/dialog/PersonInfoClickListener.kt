/*
 * A single callback that reports whether the user accepted, as a boolean.
 */
package com.landedor.team.module.dialog

interface PersonInfoClickListener {
    fun onAcceptClick(isAccept: Boolean)
}
