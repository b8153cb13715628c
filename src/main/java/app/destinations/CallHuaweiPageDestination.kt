/*
 * Describes a navigation destination that carries one CallInfoBean argument and shows
 * CallHuaweiPage with it. Callers get a Direction from invoke or buildRoute, which serializes the
 * bean into the route text. On arrival, argsFrom reads the bean back from a SavedStateHandle or a
 * Bundle with the same nav type, and Content renders the page with it.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.ui.CallHuaweiPage
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.CallInfoNavArgs

object CallHuaweiPageDestination : TypedDestinationSpec<CallHuaweiPageDestinationNavArgs> {

    override val baseRoute = "call_huawei_page"

    /**
     * The placeholder name must match the key used in arguments and in both argsFrom methods, or
     * the value is not found and argsFrom throws.
     */
    override val route = "call_huawei_page/{callInfoBean}"

    override val style: DestinationStyle = DestinationStyle.Default

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("callInfoBean", ObjectNavArgBuilder()),
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override operator fun invoke(navArgs: CallHuaweiPageDestinationNavArgs): Direction = buildRoute(navArgs.callInfoBean)

    fun buildRoute(callInfoBean: CallInfoBean): Direction {
        // The serialized text is put into the route with no further encoding step, giving
        // "call_huawei_page/" followed by that text.
        val callInfoBeanValue = CallInfoNavArgs.callInfoNavType.serializeValue(callInfoBean)

        return Direction("$baseRoute/$callInfoBeanValue")
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): CallHuaweiPageDestinationNavArgs = CallHuaweiPageDestinationNavArgs(
        callInfoBean = CallInfoNavArgs.callInfoNavType.get(savedStateHandle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")
    )

    override fun argsFrom(bundle: Bundle?): CallHuaweiPageDestinationNavArgs {
        val callInfoBean: CallInfoBean = CallInfoNavArgs.callInfoNavType.safeGet(bundle, "callInfoBean")
            ?: throw RuntimeException("'callInfoBean' argument is mandatory, but was not present!")

        return CallHuaweiPageDestinationNavArgs(callInfoBean = callInfoBean)
    }

    @Composable
    override fun DestinationScope<CallHuaweiPageDestinationNavArgs>.Content() {
        CallHuaweiPage(callInfoBean = navArgs.callInfoBean)
    }

    override fun toString(): String = "CallHuaweiPageDestination"
}
