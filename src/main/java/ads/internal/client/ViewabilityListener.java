package ads.internal.client;

/**
 * Both callbacks act only when the registry holds an entry for the key, and unknown keys are
 * ignored.
 */
public final class ViewabilityListener extends EventListenerBase {
    @Override
    public final void onAdFailedToLoad(AdDataKey adDataKey) {
        AdRequestRegistry.find(adDataKey).ifPresent(new AdFailedToLoadAction(this));
    }

    @Override
    public final void onAdResponse(AdDataKey adDataKey) {
        AdRequestRegistry.find(adDataKey).ifPresent(new AdResponseAction(this));
    }

    public ViewabilityListener(String label) {
        super(label);
    }
}
