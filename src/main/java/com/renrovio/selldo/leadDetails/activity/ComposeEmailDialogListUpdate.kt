package com.renrovio.selldo.leadDetails.activity

internal class ComposeEmailDialogListUpdate(
    private val selectedItem: Any?,
    private val activity: ComposeEmailActivity
) : () -> Unit? {
    // Returns null when the item is not a list or no adapter is set
    override fun invoke(): Unit? = (selectedItem as? ArrayList<*>)?.let { list ->
        activity.dataAdapter?.run {
            // Element types are not checked here; the list must already hold (id, label) pairs.
            @Suppress("UNCHECKED_CAST")
            setSelectedItems(list as ArrayList<Pair<String, String>>)
        }
    }
}
