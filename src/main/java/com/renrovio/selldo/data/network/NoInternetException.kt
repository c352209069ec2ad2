package com.renrovio.selldo.data.network

import java.io.IOException

/**
 * Exception for the case when no internet access is available.
 */
class NoInternetException(message: String) : IOException(message) {

}
