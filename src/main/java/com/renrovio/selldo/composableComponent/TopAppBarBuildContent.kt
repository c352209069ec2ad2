package com.renrovio.selldo.composableComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsNone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.renrovio.selldo.R

import kotlinx.coroutines.channels.Channel

class TopAppBarBuildContent(
    private val contentTracker: MutableState<Unit?>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val layoutApplier: MutableState<RawConstraintSet?>,
    private val layoutChanger: MutableState<RawConstraintSet?>,
    private val onNavigationIconClick: (() -> Unit)?,
    private val navigationIcon: Int,
    private val title: String,
    private val component: ComposableComponent
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; any other value is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the refs and constraints left from the previous composition before new refs are
        // created, so each recomposition builds the set from scratch.
        scope.reset()
        with(scope) {
            val (icon, text, action) = scope.createRefs()
            IconButton(modifier = Modifier.constrainAs(ref = icon) {
                top.linkTo(anchor = parent.top)
                bottom.linkTo(anchor = parent.bottom)
                start.linkTo(anchor = parent.start)
            }, onClick = { onNavigationIconClick?.invoke() }) {
                Icon(
                    painter = painterResource(id = navigationIcon),
                    contentDescription = null,
                    tint = colorResource(id = R.color.tintColor)
                )
            }
            IconButton(modifier = Modifier.constrainAs(ref = action) {
                top.linkTo(anchor = parent.top)
                bottom.linkTo(anchor = parent.bottom)
                end.linkTo(anchor = parent.end)
            }, onClick = { onNavigationIconClick?.invoke() }) {
                Icon(
                    imageVector = Icons.Filled.NotificationsNone,
                    contentDescription = null,
                    tint = Color.Black
                )
            }

            Column(
                modifier = Modifier.constrainAs(ref = text) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The title takes the space between the two buttons and is centred vertically
                    // in the parent.
                    start.linkTo(icon.end)
                    end.linkTo(action.start)
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = colorResource(id = R.color.color_dark_grey_blue),
                    fontSize = 20.sp,
                    fontFamily = component.rubikFamily
                )
            }
        }

        // Stores the first constraint set, later ones are sent through the channel
        SideEffect {
            // Cloned so that later resets of the scope's container cannot change a set already
            // stored or sent.
            val set = RawConstraintSet(scope.containerObject.clone())
            // Both states are only filled together in the else branch, so both being non-null
            // means the first set already exists.
            if (layoutApplier.value != null && layoutChanger.value != null) {
                // trySend does not suspend, which the non-suspending SideEffect block requires.
                channel.trySend(element = set)
            } else {
                layoutApplier.value = set
                // Both states then hold the same first set object.
                layoutChanger.value = layoutApplier.value
            }
        }
    }
}
