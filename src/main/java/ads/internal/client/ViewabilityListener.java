package ads.internal.client;

import preload.PreloadListener;

/**
 * Both callbacks act only when the registry holds an entry for the key, and unknown keys are
 * ignored. The actions reach the caller's preload listener through this object.
 */
public final class ViewabilityListener extends EventListenerBase {
    public final PreloadListener listener;

    @Override
    public final void onAdFailedToLoad(AdDataKey adDataKey) {
        AdRequestRegistry.find(adDataKey).ifPresent(new AdFailedToLoadAction(this));
    }

    @Override
    public final void onAdResponse(AdDataKey adDataKey) {
        AdRequestRegistry.find(adDataKey).ifPresent(new AdResponseAction(this));
    }

    public ViewabilityListener(String label, PreloadListener listener) {
        super(label);
        this.listener = listener;
    }
}
