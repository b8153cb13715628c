/*
 * Keeps, for each event type, a lock-free linked list of handler nodes and calls them in the order
 * they were added when an event is raised. subscribe creates the list on first use and appends a
 * node to its end. raise walks from the head's next node round to the head, calling only
 * HandlerNode entries. A HandlerNode can take itself out of its list through dispose.
 */
package app.events

import app.collections.SharedMap
import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.internal.LockFreeLinkedListNode
import io.ktor.util.internal.unwrap
import kotlinx.coroutines.DisposableHandle

class EventBus {
    @JvmField
    val handlers: SharedMap<EventType<*>, LockFreeLinkedListHead> = SharedMap()

    fun <T> subscribe(
        definition: EventType<T>,
        handler: (T) -> Unit,
    ) {
        val node = HandlerNode(handler = handler)
        handlers.computeIfAbsent(definition) { LockFreeLinkedListHead() }.addLast(node)
    }

    // Calls every handler of the definition; failures are collected and thrown after all handlers ran.
    fun <T> raise(
        definition: EventType<T>,
        value: T,
    ) {
        val list = handlers.get(definition)
        var x: Throwable? = null
        if (list != null) {
            var n = list.next as LockFreeLinkedListNode
            while (n != list) {
                if (n is HandlerNode) {
                    try {
                        @Suppress("UNCHECKED_CAST")
                        (n.handler as (T) -> Unit)(value)
                    } catch (y: Throwable) {
                        // The first failure is the one rethrown at the end, and each later failure
                        // is attached to it as suppressed.
                        if (x == null) {
                            x = y
                        } else {
                            x.addSuppressed(y)
                        }
                    }
                }
                n = n.next.unwrap()
            }
        }
        if (x != null) throw x
    }

    class HandlerNode(
        @JvmField
        val handler: Function1<*, Unit>
    ) : LockFreeLinkedListNode(), DisposableHandle {
        override fun dispose() {
            remove()
        }
    }
}
