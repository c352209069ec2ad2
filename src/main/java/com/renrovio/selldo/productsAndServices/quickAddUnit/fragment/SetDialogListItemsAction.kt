package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

// Applies the given selection to the stage's dialog list adapter, if both exist
internal class SetDialogListItemsAction(
    private val selectedItem: Any?,
    private val stage: AddProjectUnitStage1
) : () -> Unit? {
    override fun invoke(): Unit? {
        // A null or non-ArrayList selection returns null and leaves the adapter untouched.
        val selected = selectedItem as? ArrayList<Pair<String, String>> ?: return null
        return stage.dataAdapter?.setSelectedItems(selected)
    }
}
