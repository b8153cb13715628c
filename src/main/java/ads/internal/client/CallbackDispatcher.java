/*
 * Receives the collected signals for an AdRequestRegistry, marks collection as finished, stores
 * the signals and then runs every callback that was waiting for them.
 */
package ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Yg;

import signals.SignalCallback;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher extends Yg {
    public final AdRequestRegistry owner;

    public CallbackDispatcher(AdRequestRegistry source) {
        super();
        this.owner = source;
    }

    @Override
    public final void e2(List sources) throws RemoteException {
        ArrayList callbacks;
        synchronized (this.owner.lock) {
            AdRequestRegistry registry = this.owner;
            registry.collecting = false;
            registry.collected = true;
            // Copying and clearing under the lock hands each pending callback to exactly one
            // delivery. Delivery starts only after the lock is released and after storeSignals, so
            // no callback runs before the signals are stored.
            callbacks = new ArrayList<>(this.owner.pending);
            this.owner.pending.clear();
        }
        AdRequestRegistry.storeSignals(sources);
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            ((SignalCallback) callbacks.get(i)).deliver();
        }
    }
}
