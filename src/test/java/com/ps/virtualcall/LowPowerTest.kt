/*
 * Robolectric tests of the low-power pages. Picking a choice opens a picture page at route
 * low_power_show_page/{id} that hides the status bar, and back returns to the list with the system
 * UI restored. Native graphics mode makes the decor view draw real pixels, which pictureWidth
 * samples to compare the two pictures' widths.
 */
package com.ps.virtualcall

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LowPowerTest {
    @get:Rule
    val app = AgreedApp()

    /** Width in px of the picture's coloured row through the screen's centre. */
    private fun pictureWidth(activity: MainActivity): Int {
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if either
        // side is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Counts only pixels whose red channel exceeds 100 along the middle row, so the background
        // is not counted.
        return (0 until bitmap.width).count { Color.red(bitmap.getPixel(it, bitmap.height / 2)) > 100 }
    }

    private fun openChoice(label: String): MainActivity {
        val activity = app.mainPage()
        AppHost.click("低电量")
        assertEquals("low_power_page", AppHost.route(activity))
        AppHost.click(label)
        assertEquals("low_power_show_page/{id}", AppHost.route(activity))
        return activity
    }

    @Test
    fun eachChoiceShowsItsPictureAndBackRestoresTheWindow() {
        val activity = openChoice("电量不足")
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        // Masking keeps only the fullscreen bit, so other flags set by the page do not affect the
        // check.
        assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Robolectric may report no root insets; the check accepts that or a hidden status bar.
        assertTrue(insets == null || !insets.isVisible(WindowInsetsCompat.Type.statusBars()))
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        AppHost.settle()
        assertEquals("low_power_page", AppHost.route(activity))
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this requires every system UI flag to be cleared after
        // back.
        assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, activity.window.decorView.systemUiVisibility)
        AppHost.click("关机")
        assertEquals("low_power_show_page/{id}", AppHost.route(activity))
    }

    @Test
    fun theLowBatteryPictureIsDrawnWider() {
        val low = pictureWidth(openChoice("电量不足"))
        // A new main page is opened for the second picture, without the route checks that
        // openChoice makes.
        val off = app.mainPage().let { activity ->
            AppHost.click("低电量")
            AppHost.click("关机")
            pictureWidth(activity)
        }
        assertEquals(64, low)
        // The shutdown picture must draw something (at least 1 px) yet be narrower than the 64 px
        // low-battery one.
        assertTrue("$off", off in 1 until low)
    }
}
