/*
 * Builds the app's Jetpack Compose pieces: a floating action button, a white top app bar, a
 * site-visit lead card and a site-visit experience report list. Several builders pair an outer
 * container composable with a content composable that fills it. All text uses the Rubik family
 * held by the class instance, so callers need an instance to reach any of these member
 * composables. The report flow starts in SvReportList, which picks either a scrolling list or an
 * offline notice; the list shows pinned section headers followed by one row composable for each
 * scanned or not-scanned QR stage.
 */
package com.renrovio.selldo.composableComponent

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renrovio.selldo.R
import com.renrovio.selldo.model.SiteVisitExperienceReportResponse
import com.renrovio.selldo.model.leadModel.SiteVisitProjectLeads
import com.renrovio.selldo.utils.AppUtils

class ComposableComponent {

    /**
     * Shared by every Text in the class. Bold requests map to the same rubik_medium file as
     * Medium, so Medium and Bold render with one face.
     */
    val rubikFamily = FontFamily(
        Font(R.font.rubik_light, FontWeight.Light),
        Font(R.font.rubik_regular, FontWeight.Normal),
        Font(R.font.rubik_medium, FontWeight.Medium),
        Font(R.font.rubik_medium, FontWeight.Bold)
    )

    /**
     * Every parameter is nullable and gets its fallback at the call below: a null shape becomes a
     * circle, a null background the colorSecondary resource, and a null content colour black, so
     * callers pass only what differs.
     */
    @Composable
    fun FloatingActionButtonBuild(
        modifier: Modifier? = Modifier, shape: Shape? = null, backgroundColor: Color? = null,
        contentColor: Color? = null, icon: Int? = null, iconModifier: Modifier? = null,
        iconTint: Color? = null, onclick: (() -> Unit)? = null
    ) {
        // An explicit null modifier falls back to zero padding, while the default is the bare
        // Modifier. A null onclick still gives a pressable button whose press does nothing.
        FloatingActionButton(onClick = { onclick?.invoke() }, modifier = modifier ?: Modifier.padding(0.dp),
            shape = shape ?: CircleShape,
            backgroundColor = backgroundColor ?: colorResource(R.color.colorSecondary),
            contentColor = contentColor ?: Color.Black
        ) {
            // The icon settings go to the content composable rather than the button, so
            // iconModifier sizes or places only the icon.
            FloatingActionButtonContent(icon = icon, modifier = iconModifier, tint = iconTint)

        }
    }

    @Composable
    fun FloatingActionButtonContent(icon: Int?, modifier: Modifier?, tint: Color?) {
        // No icon leaves the button empty.
        icon?.let {
            // A null tint becomes Color.Unspecified, which draws the drawable in its own colours
            // instead of recolouring it. The null contentDescription leaves the icon undescribed
            // for accessibility services.
            Icon(painterResource(it),
                modifier = modifier ?: Modifier,
                contentDescription = null,
                tint = tint ?: Color.Unspecified)
        }
    }

    /**
     * The bar background is always the color_white resource, and the navigation icon defaults to
     * the ic_dehaze drawable when none is given.
     */
    @Composable
    fun TopAppBarBuild(title: String,
                       navigationIcon: Int = R.drawable.ic_dehaze,
                       onNavigationIconClick: (() -> Unit)? = null) {
        TopAppBar(backgroundColor = colorResource(R.color.color_white)) {
          // TopAppBarBuildContent receives the click handler, icon, title and this
          // ComposableComponent instance and returns a function. That function is invoked at once
          // with the bar's row scope, so its content is laid out inside the TopAppBar row.
          TopAppBarBuildContent(onNavigationIconClick,navigationIcon,title,this@ComposableComponent).invoke(this)
        }
    }

    @Composable
    fun TopAppBarFooterIconContent() {
        // Takes no input; everything it draws comes from searchIcon.
        ComposableSingletonsComposableComponentKt.searchIcon()
    }


