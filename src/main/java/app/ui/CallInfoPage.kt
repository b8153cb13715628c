/*
 * Builds the settings screen for one simulated call, including avatar, name, voice clip, delay,
 * timed start, repeat count, vibration, speaker, ringing and ringtone, and creates the call from
 * them. Values that the call uses live in CallInfoVm, while dialog visibility and permission
 * bookkeeping are local remembered state. Each action that needs a permission takes one path: a
 * click emits true into a request flow, or opens an explanation dialog whose confirm emits it. A
 * collector then either runs the action or marks it pending and asks for the permission, and a
 * grant-keyed effect resumes it. The MainActivity extensions at the end do the emitting from the
 * activity's lifecycleScope.
 */
package app.ui

import android.graphics.BitmapFactory
import android.icu.text.SimpleDateFormat
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Ref
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.rememberPermissionState
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.model.CallInfoBean
import com.ps.virtualcall.model.RingBean
import com.ps.virtualcall.model.VoiceBean
import com.ps.virtualcall.ui.SelectAudio
import com.ps.virtualcall.ui.SelectPicture
import com.ps.virtualcall.ui.TakePhoto
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import com.ps.virtualcall.viewmodel.CallInfoVm
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ui.component.SettingItem
import ui.component.AdvancedTimePickerExample
import ui.component.TextSwitch

