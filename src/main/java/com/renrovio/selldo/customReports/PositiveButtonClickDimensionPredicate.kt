/*
 * Stateless predicate that is true when a MultiDDimensions has an empty dimensions collection.
 */
package com.renrovio.selldo.customReports

import com.renrovio.selldo.customReports.model.MultiDDimensions

internal object PositiveButtonClickDimensionPredicate : (MultiDDimensions) -> Boolean {
    override fun invoke(dimen: MultiDDimensions): Boolean {
        return dimen.dimensions.isEmpty()
    }

}
