package com.renrovio.selldo.customReports.model

/**
 * Picklist settings of a report filter. Nothing reads its fields, so none are mapped.
 */
class Picklist
