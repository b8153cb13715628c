package app.ui

import android.os.Build
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.destinations.MainPageDestination
import app.device.AppContext
import app.navigation.NavControllerExt
import app.navigation.NavigationHelper
import app.network.ApiParams
import app.network.HttpRequest
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.util.ChannelUtils
import java.util.TreeMap
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class SplashAdCallback(
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val listenerRef: Ref.ObjectRef<TTAdNative.CSJSplashAdListener>,
    private val splashListenerRef: Ref.ObjectRef<CSJSplashAd.SplashAdListener>,
    private val viewState: MutableState<View>,
    private val loadingState: MutableState<Boolean>
) : TTAdSdk.Callback {

    override fun fail(code: Int, message: String?) {
        navController.popBackStack()

        NavigationHelper.navigateTo(
            NavControllerExt.graphOf(navController),
            MainPageDestination,
        )
    }

    override fun success() {
        val params = TreeMap<String, String>()
        val mainChannel = ChannelUtils.getMainChannel(activity)!!
        params["channel"] = mainChannel
        params["appName"] = "vc"

        val requestName = ApiParams()

        val requestBuilder = HttpRequest.HttpRequestBuilder()
        requestBuilder.url(
            "http://203.0.113.10:81/api/fetchParams" +
                "?channel=" +
                ChannelUtils.getMainChannel(activity) +
                "&appName=vc"
        )
        requestBuilder.method("GET", null)
        val request = requestBuilder.build()

        val mark = System.currentTimeMillis().toString()
        val requestHeaders = request.toBuilder().apply {
            val uid = UUID.randomUUID().toString()
            uid?.let {
                header("tb-req-id", it)
            }
            header("tb-type", "vc")
            header("tb-timestamp", mark)
            header("tb-os-type", "Android")
            header("tb-app-type", "app")

            val model = Build.MODEL
            header("tb-model", model)

            val packageManager = AppContext.getApplication().packageManager
            val packageName = AppContext.getApplication().packageName
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            header("tb-app-version", packageInfo.versionName!!)

            val brand = Build.BRAND
            header("tb-device-brand", brand)

            val versionRelease = Build.VERSION.RELEASE
            header("tb-device-system-version", versionRelease)
        }.build()

        ApiRequestTask(
            apiParams = requestName,
            httpRequest = requestHeaders,
            activity = activity,
            navController = navController,
            listenerRef = listenerRef,
            splashListenerRef = splashListenerRef,
            viewState = viewState,
            loadingState = loadingState,
        ).run { Thread(this).start() }
    }
}
