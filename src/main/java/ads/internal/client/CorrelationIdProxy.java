/*
 * Passes the ICorrelationIdProvider descriptor and the given binder to G9, and declares no methods
 * of its own.
 */
package ads.internal.client;

import android.os.IBinder;

import com.google.android.gms.internal.ads.G9;

public final class CorrelationIdProxy extends G9 {
    public CorrelationIdProxy(IBinder target) {
        super("com.google.android.gms.ads.internal.client.ICorrelationIdProvider", target);
    }
}
