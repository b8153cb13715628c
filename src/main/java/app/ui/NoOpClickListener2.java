package app.ui;

import android.view.View;

public final class NoOpClickListener2 implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // This only reads the pivot, so a null view would throw here.
        view.getPivotX();
    }
}
