/*
 * Robolectric tests of the income-voice page, reached from the main page's "到账语音" tile. Typing an
 * amount and pressing play builds one mp3 from asset clips and plays it through the shared
 * AudioPlayerHolder. The tests also cover the empty-amount refusal, the amount-to-spoken-Chinese
 * conversion and the input filter on the amount field. Each test resets AudioPlayerHolder.current
 * in start, because that holder outlives a single test.
 */
package com.ps.virtualcall

import com.ps.virtualcall.util.AudioPlayerHolder
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class IncomeTest {
    @get:Rule
    val app = AgreedApp()

    @Before
    fun start() {
        // current is static and survives between tests, so clearing it lets the assertNull and
        // assertSame checks see only this test's playback task.
        AudioPlayerHolder.current = null
        // ShadowMediaPlayer needs media info for a data source before it can prepare it; every
        // source here reports a 60 000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    private fun incomePage(): MainActivity {
        val activity = app.mainPage()
        AppHost.click("到账语音")
        assertEquals("income_page", AppHost.route(activity))
        return activity
    }

    /**
     * Reads each named mp3 asset in order and joins the raw bytes, since the built file is
     * expected to be a plain concatenation of clips.
     */
    private fun clips(vararg names: String): ByteArray =
        names.map { name -> RuntimeEnvironment.getApplication().assets.open("$name.mp3").use { it.readBytes() } }
            .reduce { a, b -> a + b }

    @Test
    fun playBuildsTheSpokenAmountAndPlaysItOnce() {
        val activity = incomePage()
        AppHost.type("金额", "105")
        AppHost.click("播放")
        // Playback starts asynchronously, so the test settles until the holder's player is
        // actually playing.
        assertTrue(AppHost.settleUntil { AudioPlayerHolder.current?.mediaPlayer?.isPlaying == true })
        val task = AudioPlayerHolder.current!!
        assertEquals("W-105", task.text)
        val built = File(activity.externalCacheDir ?: activity.cacheDir, "xxx.mp3").readBytes()
        // "105" with the WeChat source gives the text "W-105" and the clips income_wx, then 一百零五
        // spoken as one, hundred, zero, five, then yuan.
        assertArrayEquals(clips("income_wx", "one", "hundred", "zero", "five", "yuan"), built)
        // A second press while the same task is playing must not replace the holder's task.
        AppHost.click("播放")
        assertSame(task, AudioPlayerHolder.current)
        AppHost.click("返回")
        assertEquals("main_page", AppHost.route(activity))
        // Leaving the page releases the task's player.
        assertNull(task.mediaPlayer)
    }

    @Test
    fun alipayAmountStartsWithItsOwnClip() {
        incomePage()
        AppHost.click("微信")
        AppHost.click("支付宝")
        AppHost.type("金额", "3.5")
        AppHost.click("播放")
        // This waits only until a player exists, not until it plays.
        assertTrue(AppHost.settleUntil { AudioPlayerHolder.current?.mediaPlayer != null })
        assertEquals("Z-3.5", AudioPlayerHolder.current!!.text)
    }

    @Test
    fun emptyAmountIsRefused() {
        incomePage()
        AppHost.click("播放")
        assertEquals("请输入金额", (ShadowToast.getLatestToast().view as android.widget.TextView).text)
        assertNull(AudioPlayerHolder.current)
    }

    @Test
    fun amountsAreSpokenWithUnitsAndZeros() {
        // Worked cases: "10" drops the leading 一; "10010" keeps one 零 for the gap between 万 and 十;
        // "12.50" drops the trailing zero; "8." drops the bare point.
        val cases = mapOf(
            "0" to "零", "7" to "七", "10" to "十", "15" to "十五", "105" to "一百零五", "110" to "一百一十",
            "1000" to "一千", "1001" to "一千零一", "10010" to "一万零一十", "100000" to "十万",
            "120000000" to "一亿二千万", "100000001" to "一亿零一", "3.5" to "三点五", "0.05" to "零点零五",
            "12.50" to "十二点五", "8." to "八",
        )
        // The amount doubles as the failure message, so a failing case names its input.
        cases.forEach { (amount, spoken) -> assertEquals(amount, spoken, AudioPlayerHolder.toSpoken(amount)) }
    }

    @Test
    fun theAmountFieldTakesDigitsAndTwoDecimals() {
        incomePage()
        // Each typed text goes through the field's filter. The asserts expect the decimals cut to
        // two, the text up to the first letter kept, and a ten-digit entry shortened to nine
        // digits.
        AppHost.type("金额", "12.345")
        assertTrue(AppHost.texts().contains("12.34"))
        AppHost.type("金额", "12a")
        assertTrue(AppHost.texts().contains("12"))
        AppHost.type("金额", "1a2b")
        assertTrue(AppHost.texts().toString(), AppHost.texts().contains("1"))
        AppHost.type("金额", "1234567890")
        assertTrue(AppHost.texts().contains("123456789"))
    }
}
