/*
 * Describes one navigation drawer entry: integer icon and label, a name of any type, and
 * show/selection flags.
 */
package com.renrovio.selldo.home.model

data class NavigationDrawerItem(
    val drawerIcon: Int,
    val drawerItemName: Any,
    val drawerLabel: Int,
    val isShowDrawerDivider: Boolean = false,
    val isShowDrawerLabel: Boolean = false,
    var isShowDrawerItem: Boolean = false,
    var isItemDrawerSelected: Boolean = false
)
