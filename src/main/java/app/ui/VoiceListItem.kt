/*
 * Draws one row of the voice list for the entry at the given index. From left to right, the row
 * holds a checkbox for choosing the voice, its title, and a play or pause icon. The checkbox is
 * ticked when the view model's voiceIndex equals this entry's position in voiceList, and ticking
 * it goes through VoiceSelectAction. The icon follows the entry's isPlaying state. A tap builds a
 * PlayVoiceAction with the shared player reference, so all rows drive one MediaPlayer. The row
 * reads view model state, so it recomposes when voiceIndex or isPlaying changes.
 */
package app.ui

import android.media.MediaPlayer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PauseCircle
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.viewmodel.CallInfoVm
import kotlin.jvm.internal.Ref

@Composable
fun VoiceListItem(
    index: Int,
    viewModel: CallInfoVm,
    playerRef: Ref.ObjectRef<MediaPlayer?>,
    activity: MainActivity
) {
    viewModel.voiceList[index].let {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = viewModel.voiceIndex.intValue == viewModel.voiceList.indexOf(it),
                onCheckedChange = VoiceSelectAction(viewModel, it)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                modifier = Modifier.weight(1f),
                text = it.title,
                textAlign = TextAlign.Right
            )
            Spacer(modifier = Modifier.width(12.dp))
            //播放/暂停按钮
            Icon(
                imageVector = if (it.isPlaying.value) Icons.Outlined.PauseCircle else
                    Icons.Outlined.PlayCircle,
                contentDescription = null,
                modifier = Modifier
                    .width(25.dp)
                    .height(25.dp)
                    .clickable(onClick = PlayVoiceAction(playerRef, viewModel, it, activity))
            )
        }
    }
}
