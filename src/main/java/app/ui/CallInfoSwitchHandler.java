/*
 * One-argument callback whose behavior is fixed by kind at construction. Kind 0 handles a switch
 * change on the call info screen, and any other kind forwards to HttpServerKt.a. What first and
 * second must be depends on kind, so a mismatch shows up only when invoke runs.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import com.ps.virtualcall.model.CallInfoBean;
import com.ps.virtualcall.viewmodel.CallInfoVm;

import io.ktor.server.cio.backend.HttpServerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableJob;

public final class CallInfoSwitchHandler implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallInfoSwitchHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The same flag goes to vibrate and to the bean's vibrate setting; the bean is
                // mutated in place.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ((CallInfoVm) this.first).vibrate.setValue(Boolean.valueOf(booleanValue));
                ((CallInfoBean) ((MutableState) this.second).getValue()).setVibrate(booleanValue);
                return Unit.INSTANCE;
            default:
                // For these kinds, first must be a CompletableJob and second a
                // CompletableDeferred, and the argument must be a Throwable. Whatever
                // HttpServerKt.a returns is passed back unchanged.
                return HttpServerKt.a((CompletableJob) this.first, (CompletableDeferred) this.second, (Throwable) obj);
        }
    }
}
