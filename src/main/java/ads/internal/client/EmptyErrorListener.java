package ads.internal.client;

import androidx.annotation.Nullable;

import api.OpenAdInspectorListener;

/**
 * Hands the ad inspector's close, with or without an error, on to the caller's listener.
 */
public final class EmptyErrorListener extends AbstractCallback {
    @Nullable
    private final OpenAdInspectorListener listener;

    public EmptyErrorListener(@Nullable OpenAdInspectorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorReceived(@Nullable BindingClickListener newClicker) {
        AdRequestRegistry.getInstance().getClass();
        if (listener != null) {
            listener.onAdInspectorClosed();
        }
    }
}
