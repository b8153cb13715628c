/*
 * Flips the Boolean held in checked and returns Unit; the raw MutableState is cast to Boolean, so
 * a null value or a non-Boolean value throws.
 */
package ui.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0{
    public final MutableState checked;

    public ToggleAction(MutableState checked) {
        this.checked = checked;
    }

    @Override
    public Object invoke() {
        this.checked.setValue(!(Boolean) this.checked.getValue());
        return Unit.INSTANCE;
    }
}
