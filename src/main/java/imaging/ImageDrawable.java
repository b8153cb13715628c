/*
 * Adapts an Image to Android's Drawable API so it can be used wherever a Drawable is expected.
 */
package imaging;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class ImageDrawable extends Drawable {
    public final Image delegate;

    public ImageDrawable(Image image) {
        this.delegate = image;
    }

    @Override
    public final void draw(Canvas canvas) {
        this.delegate.draw(canvas);
    }

    /**
     * Alpha and color-filter requests are ignored; only draw reaches the delegate.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final int getOpacity() {
        // Returns 0, PixelFormat.UNKNOWN, whatever the delegate's isOpaque reports.
        return 0;
    }
}
