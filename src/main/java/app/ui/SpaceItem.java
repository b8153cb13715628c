/*
 * Immutable value holding a title, image, page and color as plain numbers, with value-based
 * equality. Two items are equal exactly when all four fields match, and hashCode combines the same
 * four fields, so items behave consistently in sets and as map keys.
 */
package app.ui;

import java.util.Objects;

public final class SpaceItem {
    public final int image;
    public final int page;
    public final long color;
    public final int title;

    /**
     * The argument order differs from the field order: title comes first, then image, page and
     * color.
     */
    public SpaceItem(int title, int image, int page, long color) {
        this.title = title;
        this.image = image;
        this.color = color;
        this.page = page;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceItem)) {
            return false;
        }
        SpaceItem spaceItem = (SpaceItem) obj;
        // Colors are compared as their ARGB long values.
        return this.title == spaceItem.title && this.image == spaceItem.image && this.color == spaceItem.color && this.page == spaceItem.page;
    }

    public final int hashCode() {
        return Objects.hash(this.title, this.image, this.color, this.page);
    }

    public final String toString() {
        // The color prints as unsigned hex, so 0xFF2196F3L shows as ff2196f3.
        return "Space(title=" + this.title + ", image=" + this.image + ", color=" + Long.toHexString(this.color)
                + ", page=" + this.page + ")";
    }
}
