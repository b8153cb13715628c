package app.ui;

import androidx.compose.ui.graphics.Color;

import text.FieldAppender;

import util.FormatUtils;

public final class SpaceItem {
    public final int image;
    public final int page;
    public final long color;
    public final int title;

    /**
     * Parameters arrive in the order title, image, page, color, which differs from the field
     * order.
     */
    public SpaceItem(int i, int i2, int i3, long j) {
        this.title = i;
        this.image = i2;
        this.color = j;
        this.page = i3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpaceItem)) {
            return false;
        }
        SpaceItem spaceItem = (SpaceItem) obj;
        // Colors are compared with Color.equals_impl0 on the packed long values.
        return this.title == spaceItem.title && this.image == spaceItem.image && Color.equals_impl0(this.color, spaceItem.color) && this.page == spaceItem.page;
    }

    public final int hashCode() {
        // Combines all four fields that equals checks, so equal items hash alike.
        return Integer.hashCode(this.page) + androidx.compose.foundation.contextmenu.a_2.a(this.color, FormatUtils.hashCombine(this.image, Integer.hashCode(this.title) * 31, 31), 31);
    }

    public final String toString() {
        // The output begins with "Space(" rather than the class name.
        String colorText = Color.toString_impl(this.color);
        StringBuilder builder = new StringBuilder("Space(title=");
        builder.append(this.title);
        builder.append(", image=");
        FieldAppender.appendFields(builder, this.image, ", color=", colorText, ", page=");
        return androidx.compose.foundation.d.c(builder, this.page, ")");
    }
}
