package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ps.virtualcall.R

/** Composable pieces that the Java composables of several pages share. */
object ComposableSingletons {
    /** The back arrow of the pages' top bars. */
    @JvmField
    val backIconLambda: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") }

    @JvmField
    val homeTitle: @Composable () -> Unit = { Text(stringResource(R.string.app_name)) }

    @JvmField
    val mineTitle: @Composable () -> Unit = { Text(stringResource(R.string.mine)) }

    @JvmField
    val copyLabel: @Composable RowScope.() -> Unit = { Text("复制") }

    @JvmField
    val closeLabel: @Composable RowScope.() -> Unit = { Text("关闭") }
}

/** A page's top app bar, drawn by HomeTopBarContent and MinePageTopBar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: @Composable () -> Unit, scrollBehavior: TopAppBarScrollBehavior) {
    TopAppBar(title = title, scrollBehavior = scrollBehavior)
}
