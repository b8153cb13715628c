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
 * ringtones, 5: one bundled sound, above 5: another) and whether a phone number field is shown
 * (below 5 only).
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
fun CallInfoPage(page: Int) {
    val position = page
    val d = LocalContext.current as MainActivity
    val navController = LocalNavHostController.current
    val vm: CallInfoVm = viewModel()
    // This default avatar is shown until a photo or picture has been chosen.
    val avatarBitmap = remember { mutableStateOf<android.graphics.Bitmap?>(BitmapFactory.decodeResource(d.resources, 2131558424)) }
    val avatarPath = remember { mutableStateOf<String?>(null) }
    val cp = remember { mutableStateOf<Uri?>(null) }
    var showBUp by remember { mutableStateOf(false) }
    val showVoiceDialog = remember { mutableStateOf(false) }
    val showDelayDialog = remember { mutableStateOf(false) }
    var showAlertD by remember { mutableStateOf(false) }
    val num = remember { mutableIntStateOf(0) }
    val showAvatarDialog = remember { mutableStateOf(false) }

    // Requests that need a permission first; null clears a handled request. Remembered, so the
    // clicks of every composition reach the one collector of each.
    val cameraFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    // With a replay of one and DROP_OLDEST, emit never suspends and a collector that starts later
    // still gets the last value. Emitting null overwrites a handled true so it is not acted on a
    // second time.
    val recordFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val audioFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }
    val pictureFlow = remember { MutableSharedFlow<Boolean?>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST) }

    // The picked or taken picture is copied to a file, whose path the call screen decodes; an
    // imported audio file is added to the voice list.
    val pickedImage = ImagePickResultHandler(avatarBitmap, avatarPath, d)
    val launcher2 = rememberLauncherForActivityResult(SelectPicture()) { pickedImage(it) }
    val launcher1 = rememberLauncherForActivityResult(SelectAudio(), VoiceFilePickHandler(cp, d, vm))
    val launcher3 = rememberLauncherForActivityResult(TakePhoto.instance) { pickedImage(it) }

    // On API 33 and above, media read access is split into per-type permissions. Older releases
    // use READ_EXTERNAL_STORAGE for both images and audio.
    val imagePermission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES" else "android.permission.READ_EXTERNAL_STORAGE"
    val audioPermission = if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else "android.permission.READ_EXTERNAL_STORAGE"

    // These saveable flags record that a permission request was started from this page. The grant
    // effects below use them to finish the pending action once the user allows it, and they
    // survive recreation of the activity.
    val ca = rememberSaveable { mutableStateOf(false) }
    val re = rememberSaveable { mutableStateOf(false) }
    val pa = rememberSaveable { mutableStateOf(false) }
    val ph = rememberSaveable { mutableStateOf(false) }

    val g1 = rememberPermissionState(imagePermission)
    val g2 = rememberPermissionState(audioPermission)
    val g3 = rememberPermissionState("android.permission.RECORD_AUDIO")
    val cameraPermission = rememberMultiplePermissionsState(arrayListOf("android.permission.CAMERA"))

    val showCountDialog = remember { mutableStateOf(false) }
    val showTimePicker = remember { mutableStateOf(false) }
    val showRecordDialog = remember { mutableStateOf(false) }
    // This is a blank CallInfoBean that is handed to makePhone when the call is created.
    val n = remember {
        mutableStateOf(
            CallInfoBean("", "", 0, null, null, null, null, null, 0L, false, null, null, false, false, false, "", 0)
        )
    }

    // Each collector ignores null. On true it either runs the action directly or sets its pending
    // flag and asks for the permission. The matching LaunchedEffect then resumes the action after
    // the grant. The collectors start once when the page is shown and stop when it leaves.
    LaunchedEffect(Unit) {
        cameraFlow.collect {
            if (it == true) {
                if (cameraPermission.allPermissionsGranted) {
                    launcher3.launch(null)
                } else {
                    ca.value = true
                    cameraPermission.launchMultiplePermissionRequest()
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        audioFlow.collect {
            if (it == true) {
                if (g2.status.isGranted) {
                    launcher1.launch(null)
                } else {
                    pa.value = true
                    g2.launchPermissionRequest()
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        recordFlow.collect {
            if (it == true) {
                if (g3.status.isGranted) {
                    showRecordDialog.value = true
                } else {
                    re.value = true
                    g3.launchPermissionRequest()
                }
            }
        }
    }
    LaunchedEffect(Unit) {
        pictureFlow.collect {
            if (it == true) {
                if (g1.status.isGranted) {
                    launcher2.launch(null)
                } else {
                    ph.value = true
                    g1.launchPermissionRequest()
                }
            }
        }
    }

    // This is keyed on the grant state, so it runs on first composition and again whenever the
    // grant changes. The ca check keeps it from opening the camera unless this page asked for the
    // permission, and ca is cleared once the request is done, so the page shown again (after
    // back or a recreation) does not open it again. Null is emitted first so the replayed true does not start the camera a second
    // time.
    LaunchedEffect(cameraPermission.allPermissionsGranted) {
        if (cameraPermission.allPermissionsGranted && ca.value) {
            ca.value = false
            d.emitFlagTwo(cameraFlow, null)
            launcher3.launch(null)
        }
    }
    LaunchedEffect(g1.status.isGranted) {
        if (g1.status.isGranted && ph.value) {
            ph.value = false
            d.emitFlagThree(pictureFlow, null)
            launcher2.launch(null)
        }
    }
    LaunchedEffect(g3.status.isGranted) {
        if (g3.status.isGranted && re.value) {
            re.value = false
            d.emitFlagOne(recordFlow, null)
            showRecordDialog.value = true
        }
    }
    // Unlike the other three effects, this one re-emits true instead of launching the picker
    // itself. The collector then finds the permission granted and launches launcher1.
    LaunchedEffect(g2.status.isGranted) {
        if (g2.status.isGranted && pa.value) {
            pa.value = false
            d.emitFlagFour(audioFlow, true)
        }
    }

    val scrollState = rememberScrollState()

    // list1 is built once, on the page's first composition. ringIndex is a position in it, so the
    // list keeps the same order between compositions.
    val list1 = remember {
        val rings = ArrayList<RingBean>()
        if (position <= 4) {
            // With the application context the cursor is this page's own, closed once read.
            val ringtoneManager = RingtoneManager(d.applicationContext)
            ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE)
            val cursor = ringtoneManager.cursor
            while (cursor!!.moveToNext()) {
                // column 1 holds the ringtone title
                val title = cursor.getString(1)
                // getRingtoneUri takes the cursor row, so it must be called before the cursor moves
                // on. The 0 means there is no raw resource, while the bundled entries below pass a
                // null URI and a raw id instead.
                rings.add(RingBean(
                    title!!,
                    ringtoneManager.getRingtoneUri(cursor.position), 0))
            }
            cursor.close()
        } else if (position == 5) {
            rings.add(RingBean("qq默认铃声", null, R.raw.qq_ring))
        } else {
            rings.add(RingBean("微信默认铃声", null, R.raw.weixin_ring))
        }
        rings
    }

    // Delays are in seconds. delayIndex stores the position in this list, not the value itself:
    // index 2 is shown as "10秒".
    val numbers = arrayListOf(0, 3, 10, 60)

    // The explanation dialog shown before a permission request. num picks both the text and the
    // flow to trigger: 1 camera, 2 picture, 3 record, and any other value audio import (4 is
    // used).
    if (showAlertD) {
        AlertDialog(text = {
            var text = ""
            when (num.intValue) {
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
        }, onDismissRequest = { showAlertD = false }, confirmButton = {
            TextButton(onClick = {
                showAlertD = false
                when (num.intValue) {
                    1 -> {
                        d.emitFlagTwo(cameraFlow, true)
                    }

                    2 -> {
                        d.emitFlagThree(pictureFlow, true)
                    }

                    3 -> {
                        d.emitFlagOne(recordFlow, true)
                    }

                    else -> {
                        d.emitFlagFour(audioFlow, true)
                    }
                }
            }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = { showAlertD = false }) {
                Text(text = "取消")
            }
        })
    }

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
                itemsIndexed(numbers) { index, item ->
                    Text(text = "${item}秒", modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            vm.delayIndex.intValue = index
                            vm.delaySeconds.longValue = item.toLong()
                        }
                        .padding(8.dp))
                }
            }
        })
    }

    val scope = rememberCoroutineScope()

    // Confirm means the album and dismiss means the camera. If the permission is already granted,
    // the request is emitted right away; otherwise the explanation dialog comes first.
    if (showAvatarDialog.value) {
        AlertDialog(onDismissRequest = {
            showAvatarDialog.value = false
        }, confirmButton = {
            TextButton(onClick = {
                showAvatarDialog.value = false
                if (g1.status.isGranted) {
                    d.emitFlagThree(pictureFlow, true)
                } else {
                    num.intValue = 2
                    showAlertD = true
                }
            }) {
                Text(text = "相册")
            }
        }, dismissButton = {
            TextButton(onClick = {
                showAvatarDialog.value = false
                if (cameraPermission.allPermissionsGranted) {
                    d.emitFlagTwo(cameraFlow, true)
                } else {
                    num.intValue = 1
                    showAlertD = true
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

    // Recordings live in filesDir/audio. The folder is created here so that list() has a directory
    // to read.
    val file = File(d.filesDir.path + "/audio")
    if (!file.exists()) {
        file.mkdirs()
    }
    // voiceList is rebuilt on every composition, in this order: recorded files, then
    // presetVoices, then the three bundled clips, and written only when it differs: each write
    // composes the page again. voiceIndex is a position in this combined list, so it is moved to
    // where the chosen voice stands after the rebuild.
    val chosen = vm.voiceList.getOrNull(vm.voiceIndex.intValue)
    val rebuilt = ArrayList<VoiceBean>()
    val ss = file.list()
    if (ss != null) {
        for (s4 in ss) {
            // recordFile is only read while a recording is in progress. This is how the file still
            // being written is left out.
            if (vm.isRecording.value) {
                // the file still being recorded is left out
                if (vm.outputFile!!.name != File(s4).name) {
                    val name = File(s4).name
                    val path = d.filesDir.path + "/audio/" + s4
                    val selected = remember { mutableStateOf(false) }
                    rebuilt.add(VoiceBean(name, path, 0, selected))
                }
            } else {
                val name = File(s4).name
                val path = d.filesDir.path + "/audio/" + s4
                val selected = remember { mutableStateOf(false) }
                rebuilt.add(VoiceBean(name, path, 0, selected))
            }
        }
    }
    rebuilt.addAll(vm.pendingVoices)
    val selected1 = remember { mutableStateOf(false) }
    rebuilt.add(VoiceBean("别给俺媳妇打电话了", null, 2131689472, selected1))
    val selected2 = remember { mutableStateOf(false) }
    rebuilt.add(VoiceBean("快回公司加班", null, 2131689473, selected2))
    val selected3 = remember { mutableStateOf(false) }
    rebuilt.add(VoiceBean("你的快递到了", null, 2131689474, selected3))
    if (rebuilt != vm.voiceList) {
        vm.voiceList.clear()
        vm.voiceList.addAll(rebuilt)
    }
    val at = vm.voiceList.indexOfFirst { it.path == chosen?.path && it.voiceId == chosen?.voiceId }
    if (at >= 0) vm.voiceIndex.intValue = at

    // The preview player that the voice rows share; closing the dialog stops it.
    val player = remember { Ref.ObjectRef<MediaPlayer?>() }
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
                    color = Color(d.getColor(2131034146)),
                    modifier = Modifier
                        .border(1.dp, Color(d.getColor(R.color.purple_200)), RoundedCornerShape(20.dp))
                        .padding(16.dp, 8.dp)
                        .clickable {
                            if (g2.status.isGranted) {
                                d.emitFlagFour(audioFlow, true)
                            } else {
                                num.intValue = 4
                                showAlertD = true
                            }
                        })
                Spacer(modifier = Modifier.height(10.dp))
                // While recording, the add button is replaced by a status line and a stop button.
                if (!vm.isRecording.value) {
                    Text(
                        text = "新增录音",
                        color = Color(d.getColor(2131034146)),
                        modifier = Modifier
                            .border(1.dp, Color(d.getColor(R.color.purple_200)), RoundedCornerShape(20.dp))
                            .padding(16.dp, 8.dp)
                            .clickable {
                                if (g3.status.isGranted) {
                                    d.emitFlagOne(recordFlow, true)
                                } else {
                                    num.intValue = 3
                                    showAlertD = true
                                }
                            })
                } else {
                    Text(text = "正在录音...", color = Color(d.getColor(2131034232)))
                    Spacer(modifier = Modifier.height(10.dp))
                    Text(
                        text = "停止",
                        color = Color(d.getColor(2131034146)),
                        modifier = Modifier
                            .border(1.dp, Color(d.getColor(R.color.purple_200)), RoundedCornerShape(20.dp))
                            .padding(16.dp, 8.dp)
                            .clickable { StopRecordingAction(vm)() })
                }
                Spacer(modifier = Modifier.height(10.dp))
                LazyColumn {
                    // Each row: its checkbox chooses the voice, its play icon previews it.
                    itemsIndexed(vm.voiceList) { index, _ ->
                        VoiceListItem(index, vm, player, d)
                    }
                }
            }
        })
    }

    // Confirm starts a recording named by recordName. Cancel clears the name so the next prompt
    // starts empty.
    if (showRecordDialog.value) {
        AlertDialog(onDismissRequest = {
            showRecordDialog.value = false
        }, confirmButton = {
            TextButton(onClick = {
                showRecordDialog.value = false
                StartRecordingAction(showRecordDialog, d, vm)()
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

    if (showBUp) {
        AlertDialog(onDismissRequest = {
            showBUp = false
        }, confirmButton = {
            TextButton(onClick = { showBUp = false }) {
                Text(text = "确定")
            }
        }, dismissButton = {
            TextButton(onClick = { showBUp = false }) {
                Text(text = "取消")
            }
        }, title = {
            Text(text = "铃声")
        }, text = {
            LazyColumn {
                itemsIndexed(list1) { i, rb ->
                    Text(text = rb.title, modifier = Modifier
                        .fillMaxWidth()
                        .clickable { vm.ringIndex.intValue = i }
                        .padding(8.dp))
                }
            }
        })
    }

    // Unlike the delay list, callCount stores the chosen value itself. Tapping "3次" sets callCount
    // to 3.
    val list3 = arrayListOf(0, 1, 3, 5)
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
                items(list3) { count ->
                    Text(text = "${count}次", modifier = Modifier
                        .fillMaxWidth()
                        .clickable { vm.repeatCount.intValue = count }
                        .padding(8.dp))
                }
            }
        })
    }

    if (showTimePicker.value) {
        // The picked time is stored in atTime as today's date at that time. Dismissing the
        // picker leaves it unchanged.
        AdvancedTimePickerExample({ showTimePicker.value = false }) { time ->
            TimePickerConfirmAction(showTimePicker, vm)(time as TimePickerState)
        }
    }

    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(title = { Text(text = "通话信息") }, navigationIcon = {
                Button(onClick = { navController.popBackStack() }) {
                    Text("返回")
                }

            }, scrollBehavior = scrollBehavior)
        }) { p ->
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .fillMaxWidth()
                .padding(p)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            SettingItem(title = "通话头像", trailing = {
                Image(
                    bitmap = avatarBitmap.value!!.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                )
            }, onClick = { showAvatarDialog.value = true })
            OutlinedTextField(
                value = vm.phoneNumber.value,
                onValueChange = { vm.phoneNumber.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "名称") },
                placeholder = { Text(text = "请输入名称") },
                singleLine = true
            )
            // The number field is shown only for positions below 5.
            if (position < 5) {
                OutlinedTextField(
                    value = vm.address.value,
                    onValueChange = { vm.address.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(text = "号码归属地") },
                    placeholder = { Text(text = "请输入号码归属地") },
                    singleLine = true
                )
            }
            // voiceIndex must stay within voiceList. The list always has at least the three
            // bundled clips.
            SettingItem(
                title = "通话音频",
                text = vm.voiceList[vm.voiceIndex.intValue].title,
                onClick = { showVoiceDialog.value = true })
            SettingItem(
                title = "延迟呼叫",
                text = numbers[vm.delayIndex.intValue].toString() + "秒",
                onClick = { showDelayDialog.value = true })
            // Turning timed calling on opens the time picker straight away. Turning it off keeps
            // the stored callTime.
            TextSwitch(title = "是否定时呼叫", checked = vm.atTimeChecked.value) { checked: Boolean ->
                vm.atTimeChecked.value = checked
                if (checked) {
                    showTimePicker.value = true
                }
            }
            if (vm.atTimeChecked.value) {
                // A callTime of 0 means no time has been picked and is shown as an immediate call.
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
            // The ringtone row appears only while ringing is on, and its value is read from list1
            // at ringIndex.
            if (vm.ringEnabled.value) {
                SettingItem(
                    title = "铃声",
                    text = list1.getOrNull(vm.ringIndex.intValue)?.title ?: "",
                    onClick = { showBUp = true })
            }
            Spacer(modifier = Modifier.height(24.dp))
            Box(modifier = Modifier
                .border(
                    width = 1.dp,
                    color = Color(d.getColor(R.color.purple_200)),
                    shape = RoundedCornerShape(25.dp)
                )
                .clip(RoundedCornerShape(25.dp))
                .width(120.dp)
                .height(50.dp)
                .clickable {
                    // The settings go into the CallInfoBean held in n, and a good one opens the call
                    // screen of this style; back from it returns here.
                    CallStartAction2(n, vm, list1, d, position, navController, avatarPath)()
                }, contentAlignment = Alignment.Center) {
                val darkTheme by d.viewModel.darkThemeFlow.collectAsState()
                d.viewModel.dynamicColorFlow.collectAsState()
                val systemInDarkTheme = isSystemInDarkTheme()
                // A null darkTheme follows the system setting.
                val isDark = darkTheme ?: systemInDarkTheme
                Text(
                    text = "创建",
                    color = Color(d.getColor(if (isDark) 2131034939 else 2131034149)),
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

/**
 * These helpers launch on the activity's lifecycleScope so that click handlers and effects, which
 * are not suspend functions, can emit. Because of the one-slot DROP_OLDEST buffer, emit itself
 * does not wait.
 */
fun MainActivity.emitFlagOne(pi: MutableSharedFlow<Boolean?>, b: Boolean?) {
    lifecycleScope.launch {
        pi.emit(b)
    }

}

fun MainActivity.emitFlagTwo(pi: MutableSharedFlow<Boolean?>, b: Boolean?) {
    lifecycleScope.launch {
        pi.emit(b)
    }

}

fun MainActivity.emitFlagThree(pi: MutableSharedFlow<Boolean?>, b: Boolean?) {
    lifecycleScope.launch {
        pi.emit(b)
    }

}

fun MainActivity.emitFlagFour(pi: MutableSharedFlow<Boolean?>, b: Boolean?) {
    lifecycleScope.launch {
        pi.emit(b)
    }

}
