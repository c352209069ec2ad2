/*
 * Lets Gson read a top-level JSON array straight into a list of id/text entries.
 */
package com.renrovio.selldo.model

class FallbackUserInfoResponse : ArrayList<FallbackUserInfoResponseItem>()
