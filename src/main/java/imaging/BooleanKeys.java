/*
 * Holds one shared extra key whose default value is Boolean.TRUE.
 */
package imaging;

import extras.ExtraKey;

public final class BooleanKeys {
    public static final ExtraKey<Boolean> trueKey;

    static {
        trueKey = new ExtraKey<>(Boolean.TRUE);
    }
}
