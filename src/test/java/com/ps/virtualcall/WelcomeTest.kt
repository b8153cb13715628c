/*
 * Robolectric tests of the welcome flow from a fresh process. Agreeing stores the choice, fetches
 * the config from the loopback server named by R.string.config_server, and opens the main page
 * with the welcome page removed from the back stack. A stored agreement skips the dialog. A 500
 * response, an unreachable server or an ad SDK failure still lead to the main page, without a
 * config session in the first two cases. Disagreeing finishes the activity, and the last test
 * checks where a splash ad view is placed.
 */
package com.ps.virtualcall

import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.config.AppConfigStore
import app.ui.AdViewAction
import app.ui.SplashAdCallback
import androidx.databinding.DataBindingUtil
import com.ps.virtualcall.databinding.LayoutAdBinding
import com.ps.virtualcall.ui.dialog.AgreementDialog
import com.ps.virtualcall.util.StoreFlows
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WelcomeTest {
    @Before
    fun freshProcess() = AppHost.freshProcess()

    /**
     * Waits until the route is main_page, then requires that no welcome_page entry remains, so
     * back cannot return to it.
     */
    private fun onMainPage(activity: MainActivity): Boolean = AppHost.settleUntil { AppHost.route(activity) == "main_page" } &&
        activity.navController!!.currentBackStack.value.none { it.destination.route == "welcome_page" }

    @Test
    fun agreeFetchesTheConfigAndOpensMainPage() {
        val server = AppHost.configServer().start()
        try {
            val activity = AppHost.launch().get()
            val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
            dialog.requireView().findViewById<View>(R.id.tv_sure)!!.performClick()
            assertTrue(onMainPage(activity))
            assertTrue(StoreFlows.privacyFlowLazy.value.value.agreed)
            // The channel value is trimmed of quotes so that a JSON string and a plain string
            // compare alike.
            assertEquals("official", AppConfigStore.session!!.params["channel"].toString().trim('"'))
            // single() requires exactly one config request per start.
            val request = server.log.single()
            // A log line is the path and raw query, a space, then the sorted tb- headers, so the
            // prefix check covers the whole query.
            assertTrue(request, request.startsWith("/api/fetchParams?channel=official&appName=vc "))
            // Only the tb-req-id key is checked, since its value differs per request.
            assertTrue(request, listOf("tb-type=vc", "tb-os-type=Android", "tb-app-type=app", "tb-req-id=").all { it in request })
        } finally {
            server.stop()
        }
    }

    @Test
    fun storedAgreementSkipsTheDialog() {
        // AppHost.agree stores the agreement before launch, so no dialog is shown.
        AppHost.agree()
        val server = AppHost.configServer().start()
        try {
            val activity = AppHost.launch().get()
            assertNull(activity.supportFragmentManager.findFragmentByTag("agreement"))
            assertTrue(onMainPage(activity))
        } finally {
            server.stop()
        }
    }

    @Test
    fun failedResponseStillOpensMainPage() {
        AppHost.agree()
        // The port comes from the app's own config address, so the app's request reaches this
        // server.
        val port = java.net.URI(RuntimeEnvironment.getApplication().getString(R.string.config_server)).port
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            // Every path answers 500 with no body (length -1).
            createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
            start()
        }
        try {
            val activity = AppHost.launch().get()
            assertTrue(onMainPage(activity))
            // A failed response leaves no config session.
            assertNull(AppConfigStore.session)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun unreachableServerStillOpensMainPage() {
        AppHost.agree()
        // No server is started, so the request to the config port fails to connect.
        val activity = AppHost.launch().get()
        assertTrue(onMainPage(activity))
        assertNull(AppConfigStore.session)
    }

    @Test
    fun sdkFailureOpensMainPage() {
        val activity = AppHost.launch().get()
        // TTAdSdk.start always calls success, so the failure path is reached by building the
        // callback and calling fail directly.
        SplashAdCallback(activity, activity.navController!!, Ref.ObjectRef(), Ref.ObjectRef(), mutableStateOf(null), mutableStateOf(true))
            .fail(4000, "init failed")
        assertTrue(onMainPage(activity))
    }

    @Test
    fun disagreeLeavesTheApp() {
        val activity = AppHost.launch().get()
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        dialog.requireView().findViewById<View>(R.id.tv_disagree)!!.performClick()
        assertTrue(activity.isFinishing)
        // Disagreeing must not mark the privacy agreement as accepted.
        assertTrue(!StoreFlows.privacyFlowLazy.value.value.agreed)
    }

    @Test
    fun splashAdViewGoesIntoTheAdContainer() {
        val activity = AppHost.launch().get()
        val ad = View(activity)
        val binding = LayoutAdBinding.inflate(activity.layoutInflater, null, false)
        // Applying AdViewAction to the binding must put the ad view first in adContainer and leave
        // the binding registered on its root view.
        AdViewAction(mutableStateOf<View?>(ad), 0)(binding)
        assertSame(ad, binding.adContainer.getChildAt(0))
        assertSame(binding, DataBindingUtil.getBinding<LayoutAdBinding>(binding.root))
    }
}
