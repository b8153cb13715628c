/*
 * Converts between the library's Image type and Android Drawable, unwrapping existing wrappers
 * where possible and wrapping otherwise.
 */
package imaging;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableConverter {

    public static final Drawable toAndroidxImage(Image coilImage, Resources resources) {
        Drawable drawable;

        // A DrawableImage gives back its own drawable. A BitmapImage gets a new BitmapDrawable
        // tied to the given resources. Any other Image is wrapped in an ImageDrawable.
        if (coilImage instanceof DrawableImage) {
            drawable = ((DrawableImage) coilImage).drawable;
        } else if (coilImage instanceof BitmapImage) {
            drawable = new BitmapDrawable(resources, ((BitmapImage) coilImage).bitmap);
        } else {
            drawable = new ImageDrawable(coilImage);
        }
        return drawable;
    }

    public static final Image asImage(Drawable drawable) {
        Image asImage;

        // Only a BitmapDrawable is unwrapped to its bitmap; every other drawable, including an
        // ImageDrawable, becomes a DrawableImage around it.
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            asImage = new BitmapImage(bitmap, true);
        } else {
            asImage = new DrawableImage(drawable);
        }

        return asImage;
    }
}
