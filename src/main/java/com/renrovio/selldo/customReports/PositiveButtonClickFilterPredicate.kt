/*
 * Stateless predicate that is true when a MultiDData has an empty dimensions collection.
 */
package com.renrovio.selldo.customReports

import com.renrovio.selldo.customReports.model.MultiDData

internal object PositiveButtonClickFilterPredicate : (MultiDData) -> Boolean {
    override fun invoke(dimen: MultiDData): Boolean {
        return dimen.dimensions.isEmpty()
    }

}
