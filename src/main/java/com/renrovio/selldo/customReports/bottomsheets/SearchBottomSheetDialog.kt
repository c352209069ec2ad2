/*
 * Declares an empty bottom sheet dialog fragment with no behaviour of its own.
 */
package com.renrovio.selldo.customReports.bottomsheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SearchBottomSheetDialog: BottomSheetDialogFragment()
