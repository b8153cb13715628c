/*
 * A click listener that reads the view's pivot X and discards it.
 */
package app.ui;

import android.view.View;

public final class PivotNoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        view.getPivotX();
    }
}
