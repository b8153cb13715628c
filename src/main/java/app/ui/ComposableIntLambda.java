/*
 * Restart callback that calls CallInfoPage again with the captured call id when Compose recomposes
 * the scope.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableIntLambda implements Function2 {
    public final int $callId;
    public final int $$changed;

    public ComposableIntLambda(int i, int i2) {
        this.$callId = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Setting the lowest changed bit makes the page body run instead of skip. The incoming int
        // is unboxed and ignored.
        CallInfoPageKt.CallInfoPage(this.$callId, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
