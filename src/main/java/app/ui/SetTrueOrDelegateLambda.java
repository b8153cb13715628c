package app.ui;

import androidx.compose.runtime.MutableState;

import io.ktor.server.engine.BaseApplicationRequest;
import io.ktor.server.routing.RoutingPipelineCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueOrDelegateLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public SetTrueOrDelegateLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 sets a Boolean state to true. Kind 1 expects a BaseApplicationRequest and any
        // other kind a RoutingPipelineCall, so the receiver type must match the kind.
        switch (this.kind) {
            case 0:
                ((MutableState) this.receiver).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return BaseApplicationRequest.a((BaseApplicationRequest) this.receiver);
            default:
                return RoutingPipelineCall.a((RoutingPipelineCall) this.receiver);
        }
    }
}
