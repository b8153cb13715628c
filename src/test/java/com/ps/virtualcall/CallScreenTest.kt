/*
 * Robolectric tests of the six call screens. Each screen is reached either through the call-info
 * page with create or by navigating straight to a destination with a hand-built CallInfoBean
 * through open. Every MediaPlayer created is recorded in @Before. Views are looked up by id across
 * all window roots, and taps are sent at fractions of the answer strip's size. The tests check
 * ringing, vibration, voice playback, the call timer, hang-up, delays, repeat counts, timed calls
 * and the cleanup on back.
 */
package com.ps.virtualcall

import android.media.MediaPlayer
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.destinations.CallHuaweiPageDestination
import app.destinations.CallQqPageDestination
import app.destinations.CallXiaomiPageDestination
import com.ps.virtualcall.model.CallInfoBean
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class CallScreenTest {
    @get:Rule
    val app = AgreedApp()

    /**
     * Players are kept in creation order; player and source always read the most recent one.
     */
    private val players = mutableListOf<Pair<MediaPlayer, ShadowMediaPlayer>>()
    private lateinit var activity: MainActivity

    @Before
    fun media() {
        // A 60 s duration keeps ringtones and voices playing for the whole test instead of ending
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, shadow -> players += player to shadow }
    }

    /** Sets up a call on CallInfoPage the way a user does and taps "创建". */
    private fun create(tile: String, vararg switches: String, settings: () -> Unit = {}) {
        activity = app.mainPage()
        AppHost.click(tile)
        AppHost.type("名称", "10086")
        // Only pages that show the address field get one typed; QQ and WeChat have none.
        if (AppHost.texts().contains("号码归属地")) AppHost.type("号码归属地", "北京")
        for (title in switches) AppHost.toggle(title)
        // Runs extra dialog choices after the switches and before "创建".
        settings()
        AppHost.click("创建")
    }

    /** Opens a call screen with a bean of the test's own. */
    private fun open(direction: () -> Direction) {
        activity = app.mainPage()
        activity.navController!!.toDestinationsNavigator().navigate(direction())
        // Only 100 ms are settled, so a screen that waits before ringing is still idle right after
        // opening.
        AppHost.settle(100)
    }

    /**
     * Passing atTime also flags the bean as timed through atTime != null. The defaults leave it
     * untimed, with no delay and zero repeats. It always carries voice_wife and qq_ring.
     */
    private fun bean(atTime: Long? = null, delay: Long = 0L, repeat: Int? = 0) = CallInfoBean(
        "北京", "10086", R.raw.voice_wife, R.drawable.phone_default_img, null, null, null, null,
        delay, atTime != null, atTime, repeat, true, false, true, "", R.raw.qq_ring
    )

    /**
     * Opens a setting row's dialog, picks one choice and confirms it.
     */
    private fun item(title: String, choice: String) {
        AppHost.row(title)
        AppHost.click(choice)
        AppHost.click("确定")
    }

    /**
     * Returns the first view with that id in any window, and throws if none has it.
     */
    private fun view(id: Int): View = AppHost.windowRoots().flatMap { AppHost.views(it) }.first { it.id == id }

    /** The call layout: gone while idle, shown while it rings or talks. */
    private fun ringing() = (view(R.id.iv_icon).parent as View).visibility == View.VISIBLE

    /** True once it rings within millis (of real time; the looper's clock runs ahead of it). */
    private fun ringsWithin(millis: Long) = AppHost.settleUntil(millis) { ringing() }

    /** Not ringing half a second on (of either clock), well before a 3 s wait is up. */
    private fun stillWaiting(): Boolean {
        AppHost.settle(500)
        return !ringing()
    }

    private fun vibrating() = shadowOf(activity.getSystemService(Vibrator::class.java)).isVibrating

    private val player get() = players.last().first
    /**
     * Reads the private "dataSource" string of the last player's data source by reflection, so
     * tests can see which raw resource was loaded.
     */
    private val source get() = ReflectionHelpers.getField<String>(players.last().second.dataSource, "dataSource")

    /** A tap at (fx, fy) of the answer strip (the touch surface under the zone labels). */
    private fun tap(fx: Float, fy: Float) {
        val strip = view(R.id.iv_icon)
        val x = strip.width * fx
        val y = strip.height * fy
        val now = SystemClock.uptimeMillis()
        // Coordinates are relative to the strip. A DOWN and then an UP 50 ms later at the same
        // point are dispatched to it directly.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.settle(100)
    }

    /** Rings at once, answers in (fx, fy): the voice plays and the timer counts; hang-up goes idle and silent. */
    private fun ringsAnswersAndHangsUp(fx: Float, fy: Float, timer: Int, ringtone: Boolean) {
        assertTrue(ringing())
        assertTrue(vibrating())
        // The ringtone plays during ringing only when the ring switch was on, as for QQ and
        // WeChat.
        assertEquals(ringtone, player.isPlaying)
        tap(fx, fy)
        assertFalse(vibrating())
        // Answering hides the strip while the call layout stays shown for talking.
        assertEquals(View.GONE, view(R.id.iv_icon).visibility)
        assertTrue(player.isPlaying)
        // After answering, the last player is the bean's voice, voice_wife, found by its resource
        // id in the data source.
        assertTrue(source, source.contains("${R.raw.voice_wife}"))
        val time = view(timer) as TextView
        assertEquals("00:00", time.text.toString())
        // The timer must go from "00:00" to "00:01" within 3 s.
        assertTrue(AppHost.settleUntil(3000) { time.text.toString() == "00:01" })
        view(R.id.iv_hang_up).performClick()
        AppHost.settle(100)
        assertFalse(ringing())
        assertFalse(player.isPlaying)
    }

    @Test
    fun huaweiCall() {
        create("华为来电", "是否振动")
        assertEquals("call_huawei_page/{callInfoBean}", AppHost.route(activity))
        assertEquals("10086", (view(R.id.tv_phone) as TextView).text.toString())
        assertEquals("北京", (view(R.id.tv_name) as TextView).text.toString())
        // Huawei answers in the lower right of the strip.
        ringsAnswersAndHangsUp(0.9f, 0.75f, R.id.tv_time, ringtone = false)
    }

    @Test
    fun xiaomiCall() {
        create("小米来电", "是否振动")
        assertEquals("call_xiaomi_page/{callInfoBean}", AppHost.route(activity))
        // Xiaomi answers in the lower middle.
        ringsAnswersAndHangsUp(0.5f, 0.75f, R.id.tv_time, ringtone = false)
    }

    @Test
    fun oppoCall() {
        create("OPPO来电", "是否振动")
        assertEquals("call_oppo_page/{callInfoBean}", AppHost.route(activity))
        ringsAnswersAndHangsUp(0.9f, 0.75f, R.id.tv_time, ringtone = false)
    }

    @Test
    fun vivoCall() {
        create("vivo来电", "是否振动")
        assertEquals("call_vivo_page/{callInfoBean}", AppHost.route(activity))
        // vivo answers at the bottom middle, at 0.9 of the strip height.
        ringsAnswersAndHangsUp(0.5f, 0.9f, R.id.tv_time, ringtone = false)
    }

    @Test
    fun qqCall() {
        create("QQ来电", "是否振动", "是否响铃")
        assertEquals("call_qq_page/{callInfoBean}", AppHost.route(activity))
        assertEquals("10086", (view(R.id.tv_phone) as TextView).text.toString())
        assertTrue(source.contains("${R.raw.qq_ring}"))
        // QQ and WeChat show their timer in tv_call_name, and their ringtone plays while ringing.
        ringsAnswersAndHangsUp(0.9f, 0.75f, R.id.tv_call_name, ringtone = true)
    }

    @Test
    fun weChatCall() {
        create("微信来电", "是否振动", "是否响铃")
        assertEquals("call_wx_page/{callInfoBean}", AppHost.route(activity))
        assertTrue(source.contains("${R.raw.weixin_ring}"))
        // WeChat answers near the top right, at 0.1 of the strip height.
        ringsAnswersAndHangsUp(0.9f, 0.1f, R.id.tv_call_name, ringtone = true)
    }

    @Test
    fun declineRingsAgainAfterTheDelayUntilTheRepeatCountRunsOut() {
        // With a 3 s delay and 1 repeat, the screen rings twice in all: once after the delay, and
        // once more after a decline.
        create("华为来电") {
            item("延迟呼叫", "3秒")
            item("连续呼叫次数", "1次")
        }
        assertTrue(stillWaiting())
        assertTrue(ringsWithin(10000))
        tap(0.5f, 0.75f)
        assertTrue("the middle third neither answers nor declines", ringing())
        // A tap in the left third declines, and the delay starts over before the repeat.
        tap(0.1f, 0.75f)
        assertTrue(stillWaiting())
        assertTrue(ringsWithin(10000))
        tap(0.1f, 0.75f)
        // The one repeat is used up, so a second decline leaves the screen idle.
        assertFalse(ringsWithin(4000))
    }

    @Test
    fun aChosenTimeRingsThenAndAPastOneAtOnce() {
        // A time 3 s ahead makes the screen wait and then ring.
        open { CallHuaweiPageDestination.buildRoute(bean(atTime = System.currentTimeMillis() + 3000)) }
        assertTrue(stillWaiting())
        assertTrue(ringsWithin(10000))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        // A time one minute in the past rings with no wait.
        activity.navController!!.toDestinationsNavigator().navigate(CallXiaomiPageDestination.buildRoute(bean(atTime = System.currentTimeMillis() - 60_000)))
        AppHost.settle(100)
        assertTrue(ringing())
    }

    @Test
    fun qqWaitsTheDelayAndTheChosenTime() {
        // The bean is built untimed with a 3 s delay, and only then is atTime set to 0L. The delay
        // alone must hold the ring back.
        open { CallQqPageDestination.buildRoute(bean(atTime = null, delay = 3000).apply { atTime = 0L }) }
        assertTrue(stillWaiting())
        assertTrue(ringsWithin(10000))
        tap(0.1f, 0.75f)
        assertFalse("the left half declines", ringing())
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        // The second bean has no delay and a time 3 s ahead, so the chosen time alone must hold
        // the ring back.
        activity.navController!!.toDestinationsNavigator().navigate(CallQqPageDestination.buildRoute(bean(atTime = System.currentTimeMillis() + 3000)))
        assertTrue(stillWaiting())
        assertTrue(ringsWithin(10000))
    }

    @Test
    fun vivoAndWeChatDeclineZones() {
        create("vivo来电")
        // On vivo a tap in the middle does nothing, and a tap near the top middle declines.
        tap(0.5f, 0.5f)
        assertTrue(ringing())
        tap(0.5f, 0.1f)
        assertFalse(ringing())
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        // After back from the call screen, "返回" leaves the call-info page so the WeChat tile can
        // be opened.
        AppHost.click("返回")
        AppHost.click("微信来电")
        AppHost.type("名称", "10086")
        AppHost.click("创建")
        // On WeChat a tap near the top left declines.
        tap(0.1f, 0.1f)
        assertFalse(ringing())
    }

    @Test
    fun backLeavesTheScreenSilentAndRestoresTheWindow() {
        create("QQ来电", "是否振动", "是否响铃")
        assertTrue(player.isPlaying && vibrating())
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertEquals("call_info_page/{page}", AppHost.route(activity))
        assertFalse(player.isPlaying)
        // Leaving the screen must release its player, which is seen as the END state, not just
        // stop it.
        assertEquals("the page's player is released", ShadowMediaPlayer.State.END, players.last().second.state)
        assertFalse(vibrating())
        // The hide-navigation flag must be cleared from the decor view after leaving.
        assertEquals(0, activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
