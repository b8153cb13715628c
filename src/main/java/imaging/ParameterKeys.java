/*
 * Declares two extra keys with their defaults: an integer defaulting to 4 and an orientation
 * strategy defaulting to OrientationStrategy.DEFAULT.
 */
package imaging;

import decode.OrientationStrategy;
import extras.ExtraKey;

public final class ParameterKeys {
    public static final ExtraKey<Integer> defaultParallelism;
    public static final ExtraKey<OrientationStrategy> defaultPolicyKey;

    static {
        defaultParallelism = new ExtraKey<>(4);
        defaultPolicyKey = new ExtraKey<>(OrientationStrategy.DEFAULT);
    }
}
