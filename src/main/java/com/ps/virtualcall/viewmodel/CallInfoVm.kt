package com.ps.virtualcall.viewmodel

import android.media.MediaRecorder
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.ps.virtualcall.model.VoiceBean
import java.io.File

class CallInfoVm : ViewModel() {
    @JvmField val contactName = mutableStateOf("")
    val phoneNumber = mutableStateOf("")
    val statusText = mutableStateOf("")
    val startTime = mutableLongStateOf(0L)
    val elapsedTime = mutableLongStateOf(0L)
    @JvmField val isRecording = mutableStateOf(false)
    @JvmField val isPaused = mutableStateOf(false)
    @JvmField val isSpeakerOn = mutableStateOf(false)
    @JvmField val isMuted = mutableStateOf(false)
    @JvmField val selectedIndex = mutableIntStateOf(0)
    val voiceList = mutableStateListOf<VoiceBean>()
    /**
     * A plain ArrayList, unlike voiceList, so changes here never trigger recomposition.
     */
    val pendingVoices = ArrayList<VoiceBean>()
    @JvmField val volume = mutableIntStateOf(0)
    @JvmField val pitch = mutableIntStateOf(0)
    val speed = mutableIntStateOf(0)
    val progress = mutableIntStateOf(0)
    /**
     * recorder and outputFile are plain fields, not Compose state, so the UI never observes them.
     */
    var recorder: MediaRecorder? = null
    var outputFile: File? = null
    val isLoading = mutableStateOf(false)
}
