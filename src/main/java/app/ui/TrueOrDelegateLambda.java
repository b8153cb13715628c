/*
 * Zero-argument callback with three behaviors chosen by kind. Kind 0 sets a captured Boolean state
 * to true, kind 1 passes the receiver to MergedApplicationConfig.a, and any other kind passes it
 * to RoutingCall.a, returning that result.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import io.ktor.server.config.MergedApplicationConfig;
import io.ktor.server.routing.RoutingCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrueOrDelegateLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public TrueOrDelegateLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.receiver).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // The receiver's type must match the kind, or the cast throws at invoke time.
                return MergedApplicationConfig.a((MergedApplicationConfig) this.receiver);
            default:
                return RoutingCall.a((RoutingCall) this.receiver);
        }
    }
}
