/*
 * Robolectric tests that drive the call-setup page through AppHost taps and typing, one tile per
 * test. Each test opens a tile from the main page, fills fields or dialogs, and taps "创建". It then
 * reads the resulting CallInfoBean out of the current back stack entry to check that every setting
 * reached the call screen. File, album and camera pickers are answered with
 * shadowOf(activity).receiveResult. The Ringtones provider keeps every cursor it hands out, so a
 * test can count ringtone reads and check that each cursor was closed.
 */
package com.ps.virtualcall

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.viewmodel.CallInfoVm
import kotlinx.coroutines.job
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import navargs.CallInfoNavArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class CallInfoTest {
    /**
     * Each test starts from app.mainPage(), which hands back the MainActivity showing the main
     * page.
     */
    @get:Rule
    val app = AgreedApp()

    /**
     * The route check fails the test early if the tile did not land on the call-info pattern, so
     * later taps cannot act on the wrong page.
     */
    private fun callInfo(tile: String): MainActivity {
        val activity = app.mainPage()
        AppHost.click(tile)
        assertEquals("call_info_page/{page}", AppHost.route(activity))
        return activity
    }

    /** The bean that "创建" handed to the call screen it opened. */
    private fun bean(activity: MainActivity): CallInfoBean =
        CallInfoNavArgs.callInfoNavType.safeGet(activity.navController!!.currentBackStackEntry!!.arguments, "callInfoBean")!!

    /**
     * Returns null when no toast was shown or when its view is not a TextView, because of the safe
     * cast.
     */
    private fun toast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun eachTileOpensItsStyle() {
        Robolectric.setupContentProvider(Ringtones::class.java, "media")
        // The cursor list lives in the companion object, so it is cleared before this test counts
        // reads.
        Ringtones.cursors.clear()
        val activity = app.mainPage()
        // Each tile is paired with the integer "page" argument it must put on the call-info route,
        // 1 through 6.
        val styles = listOf("华为来电" to 1, "小米来电" to 2, "OPPO来电" to 3, "vivo来电" to 4, "QQ来电" to 5, "微信来电" to 6)
        for ((tile, page) in styles) {
            AppHost.click(tile)
            assertEquals(page, activity.navController!!.currentBackStackEntry!!.arguments!!.getInt("page"))
            val texts = AppHost.texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("通话信息", "名称", "通话音频", "延迟呼叫", "是否定时呼叫", "连续呼叫次数", "是否振动", "是否通话外放", "是否响铃", "创建")))
            // The address field appears only for pages below 5. For example, QQ is page 5, so 5 <
            // 5 is false and "号码归属地" must be absent.
            assertEquals(tile, page < 5, texts.contains("号码归属地"))
            AppHost.toggle("是否响铃")
            // After the ring switch is on, QQ and WeChat must show their own default ringtone
            // label and the other four must show "系统铃声".
            val ring = when (page) { 5 -> "qq默认铃声"; 6 -> "微信默认铃声"; else -> "系统铃声" }
            assertTrue(AppHost.texts().contains("铃声"))
            assertTrue(AppHost.texts().contains(ring))
            // The cursor count is taken before the ringtone dialog opens and is confirmed, so any
            // extra query made by recomposition would raise it.
            val read = Ringtones.cursors.size
            AppHost.row("铃声")
            AppHost.click("确定")
            assertEquals("the page composed again reads no ringtones again", read, Ringtones.cursors.size)
            AppHost.click("返回")
            assertEquals("main_page", AppHost.route(activity))
        }
        // After all six tiles, at least one ringtone cursor must have been read, and every cursor
        // must be closed.
        assertTrue(Ringtones.cursors.isNotEmpty() && Ringtones.cursors.all { it.isClosed })
    }

    @Test
    fun createHandsEverySettingToTheCallScreen() {
        val activity = callInfo("华为来电")
        AppHost.type("名称", "10086")
        AppHost.type("号码归属地", "北京")
        AppHost.row("延迟呼叫")
        // Picking "3秒" here is later checked as delayTime 3000L, and "3次" as repeatCount 3.
        AppHost.click("3秒")
        AppHost.click("确定")
        AppHost.row("连续呼叫次数")
        AppHost.click("3次")
        AppHost.click("确定")
        AppHost.toggle("是否振动")
        AppHost.toggle("是否通话外放")
        AppHost.row("通话音频")
        AppHost.toggle("快回公司加班")
        AppHost.click("确定")
        // This is the same CallInfoVm instance the page uses, because it is scoped to the current
        // back stack entry.
        val vm = ViewModelProvider(activity.navController!!.currentBackStackEntry!!)[CallInfoVm::class.java]
        // With every dialog closed, the view model's scope must hold no child coroutine still
        // collecting.
        assertEquals("no collector outlives its composition", 0, vm.viewModelScope.coroutineContext.job.children.count())
        AppHost.click("创建")
        assertEquals("call_huawei_page/{callInfoBean}", AppHost.route(activity))
        val bean = bean(activity)
        assertEquals("10086", bean.phone)
        assertEquals("北京", bean.address)
        assertEquals(3000L, bean.delayTime)
        assertEquals(3, bean.repeatCount)
        assertTrue(bean.vibrate && bean.outPlay)
        // Ringing and the timed call were never switched on, so both flags stay false.
        assertFalse(bean.ring || bean.atTimeChecked)
        assertEquals(R.raw.voice_overtime, bean.voice)
        // No avatar was picked, so the bean carries the default head image resource.
        assertEquals(R.drawable.phone_default_img, bean.headIcon)
        // A system back from the call screen must return to the call-info page, not to the main
        // page.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertEquals("call_info_page/{page}", AppHost.route(activity))
    }

    @Test
    fun emptyFieldsAreRefusedWithAToast() {
        val activity = callInfo("华为来电")
        AppHost.click("创建")
        // Validation checks the name first. Only once a name is typed does the address check give
        // the second toast.
        assertEquals("请输入号码或联系人", toast())
        AppHost.type("名称", "10086")
        AppHost.click("创建")
        assertEquals("请输入号码归属地", toast())
        // Both refusals leave the route on the call-info page.
        assertEquals("call_info_page/{page}", AppHost.route(activity))
        AppHost.click("返回")
        // The QQ page has no address field, so a name alone lets "创建" navigate.
        AppHost.click("QQ来电")
        AppHost.type("名称", "老王")
        AppHost.click("创建")
        assertEquals("call_qq_page/{callInfoBean}", AppHost.route(activity))
        // QQ's bean carries its default ringtone resource even though the ring switch was left
        // off.
        assertEquals(R.raw.qq_ring, bean(activity).ringId)
    }

    @Test
    fun timedCallTimeReachesTheBean() {
        val activity = callInfo("微信来电")
        AppHost.type("名称", "老王")
        AppHost.toggle("是否定时呼叫")
        // The timed-call switch reveals two more text inputs. This assumes they are the last two
        // SetText nodes in semantics order: hours first, then minutes.
        val fields = AppHost.semantics().filter { it.config.getOrNull(SemanticsActions.SetText) != null }.takeLast(2)
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("23"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("59"))
        AppHost.settle()
        AppHost.click("确定")
        assertTrue(AppHost.texts().toString(), AppHost.texts().containsAll(listOf("定时呼叫时间", "23:59")))
        AppHost.click("创建")
        // The expected time is today's local midnight plus 23 h 59 min, that is (23 * 60 + 59) *
        // 60_000 = 86,340,000 ms after midnight.
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val bean = bean(activity)
        assertTrue(bean.atTimeChecked)
        assertEquals(midnight + (23 * 60 + 59) * 60_000L, bean.atTime)
    }

    @Test
    fun importedVoiceAndPickedAvatarReachTheBean() {
        // Both media permissions are granted up front, so the import and album taps lead straight
        // to a started activity that answer() can reply to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = callInfo("QQ来电")
        // Only the file's path is checked in the bean; its 16 zero bytes just make the file exist.
        val audio = File(activity.cacheDir, "mine.mp3").apply { writeBytes(ByteArray(16)) }
        AppHost.row("通话音频")
        AppHost.toggle("快回公司加班")
        AppHost.click("导入音频")
        answer(activity, audio)
        AppHost.click("确定")
        // Importing audio must not change the voice already chosen in the dialog.
        assertTrue("the import keeps the chosen voice", AppHost.texts().contains("快回公司加班"))
        AppHost.row("通话音频")
        // Importing the same file a second time must not add a second "mine.mp3" row.
        val once = AppHost.texts().count { it == "mine.mp3" }
        AppHost.click("导入音频")
        answer(activity, audio)
        assertEquals(once, AppHost.texts().count { it == "mine.mp3" })
        AppHost.toggle("mine.mp3")
        AppHost.click("确定")
        val head = File(activity.cacheDir, "head.png")
        head.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        AppHost.row("通话头像")
        AppHost.click("相册")
        answer(activity, head)
        AppHost.type("名称", "老王")
        AppHost.click("创建")
        val bean = bean(activity)
        // A chosen imported voice clears the resource id to 0 and carries the file path instead. A
        // picked avatar does the same with headIcon null and headIconPath set.
        assertEquals(0, bean.voice)
        assertEquals(audio.path, bean.voicePath)
        assertNull(bean.headIcon)
        assertEquals(head.path, bean.headIconPath)
    }

    @Test
    fun theCameraComesAfterThePermissionExplanationAndItsPhotoIsTheAvatar() {
        val activity = callInfo("华为来电")
        AppHost.row("通话头像")
        AppHost.click("拍照")
        // Tapping "拍照" first shows the permission explanation dialog; no permission is requested
        // until "确定" is tapped.
        assertTrue(AppHost.texts().contains("我们需要您的相机权限进行拍照上传头像"))
        AppHost.click("确定")
        val asked = shadowOf(activity).lastRequestedPermission
        // Only the camera permission is requested.
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The permission result is delivered to the activity by hand, since Robolectric does not
        // answer the request itself.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        AppHost.settle()
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The photo is written to cacheDir/head/ under the last path segment of the EXTRA_OUTPUT
        // URI. The result then carries null data, because the picture is expected at that output
        // location.
        File(activity.cacheDir, "head/${photo.lastPathSegment}").outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        AppHost.settle()
        // This drains every activity still queued and checks that none is a second capture.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
        AppHost.type("名称", "10086")
        AppHost.type("号码归属地", "北京")
        AppHost.click("创建")
        val bean = bean(activity)
        assertNull(bean.headIcon)
        // The avatar path is the capture file, whose name ends in ".jpeg".
        assertTrue(bean.headIconPath!!, bean.headIconPath!!.endsWith(".jpeg"))
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertEquals("call_info_page/{page}", AppHost.route(activity))
        // Returning to the page must not launch the camera again.
        assertNull("back on the page, the camera stays shut", shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aVoiceIsPreviewedAndTheDialogStopsIt() {
        val players = mutableListOf<MediaPlayer>()
        // Every fake media item reports 60 s, so a preview is still playing when it is checked.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        callInfo("华为来电")
        AppHost.row("通话音频")
        // This taps the control in the voice row that carries no toggle state, so the row's
        // selection control is left alone.
        AppHost.rowControl("你的快递到了") { it.config.getOrNull(SemanticsProperties.ToggleableState) == null }
        // single() also asserts that exactly one player was created for the preview.
        assertTrue(players.single().isPlaying)
        // Cancelling the dialog must stop the preview.
        AppHost.click("取消")
        assertFalse(players.single().isPlaying)
    }

    /**
     * Consumes the next started-for-result intent and replies RESULT_OK with the file's URI. It
     * settles afterwards so the page has handled the result before the next step.
     */
    private fun answer(activity: Activity, file: File) {
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        AppHost.settle()
    }

    @Test
    fun aRecordingNeedsANameAndJoinsTheVoiceList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        callInfo("微信来电")
        AppHost.row("通话音频")
        AppHost.toggle("快回公司加班")
        AppHost.click("新增录音")
        // Confirming the recording dialog with an empty name gives a toast, and recording must not
        // start.
        AppHost.click("确定")
        assertEquals("请输入文件名称", toast())
        assertFalse(AppHost.texts().contains("正在录音..."))
        AppHost.click("新增录音")
        // The file-name field is taken to be the last SetText node on screen.
        AppHost.semantics().last { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("会议"))
        AppHost.settle()
        AppHost.click("确定")
        assertTrue(AppHost.texts().contains("正在录音..."))
        AppHost.click("停止")
        // Stopping adds the recording as "<name>.amr" to the voice list.
        assertTrue(AppHost.texts().toString(), AppHost.texts().contains("会议.amr"))
        AppHost.click("确定")
        assertTrue("the new recording keeps the chosen voice", AppHost.texts().contains("快回公司加班"))
    }
}

/** The system ringtones, as the media store hands them to RingtoneManager; keeps each cursor it gives. */
class Ringtones : ContentProvider() {
    /**
     * Answers every query with a one-row cursor: column "_id" holds 1L and every other requested
     * column holds "系统铃声". The projection must be non-null. Each cursor is recorded before it is
     * returned.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
        MatrixCursor(projection).apply { addRow(projection!!.map { if (it == "_id") 1L else "系统铃声" }) }.also { cursors += it }
    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    /**
     * Writes are not stored: insert returns null, and delete and update report 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /**
         * The list is shared by all instances and persists until cleared.
         */
        val cursors = mutableListOf<Cursor>()
    }
}
