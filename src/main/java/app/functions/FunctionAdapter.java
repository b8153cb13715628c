package app.functions;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

/**
 * Adapts either a {@link CallbackAdapter} or a {@link MaterialDynamicColors} lookup to
 * {@link java.util.function.Function}.
 */
public final class FunctionAdapter implements java.util.function.Function {

    /**
     * 0 when the target is a {@link CallbackAdapter}, otherwise a {@link MaterialDynamicColors}.
     */
    public final int kind;

    public final Object target;

    public FunctionAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(final Object p1){
        switch (kind) {
            case 0: {
                // Kind 0 casts target to CallbackAdapter, so a mismatched target throws
                // ClassCastException here, not at construction.
                return ((CallbackAdapter)target).invoke(p1);
            }
            default: {
                // Every non-zero kind lands here, so p1 must be a DynamicScheme.
                return MaterialDynamicColors.x((MaterialDynamicColors) target, (DynamicScheme) p1);
            }
        }
    }
}
