package com.renrovio.selldo.dashboard.fragment

import com.renrovio.selldo.utils.GifProgress

/**
 * Dismisses the shared GIF progress only for the value 5. Null or any other value leaves it
 * showing.
 */
private val DashboardInitCallback: (Int?) -> Unit = {
                                if (it == 5) {
                                   GifProgress.getInstance().dismissProgress()
                                  }
}
