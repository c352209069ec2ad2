/*
 * An EditText for a six-digit code. The number input type and a length filter keep the text to at
 * most six characters. After every change a watcher pushes isValid() into a StateFlow that callers
 * collect through isValidOtp.
 */
package com.renrovio.selldo.utils

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Field for the one-time code of the sign-in check: digits only, six at most. isValidOtp emits
 * true once all six digits are in.
 */
class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Starts false and emits only when the value flips, for example true on the sixth digit and
     * false again when one is deleted.
     */
    private val validOtp = MutableStateFlow(false)

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                validOtp.value = isValid()
            }
        })
    }

    /**
     * The digit check also covers text from setOtp, which bypasses the keyboard's number mode; the
     * length filter still caps it.
     */
    fun isValid(): Boolean = getOtp().length == OTP_LENGTH && getOtp().all { it.isDigit() }

    fun getOtp(): String = text?.toString() ?: ""

    /**
     * Goes through the text watcher, so validOtp is updated here too.
     */
    fun setOtp(otp: String?) {
        setText(otp)
    }

    fun isValidOtp(): Flow<Boolean> = validOtp

    companion object {
        const val OTP_LENGTH = 6
    }
}
