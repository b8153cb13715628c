package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ps.virtualcall.MainActivity
import com.ps.virtualcall.R
import com.ps.virtualcall.ui.dialog.AgreementDialog
import com.ps.virtualcall.util.StoreFlows

/** The start page: the app's name, and the privacy agreement until it is agreed. */
@Composable
fun WelcomePage() {
    val activity = LocalContext.current as MainActivity
    val privacy by StoreFlows.privacyFlowLazy.value.collectAsState()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
    }
    LaunchedEffect(privacy.agreed) {
        if (!privacy.agreed && activity.supportFragmentManager.findFragmentByTag("agreement") == null) {
            AgreementDialog().show(activity.supportFragmentManager, "agreement")
        }
    }
}
