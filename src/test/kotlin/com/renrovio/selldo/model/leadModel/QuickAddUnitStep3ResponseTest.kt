/*
 * Parses a unit JSON whose covered_area has a fraction and checks that the value keeps it,
 * printing as 1200.5.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class QuickAddUnitStep3ResponseTest {
    @Test
    fun aFractionalCoveredAreaParsesLikeTheOtherAreas() {
        val unit = Gson().fromJson("""{"carpet": 900.5, "covered_area": 1200.5}""", QuickAddUnitStep3Response::class.java)
        assertEquals("1200.5", unit.coveredArea.toString())
    }
}
