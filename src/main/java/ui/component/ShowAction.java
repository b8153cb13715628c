/*
 * Sets the shared Boolean state to true and returns Unit; HideAction undoes it, and repeated calls
 * leave the state true.
 */
package ui.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowAction implements Function0{

    public final MutableState<Boolean> state;

    public ShowAction(MutableState<Boolean> state) {
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
