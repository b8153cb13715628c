/*
 * Zero-argument callback with two behaviors chosen by kind. Kind 0 sets a captured Boolean state
 * to false, and any other kind hands the receiver to MutableOriginConnectionPoint.i and returns
 * its result.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import http.HttpCallContext;

import io.ktor.server.plugins.MutableOriginConnectionPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOrDelegateLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public ResetOrDelegateLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MutableState) this.receiver).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The receiver must be an HttpCallContext for these kinds, or the cast throws.
                return MutableOriginConnectionPoint.i((HttpCallContext) this.receiver);
        }
    }
}
