/*
 * Handles the ad SDK's initialization result. On failure it replaces the current screen with the
 * main page. On success it builds a GET request for remote parameters, tagged with device and app
 * headers. It then starts an ApiRequestTask on a new thread with that request, the listener refs,
 * and the view and loading states.
 */
package app.ui

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.destinations.MainPageDestination
import app.device.AppContext
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.util.ChannelUtils
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.TreeMap
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class SplashAdCallback(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val listenerRef: Ref.ObjectRef<TTAdNative.CSJSplashAdListener>,
    private val splashListenerRef: Ref.ObjectRef<CSJSplashAd.SplashAdListener>,
    private val viewState: MutableState<View?>,
    private val loadingState: MutableState<Boolean>
) : TTAdSdk.Callback {

    override fun fail(code: Int, message: String?) {
        // Popping first drops the current entry, so the main page replaces it rather than stacking
        // above it.
        navController.popBackStack()

        navController.toDestinationsNavigator().navigate(MainPageDestination)
    }

    override fun success() {
        val params = TreeMap<String, String>()
        val mainChannel = ChannelUtils.getMainChannel(activity)
        params["channel"] = mainChannel
        params["appName"] = "vc"

        val client = OkHttpClient()

        val requestBuilder = Request.Builder()
        // The query is built by plain concatenation; for example, channel abc gives the
        // config_server string followed by /api/fetchParams?channel=abc&appName=vc.
        requestBuilder.url(
            activity.getString(R.string.config_server) + "/api/fetchParams" +
                "?channel=" +
                ChannelUtils.getMainChannel(activity) +
                "&appName=vc"
        )
        requestBuilder.method("GET", null)
        val request = requestBuilder.build()

        val timestamp = System.currentTimeMillis().toString()
        // newBuilder copies the built request so headers can be added, and header replaces any
        // earlier value with the same name.
        val requestHeaders = request.newBuilder().apply {
            // A fresh random id is generated on every success call.
            val uid = UUID.randomUUID().toString()
            uid?.let {
                header("tb-req-id", it)
            }
            header("tb-type", "vc")
            header("tb-timestamp", timestamp)
            header("tb-os-type", "Android")
            header("tb-app-type", "app")

            val model = Build.MODEL
            header("tb-model", model)

            val packageManager = AppContext.getApplication().packageManager
            val packageName = AppContext.getApplication().packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // The !! throws NullPointerException if the package has no versionName.
            header("tb-app-version", packageInfo.versionName!!)

            val brand = Build.BRAND
            header("tb-device-brand", brand)

            val versionRelease = Build.VERSION.RELEASE
            header("tb-device-system-version", versionRelease)
        }.build()

        // The task runs on its own thread rather than on the one that delivered the SDK callback.
        ApiRequestTask(
            client = client,
            request = requestHeaders,
            activity = activity,
            navController = navController,
            listenerRef = listenerRef,
            splashListenerRef = splashListenerRef,
            viewState = viewState,
            loadingState = loadingState,
        ).run { Thread(this).start() }
    }
}
