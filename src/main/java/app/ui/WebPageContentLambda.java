/*
 * Restart callback that runs WebPage again with the captured parameters when Compose recomposes
 * its scope.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ps.virtualcall.model.WebParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebPageContentLambda implements Function2 {
    public final WebParams $params;
    public final int $$changed;

    public WebPageContentLambda(WebParams webParams, int i) {
        this.$params = webParams;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and ignored. The stored changed mask gets its lowest bit
        // forced on so WebPage does not skip this run.
        WebPageKt.WebPage(this.$params, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
