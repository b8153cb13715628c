package app.ui;

import androidx.navigation.NavHostController;

import io.ktor.server.cio.CIOApplicationRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopBackLambda implements Function0 {
    public final int kind;
    public final Object receiver;

    public PopBackLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 pops the controller's back stack and ignores whether anything was popped. Other
        // kinds expect a CIOApplicationRequest and return the delegate's result.
        switch (this.kind) {
            case 0:
                ((NavHostController) this.receiver).popBackStack();
                return Unit.INSTANCE;
            default:
                return CIOApplicationRequest.d((CIOApplicationRequest) this.receiver);
        }
    }
}
