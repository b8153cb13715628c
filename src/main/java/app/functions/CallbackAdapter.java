package app.functions;

import app.ui.SwitchAction;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a {@link SwitchAction} to {@link Function1}.
 */
public final class CallbackAdapter implements Function1 {

    /**
     * The action is stored as given; a null action only fails later, when invoke runs.
     */
    public final SwitchAction function;

    public CallbackAdapter(final SwitchAction function) {
        this.function = function;
    }

    /**
     * Runs the wrapped action and returns its result; the argument is ignored.
     */
    @Override
    public final java.lang.Object invoke(final java.lang.Object p1) {
        return this.function.invoke();
    }
}
