/*
 * Rewrites every outgoing request to carry the stored user email, auth token and a fixed device
 * type as query parameters, and then passes it on.
 */
package com.renrovio.selldo.webservice

import android.content.Context
import com.renrovio.selldo.constants.SharedPrefConsts
import okhttp3.Interceptor
import okhttp3.Response

class TokenInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var url = request.url
        val urlBuilder = url.newBuilder()
        // The preferences are read on each request, so a new login applies without rebuilding the
        // client; an existing parameter of the same name is kept, not replaced.
        urlBuilder.addQueryParameter(
            "user_email", SharedPrefConsts.getStringPref(
                context, "UserEmail"
            )
        )

        urlBuilder.addQueryParameter(
            "user_token", SharedPrefConsts.getStringPref(
                context, "AuthToken"
            )
        )
        urlBuilder.addQueryParameter("device-type","android")
        url = urlBuilder.build()
        val newRequest = request.newBuilder().url(url).build()
        return chain.proceed(newRequest)
    }
}
