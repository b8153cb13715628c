package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import app.device.AppContext
import com.ps.virtualcall.R

/** The home tab of MainPage's bottom bar; PersonIconHolder holds the mine tab. */
object HomeNavItem {
    val homeItem = BottomNavItem(AppContext.getStringRes(R.string.home), Icons.Filled.Home)
}
