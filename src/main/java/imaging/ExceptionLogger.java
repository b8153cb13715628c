/*
 * Acts as a coroutine exception handler and is placed in a coroutine context under the key given
 * to its constructor.
 */
package imaging;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }

    /**
     * The key decides which context slot this element fills. Passing CoroutineExceptionHandler.Key
     * lets coroutines find it as their handler.
     */
    public ExceptionLogger(CoroutineContext.Key key) {
        super(key);
    }
}
