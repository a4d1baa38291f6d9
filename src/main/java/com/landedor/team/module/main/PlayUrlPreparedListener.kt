/*
 * Starts prepared audio only while the home fragment is visible and not hidden, then seeks to the
 * fragment's saved playbackPosition unless it is 0.
 */
package com.landedor.team.module.main

import android.media.MediaPlayer

import com.landedor.team.module.main.bean.GameDataBean

class PlayUrlPreparedListener(
    private val mediaPlayer: MediaPlayer,
    private val homeFragment: HomeFragment,
    private val gameData: GameDataBean?
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (homeFragment.isVisible && !homeFragment.isHidden) {
            mp?.start()
            if (homeFragment.playbackPosition != 0) {
                mediaPlayer.seekTo(homeFragment.playbackPosition)
            }
        }
    }
}
