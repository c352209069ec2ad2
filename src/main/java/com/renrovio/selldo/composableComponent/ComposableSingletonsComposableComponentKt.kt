/*
 * Holds composable lambdas as single shared instances: a search icon drawn from a drawable
 * resource and tinted with a color resource, and a lambda that draws nothing.
 */
package com.renrovio.selldo.composableComponent

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.renrovio.selldo.R

internal object ComposableSingletonsComposableComponentKt {

  // Tinted search icon
  val searchIcon: @Composable () -> Unit = {
    Icon(
      painter = painterResource(id = R.drawable.ic_search),
      contentDescription = null,
      tint = colorResource(id = R.color.tintColor)
    )
  }

  // Empty content slot
  val emptyContent: @Composable () -> Unit = {}
}
