package app.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.ps.virtualcall.MainActivity
import V2.A_2
import V2.C_2
import model.AppConfigHolder
import parser.ConfigParser
import java.io.IOException
import kotlin.jvm.internal.Ref

class ApiRequestTask(
    val api: A_2,
    val request: C_2,
    val activity: MainActivity,
    val navController: NavHostController,
    val resultRef: Ref.ObjectRef<String?>,
    val messageRef: Ref.ObjectRef<String?>,
    val loadingState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>
) : Runnable {
    /**
     * execute() blocks until the response arrives, so this must run off the UI thread.
     */
    override fun run() {
        try {
            val response = api.a(request).execute()
            if (response.c0()) {
                // A success response with no body throws here, and only IOException is caught
                // below.
                val claims = ConfigParser().parse(response.g!!.string()) as AppConfigHolder
                // Navigation and Compose state are touched only through runOnUiThread.
                activity.runOnUiThread(
                    NavigateBackRunnable(
                        claims,
                        navController,
                        activity,
                        resultRef,
                        messageRef,
                        loadingState,
                        errorState
                    )
                )
            } else {
                // A failed response and an IOException both end in a back-navigation.
                activity.runOnUiThread(PopBackAndNavigate(navController))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            activity.runOnUiThread(PopBackAndNavigateAgain(navController))
        }
    }
}
