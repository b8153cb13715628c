/*
 * No-argument callback that passes the captured TimePickerState to onTimeChange and returns Unit,
 * so the receiver reads whatever hour and minute the state holds at call time.
 */
package ui.component;

import androidx.compose.material3.TimePickerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallback implements Function0{
    public final Function1 onTimeChange;
    public final TimePickerState state;

    public StateCallback(Function1 onTimeChange, TimePickerState state) {
        this.onTimeChange = onTimeChange;
        this.state = state;
    }

    @Override
    public Object invoke() {
        onTimeChange.invoke(state);
        return Unit.INSTANCE;
    }
}
