/*
 * Callback with two modes chosen by kind. Kind 0 runs the Function0 held in source and returns
 * Unit. Any other kind reads the view model's current settings state and returns it as
 * PickerSettings.
 */
package ui.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import imaging.ViewModelHolder;
import settings.PickerSettings;

public final class OnClickRunner implements Function0 {
    public final int kind;
    public final Object source;

    public OnClickRunner(final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                ((Function0) source).invoke();
                return Unit.INSTANCE;
            }
            default: {
                return (PickerSettings) ((ViewModelHolder) source).viewModel.settingsState.getValue();
            }
        }
    }
}