    @Composable
    fun SiteVisitLeadItem(result: SiteVisitProjectLeads.Result, onClick: (() -> Unit)? = null) {
        // clickable is chained only when onClick is given, so a card built without it has no
        // ripple and no click semantics.
        Card(modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
            shape = RoundedCornerShape(15.dp),
            elevation = 12.dp) {
           SiteVisitLeadItemContent(result = result)
        }
    }

    @Composable
    fun SiteVisitLeadItemContent(result: SiteVisitProjectLeads.Result) {
        // Three lines in descending emphasis. Each field passes through AppUtils.getDefaultString
        // before display. For example, leadStage "Prospect" and ownerName "Sales" give a middle
        // line of "Prospect | Sales".
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(text = AppUtils.getDefaultString(result.leadName),
                color = colorResource(R.color.color_dark_grey_blue),
                fontSize = 14.sp,
                fontFamily = rubikFamily)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = "${AppUtils.getDefaultString(result.leadStage)} | ${AppUtils.getDefaultString(result.ownerName)}",
                color = colorResource(R.color.color_bali_hai),
                fontSize = 10.sp,
                fontFamily = rubikFamily)
            Spacer(modifier = Modifier.height(2.dp))
            Text(text = AppUtils.getDefaultString(result.currentSiteVisitStage),
                color = colorResource(R.color.color_bali_hai),
                fontSize = 10.sp,
                fontFamily = rubikFamily)
        }
    }

    @Composable
    fun SvReportNotScannedListItem(scanned: SiteVisitExperienceReportResponse.NotScanned?) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            // The Row already centres children vertically; the icon repeats that alignment for
            // itself.
            Icon(painterResource(R.drawable.ic_baseline_business),
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentDescription = null,
                tint = colorResource(R.color.color_battleship_grey))
            Column(modifier = Modifier
                .padding(start = 8.dp)) {
                Text(
                    text = AppUtils.getDefaultString(scanned?.name),
                    color = colorResource(R.color.color_dark_grey_blue),
                    fontSize = 14.sp,
                    fontFamily = rubikFamily
                )
                Spacer(modifier = Modifier.height(4.dp))
                // This second line is the same fixed text for every not-scanned row, whatever the
                // item holds.
                Text(text = "No information available",
                    color = colorResource(R.color.color_bali_hai),
                    fontSize = 10.sp,
                    fontFamily = rubikFamily)
            }
        }
    }

    @Composable
    fun SvReportScannedListItem(scanned: SiteVisitExperienceReportResponse.Scanned?) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
        ) {
            // The Row aligns the text column to the top, but this icon overrides that for itself
            // and sits vertically centred against the three text lines.
            Icon(painterResource(R.drawable.ic_baseline_business),
                modifier = Modifier
                    .align(Alignment.CenterVertically),
                contentDescription = null,
                tint = colorResource(R.color.color_battleship_grey))
            Column(modifier = Modifier
                .padding(start = 8.dp)) {
                Text(
                    text = "${scanned?.siteStage?.name} ${
                        AppUtils.changeDateFormat(scanned?.createdAt,
                            "hh:mm a",
                            arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"))
                    }",
                    color = colorResource(R.color.color_dark_grey_blue),
                    fontSize = 14.sp,
                    fontFamily = rubikFamily)
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = "Time Taken: ${scanned?.timeTaken}",
                    color = colorResource(R.color.color_bali_hai),
                    fontSize = 10.sp,
                    fontFamily = rubikFamily)
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "Average: ${scanned?.siteStage?.average}",
                    color = colorResource(R.color.color_bali_hai),
                    fontSize = 10.sp,
                    fontFamily = rubikFamily)
            }
        }
    }

    @Composable
    fun SvReportNotRelevant(msg: String, color: Color? = null) {
        // Fills all available space and centres the message on both axes. The colour parameter
        // lets callers override the default dark grey-blue.
        Column(modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center) {
            Text(msg,
                color = color ?: colorResource(R.color.color_dark_grey_blue),
                fontSize = 15.sp,
                fontFamily = rubikFamily,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * conductedAt and completedAt are printed exactly as passed, so callers must format them
     * first.
     */
    @Composable
    fun SvReportList(
        notScannedItems: List<SiteVisitExperienceReportResponse.NotScanned?>?,
        scannedItems: List<SiteVisitExperienceReportResponse.Scanned>?, conductedAt: String,
        completedAt: String?
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Only scannedItems decides which branch is shown. With 0 scanned and 3 not-scanned
            // entries, the screen shows just the offline notice and none of the not-scanned rows.
            if (!scannedItems.isNullOrEmpty()) {
                Text(text = "Site Visit Conducted On: $conductedAt",
                    modifier = Modifier.padding(8.dp),
                    color = colorResource(R.color.color_dark_grey_blue),
                    fontSize = 14.sp,
                    fontFamily = rubikFamily)

                // A null completedAt drops this line. Its top padding of 4dp, smaller than the 8dp
                // elsewhere, tucks it under the conducted line.
                completedAt?.let {
                    Text(text = "Site Visit Completed At: $it",
                        modifier = Modifier.padding(8.dp,4.dp,8.dp,8.dp), color = colorResource(R.color.color_dark_grey_blue),
                        fontSize = 14.sp,
                        fontFamily = rubikFamily)
                }

                // Both sections share one LazyColumn, so they scroll together and only visible
                // rows are composed. Each sticky header stays pinned until the next header pushes
                // it off.
                LazyColumn {
                    setStickyHeader("QR scanned")
                    itemsIndexed(items = scannedItems,
                        itemContent = { _, item -> SvReportScannedListItem(item) })
                    // The not-scanned section, header included, is added only when it has entries,
                    // so an empty section never shows a lone header.
                    if (!notScannedItems.isNullOrEmpty()) {
                        setStickyHeader("QR not scanned")
                        itemsIndexed(items = notScannedItems,
                            itemContent = { _, item -> SvReportNotScannedListItem(item) })
                    }
                }
            } else {
                SvReportNotRelevant(msg = "The site visit was conducted offline so this is not applicable.")
            }
        }
    }

    // Full-width section header that stays pinned while its items scroll
    @OptIn(ExperimentalFoundationApi::class)
    private fun LazyListScope.setStickyHeader(text: String) {
        // stickyHeader is experimental in this Compose foundation API, which is why the function
        // carries the opt-in annotation.
        stickyHeader {
            // The full-width coloured box lies behind the header text while rows scroll beneath
            // the pinned header.
            Box(modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.color_springtime_rain)),
                contentAlignment = Alignment.TopStart) {
                Text(text = text,
                    modifier = Modifier.padding(4.dp),
                    color = colorResource(R.color.color_dark_grey_blue),
                    fontFamily = rubikFamily)
            }
        }
    }

    @Preview
    @Composable
    fun SvReportListPreview() {
        // Previews three scanned and three not-scanned entries. The scanned ones set only a stage
        // name, so the time, time taken and average lines show whatever defaults the model
        // supplies.
        SvReportList(notScannedItems = listOf(SiteVisitExperienceReportResponse.NotScanned(name =
        "Monal"),
            SiteVisitExperienceReportResponse.NotScanned(name = "Hey"),
            SiteVisitExperienceReportResponse.NotScanned(name = "Next")),
            scannedItems = listOf(SiteVisitExperienceReportResponse.Scanned(siteStage =
            SiteVisitExperienceReportResponse.Scanned.SiteStage(name = "Monal 2")),
                SiteVisitExperienceReportResponse.Scanned(siteStage =
                SiteVisitExperienceReportResponse.Scanned.SiteStage(name = "Hey 2")),
                SiteVisitExperienceReportResponse.Scanned(siteStage =
                SiteVisitExperienceReportResponse.Scanned.SiteStage(name = "Next 2"))),
            conductedAt = "20 Dec 2021 6:28 PM", completedAt = "20 Dec 2021 7:28 PM")
    }


}
