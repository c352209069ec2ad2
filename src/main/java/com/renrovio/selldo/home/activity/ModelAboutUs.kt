/*
 * Row data for the About screen, where pos selects the tap action.
 */
package com.renrovio.selldo.home.activity

data class ModelAboutUs(val pos: Int, val id: String, val image: Int, val title: String)
