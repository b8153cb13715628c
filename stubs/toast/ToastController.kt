// Stand-in for the toast library the app was built with (not on Maven Central): a small working
// replacement, with only the members the app calls, that shows android.widget.Toast in the style set here.
package toast

import android.app.Activity
import android.app.Application
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

object ToastController {
    var application: Application? = null
    var helper: ToastHelper? = null
    var style: ToastStyleBase? = null
}

/** How a toast looks: its view, where it shows and how tall it may get. */
open class ToastStyleBase {
    open fun getGravity(): Int = Gravity.CENTER

    open fun createView(application: Application): TextView? =
        TextView(application).apply { background = createBackground(application) }

    open fun getMaxHeight(): Int = 0

    open fun getShadowColor(): Int = 0x33000000

    open fun createBackground(application: Application): GradientDrawable =
        GradientDrawable().apply { cornerRadius = getCornerRadius(application) }

    open fun getCornerRadius(application: Application): Float = 0f
}

class ToastHelper {
    var application: Application? = null

    fun showToast(text: CharSequence) {
        val app = application ?: return
        Handler(Looper.getMainLooper()).post {
            val style = ToastController.style ?: ToastStyleBase()
            val view = style.createView(app)!!.apply {
                this.text = text
                if (style.getMaxHeight() > 0) maxHeight = style.getMaxHeight()
                outlineSpotShadowColor = style.getShadowColor()
            }
            @Suppress("DEPRECATION")
            Toast(app).apply {
                this.view = view
                duration = Toast.LENGTH_SHORT
                setGravity(style.getGravity(), 0, 0)
            }.show()
        }
    }

    companion object {
        @JvmStatic
        fun show(text: CharSequence) {
            ToastController.helper?.showToast(text)
        }

        @JvmStatic
        fun showError(text: CharSequence) = show(text)
    }
}

/** The library's activity callbacks; toasts here go through the application, so they only listen. */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance
    }
}
