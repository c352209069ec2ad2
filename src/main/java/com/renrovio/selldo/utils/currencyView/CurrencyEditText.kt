package com.renrovio.selldo.utils.currencyView

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An amount field: the text is shown with grouping separators after the currency symbol set by
 * [setCurrency], while [valueString] gives the plain number typed (digits and one decimal point).
 */
class CurrencyEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var currencySymbol: String = ""
    private var isFormatting = false
    private val formatter = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (isFormatting) return
                isFormatting = true
                val formatted = format(rawValue(s?.toString().orEmpty()))
                if (formatted != s?.toString()) {
                    setText(formatted)
                    setSelection(formatted.length)
                }
                isFormatting = false
            }
        })
    }

    /**
     * The plain number in the field, "" when empty.
     */
    val valueString: String
        @JvmName("valueStringProperty") get() = rawValue(text?.toString().orEmpty())

    fun getValueString(): String = valueString

    /**
     * Sets the symbol shown before the amount and re-formats the current text.
     */
    fun setCurrency(symbol: String?) {
        val raw = valueString
        currencySymbol = symbol.orEmpty()
        isFormatting = true
        setText(format(raw))
        isFormatting = false
    }

    private fun rawValue(text: String): String {
        // The symbol is dropped first, so a symbol such as "Rs." adds no decimal point.
        val cleaned = text.removePrefix(currencySymbol).filter { it.isDigit() || it == '.' }
        val dot = cleaned.indexOf('.')
        return if (dot < 0) cleaned else cleaned.substring(0, dot + 1) + cleaned.substring(dot + 1).replace(".", "")
    }

    private fun format(raw: String): String {
        if (raw.isEmpty()) return ""
        // Only the whole part is grouped; the decimals stay as typed.
        val whole = raw.substringBefore('.')
        val grouped = if (whole.isEmpty()) "0" else formatter.format(BigDecimal(whole))
        val decimals = if (raw.contains('.')) "." + raw.substringAfter('.') else ""
        val prefix = if (currencySymbol.isEmpty()) "" else "$currencySymbol "
        return prefix + grouped + decimals
    }
}
