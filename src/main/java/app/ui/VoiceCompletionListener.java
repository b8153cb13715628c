/*
 * A playback-end handler tied to one VoiceBean: when its MediaPlayer finishes, the bean's
 * isPlaying state goes false.
 */
package app.ui;

import android.media.MediaPlayer;

import com.ps.virtualcall.model.VoiceBean;

public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceBean voiceBean;

    public VoiceCompletionListener(VoiceBean voiceBean) {
        this.voiceBean = voiceBean;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Composables observing isPlaying recompose after this write.
        voiceBean.isPlaying().setValue(false);
    }
}
