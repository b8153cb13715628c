/*
 * Draws a square elevated card with a squircle outline, a white semibold title at the top and a
 * 70.dp drawable at the bottom end, and calls onClick when the content is tapped. modifier applies
 * to the outer Card, while contentModifier starts the inner clickable column's chain ahead of its
 * aspect ratio and padding.
 */
package ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import sv.lib.squircleshape.SquircleShape

@Composable
fun SpaceCard(
    title: String,
    @DrawableRes imageRes: Int,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // All four corners use 48.dp, and the shape is built again on every recomposition because it
    // is not remembered.
    val shape = SquircleShape(
        topStartCorner = CornerSize(48.dp),
        topEndCorner = CornerSize(48.dp),
        bottomStartCorner = CornerSize(48.dp),
        bottomEndCorner = CornerSize(48.dp)
    )

    // The container color lays surfaceVariant at alpha 0.1 over backgroundColor, so each channel
    // is about 0.9 of backgroundColor plus 0.1 of surfaceVariant. The caller's color dominates
    // with a slight theme tint.
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.elevatedCardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
                .copy(alpha = 0.1f).compositeOver(backgroundColor)
        ),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 8.dp)
    ) {
        // The wrapper lambda is remembered with onClick as the key, so clickable keeps receiving
        // the same instance until the caller passes a different onClick.
        val clickAction = remember(onClick) { { onClick() } }

        // clickable comes before aspectRatio(1f) and padding, so the whole square, padding
        // included, is the touch target, and its height matches its width.
        Column(
            modifier = contentModifier
                .clickable(onClick = clickAction)
                .aspectRatio(1f)
                .padding(18.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge.copy(
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold
                )
            )

            // align(Alignment.End) overrides the column's Start alignment for the image only. With
            // SpaceBetween, the image ends up at the bottom end and the title at the top.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = title,
                modifier = Modifier
                    .size(70.dp)
                    .align(Alignment.End)
            )
        }
    }
}
