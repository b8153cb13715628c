/*
 * A MediaPlayer completion listener whose callback is empty, so finished playback triggers
 * nothing.
 */
package app.ui;

import android.media.MediaPlayer;

public final class NoOpCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }
}
