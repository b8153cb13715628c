/*
 * Compose screen where the user picks a transfer channel, types an amount and taps a button that
 * hands both to StartCallClickAction. The account and amount live in remembered MutableState
 * objects: the delegated vars read them, while the raw state objects go to the menu setter, the
 * input filter and the click action, which write into them. The play state from the activity's
 * view model only recolors the button label. When the page leaves composition, a DisposableEffect
 * frees the sound pool and stops the shared media player in AudioPlayerHolder.
 */
package com.ps.virtualcall.ui

import android.media.AudioManager
import android.media.SoundPool
import android.speech.tts.TextToSpeech
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.util.AccountSelection
import com.ps.virtualcall.util.AudioPlayerHolder
import app.ui.NumericInputFilter
import app.ui.StartCallClickAction
import app.ui.StateValueSetter
import com.ps.virtualcall.util.FirstMatchFinder
import com.ps.virtualcall.util.NavLocals.LocalNavHostController
import ui.component.TextMenu
import java.util.HashMap

/**
 * The opt-in covers the experimental Material3 TopAppBar and its scroll behavior.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncomePage() {
    val navHostController = LocalNavHostController.current
    // The cast fails with ClassCastException unless this page is hosted directly in MainActivity,
    // whose view model and colors are read below.
    val activity: MainActivity = LocalContext.current as MainActivity
    //选择的转账渠道
    val accountState = remember { mutableStateOf(AccountSelection.accounts[0]) }
    var account by accountState
    //用户输入的金额
    val amountState = remember { mutableStateOf("") }
    var amount by amountState
    //Tts的变量
    var textToSpeech: TextToSpeech? = null
    //创建soundPool: remembered, one per visit, released when the page leaves
    val soundPool: SoundPool = remember { SoundPool(10, AudioManager.STREAM_MUSIC, 0) }
    val soundMap = HashMap<Int, Int>()
    val ttsParams: HashMap<String, String> = HashMap<String, String>().apply {
        put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "uniqueID1")
    }
    //页面销毁时释放资源
    DisposableEffect(null) {
        onDispose {
            textToSpeech?.stop()
            textToSpeech?.shutdown()
            soundPool.release()
            // The holder is shared outside this page, so isRunning is cleared before the player is
            // reset and released, and the reference is nulled so later readers see no player.
            val audioPlayerHolder = AudioPlayerHolder.current
            if (audioPlayerHolder != null) {
                try {
                    audioPlayerHolder.isRunning = false
                    if (audioPlayerHolder.mediaPlayer != null) {
                        audioPlayerHolder.mediaPlayer?.reset()
                        audioPlayerHolder.mediaPlayer?.release()
                        audioPlayerHolder.mediaPlayer = null
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
    // Hooked to the Scaffold through nestedScroll, this makes scrolling the column hide the top
    // bar and bring it back on any reverse scroll.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = topBarTitle, navigationIcon = IncomeBackButtonContent(navHostController) as @Composable () -> Unit,
                scrollBehavior = scrollBehavior
            )
        },
    ) { contentPadding ->
        // Screen content
        val scrollState = rememberScrollState()
        // verticalScroll comes before both paddings, so the Scaffold insets and the 16.dp margin
        // scroll with the content.
        Column(
            Modifier.fillMaxWidth().verticalScroll(state = scrollState).padding(contentPadding).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //转账渠道选择框
            val selected = FirstMatchFinder.findFirstMatching(AccountSelection.accounts, account.option)
            // The shown option comes from matching account.option against the list; remember keeps
            // one setter instance across recompositions.
            TextMenu(
                title = "转账渠道",
                option = selected,
                onOptionChange = remember { StateValueSetter(accountState) }
            )
            // The number keyboard is only a hint; every edit still passes through
            // NumericInputFilter before it is stored.
            OutlinedTextField(
                value = amount,
                label = { Text(text = "金额") },
                placeholder = { Text(text = "请输入转账金额") },
                onValueChange = remember { NumericInputFilter(amountState) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                modifier = Modifier.Companion.fillMaxWidth()
            )
            //占位组件
            Spacer(
                modifier = Modifier.Companion.height(12.dp)
            )
            //播放按钮
            Box(
                contentAlignment = Alignment.Companion.Center,
                modifier = Modifier.Companion.border(
                    1.dp,
                    Color(activity.getColor(R.color.gray)),
                    RoundedCornerShape(25.dp)
                ).clip(
                    shape = RoundedCornerShape(25.dp)
                ).let { baseModifier: Modifier ->
                    baseModifier.width(120.dp).height(50.dp)
                }.clickable(
                    onClick = remember(activity) { StartCallClickAction(amountState, accountState, activity) }
                )
            ) {
                // playingState is three-valued: null, true or false, and collecting it recomposes
                // only this box's content.
                val isPlaying = activity.viewModel.playingState.collectAsState().value
                val isDark = isSystemInDarkTheme()
                // For example, null gives white in dark theme and black in light theme; true
                // always gives white and false always black, whatever the theme.
                Text(text = "播放", color = Color(activity.getColor(if(isPlaying == null) if(isDark) R.color.white else R.color.black else if(isPlaying) R.color.white else R.color.black)), textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * stringResource is resolved each time the lambda runs inside composition, so the title follows
 * the current locale.
 */
private val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.space_voice)) }
