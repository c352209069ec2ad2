/*
 * Turns a suspending Retrofit call into its body, or throws ApiException with a message parsed
 * from the error body's JSON.
 */
package com.renrovio.selldo.data.network

import com.renrovio.selldo.utils.AppUtils
import org.json.JSONTokener
import retrofit2.Response

/**
 * Abstract class for handling requests from Retrofit API interface definitions.
 */
abstract class SafeApiRequest{


    suspend fun <T:Any> apiRequest(call: suspend ()-> Response<T>?): T{
        val response = call.invoke()
        if(response != null && response.isSuccessful)
        {
            if (response.body() != null)
            return response.body()!!
        }
        // A successful response with a null body also ends here; if parsing throws, its message is
        // used, or "null" when it has none.
        var message = ""
        try {
            val error = response?.errorBody()?.string()
            val jsonObj = JSONTokener(error).nextValue()
            message = AppUtils.fetchApiErrorMessage(jsonObj) ?: "Invalid Data!"
        }
        catch (e: Exception){
            message = e.message.toString()
        }

        throw ApiException(message)
    }
}
