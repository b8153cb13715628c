/*
 * Robolectric tests of the main page. They cover the home tab's tiles, titles that depend on the
 * MAIN_CHANNEL manifest value, bottom-bar tab switching and the dark-mode setting. The dark-mode
 * test checks that the setting reaches StoreFlows, the activity's view model and the MMKV key
 * "store-v2". The contact dialog copies the number to the clipboard, and the agreement rows open
 * the shared web page route. All interaction goes through AppHost, which finds views by their
 * visible text.
 */
package com.ps.virtualcall

import android.content.ClipboardManager
import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import com.ps.virtualcall.util.AppLazies
import com.ps.virtualcall.util.Store
import com.ps.virtualcall.util.StoreFlows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MainPageTest {
    @get:Rule
    val app = AgreedApp()

    /**
     * The eight home tiles expected for the default channel.
     */
    private val homeTiles = listOf("微信来电", "QQ来电", "华为来电", "小米来电", "OPPO来电", "vivo来电", "到账语音", "低电量")

    @Test
    fun homeTabShowsTheEightTiles() {
        app.mainPage()
        // The full text list is the failure message, so a missing label is easy to spot.
        assertTrue(AppHost.texts().toString(), AppHost.texts().containsAll(homeTiles + listOf("虚拟来电", "首页", "我的")))
    }

    @Test
    fun oppoChannelShowsTheOtherTitles() {
        val context = RuntimeEnvironment.getApplication()
        // MAIN_CHANNEL is written into the package's manifest metadata before the page starts.
        // With "oppo", the Huawei, Xiaomi, OPPO and vivo tiles become four numbered style tiles.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData.putString("MAIN_CHANNEL", "oppo")
        app.mainPage()
        val texts = AppHost.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("微信来电", "QQ来电", "来电样式一", "来电样式二", "来电样式三", "来电样式四", "到账语音", "低电量")))
        assertFalse(texts.contains("华为来电"))
    }

    @Test
    fun bottomBarSwitchesTabs() {
        app.mainPage()
        AppHost.click("我的")
        val mine = AppHost.texts()
        assertTrue(mine.toString(), mine.containsAll(listOf("深色模式", "跟随系统", "联系我们", "用户协议", "隐私政策", "版本号(1.0)")))
        assertFalse(mine.contains("微信来电"))
        AppHost.click("首页")
        assertTrue(AppHost.texts().contains("微信来电"))
    }

    @Test
    fun darkModeChoiceIsAppliedAndSaved() {
        val activity = app.mainPage()
        AppHost.click("我的")
        AppHost.click("深色模式")
        AppHost.click("开启")
        // The store flow already holds the choice right after the click. The view model's flow and
        // the saved bytes update later, hence the settleUntil waits.
        assertEquals(true, StoreFlows.storeFlow.value.enableDarkTheme)
        assertTrue(AppHost.settleUntil { activity.viewModel.darkThemeFlow.value == true }) // what AppTheme follows
        assertTrue(AppHost.settleUntil { AppLazies.getMmkv().getBytes("store-v2", null) != null })
        // The saved bytes are decoded with the same format and Store serializer that the app uses,
        // so this checks what a later start would read.
        val saved = AppLazies.getStore().decodeFromByteArray(Store.serializer(), AppLazies.getMmkv().getBytes("store-v2", null)!!)
        assertEquals(true, saved.enableDarkTheme)
        assertTrue(AppHost.texts().contains("开启"))
        // A second main page started after the save must pick up dark mode from storage.
        val next = app.mainPage() // the next start follows the stored choice
        assertTrue(AppHost.settleUntil { next.viewModel.darkThemeFlow.value == true })
    }

    @Test
    fun contactDialogCopiesTheNumberOrCloses() {
        val activity = app.mainPage()
        AppHost.click("我的")
        AppHost.click("联系我们")
        assertTrue(AppHost.texts().contains("客服电话：1234567890"))
        AppHost.click("复制")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the bare number is copied, without the label text shown in the dialog.
        assertEquals("1234567890", clipboard.primaryClip!!.getItemAt(0).text)
        // ToastHelper posts the toast to the main looper, so the test settles until it appears.
        assertTrue(AppHost.settleUntil { (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() == "复制成功" })
        // Copying also closes the dialog.
        assertFalse(AppHost.texts().contains("客服电话：1234567890"))
        // The dialog is opened again, this time through AppHost.row, to check that the close
        // button also dismisses it.
        AppHost.row("联系我们")
        AppHost.click("关闭")
        assertFalse(AppHost.texts().contains("客服电话：1234567890"))
    }

    @Test
    fun agreementRowsOpenWebPage() {
        val activity = app.mainPage()
        AppHost.click("我的")
        AppHost.click("用户协议")
        assertEquals("web_page/{webParams}", AppHost.route(activity))
        assertTrue(AppHost.texts().contains("用户协议"))
        // Exactly one WebView must exist across all window roots.
        val webView = AppHost.windowRoots().flatMap { AppHost.views(it) }.filterIsInstance<WebView>().single()
        assertEquals("https://app.example/legel/user_agreement/esc_user_agreement.html", shadowOf(webView).lastLoadedUrl)
        AppHost.click("返回")
        // After returning, the privacy row opens the same web route showing its own title.
        AppHost.row("隐私政策")
        assertTrue(AppHost.texts().contains("隐私政策"))
        assertEquals("web_page/{webParams}", AppHost.route(activity))
    }
}
