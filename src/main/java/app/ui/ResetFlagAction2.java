package app.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction2 implements Function0 {
    public final MutableState isQrPayment;

    public ResetFlagAction2(MutableState mutableState) {
        this.isQrPayment = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Sets isQrPayment to false; calling again when already false changes nothing.
        isQrPayment.setValue(false);
        return Unit.INSTANCE;
    }
}
