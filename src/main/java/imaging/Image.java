/*
 * Describes a drawable, measurable image that the drawable converters and ImageDrawable work with.
 */
package imaging;

import android.graphics.Canvas;

public interface Image {
    void draw(Canvas canvas);

    int getHeight();

    long getSize();

    int getWidth();

    boolean isOpaque();
}
