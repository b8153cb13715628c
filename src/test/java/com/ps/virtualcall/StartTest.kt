/*
 * Robolectric tests of a cold launcher start. AppHost.freshProcess runs before each test. The
 * first test checks that startup installs the App, the toast style and the storage directory, and
 * lands on the welcome route under the agreement dialog. The second checks that back presses
 * closer together than 300 ms are ignored.
 */
package com.ps.virtualcall

import android.view.View
import android.widget.TextView
import app.device.AppContext
import com.ps.virtualcall.ui.dialog.AgreementDialog
import com.ps.virtualcall.util.StorageDirs
import com.ps.virtualcall.util.ToastStyle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import toast.ToastController

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun freshProcess() = AppHost.freshProcess()

    @Test
    fun launcherStartShowsWelcomeWithTheAgreement() {
        val activity = AppHost.launch().get()
        assertTrue(AppContext.getApplication() is App)
        assertTrue(ToastController.style is ToastStyle)
        assertTrue(StorageDirs.baseDir.isDirectory)
        assertEquals("welcome_page", activity.navController!!.currentDestination!!.route)
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        assertEquals("欢迎使用虚拟来电!", dialog.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertTrue(AppHost.texts().containsAll(listOf("虚拟来电", "同意", "不同意")))
    }

    @Test
    @Suppress("DEPRECATION")
    fun backPressesCloserThan300msAreIgnored() {
        val activity = AppHost.launch().get()
        val dialog = activity.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        // Tapping the agreement link in the dialog opens the web page route above the welcome
        // page.
        dialog.requireView().findViewById<View>(R.id.tv_agreement)!!.performClick()
        AppHost.settle()
        assertEquals("web_page/{webParams}", activity.navController!!.currentDestination!!.route)
        // The first press pops the web page. The second comes within 300 ms, so it is ignored and
        // neither finishes the activity nor dismisses the dialog.
        activity.onBackPressed()
        activity.onBackPressed()
        AppHost.settle()
        assertEquals("welcome_page", activity.navController!!.currentDestination!!.route)
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("agreement") is AgreementDialog)
        // Sleeping past the 300 ms window makes the next press count, and on the welcome page it
        // finishes the activity.
        Thread.sleep(350)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
