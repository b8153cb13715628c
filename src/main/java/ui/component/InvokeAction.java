package ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0{
    public final Function0 action;

    public InvokeAction(Function0 action) {
        this.action = action;
    }

    @Override
    public Object invoke() {
        // The action's own return value is dropped; Unit is always returned.
        action.invoke();
        return Unit.INSTANCE;
    }
}
