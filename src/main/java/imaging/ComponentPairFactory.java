/*
 * Defers one fetch-step factory and its target class into a supplier that returns a single-element
 * list holding that pair. A new list is built on every invoke call, so a registry can store it
 * unevaluated.
 */
package imaging;

import fetch.FetchStep;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ComponentPairFactory
implements Function0 {
    public final FetchStep.Factory key;
    public final KClass type;

    public ComponentPairFactory(FetchStep.Factory key, KClass kClass) {
        this.key = key;
        this.type = kClass;
    }

    @Override
    public final Object invoke() {
        return CollectionsKt.listOf(TuplesKt.to(this.key, this.type));
    }
}
