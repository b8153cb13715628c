package ads.internal.client;

import androidx.annotation.Nullable;

/**
 * Error callbacks are not acted on here.
 */
public final class EmptyErrorListener extends AbstractCallback {
    @Override
    public final void onErrorReceived(@Nullable BindingClickListener newClicker) {
        AdRequestRegistry.getInstance().getClass();
    }
}
