/*
 * Customises the base toast style. Toasts are placed at the bottom of the screen, and their height
 * is capped at 12% of the real screen height. createView starts from the base class's TextView and
 * replaces its padding, text size, colours, background, outline clipping and elevation. Text and
 * background colours follow ThemeUtils.isDarkTheme() at the moment each view is created.
 */
package com.ps.virtualcall.util

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.TextView

import androidx.compose.ui.unit.sp

import app.device.AppContext
import toast.ToastStyleBase

class ToastStyle : ToastStyleBase() {

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun createView(application: Application): TextView {
        // The !! throws if the base class returns no view.
        val textView = super.createView(application)!!
        textView.setPaddingRelative(
            dpToPx(16f).toInt(),
            dpToPx(12f).toInt(),
            dpToPx(16f).toInt(),
            dpToPx(12f).toInt()
        )
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // applyDimension with SP turns 14 into pixels using the display's text scaling.
        // COMPLEX_UNIT_PX then applies that result unchanged, so nothing is scaled twice.
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14.sp.value,
                AppContext.getApplication().resources.displayMetrics
            )
        )
        textView.setTextColor(
            if (ThemeUtils.isDarkTheme()) Color.WHITE else Color.BLACK
        )
        // Dark theme pairs white text with #303030, and light theme pairs black text with #fafafa.
        textView.background = GradientDrawable().apply {
            setColor(
                Color.parseColor(
                    if (ThemeUtils.isDarkTheme()) "#303030" else "#fafafa"
                )
            )
        }
        // The cast throws if the shared lazy value is not a ViewOutlineProvider. clipToOutline
        // trims the background to that outline, and the elevation shadow follows the same shape.
        textView.outlineProvider = ThemeUtils.outlineProvider.value as ViewOutlineProvider
        textView.clipToOutline = true
        textView.elevation = dpToPx(2f)
        return textView
    }

    /**
     * For example, 16dp at density 3 gives 48f, which the padding calls truncate to 48.
     */
    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppContext.getApplication().resources.displayMetrics)

    override fun getMaxHeight(): Int {
        val windowManager =
            AppContext.getApplication().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        // -1 when no window manager is available
        val screenHeight = if (windowManager == null) {
            -1
        } else {
            val point = Point()
            windowManager.defaultDisplay.getRealSize(point)
            point.y
        }
        // A 2400px-tall screen gives 288. Without a window manager, -1 × 0.12 truncates to 0.
        return (screenHeight * 0.12f).toInt()
    }

    override fun getShadowColor(): Int {
        // The ARGB value is written as a Long literal because it exceeds Int.MAX_VALUE, so toInt()
        // is needed. The 0xbb alpha gives a mostly opaque black.
        return 0xbb000000.toInt()
    }

    override fun createBackground(application: Application): GradientDrawable {
        return GradientDrawable().apply {
            setColor(0xffeaeaea.toInt())
            // The corner radius is 10dp converted to pixels with this application's display
            // metrics.
            cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10f,
                application.resources.displayMetrics
            )
        }
    }

    override fun getCornerRadius(application: Application): Float = 0f
}
