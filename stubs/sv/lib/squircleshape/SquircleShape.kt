// Stand-in for the squircle-shape library (sv.lib.squircleshape), which Maven Central does not
// serve: the shape with the given corners, drawn as rounded corners.
package sv.lib.squircleshape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape

fun SquircleShape(
    topStartCorner: CornerSize,
    topEndCorner: CornerSize,
    bottomStartCorner: CornerSize,
    bottomEndCorner: CornerSize,
) = RoundedCornerShape(topStartCorner, topEndCorner, bottomEndCorner, bottomStartCorner)
