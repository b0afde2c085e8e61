/*
 * When playback finishes, this listener seeks the player back to the start so the next start plays
 * from the beginning.
 */
package net.zalrodor.zenvivel.activity;

import android.media.MediaPlayer;

class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {
    final ScanWindow scanWindow;

    RewindOnCompletionListener(ScanWindow scanWindow) {
        this.scanWindow = scanWindow;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
