/*
 * Passes page number, sort direction, filter flag and search parameters to the repository and
 * returns its result.
 */
package com.renrovio.selldo.webservice

import com.renrovio.selldo.customReports.repository.CustomReportRepository

suspend fun getCustomReports(
    repository: CustomReportRepository,
    pageNumber:Int,
    sortDirection:String,
    isFilterApplied:Boolean,
    searchParams:Map<String,String>
) = repository.getCustomReports(pageNumber,sortDirection,isFilterApplied,searchParams)
