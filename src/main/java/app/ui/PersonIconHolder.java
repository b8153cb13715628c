package app.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonKt;

import app.device.AppContext;

public final class PersonIconHolder {
    /**
     * Created once when the class is initialized; the label is fetched then and kept.
     */
    public static final BottomNavItem personItem = new BottomNavItem(AppContext.INSTANCE.getStringRes(2131755206), PersonKt.getPerson(Icons.INSTANCE.getDefault()));
}
