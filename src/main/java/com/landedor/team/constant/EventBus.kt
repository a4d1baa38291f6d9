/*
 * Holds event key strings; RECREATE is the only one declared.
 */
package com.landedor.team.constant

object EventBus {

    const val RECREATE = "RECREATE"

}
