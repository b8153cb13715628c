package app.ui

import com.ps.virtualcall.model.RingBean
import io.ktor.server.application.ApplicationPluginKt

class MappingFunction(
    val kind: Int
) : Function1<Any?, Any?> {

    // kind 0 maps a ring to its title; any other kind is passed on to the plugin helper
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // Any input other than a RingBean throws ClassCastException here.
                val bean = input as RingBean
                bean.title
            }
            else -> ApplicationPluginKt.c(input)
        }
    }
}
