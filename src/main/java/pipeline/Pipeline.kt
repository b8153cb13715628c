/*
 * Runs a list of suspending interceptors over one subject in order. Each interceptor can hand
 * control to the rest and then read the subject, which may have changed. execute resets the
 * position and calls proceed, which saves the caller's continuation on a stack and runs the
 * interceptors in a loop. If all of them finish without suspending, the result comes back
 * directly; otherwise the saved continuation is resumed later with the subject or with the error
 * an interceptor threw. Every call shares index, subject and the continuation stack, and execute
 * checks that no pass is already under way.
 */
package pipeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

class Pipeline<TSubject : Any, TContext : Any>(
    val interceptors: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>,
    initial: TSubject,
    context: TContext
) : PipelineContext<TSubject, TContext>(context) {
    var index = 0
    override var subject: TSubject = initial
    /**
     * The array has one slot per interceptor; top points at the most recent caller waiting for the
     * pipeline to finish, and it is -1 when none is waiting.
     */
    val continuations = arrayOfNulls<Continuation<TSubject>>(interceptors.size)
    var top = -1
    val continuation = PipelineContinuation(this)

    override suspend fun execute(subject: TSubject): TSubject {
        index = 0
        if (interceptors.isEmpty()) return subject
        this.subject = subject
        check(top < 0) { "Already started" }

        return proceed()
    }

    override fun skipRemaining() {
        // Moving index to the end makes the next proceed return the current subject without
        // calling any more interceptors.
        index = interceptors.size
    }

    override val coroutineContext: CoroutineContext
        get() = continuation.context

    override suspend fun proceed(): TSubject {
        val coroutineSuspended = suspendCoroutineUninterceptedOrReturn { continuation: Continuation<TSubject> ->
            if (index == interceptors.size) return@suspendCoroutineUninterceptedOrReturn subject
            continuations[++top] = continuation.intercepted()
            if (runInterceptors(suspended = true)) {
                // All interceptors finished without suspending: drop the continuation registered above.
                val last = top
                check(last >= 0) { "No more continuations to resume" }
                top = last - 1
                continuations[last] = null
                return@suspendCoroutineUninterceptedOrReturn subject
            }
            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        }

        return coroutineSuspended
    }

    override suspend fun restart(subject: TSubject): TSubject {
        this.subject = subject
        return proceed()
    }

    /**
     * Returns true only when suspended is true and every remaining interceptor completed without
     * suspending; proceed then pops its own continuation. When suspended is false, reaching the
     * end resumes the top continuation instead. Example: with two interceptors that both return
     * normally, the loop raises index to 1 and then to 2, returns true, and proceed hands the
     * subject straight back.
     */
    fun runInterceptors(suspended: Boolean): Boolean {
        var result: Any?
        while (true) {
            if (index == interceptors.size) {
                if (!suspended) {
                    resumeContinuation(Result.success(subject))
                    return false
                } else {
                    return true
                }
            }

            index += 1

            result = try {
                @Suppress("UNCHECKED_CAST")
                (interceptors[index - 1] as Function3<PipelineContext<TSubject, TContext>, TSubject, Continuation<Unit>, Any?>)
                    .invoke(this, subject, continuation)
            } catch (error: Throwable) {
                // The error reaches the caller through its saved continuation, which is popped
                // here, rather than being thrown from this loop.
                resumeContinuation(Result.failure(error))
                return false
            }

            // A suspending interceptor stops the loop; the method then returns false and proceed
            // reports COROUTINE_SUSPENDED to its caller.
            if (result === COROUTINE_SUSPENDED) break
        }
        return false
    }

    fun resumeContinuation(result: Result<TSubject>) {
        check(top >= 0) { "No more continuations to resume" }
        // Continuations are popped last in, first out, so nested proceed calls are answered
        // innermost first.
        val continuation = continuations[top]!!
        continuations[top--] = null

        if (result.isSuccess) {
            continuation.resumeWith(result)
        } else {
            val exception = result.exceptionOrNull()!!
            // Reading the cause may fail; such failures are ignored.
            try {
                exception.cause
            } catch (ignored: Throwable) {
            }
            continuation.resumeWithException(exception)
        }
    }
}
