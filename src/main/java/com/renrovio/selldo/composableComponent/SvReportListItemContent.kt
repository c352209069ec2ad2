package com.renrovio.selldo.composableComponent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.renrovio.selldo.model.SiteVisitExperienceReportResponse

class SvReportListItemContent(
    private val items: List<SiteVisitExperienceReportResponse.NotScanned>,
    private val component: ComposableComponent
) {
    @Composable
    fun invoke(itemScope: LazyItemScope, index: Int) {
        // index is the row index supplied by the lazy list; it must lie within items, or this lookup
        // throws.
        val serviceRequest = items[index]
        component.SvReportNotScannedListItem(serviceRequest)
        // Drawn after every row, the last one included.
        Divider(color = Color(color = 0xffcccccc), thickness = 0.7.dp)
    }
}
