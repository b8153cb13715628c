/*
 * Exposes one shared EmptyValue instance as a static constant on the nested Defaults interface.
 */
package imaging;

import app.http.EmptyValue;

import kotlin.jvm.JvmField;

public abstract class DefaultsHolder {
    static {
        new DefaultsHolder() {
        };
    }

    public interface Defaults {
        @JvmField
        public static final EmptyValue emptyValue = new EmptyValue();
    }
}
