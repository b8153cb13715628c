package app.ui

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder

object GraphicsHelpers {

    /**
     * The final vertical line is relative, so it ends at y = endY + dy.
     */
    fun buildPath(startX: Float, startY: Float, endX: Float, endY: Float, dy: Float): PathBuilder {
        return PathBuilder().apply {
            moveTo(startX, startY)
            lineTo(endX, endY)
            verticalLineToRelative(dy)
        }
    }

    /**
     * Only objectRef is used as the key; the other parameters are ignored.
     */
    fun getBundleValue(
        bundle: Bundle,
        index: String,
        group: String,
        key: String,
        objectRef: String
    ): Any? {
        return bundle.get(objectRef)
    }

    /**
     * Closes the current replace group and opens one keyed by value before reading the slot, so it
     * must be called inside a replace group.
     */
    fun rememberValue(composer: Composer, value: Int): Any? {
        composer.endReplaceGroup()
        composer.startReplaceGroup(value)
        return composer.rememberedValue()
    }

    fun restoreCanvas(
        count: Int,
        drawContext: DrawContext,
        size: Long,
        restoreCount: Int
    ) {
        // The restore must pair with an earlier save on the same canvas.
        drawContext.canvas.restore()
        // the size is packed as float bits: width in the high half, height in the low half
        drawContext.size = Size(
            Float.fromBits((size ushr 32).toInt()),
            Float.fromBits((size and 0xFFFFFFFFL).toInt())
        )
    }

    /**
     * moveTo after close starts a new subpath at (x, y).
     */
    fun closeAndMoveTo(builder: PathBuilder, dx: Float, x: Float, y: Float) {
        builder.apply {
            horizontalLineToRelative(dx)
            close()
            moveTo(x, y)
        }
    }

    fun drawHorizontalVerticalPath(
        builder: PathBuilder,
        x: Float,
        y: Float,
        endX: Float
    ) {
        builder.apply {
            horizontalLineTo(x)
            verticalLineTo(y)
            horizontalLineTo(endX)
        }
    }
}
