/*
 * Holds a set of screen values as Compose snapshot state inside a view model, so composables that
 * read a value recompose when it is written, and the values survive configuration changes.
 */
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
    @JvmField val recordingName = mutableStateOf("")
    val phoneNumber = mutableStateOf("")
    val address = mutableStateOf("")
    val delaySeconds = mutableLongStateOf(0L)
    val atTime = mutableLongStateOf(0L)
    @JvmField val ringEnabled = mutableStateOf(false)
    @JvmField val vibrate = mutableStateOf(false)
    @JvmField val isSpeakerOn = mutableStateOf(false)
    @JvmField val atTimeChecked = mutableStateOf(false)
    @JvmField val repeatCount = mutableIntStateOf(0)
    val voiceList = mutableStateListOf<VoiceBean>()
    /**
     * Unlike voiceList, this is a plain list, so adding to it triggers no recomposition.
     */
    val pendingVoices = ArrayList<VoiceBean>()
    @JvmField val ringIndex = mutableIntStateOf(0)
    @JvmField val repeatIndex = mutableIntStateOf(0)
    val voiceIndex = mutableIntStateOf(0)
    val delayIndex = mutableIntStateOf(0)
    /**
     * recorder and outputFile are plain fields, so setting them redraws nothing; isRecording is
     * observable state.
     */
    var recorder: MediaRecorder? = null
    var outputFile: File? = null
    val isRecording = mutableStateOf(false)
}
