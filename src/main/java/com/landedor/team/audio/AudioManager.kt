/*
 * Plays audio through two MediaPlayer objects held by one of two lazily built singletons. The
 * raw-resource instance creates both players up front, and playRawRes or playFileDescriptor drive
 * playerA directly on the caller's thread. The URL instance instead starts a background
 * HandlerThread. requestPlay posts MSG_PLAY, and that thread's handler makes sure the players
 * exist and prepares them, or stops or releases them. In each route onPrepared starts a player
 * once its asynchronous preparation ends.
 */
package com.landedor.team.audio

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.blankj.utilcode.util.NetworkUtils
import com.landedor.team.utils.logChunked

class AudioManager(needInit: Boolean) : MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    var parent: AudioManager? = null

    //raw资源
    var context: Context? = null
    var rawRes: Int? = null

    /**
     * Created only for the URL instance and bound to the background thread's looper; on the
     * raw-resource instance it stays null, so requestPlay sends nothing there.
     */
    var playHandler: Handler? = null

    private var assetFileDescriptor: AssetFileDescriptor? = null
    var playUrl: String? = ""
    var looping = true
    var playerA: MediaPlayer? = null
    var playerB: MediaPlayer? = null
    var mainHandler: Handler? = null
    private var handlerThread: HandlerThread? = null
    /**
     * Playback position of playerA in milliseconds, captured by pause(); -1 means no pause has
     * been recorded.
     */
    var pausePosition = -1

    companion object {
        /**
         * SYNCHRONIZED lazy initialization builds each instance once, on first access, even when
         * several threads call the getters at the same time; the two instances share no state.
         */
        private val rawResInstance: Lazy<AudioManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioManager(true)
        }
        private val urlInstance: Lazy<AudioManager> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioManager(false)
        }

        fun getRawResInstance() = rawResInstance.value
        fun getUrlInstance() = urlInstance.value
    }

    init {
        try {
            // True builds both players immediately; false leaves them to ensurePlayers on the
            // handler thread and only sets up the handlers.
            if (needInit) {
                playerA = MediaPlayer()
                playerA?.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
                playerA?.setOnBufferingUpdateListener(this)
                playerA?.setOnPreparedListener(this)
                playerA?.setOnCompletionListener(this)

                playerB = MediaPlayer()
                playerB?.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
                playerB?.setOnBufferingUpdateListener(this)
                playerB?.setOnPreparedListener(this)
                playerB?.setOnCompletionListener(this)
            } else {
                mainHandler = Handler(Looper.getMainLooper())
                handlerThread = HandlerThread("playHandlerThread")
                handlerThread?.start()
                initMessageHandler()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pausePosition = -1
    }

    // Handles play/stop/release messages on the background handler thread
    private fun AudioManager.initMessageHandler() {
        if (playHandler == null) {
            // The callback runs on handlerThread's looper, so play, stop and release requests are
            // handled one at a time in the order they were sent; returning true marks each message
            // handled.
            playHandler = Handler(handlerThread!!.looper, Handler.Callback {
                logChunked("zhy---接收到消息what=${it.what}")
                when (it.what) {
                    HandlerMessage.MSG_PLAY -> {
                        startPlayback()
                    }
                    HandlerMessage.MSG_STOP -> stopPlayers()
                    HandlerMessage.MSG_RELEASE -> release()
                    else -> {}
                }
                true
            })
        }
    }

    private fun startPlayback() {
        ensurePlayers()
        prepareFileSources()
    }

    private fun stopPlayers() {
        // Listeners are detached before stop(), so a stopped player never reaches onPrepared or
        // onCompletion; each player is released before it is dropped.
        playerA?.setOnPreparedListener(null)
        playerA?.setOnCompletionListener(null)
        // stop() throws IllegalStateException when the player was never prepared, so it is caught
        // separately and release() still runs.
        try {
            playerA?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        playerA?.release()
        playerA = null

        playerB?.setOnPreparedListener(null)
        playerB?.setOnCompletionListener(null)
        try {
            playerB?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        playerB?.release()
        playerB = null
    }

    /**
     * Recreates only the players that are null, for example after stopPlayers or release, and
     * reattaches this object as their listener; existing players are kept as they are.
     */
    private fun ensurePlayers() {
        if (playerA == null) {
            playerA = MediaPlayer()
            playerA?.setOnBufferingUpdateListener(this)
            playerA?.setOnPreparedListener(this)
            playerA?.setOnCompletionListener(this)
        }
        if (playerB == null) {
            playerB = MediaPlayer()
            playerB?.setOnBufferingUpdateListener(this)
            playerB?.setOnPreparedListener(this)
            playerB?.setOnCompletionListener(this)
        }
    }

    /**
     * Does nothing while assetFileDescriptor is null; otherwise each player is stopped, reset and
     * given the same descriptor range, and onPrepared starts each one once its async preparation
     * finishes.
     */
    private fun prepareFileSources() {
        logChunked("mediaPlayer MusicPlayer" + "playFileMusic:" + (assetFileDescriptor == null))
        assetFileDescriptor?.let {
            playerB?.stop()
            playerB?.reset()
            playerB?.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            playerB?.prepareAsync()

            logChunked("mediaPlayer MusicPlayer" + "playFileMusic:" + (assetFileDescriptor == null))

            playerA?.stop()
            playerA?.reset()
            playerA?.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            playerA?.prepareAsync()
        }
    }

    //播放Raw资源
    fun playRawRes(context: Context, rawRes: Int) {
        this.context = context
        this.rawRes = rawRes
        try {
            // The descriptor carries an offset and length into the packaged resource, which
            // playFileDescriptor passes on; looping is always requested here.
            val openRawResourceFd = context.resources.openRawResourceFd(rawRes)
            playFileDescriptor(openRawResourceFd, true)
            // Closed once playFileDescriptor returns, after setDataSource has already been given
            // the descriptor.
            openRawResourceFd.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //播放URL音频地址
    fun playUrl(playUrl: String) {
        try {
            // Blank URLs return early; otherwise only playerA is reused, so on an instance whose
            // players are still null nothing happens.
            if (playUrl.isBlank()) return
            playerA?.run {
                isLooping = true
                stop()
                reset()
                setDataSource(playUrl)
                setAudioStreamType(android.media.AudioManager.STREAM_MUSIC)
                prepareAsync()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //本地音频文件播放，支持循环播放
    fun playFileDescriptor(assetFileDescriptor: AssetFileDescriptor?, isLooper: Boolean) {
        try {
            logChunked("playUrl file isLooper $isLooper")
            assetFileDescriptor?.let {
                looping = isLooper
                // Players nulled by release() (the quiz tab's view destroyed) are rebuilt here.
                ensurePlayers()
                // reset() returns playerA to the idle state so setDataSource is allowed whatever
                // it was doing; preparation is asynchronous and onPrepared starts it.
                playerA?.run {
                    reset()
                    isLooping = isLooper
                    setDataSource(it.fileDescriptor, it.startOffset, it.length)
                    prepareAsync()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //释放资源
    fun release() {
        try {
            // Each player is stopped, released and nulled so later calls through ensurePlayers
            // build fresh ones; the shared descriptor is closed at the first player, and the
            // second close sees null.
            playerA?.let {
                it.stop()
                it.release()
                assetFileDescriptor?.close()
                assetFileDescriptor = null
                playerA = null
            }
            playerB?.let {
                it.stop()
                it.release()
                assetFileDescriptor?.close()
                assetFileDescriptor = null
                playerB = null
            }
            // Clears pending main-thread callbacks; mainHandler exists only on the URL instance,
            // so this does nothing on the raw-resource one.
            mainHandler?.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //播放完成
    override fun onCompletion(mp: MediaPlayer?) {
        // A looping player restarts by itself (isLooping); this only logs.
        playerB.let {
            if (playerA != null) { //循环播放
                if (looping) {
                    if (rawRes != null) {//播放资源文件
                        logChunked("zhy----播放资源文件")
                    }
                }
            }
        }
    }

    //准备播放
    override fun onPrepared(mp: MediaPlayer?) {
        mp?.let {
            // A player that is already playing is left as it is; otherwise it starts right after
            // async preparation completes.
            if (!it.isPlaying) {
                it.start()
                if (it.currentPosition != -1) {
                    it.seekTo(it.currentPosition)
                }
            }
        }
    }

    override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {}

    /**
     * Takes effect only when the network is connected and playHandler exists; MSG_PLAY is posted
     * with no delay, so playback setup runs on the background thread.
     */
    fun requestPlay(url: String) {
        logChunked("mediaPlayer MusicPlayer" + " -- = $url")
        looping = true
        if (NetworkUtils.isConnected()) {
            this.playUrl = url
            playHandler?.sendEmptyMessageDelayed(HandlerMessage.MSG_PLAY, 0)
        }
    }

    fun pause() {
        try {
            this.playerA?.run {
                pausePosition = currentPosition
                pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // playerB is paused in its own try block so an exception from playerA does not skip it.
        try {
            this.playerB?.run {
                pause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
