/*
 * Serves two unrelated callbacks behind one Function1, chosen by the kind fixed at construction.
 * Both the captured value and the argument are untyped, so each branch casts them.
 */
package app.ui

import androidx.compose.runtime.DisposableEffectScope
import com.ps.virtualcall.ui.IncomePageOnDispose
import io.ktor.server.http.content.SPAConfig
import io.ktor.server.http.content.SinglePageApplicationKt
import io.ktor.server.http.content.StaticContentConfig
import kotlin.jvm.internal.Ref

internal class DisposeOrConfigFunction(
    private val `$captured`: Any,  // Ref.ObjectRef for kind 0, SPAConfig otherwise
    private val `$kind`: Int
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        return when (`$kind`) {
            // Kind 0 acts as a DisposableEffect body, and an argument that is not a scope throws
            // ClassCastException here.
            0 -> {
                p as DisposableEffectScope
                IncomePageOnDispose(
                    `$captured` as Ref.ObjectRef<*>
                )
            }
            else -> {
                // Any kind other than 0 falls through to here, so both casts must hold.
                SinglePageApplicationKt.d(
                    `$captured` as SPAConfig,
                    p as StaticContentConfig
                )
            }
        }
    }
}
