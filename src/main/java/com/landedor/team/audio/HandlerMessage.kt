/*
 * Message codes that AudioManager's background handler dispatches to play, stop or release.
 */
package com.landedor.team.audio

object HandlerMessage {

    const val MSG_PLAY = 101
    const val MSG_STOP = 102
    const val MSG_RELEASE = 103

}
