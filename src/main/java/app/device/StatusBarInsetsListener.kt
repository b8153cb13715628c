/*
 * Sets a view's padding from the status-bar insets and makes its background transparent; a nonzero
 * top inset is stored in the shared Ref and the top padding cleared, while a zero top inset pads
 * the top by the stored height.
 */
package app.device

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class StatusBarInsetsListener(val cachedStatusBarHeight: Ref.ObjectRef<Int?>) :
    OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        view.setBackgroundColor(Color.TRANSPARENT)
        val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Before any nonzero inset is seen, the platform status_bar_height dimension supplies the
        // top padding; e.g. after an earlier top inset of 63, this pads 63.
        if (systemBars.top == 0) {
            view.setPadding(
                systemBars.left,
                cachedStatusBarHeight.element
                    ?: Resources.getSystem().getDimensionPixelSize(
                        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                    ),
                systemBars.right,
                systemBars.bottom
            )
        } else {
            cachedStatusBarHeight.element = systemBars.top
            view.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
        }
        return ViewCompat.onApplyWindowInsets(view, windowInsets)
    }
}
