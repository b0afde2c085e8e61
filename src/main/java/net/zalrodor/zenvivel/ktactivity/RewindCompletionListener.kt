/*
 * On completion, rewinds the player to its start without restarting playback.
 */
package net.zalrodor.zenvivel.ktactivity

import android.media.MediaPlayer

internal object RewindCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.seekTo(0)
    }
}
