/*
 * Draws a 56dp-high top app bar as a ConstraintLayout with an icon button pinned to the start, a
 * second icon button pinned to the end, and a title column constrained between them. Both buttons
 * run the same nullable onNavigationIconClick callback. The title text uses the rubikFamily font
 * from the supplied composableComponent.
 */
package com.renrovio.selldo.composableComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.renrovio.selldo.R

internal class TopAppBarBuildContent(
    val onNavigationIconClick: (() -> Unit)?,
    val navigationIcon: Int,
    val title: String,
    val composableComponent: ComposableComponent
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // The fixed 56dp height, minus the 16dp top and bottom margins each child links with,
        // leaves 24dp of vertical space for each constrained child.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
        ) {
            // titleRef is linked to the other two refs, so the title's horizontal position depends
            // on where both buttons are laid out.
            val (navigationIconRef, titleRef, actionRef) = createRefs()

            IconButton(
                onClick = { onNavigationIconClick?.invoke() },
                modifier = Modifier.constrainAs(navigationIconRef) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                },
                content = {
                    Icon(
                        painter = painterResource(id = navigationIcon),
                        contentDescription = null,
                    )
                },
            )

            // This end button calls the same callback as the navigation button, so a tap on either
            // one runs onNavigationIconClick.
            IconButton(
                onClick = { onNavigationIconClick?.invoke() },
                modifier = Modifier.constrainAs(actionRef) {
                    top.linkTo(parent.top, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                },
                content = { ComposableComponent().TopAppBarFooterIconContent() },
            )

            Column(
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top, margin = 16.dp)
                    // Linking both start and end, without setting a width, places the column
                    // between the two buttons with at least 32dp on each side.
                    start.linkTo(navigationIconRef.end, margin = 32.dp)
                    end.linkTo(actionRef.start, margin = 32.dp)
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.color_dark_grey_blue),
                    fontSize = 20.sp,
                    fontFamily = composableComponent.rubikFamily,
                )
            }
        }
    }

}
