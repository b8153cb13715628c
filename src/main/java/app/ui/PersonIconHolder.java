/*
 * Bottom navigation entry built once, at class initialization, from the localized mine string and
 * the default Person icon.
 */
package app.ui;

import com.ps.virtualcall.R;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;

import app.device.AppContext;

public final class PersonIconHolder {
    public static final BottomNavItem personItem = new BottomNavItem(AppContext.INSTANCE.getStringRes(R.string.mine), PersonKt.getPerson(Icons.INSTANCE.getDefault()));
}
