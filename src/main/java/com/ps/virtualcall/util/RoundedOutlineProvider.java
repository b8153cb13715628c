/*
 * Gives a view an outline of its full size with corners rounded to half of a 20sp text height plus
 * 12dp of padding on each side, whatever the view's own height.
 */
package com.ps.virtualcall.util;

import android.graphics.Outline;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

import app.device.AppContext;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    @Override
    public final void getOutline(View view, Outline outline) {
        if (view == null || outline == null) {
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        float verticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, AppContext.INSTANCE.getApplication().getResources().getDisplayMetrics()) * 2;
        float textHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, AppContext.INSTANCE.getApplication().getResources().getDisplayMetrics());
        // Example at density 2 and font scale 1: padding is 24px times 2, which is 48; text is
        // 40px; the pill is 88 and the radius 44.
        float pillHeight = textHeight + verticalPadding;

        // Half of the text height plus padding gives a pill-shaped outline
        float radius = pillHeight / 2.0f;
        outline.setRoundRect(0, 0, width, height, radius);
    }
}