/**
 * Settings page for one simulated call. page decides the ringtone source (4 or below: system
 * ringtones, 5: one bundled sound, above 5: another) and whether the address field is shown
 * (below 5 only).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun CallInfoPage(page: Int) {
    // The cast makes the page usable only when hosted by MainActivity; it provides the emit
    // helpers, lifecycleScope and the theme view model read by the create button.
    val activity = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    // The view model holds every value the call is built from, along with the voice list and
    // recording state, so these outlive the page's own remembered state.
    val vm: CallInfoVm = viewModel()
    // Starts as the bundled default head, so the avatar row has a bitmap to draw before anything
    // is picked; ImagePickResultHandler replaces both this and avatarPath.
    val avatarBitmap = remember { mutableStateOf<android.graphics.Bitmap?>(BitmapFactory.decodeResource(activity.resources, R.mipmap.default_head)) }
    val avatarPath = remember { mutableStateOf<String?>(null) }
    val importedAudioUri = remember { mutableStateOf<Uri?>(null) }
    var showRingDialog by remember { mutableStateOf(false) }
    val showVoiceDialog = remember { mutableStateOf(false) }
    val showDelayDialog = remember { mutableStateOf(false) }
    var showPermissionDialog by remember { mutableStateOf(false) }
    // The code of the permission whose explanation dialog is open; 0 until a click sets one of 1
    // to 4.
    val permissionRequest = remember { mutableIntStateOf(0) }
    val showAvatarDialog = remember { mutableStateOf(false) }

    // Requests that need a permission first; null clears a handled request. Remembered, so the
    // clicks of every composition reach the one collector of each.
    val cameraFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val recordFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val audioFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val pictureFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    // The picked or taken picture is copied to a file, whose path the call screen decodes; an
    // imported audio file is added to the voice list.
    val pickedImage = ImagePickResultHandler(avatarBitmap, avatarPath, activity)
    // SelectPicture and TakePhoto both feed the same handler, so a gallery pick and a camera shot
    // update the avatar the same way.
    val pictureLauncher = rememberLauncherForActivityResult(SelectPicture()) { pickedImage(it) }
    // The audio launcher takes its handler directly rather than through a lambda; the handler
    // receives importedAudioUri and vm so it can record the import and add it to the voice list.
    val audioLauncher = rememberLauncherForActivityResult(SelectAudio(), VoiceFilePickHandler(importedAudioUri, activity, vm))
    val cameraLauncher = rememberLauncherForActivityResult(TakePhoto.instance) { pickedImage(it) }

    // From API 33, reading images and audio are separate permissions. Below that, both lines yield
    // READ_EXTERNAL_STORAGE, so granting one also grants the other.
    val imagePermission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
    val audioPermission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE"

    // Pending flags use rememberSaveable so that a request made just before an activity recreation
    // is still known when the grant effect runs afterwards.
    val cameraPending = rememberSaveable { mutableStateOf(false) }
    val recordPending = rememberSaveable { mutableStateOf(false) }
    val audioPending = rememberSaveable { mutableStateOf(false) }
    val picturePending = rememberSaveable { mutableStateOf(false) }

    val imagePermissionState = rememberPermissionState(imagePermission)
    val audioPermissionState = rememberPermissionState(audioPermission)
    val recordPermissionState = rememberPermissionState("android.permission.RECORD_AUDIO")
    // A multiple-permission state holding only CAMERA, read through allPermissionsGranted rather
    // than status like the other three.
    val cameraPermission = rememberMultiplePermissionsState(arrayListOf("android.permission.CAMERA"))

    val showCountDialog = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    val showRecordDialog = remember { mutableStateOf(false) }
    // This is a blank CallInfoBean that CreateCallAction fills when the call is created.
    val callInfo = remember {
        mutableStateOf(
            CallInfoBean("", "", 0, null, null, null, null, null, 0L, false, null, null, false, false, false, "", 0)
        )
    }

    // Each collector ignores null. On true it either runs the action directly or sets its pending
    // flag and asks for the permission. The matching LaunchedEffect then resumes the action after
    // the grant. The collectors start once when the page is shown and stop when it leaves.
    LaunchedEffect(Unit) {
        // On grant this opens the camera with no input; on denial it marks cameraPending, so the
        // grant effect below can finish the job.
        cameraFlow.collect {
            if (it == true) {
                if (cameraPermission.allPermissionsGranted) {
                    cameraLauncher.launch(null)
                } else {
                    cameraPending.value = true
                    cameraPermission.launchMultiplePermissionRequest()
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        // The audio picker is launched with null input once audio read access is held.
        audioFlow.collect {
            if (it == true) {
                if (audioPermissionState.status.isGranted) {
                    audioLauncher.launch(null)
                } else {
                    audioPending.value = true
                    audioPermissionState.launchPermissionRequest()
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        // Recording needs no launcher: with RECORD_AUDIO granted it opens the dialog that asks for
        // the recording's name.
        recordFlow.collect {
            if (it == true) {
                if (recordPermissionState.status.isGranted) {
                    showRecordDialog.value = true
                } else {
                    recordPending.value = true
                    recordPermissionState.launchPermissionRequest()
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        // Same pattern for the gallery, gated on the image read permission chosen above for this
        // API level.
        pictureFlow.collect {
            if (it == true) {
                if (imagePermissionState.status.isGranted) {
                    pictureLauncher.launch(null)
                } else {
                    picturePending.value = true
                    imagePermissionState.launchPermissionRequest()
                }
            }
        }
    }

    // This is keyed on the grant state, so it runs on first composition and again whenever the
    // grant changes. The cameraPending check keeps it from opening the camera unless this page
    // asked for the permission, and cameraPending is cleared once the request is done, so the page
    // shown again (after back or a recreation) does not open it again. Null is emitted first so
    // the replayed true does not start the camera a second time.
    LaunchedEffect(cameraPermission.allPermissionsGranted) {
        // Example: the camera is tapped without permission, the collector sets cameraPending and
        // asks, and the user grants. The key then changes from false to true, this effect runs,
        // clears the flag and opens the camera once. A denial leaves the key false, so nothing
        // runs and the flag stays set.
        if (cameraPermission.allPermissionsGranted && cameraPending.value) {
            cameraPending.value = false
            activity.emitCameraRequest(cameraFlow, null)
            cameraLauncher.launch(null)
        }
    }
    // Same resume step for the gallery pick, clearing the replayed true before launching.
    LaunchedEffect(imagePermissionState.status.isGranted) {
        if (imagePermissionState.status.isGranted && picturePending.value) {
            picturePending.value = false
            activity.emitPictureRequest(pictureFlow, null)
            pictureLauncher.launch(null)
        }
    }
    // Resumes a recording request by opening the naming dialog rather than starting to record.
    LaunchedEffect(recordPermissionState.status.isGranted) {
        if (recordPermissionState.status.isGranted && recordPending.value) {
            recordPending.value = false
            activity.emitRecordRequest(recordFlow, null)
            showRecordDialog.value = true
        }
    }
    // Unlike the other three effects, this one re-emits true instead of launching the picker
    // itself. The collector then finds the permission granted and launches audioLauncher.
    LaunchedEffect(audioPermissionState.status.isGranted) {
        // Re-emitting true replaces the replayed value with a fresh request; the collector above,
        // now seeing the grant, calls audioLauncher.launch.
        if (audioPermissionState.status.isGranted && audioPending.value) {
            audioPending.value = false
            activity.emitAudioRequest(audioFlow, true)
        }
    }

    val scrollState = rememberScrollState()

    // ringList is built once, on the page's first composition. ringIndex is a position in it, so the
    // list keeps the same order between compositions.
    val ringList = remember {
        val rings = ArrayList<RingBean>()
        // Pages up to 4 list every system ringtone. Pages 5 and above get a single bundled entry
        // with a null uri and a raw resource id, so ringIndex 0 is the only valid choice there.
        if (page <= 4) {
            // With the application context the cursor is this page's own, closed once read.
            val ringtoneManager = RingtoneManager(activity.applicationContext)
            ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE)
            val cursor = ringtoneManager.cursor
            // Each row's cursor position is the index getRingtoneUri expects, so the title and uri
            // of one entry come from the same row.
            while (cursor!!.moveToNext()) {
                // column 1 holds the ringtone title
                val title = cursor.getString(1)
                rings.add(RingBean(
                    title!!,
                    ringtoneManager.getRingtoneUri(cursor.position), 0))
            }
            cursor.close()
        } else if (page == 5) {
            rings.add(RingBean("qq默认铃声", null, R.raw.qq_ring))
        } else {
            rings.add(RingBean("微信默认铃声", null, R.raw.weixin_ring))
        }
        rings
    }

    // Delay choices in seconds; vm.delayIndex stores a position in this list, which the delay row
    // below reads back.
    val delays = arrayListOf(0, 3, 10, 60)

    // The explanation dialog shown before a permission request. permissionRequest picks both the
    // text and the flow to trigger: 1 camera, 2 picture, 3 record, and any other value audio
    // import (4 is used).
    if (showPermissionDialog) {
        // The dialog text and the flow the confirm button triggers are chosen by the same
        // permissionRequest value, so they always refer to the same permission.
        AlertDialog(text = {
            var text = ""
            when (permissionRequest.intValue) {
                1 -> {
                    text = "我们需要您的相机权限进行拍照上传头像"
                }

                2 -> {
                    text = "我们需要您的相册权限获取图片上传头像"
                }

                3 -> {
                    text = "我们需要您的录音权限录制模拟通话时的对话声音"
                }

                else -> {
                    text = "我们需要您的音频文件权限访问您本地的音频用以模拟通话时的对话声音"
                }
            }
            Text(text = text)
        }, title = {
            Text(text = "权限申请")
        }, onDismissRequest = { showPermissionDialog = false }, confirmButton = {
            TextButton(onClick = {
                showPermissionDialog = false
                when (permissionRequest.intValue) {
                    // Confirming only emits a request; the collector then sees the permission
                    // missing and starts the system request, which is why this dialog comes first.
                    1 -> {
                        activity.emitCameraRequest(cameraFlow, true)
                    }

                    2 -> {
                        activity.emitPictureRequest(pictureFlow, true)
                    }

                    3 -> {
                        activity.emitRecordRequest(recordFlow, true)
                    }

                    else -> {
                        activity.emitAudioRequest(audioFlow, true)
                    }
                }
            }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = { showPermissionDialog = false }) {
                Text(text = "取消")
            }
        })
    }

    // Both buttons only close the dialog; a choice takes effect as soon as its row is tapped.
    if (showDelayDialog.value) {
        AlertDialog(onDismissRequest = {
            showDelayDialog.value = false
        }, confirmButton = {
            TextButton(onClick = { showDelayDialog.value = false }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = { showDelayDialog.value = false }) {
                Text(text = "取消")
            }
        }, title = {
            Text(text = "延迟呼叫")
        }, text = {
            LazyColumn {
                // Each row carries its index and value, which go into two separate view-model
                // fields.
                itemsIndexed(delays) { index, item ->
                    Text(text = "${item}秒", modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Example: tapping "10秒" sets delayIndex to 2, which the row reads
                            // back as delays[2], and delaySeconds to 10, the value the call uses.
                            vm.delayIndex.intValue = index
                            vm.delaySeconds.longValue = item.toLong()
                        }
                        .padding(8.dp))
                }
            }
        })
    }

    val scope = rememberCoroutineScope()

    if (showAvatarDialog.value) {
        // Confirm and dismiss are both used as choices here: confirm picks from the gallery and
        // dismiss takes a photo, while tapping outside closes the dialog with no action.
        AlertDialog(onDismissRequest = {
            showAvatarDialog.value = false
        }, confirmButton = {
            TextButton(onClick = {
                showAvatarDialog.value = false
                if (imagePermissionState.status.isGranted) {
                    // With the permission already held, the explanation dialog is skipped and the
                    // request goes straight to the collector.
                    activity.emitPictureRequest(pictureFlow, true)
                } else {
                    // Code 2 makes the explanation dialog show the album text and, on confirm,
                    // emit to pictureFlow.
                    permissionRequest.intValue = 2
                    showPermissionDialog = true
                }
            }) {
                Text(text = "相册")
            }
        }, dismissButton = {
            TextButton(onClick = {
                showAvatarDialog.value = false
                if (cameraPermission.allPermissionsGranted) {
                    activity.emitCameraRequest(cameraFlow, true)
                } else {
                    // Code 1 routes the explanation dialog to the camera text and cameraFlow.
                    permissionRequest.intValue = 1
                    showPermissionDialog = true
                }
            }) {
                Text(text = "拍照")
            }
        }, title = {
            Text(text = "通话头像")
        }, text = {
            Text(text = "请选择头像来源")
        })
    }

    // The recordings folder under the app's private files directory is created when missing, on
    // every composition, before it is listed below.
    val file = File(activity.filesDir.path + "/audio")
    if (!file.exists()) {
        file.mkdirs()
    }
    // voiceList is rebuilt on every composition, in this order: recorded files, then
    // presetVoices, then the three bundled clips, and written only when it differs: each write
    // composes the page again. voiceIndex is a position in this combined list, so it is moved to
    // where the chosen voice stands after the rebuild.
    val chosen = vm.voiceList.getOrNull(vm.voiceIndex.intValue)
    val rebuilt = ArrayList<VoiceBean>()
    // File.list returns null when the directory cannot be read, in which case no recorded entries
    // are added.
    val fileNames = file.list()
    if (fileNames != null) {
        for (fileName in fileNames) {
            // outputFile is only read while a recording is in progress. This is how the file still
            // being written is left out.
            if (vm.isRecording.value) {
                // the file still being recorded is left out
                if (vm.outputFile!!.name != File(fileName).name) {
                    val name = File(fileName).name
                    val path = activity.filesDir.path + "/audio/" + fileName
                    // Each recorded entry gets its own remembered selection flag, created per pass
                    // of this loop.
                    val selected = remember { mutableStateOf(false) }
                    rebuilt.add(VoiceBean(name, path, 0, selected))
                }
            } else {
                val name = File(fileName).name
                val path = activity.filesDir.path + "/audio/" + fileName
                val selected = remember { mutableStateOf(false) }
                rebuilt.add(VoiceBean(name, path, 0, selected))
            }
        }
    }
    // pendingVoices sit between the recorded files and the bundled clips, so adding a recording
    // shifts every later index by one.
    rebuilt.addAll(vm.pendingVoices)
    val selected1 = remember { mutableStateOf(false) }
    rebuilt.add(VoiceBean("别给俺媳妇打电话了", null, R.raw.voice_wife, selected1))
    val selected2 = remember { mutableStateOf(false) }
    rebuilt.add(VoiceBean("快回公司加班", null, R.raw.voice_overtime, selected2))
    val selected3 = remember { mutableStateOf(false) }
    rebuilt.add(VoiceBean("你的快递到了", null, R.raw.voice_express, selected3))
    // The comparison is element by element using VoiceBean equality; skipping an unchanged list
    // avoids a write that would compose the page again and loop.
    if (rebuilt != vm.voiceList) {
        vm.voiceList.clear()
        vm.voiceList.addAll(rebuilt)
    }
    // Example: the third bundled clip sits at index 3 with one recording. After a new recording,
    // it is at index 4, and voiceIndex moves to 4. If the chosen voice no longer exists, nothing
    // matches and voiceIndex is left as it was.
    val chosenIndex = vm.voiceList.indexOfFirst { it.path == chosen?.path && it.voiceId == chosen?.voiceId }
    if (chosenIndex >= 0) vm.voiceIndex.intValue = chosenIndex

    // The preview player that the voice rows share; closing the dialog stops it.
    val player = remember { Ref.ObjectRef<MediaPlayer?>() }
    // Every way of closing the voice dialog stops the preview player, so a preview does not keep
    // playing after the dialog is gone.
    if (showVoiceDialog.value) {
        AlertDialog(onDismissRequest = {
            showVoiceDialog.value = false
            player.element?.stop()
        }, confirmButton = {
            TextButton(onClick = {
                showVoiceDialog.value = false
                player.element?.stop()
            }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = {
                showVoiceDialog.value = false
                player.element?.stop()
            }) {
                Text(text = "取消")
            }
        }, title = {
            Text(text = "通话音频")
        }, text = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = "导入音频",
                    color = Color(activity.getColor(R.color.call_action)),
                    modifier = Modifier
                        .border(1.dp, Color(activity.getColor(R.color.purple_200)), RoundedCornerShape(20.dp))
                        .padding(16.dp, 8.dp)
                        .clickable {
                            // Importing follows the same pattern as the other requests: emit when
                            // granted, otherwise open the explanation dialog with code 4.
                            if (audioPermissionState.status.isGranted) {
                                activity.emitAudioRequest(audioFlow, true)
                            } else {
                                permissionRequest.intValue = 4
                                showPermissionDialog = true
                            }
                        })
                Spacer(modifier = Modifier.height(10.dp))
                // isRecording switches this area between the start button and the recording
                // indicator with its stop button, so recording cannot start twice.
                if (!vm.isRecording.value) {
                    Text(
                        text = "新增录音",
                        color = Color(activity.getColor(R.color.call_action)),
                        modifier = Modifier
                            .border(1.dp, Color(activity.getColor(R.color.purple_200)), RoundedCornerShape(20.dp))
                            .padding(16.dp, 8.dp)
                            .clickable {
                                if (recordPermissionState.status.isGranted) {
                                    activity.emitRecordRequest(recordFlow, true)
                                } else {
                                    permissionRequest.intValue = 3
                                    showPermissionDialog = true
                                }
                            })
                } else {
                    Text(text = "正在录音...", color = Color(activity.getColor(R.color.recording)))
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "停止",
                        color = Color(activity.getColor(R.color.call_action)),
                        modifier = Modifier
                            .border(1.dp, Color(activity.getColor(R.color.purple_200)), RoundedCornerShape(20.dp))
                            .padding(16.dp, 8.dp)
                            .clickable { StopRecordingAction(vm)() })
                }
                Spacer(modifier = Modifier.height(10.dp))
                // Rows are drawn from vm.voiceList by index, the same index space voiceIndex uses.
                LazyColumn {
                    // Each row: its checkbox chooses the voice, its play icon previews it.
                    itemsIndexed(vm.voiceList) { index, _ ->
                        VoiceListItem(index, vm, player, activity)
                    }
                }
            }
        })
    }

    // Confirm starts a recording named by recordingName. Cancel clears the name so the next prompt
    // starts empty.
    if (showRecordDialog.value) {
        AlertDialog(onDismissRequest = {
            showRecordDialog.value = false
        }, confirmButton = {
            TextButton(onClick = {
                showRecordDialog.value = false
                StartRecordingAction(showRecordDialog, activity, vm)()
            }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = {
                showRecordDialog.value = false
                vm.recordingName.value = ""
            }) {
                Text(text = "取消")
            }
        }, title = {
            Text(text = "录音名称")
        }, text = {
            OutlinedTextField(
                value = vm.recordingName.value,
                onValueChange = { vm.recordingName.value = it },
                placeholder = { Text(text = "请输入录音名称") },
                singleLine = true
            )
        })
    }

    if (showRingDialog) {
        AlertDialog(onDismissRequest = {
            showRingDialog = false
        }, confirmButton = {
            TextButton(onClick = { showRingDialog = false }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = { showRingDialog = false }) {
                Text(text = "取消")
            }
        }, title = {
            Text(text = "铃声")
        }, text = {
            LazyColumn {
                // Only the index is stored, and it is resolved against ringList both here and when
                // the call is created.
                itemsIndexed(ringList) { i, rb ->
                    Text(text = rb.title, modifier = Modifier
                        .fillMaxWidth()
                        .clickable { vm.ringIndex.intValue = i }
                        .padding(8.dp))
                }
            }
        })
    }

    // Unlike the delay list, repeatCount stores the chosen value itself. Tapping "3次" sets
    // repeatCount to 3.
    val repeatCounts = arrayListOf(0, 1, 3, 5)
    if (showCountDialog.value) {
        AlertDialog(onDismissRequest = {
            showCountDialog.value = false
        }, confirmButton = {
            TextButton(onClick = { showCountDialog.value = false }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = { showCountDialog.value = false }) {
                Text(text = "取消")
            }
        }, title = {
            Text(text = "连续呼叫次数")
        }, text = {
            LazyColumn {
                items(repeatCounts) { count ->
                    Text(text = "${count}次", modifier = Modifier
                        .fillMaxWidth()
                        .clickable { vm.repeatCount.intValue = count }
                        .padding(8.dp))
                }
            }
        })
    }

    // The picker result is cast to TimePickerState and passed to TimePickerConfirmAction, which
    // also receives the flag to close the picker.
    if (showTimePicker.value) {
        // The picked time is stored in atTime as today's date at that time. Dismissing the
        // picker leaves it unchanged.
        AdvancedTimePickerExample({ showTimePicker.value = false }) { time ->
            TimePickerConfirmAction(showTimePicker, vm)(time as TimePickerState)
        }
    }

    // The top bar collapses as the content scrolls up and returns on any scroll down, through the
    // nested-scroll connection on the Scaffold.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(title = { Text(text = "通话信息") }, navigationIcon = {
                Button(onClick = { navController.popBackStack() }) {
                    Text("返回")
                }

            }, scrollBehavior = scrollBehavior)
        }) { contentPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(contentPadding)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // Tapping the avatar opens the source dialog above; the bitmap is cropped to a 40dp
            // circle.
            SettingItem(title = "通话头像", trailing = {
                Image(
                    bitmap = avatarBitmap.value!!.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
            }, onClick = { showAvatarDialog.value = true })
            // The field labelled 名称 writes to vm.phoneNumber.
            OutlinedTextField(
                value = vm.phoneNumber.value,
                onValueChange = { vm.phoneNumber.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "名称") },
                placeholder = { Text(text = "请输入名称") },
                singleLine = true
            )
            // The address field is shown only for pages below 5.
            if (page < 5) {
                OutlinedTextField(
                    value = vm.address.value,
                    onValueChange = { vm.address.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "号码归属地") },
                    placeholder = { Text(text = "请输入号码归属地") },
                    singleLine = true
                )
            }
            // The rebuilt list always ends with the three bundled clips, so it is never empty when
            // this row reads from it.
            SettingItem(
                title = "通话音频",
                text = vm.voiceList[vm.voiceIndex.intValue].title,
                onClick = { showVoiceDialog.value = true })
            // The row shows delays at delayIndex, the same list the delay dialog indexes, followed
            // by the seconds suffix.
            SettingItem(
                title = "延迟呼叫",
                text = delays[vm.delayIndex.intValue].toString() + "秒",
                onClick = { showDelayDialog.value = true })
            // Turning timed calling on opens the time picker straight away. Turning it off keeps
            // the stored atTime.
            TextSwitch(title = "是否定时呼叫", checked = vm.atTimeChecked.value) { checked: Boolean ->
                vm.atTimeChecked.value = checked
                if (checked) {
                    showTimePicker.value = true
                }
            }
            if (vm.atTimeChecked.value) {
                // An atTime of 0 means no time has been picked and is shown as an immediate call.
                // Any other value is shown as HH:mm.
                val timeText = if (vm.atTime.longValue == 0L) "立即呼叫"
                else SimpleDateFormat("HH:mm").format(vm.atTime.value)
                SettingItem(
                    title = "定时呼叫时间",
                    text = timeText,
                    onClick = { showTimePicker.value = true })
            }
            SettingItem(
                title = "连续呼叫次数",
                text = vm.repeatCount.intValue.toString() + "次",
                onClick = { showCountDialog.value = true })
            TextSwitch(title = "是否振动", checked = vm.vibrate.value) { checked: Boolean ->
                vm.vibrate.value = checked
            }
            TextSwitch(title = "是否通话外放", checked = vm.isSpeakerOn.value) { checked: Boolean ->
                vm.isSpeakerOn.value = checked
            }
            TextSwitch(title = "是否响铃", checked = vm.ringEnabled.value) { checked: Boolean ->
                vm.ringEnabled.value = checked
            }
            // The ringtone row appears only while ringing is on, and its value is read from ringList
            // at ringIndex.
            if (vm.ringEnabled.value) {
                // getOrNull turns an index outside ringList, such as 0 when the system returns no
                // ringtones, into an empty label.
                SettingItem(
                    title = "铃声",
                    text = ringList.getOrNull(vm.ringIndex.intValue)?.title ?: "",
                    onClick = { showRingDialog = true })
            }
            Spacer(modifier = Modifier.height(24.dp))
            Box(modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(activity.getColor(R.color.purple_200)),
                    shape = RoundedCornerShape(25.dp)
                )
                .clip(RoundedCornerShape(25.dp))
                .width(120.dp)
                .height(50.dp)
                .clickable {
                    // The settings go into the CallInfoBean held in callInfo, and a good one opens the call
                    // screen of this style; back from it returns here.
                    CreateCallAction(callInfo, vm, ringList, activity, page, navController, avatarPath)()
                }, contentAlignment = Alignment.Center) {
                // A null darkTheme means no app setting, so the text colour follows the system's
                // dark mode instead.
                val darkTheme by activity.viewModel.darkThemeFlow.collectAsState()
                activity.viewModel.dynamicColorFlow.collectAsState()
                val systemInDarkTheme = isSystemInDarkTheme()
                val isDark = darkTheme ?: systemInDarkTheme
                Text(
                    text = "创建",
                    color = Color(activity.getColor(if (isDark) R.color.create_text_dark else R.color.create_text_light)),
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * Emits from the activity's lifecycleScope rather than the page's composition, so the emit happens
 * after the click handler returns. With a one-slot buffer that drops the oldest value, emit never
 * waits, and the latest value replaces whatever the flow held.
 */
fun MainActivity.emitRecordRequest(flow: MutableSharedFlow<Boolean?>, value: Boolean?) {
    lifecycleScope.launch {
        flow.emit(value)
    }

}

/**
 * Same as the record helper, applied to the camera flow: true asks the collector to open the
 * camera, and null clears the replayed request.
 */
fun MainActivity.emitCameraRequest(flow: MutableSharedFlow<Boolean?>, value: Boolean?) {
    lifecycleScope.launch {
        flow.emit(value)
    }

}

/**
 * Emits to the picture flow, where true starts a gallery pick and null clears the replayed value
 * after a grant.
 */
fun MainActivity.emitPictureRequest(flow: MutableSharedFlow<Boolean?>, value: Boolean?) {
    lifecycleScope.launch {
        flow.emit(value)
    }

}

/**
 * Emits to the audio flow. The grant effect re-emits true through this helper, so importing
 * resumes by going through the collector again.
 */
fun MainActivity.emitAudioRequest(flow: MutableSharedFlow<Boolean?>, value: Boolean?) {
    lifecycleScope.launch {
        flow.emit(value)
    }

}
