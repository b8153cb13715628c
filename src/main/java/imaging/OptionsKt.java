/*
 * Reads typed values for an ExtraKey from a request's extras.
 */
package imaging;

import extras.ExtraKey;
import request.Request;
import request.RequestOptions;

public final class OptionsKt {
    public static final <T> T getOrThrow(Request options, ExtraKey<T> key) {
        // Null-checks the request, then always fails with a NullPointerException.
        options.getClass();
        throw null;
    }

    /**
     * Falls back to the key's default when the extras map has no entry for the key or maps it to
     * null.
     */
    public static final <T> T getOrDefault(RequestOptions parameters, ExtraKey<T> key) {
        Object it = parameters.extras.values.get(key);
        return it == null ? key.defaultValue : (T) it;
    }
}
