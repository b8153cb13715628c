package theme

import androidx.compose.ui.unit.dp

/** Home tile backgrounds, as ARGB values (SpaceItem keeps a tile's colour as a long). */
const val CallBg = 0xFF2E7D32
const val ContactsBg = 0xFF0277BD
const val DelayBg = 0xFFC62828
const val SubjectiveBg = 0xFFEF6C00
const val MuteBg = 0xFF00695C
const val HangUpBg = 0xFF283593
const val VoiceBg = 0xFFF9A825
const val OutScreenBg = 0xFF424242

/** Paddings of the settings rows. */
object Dimens {
    val horizontalPadding = 16.dp
    val verticalPadding = 14.dp
}
