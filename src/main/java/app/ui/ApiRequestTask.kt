/*
 * Fetches a JSON configuration and hands the outcome to the main thread. run calls execute, which
 * blocks, so the task must run off the UI thread. A successful body is parsed into an
 * AppConfigHolder and posted, with the navigator, listener refs and both Compose states, to
 * StoreConfigAndNavigate. A non-success status or an IOException posts PopBackAndNavigate instead.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ps.virtualcall.MainActivity
import app.config.AppConfigHolder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import kotlin.jvm.internal.Ref

class ApiRequestTask(
    val client: OkHttpClient,
    val request: Request,
    val activity: MainActivity,
    val navController: NavHostController,
    val listenerRef: Ref.ObjectRef<*>,
    val splashListenerRef: Ref.ObjectRef<*>,
    val viewState: MutableState<*>,
    val loadingState: MutableState<*>
) : Runnable {
    override fun run() {
        try {
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                // The body must be a JSON object; a malformed body or non-object JSON throws an
                // exception that is not an IOException, so it is not caught here and leaves run.
                val config = AppConfigHolder(Json.parseToJsonElement(response.body!!.string()).jsonObject)
                activity.runOnUiThread(
                    StoreConfigAndNavigate(
                        config,
                        navController,
                        activity,
                        listenerRef,
                        splashListenerRef,
                        viewState,
                        loadingState
                    )
                )
            } else {
                activity.runOnUiThread(PopBackAndNavigate(navController))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            activity.runOnUiThread(PopBackAndNavigate(navController))
        }
    }
}
