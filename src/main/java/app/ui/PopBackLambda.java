package app.ui;

import androidx.navigation.NavHostController;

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
        // kinds do nothing.
        switch (this.kind) {
            case 0:
                ((NavHostController) this.receiver).popBackStack();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
