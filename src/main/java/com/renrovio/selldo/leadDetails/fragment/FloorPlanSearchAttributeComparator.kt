/*
 * Orders triples by their middle String alone, in natural case-sensitive order, so triples with
 * equal middle strings compare as equal.
 */
package com.renrovio.selldo.leadDetails.fragment

import kotlin.Triple
import kotlin.comparisons.compareValues

class FloorPlanSearchAttributeComparator<T> : Comparator<Triple<*, String, *>> {
    override fun compare(
        a: Triple<*, String, *>,
        b: Triple<*, String, *>
    ): Int = compareValues(a.second, b.second)
}
