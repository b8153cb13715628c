// Stand-in for the utility library the app was built with (not on Maven Central): its init call
// and its logger, with only the members the app calls.
package support

import android.app.Application
import android.util.Log

object Initializer {
    var application: Application? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}

object Logger {
    @JvmStatic
    fun log(vararg contents: Any?) {
        Log.d("VirtualCall", contents.joinToString(" "))
    }
}
