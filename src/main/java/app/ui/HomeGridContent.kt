/*
 * Builds the home screen's scaffold body: a lazy grid of tiles, inset by the padding the caller
 * passes in.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

/**
 * Adaptive cells fit as many columns of at least 140dp as the width allows; a 460dp width leaves
 * 440dp after the side padding, which fits 3 columns with 10dp gaps. The builder is remembered per
 * items and navController, so it is rebuilt only when one of them changes.
 */
fun HomeGridContent(
    items: List<SpaceItem>,
    navController: NavHostController
): @Composable (PaddingValues) -> Unit = { p ->

    LazyVerticalGrid(
        columns = GridCells.Adaptive(140.dp),
        modifier = Modifier.padding(p),
        contentPadding = PaddingValues(
            start = 10.dp,
            top = 10.dp,
            end = 10.dp,
            bottom = 32.dp
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        content = remember(items, navController) { GridItemsBuilder(items, navController) }
    )
}
