package com.renrovio.selldo.data.network

import java.io.IOException

/**
 * Exception for an unexpected, malformed response from the server.
 */
class ApiException(message:String): IOException(message) {

}
