/*
 * Marks the app's Glide module for Glide's annotation processor to find.
 */
package com.renrovio.selldo.utils

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
