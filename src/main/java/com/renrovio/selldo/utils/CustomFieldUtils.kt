/*
 * Builds form inputs at runtime from a list of custom field definitions, appends them to one
 * LinearLayout, and later validates, fills and collects them. Each input carries view tags: TAG_ID
 * holds the field name, TAG_FIELD_REQUIRED the required flag and TAG_VALUE the chosen value.
 * Validation, population and mapping read these tags back by walking the layout's direct children.
 * Text-like fields live in a TextInputLayout whose EditText holds the value, while checkbox and
 * radio fields keep their value on a TextView label placed before their boxes or radio group.
 * Select fields open a searchable list dialog that writes the pick into the EditText and its tag,
 * and a client-id check switches that dialog to a path that also records picks in shared fields,
 * which mapCustomField later copies into its output. addCustomFields has to run before
 * customFieldValidations, populateCustomFieldData or mapCustomField, because those only see views
 * already in the layout.
 */
package com.renrovio.selldo.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.CustomFieldsConsts
import com.renrovio.selldo.lead.adapter.DialogListAdapter
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils.changeDateFormat
import com.renrovio.selldo.utils.AppUtils.getReadableName
import com.renrovio.selldo.utils.AppUtils.hideKeyboard
import com.renrovio.selldo.utils.AppUtils.setRequiredIndicator
import com.renrovio.selldo.utils.AppUtils.testForAparnaUsingTestQA
import com.renrovio.selldo.utils.SellDoSnackBar.showSnackBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * Holds the target layout and a root view for snack bars; context is nullable, so end-icon tinting
 * and the dialog builder are wrapped in null checks.
 */
class CustomFieldUtils(
    private val context: Context?,
    private val linearCustomFields: LinearLayout,
    private val rootView: View
) {

    /**
     * Appends views in list order, dispatching on fieldType compared with the string form of each
     * CustomFieldsConsts entry; a type that matches no branch adds nothing. Order matters because
     * setMargins looks at the current child count.
     */
    fun addCustomFields(customFieldList: ArrayList<Constants.CustomField>) {
        customFieldList.forEach {field ->
            when (field.fieldType) {
                CustomFieldsConsts.TEXT.toString() -> {
                    // The enable flag from the definition is passed here and for whole numbers
                    // only; the other types are built enabled.
                    addTextField(field.label, field.name, field.required,field.enable)
                }

                CustomFieldsConsts.TEXTAREA.toString() -> {
                    addTextAreaField(field.label, field.name, field.required)
                }

                CustomFieldsConsts.NUMBER.toString() -> {
                    // The decimal branch below relies on the default for isEnabled, so decimal
                    // fields stay enabled.
                    addNumberField(field.label, field.name, field.required,false,field.enable)

                }

                CustomFieldsConsts.DECIMALNUMBER.toString() -> {
                    addNumberField(field.label, field.name, field.required,true)
                }

                CustomFieldsConsts.CHECKBOX.toString() -> {
                    // The source string is a comma-separated option list, and a true checked flag
                    // pre-checks every box rather than one.
                    addCheckboxField(
                        field.label,
                        field.name,
                        field.sourceValues as String,
                        field.checked,
                        field.required
                    )
                }

                CustomFieldsConsts.RADIO.toString() -> {
                    addRadioField(
                        field.label,
                        field.name,
                        field.sourceValues as String,
                        field.required
                    )
                }

                CustomFieldsConsts.SELECT.toString() -> {
                    // A String source becomes a comma-separated list whose entries serve as both
                    // key and label, and any other non-null source is cast to a key-to-label map.
                    // A null source falls to the else branch, where the null check adds no field
                    // at all.
                    when(field.sourceValues) {
                        is String -> {
                            if (field.sourceValues != null)
                                // The multiple flag is inverted, so a field with multiple false
                                // opens the dialog in single-selection mode.
                                addSelectField(
                                    field.label,
                                    field.name,
                                    field.sourceValues as String,
                                    !field.multiple,
                                    field.required
                                )
                        }
                        else -> {
                            if (field.sourceValues != null)
                                addSelectField(
                                    field.label,
                                    field.name,
                                    field.sourceValues as Map<String, String>,
                                    !field.multiple,
                                    field.required
                                )
                        }
                    }
                }

                CustomFieldsConsts.DATE.toString() -> {
                    addDateField(field.label, field.name, field.required,field.isSetMaxDate)
                }

                CustomFieldsConsts.DATETIME.toString() -> {
                    addDateTimeField(field.label, field.name, field.required)
                }
            }
        }
    }

    /**
     * Builds a single-line text input: the EditText gets the name and required tags, is wrapped in
     * a TextInputLayout tagged with the same name, and the wrapper is appended to the layout.
     */
    private fun addTextField(hint: String, name: String, required: Boolean,isEnabled: Boolean) {

        val editText = EditText(
            context, null,
            R.style.NewEditTextStyle,
            R.style.NewEditTextStyle
        )
        // These two tags are what customFieldValidations and mapCustomField read back later; the
        // hint below also reads the required flag from the tag rather than the parameter.
        editText.setTag(R.id.TAG_ID, name)
        editText.setTag(R.id.TAG_FIELD_REQUIRED, required)
        if(!isEnabled){
            // Disabling goes through the AppUtils helper here, while the number field sets
            // isEnabled directly.
            AppUtils.setEditTextEnability(editText,false)
        }
        val params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // The style reaches the TextInputLayout through the themed wrapper context rather than a
        // constructor attribute.
        val inputLayout = TextInputLayout(ContextThemeWrapper(context, R.style.NewTextInputLayoutStyle))
        inputLayout.setTag(R.id.TAG_ID, name)

        val containerParam = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Runs before the wrapper is added, so the child count still reflects only earlier fields.
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, params)
        inputLayout.hint = setRequiredIndicator(
            context,
            hint,
            editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
        )
        linearCustomFields.addView(inputLayout)
    }

    /**
     * Builds a numeric input; the decimal flag only selects a different default style resource,
     * and both kinds keep their value as text in the EditText.
     */
    private fun addNumberField(
        hint: String, name: String,
        required: Boolean,
        isDecimalField: Boolean = false,
        isEnabled: Boolean = true
    ) {
        var editText: EditText

        if (isDecimalField) {
            editText =
                EditText(
                    context,
                    null,
                    R.style.NewEditTextNumberStyle,
                    R.style.NewEditTextDecimalNumberStyle
                )
            editText.setTag(R.id.TAG_ID, name)
            editText.setTag(R.id.TAG_FIELD_REQUIRED, required)
        } else {
            editText =
                EditText(context, null, R.style.NewEditTextNumberStyle, R.style.NewEditTextNumberStyle)
            // isEnabled is applied only in the whole-number branch.
            editText.isEnabled = isEnabled
            editText.setTag(R.id.TAG_ID, name)
            editText.setTag(R.id.TAG_FIELD_REQUIRED, required)
        }

        var editTextParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        val inputLayout = TextInputLayout(ContextThemeWrapper(context, R.style.TextInputLayoutStyle))
        inputLayout.setTag(R.id.TAG_ID, name)

        val containerParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, editTextParam)

        inputLayout.hint = AppUtils.setRequiredIndicator(
            context,
            hint,
            (editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean)
        )

        linearCustomFields.addView(inputLayout)
    }

    /**
     * Uses the same wrapper and tags as the text field but with the multi-line style; it takes no
     * enable flag, so it is always editable.
     */
    private fun addTextAreaField(hint: String, name: String, required: Boolean) {

        val editText = EditText(
            context,
            null,
            R.style.NewEditTextMultiLineStyle,
            R.style.NewEditTextMultiLineStyle
        )
        editText.setTag(R.id.TAG_ID, name)
        editText.setTag(R.id.TAG_FIELD_REQUIRED, required)
        var editTextParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        val inputLayout =
            TextInputLayout(ContextThemeWrapper(context, R.style.TextInputLayoutStyle))

        inputLayout.setTag(R.id.TAG_ID, name)

        val containerParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, editTextParam)

        inputLayout.hint =
            setRequiredIndicator(context, hint, editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean)

        linearCustomFields.addView(inputLayout)
    }

    /**
     * Builds a tap-to-pick input for a comma-separated option string; the EditText's text shows
     * the pick and TAG_VALUE holds what is submitted.
     */
    private fun addSelectField(
        hint: String,
        name: String,
        sourceValue: String,
        isSingleSelection: Boolean,
        required: Boolean
    ) {
        val editText = EditText(
            context,
            null,
            R.style.NewEditTextClickableStyle,
            R.style.NewEditTextClickableStyle
        )
        editText.setTag(R.id.TAG_ID, name)
        editText.setTag(R.id.TAG_FIELD_REQUIRED, required)

        var editTextParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        editText.setOnClickListener {
            // associateBy makes each option both key and label, so "Hot,Cold" becomes {Hot=Hot,
            // Cold=Cold}; a blank string shows a warning snack bar instead of the dialog.
            if (sourceValue.isNotBlank()) {
                selectData(
                    it as EditText,
                    sourceValue.split(",").associateBy { it },
                    getReadableName(hint),
                    isSingleSelection
                )
            } else {
                showSnackBar(context, rootView, "No data available!", SellDoSnackBar.WARNING)
            }
        }

        val inputLayout =
            TextInputLayout(ContextThemeWrapper(context, R.style.NewTextInputLayoutStyle))
        inputLayout.setTag(R.id.TAG_ID, name)
        // The clear-text end icon empties only the visible text, so TAG_VALUE keeps the last pick.
        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        inputLayout.setEndIconDrawable(R.drawable.ic_compound_clear)
        inputLayout.setEndIconTintList(context?.let {
            ContextCompat.getColorStateList(
                it,
                R.color.color_icon
            )
        })

        val containerParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, editTextParam)

        // Unlike the map-based overload, this hint uses the readable form of the label.
        inputLayout.hint =
            setRequiredIndicator(
                context,
                getReadableName(hint),
                editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
            )

        linearCustomFields.addView(inputLayout)
    }

    /**
     * Works like the string overload but takes an explicit key-to-label map and passes it to
     * selectData unchanged; an empty map shows the warning instead.
     */
    private fun addSelectField(
        hint: String,
        name: String,
        sourceValue: Map<String, String>,
        isSingleSelection: Boolean,
        required: Boolean
    ) {
        val editText = EditText(
            context,
            null,
            R.style.NewEditTextClickableStyle,
            R.style.NewEditTextClickableStyle
        )
        editText.setTag(R.id.TAG_ID, name)
        editText.setTag(R.id.TAG_FIELD_REQUIRED, required)

        var editTextParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        editText.setOnClickListener {
            if (sourceValue.isNotEmpty()) {
                selectData(
                    it as EditText,
                    sourceValue,
                    getReadableName(hint),
                    isSingleSelection
                )
            } else {
                showSnackBar(context, rootView, "No data available!", SellDoSnackBar.WARNING)
            }
        }

        val inputLayout = TextInputLayout(ContextThemeWrapper(context, R.style.TextInputLayoutStyle))
        inputLayout.setTag(R.id.TAG_ID, name)
        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        inputLayout.setEndIconDrawable(R.drawable.ic_compound_clear)
        context?.let {
            inputLayout.setEndIconTintList(ContextCompat.getColorStateList(
                it,
                R.color.color_icon
            ))
        }

        val containerParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, editTextParam)

        inputLayout.hint =
            setRequiredIndicator(
                context,
                hint,
                editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
            )

        linearCustomFields.addView(inputLayout)
    }

    /**
     * Adds a label TextView that carries the field's name, required flag and selected values,
     * followed by one CheckBox per comma-separated option as separate children of the layout. Each
     * box is tagged only with the name, so validation and mapping skip the boxes and act on the
     * label.
     */
    private fun addCheckboxField(
        labelText: String,
        name: String,
        sourceValue: String,
        checked: Boolean,
        required: Boolean
    ) {

        val myTextView = TextView(
            context,
            null,
            R.style.TextViewValueStyle,
            R.style.TextViewValueStyle
        )
        myTextView.setTag(R.id.TAG_ID, name)
        myTextView.setTag(R.id.TAG_FIELD_REQUIRED, required)

        val possibleValues = mutableListOf<CheckBox>()

        var params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        setMargins(params)
        myTextView.layoutParams = params

        myTextView.text =
            setRequiredIndicator(
                context,
                labelText,
                myTextView.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
            )

        linearCustomFields.addView(myTextView)

        var index = 0

        // When checked is set, every box starts ticked and its trimmed option is appended to the
        // label's list, so "a, b" leaves [a, b] on the label before any click.
        sourceValue.split(",").map {
            val myCheckBox = CheckBox(context)
            myCheckBox.setTag(R.id.TAG_ID, name)

            params = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )

            if (checked) {
                myCheckBox.isChecked = true
                val fieldCheckedList = checkedListOf(myTextView)
                fieldCheckedList.add(it.trim())
                myTextView.setTag(R.id.TAG_VALUE, fieldCheckedList)
            }

            myCheckBox.layoutParams = params

            myCheckBox.text = getReadableName(it)

            possibleValues.add(myCheckBox)

            linearCustomFields.addView(myCheckBox)
        }

        // Trimmed copy of the options, indexed in step with possibleValues, so a click records the
        // trimmed option rather than the box's readable text.
        val list = sourceValue.split(",").map { it.trim() }

        // position is copied per box because index keeps changing after each listener is set; with
        // options "a, b", the second box adds or removes "b".
        possibleValues.forEach { itemView ->
            val position = index
            itemView.setOnClickListener {

                // checkedListOf returns the label's existing list when there is one, so the update
                // happens in place; remove drops only the first equal entry, which matters if an
                // option appears twice.
                val fieldCheckedList = checkedListOf(myTextView)
                if ((it as CheckBox).isChecked) {
                    fieldCheckedList.add(list[position])
                } else {
                    fieldCheckedList.remove(list[position])
                }

                // The label, not the boxes, holds the value, and it is set on a click or when the
                // field starts checked. A checkbox field that was never clicked, pre-checked or
                // populated therefore has no TAG_VALUE.
                myTextView.setTag(R.id.TAG_VALUE, fieldCheckedList)
            }
            index++
        }
    }

    /**
     * Adds a focusable label TextView carrying the name, the required flag and the chosen value,
     * followed by a RadioGroup with one button per comma-separated option.
     */
    private fun addRadioField(
        labelText: String,
        name: String,
        sourceValue: String,
        required: Boolean
    ) {

        val myTextView = TextView(
            context,
            null,
            R.style.TextViewValueStyle,
            R.style.TextViewValueStyle
        )
        myTextView.setTag(R.id.TAG_ID, name)
        myTextView.setTag(R.id.TAG_FIELD_REQUIRED, required)

        var params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(params)
        myTextView.layoutParams = params

        // Focusable so customFieldValidations can move focus to the label when no choice was made.
        myTextView.isFocusable = true
        myTextView.isFocusableInTouchMode = true

        myTextView.text =
            setRequiredIndicator(
                context,
                labelText,
                myTextView.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
            )

        linearCustomFields.addView(myTextView)

        val radioGroup = RadioGroup(context)
        // The group carries only the name; populateCustomFieldData matches its buttons by text,
        // while the value lives on the label.
        radioGroup.setTag(R.id.TAG_ID, name)

        sourceValue.split(",").forEach {
            var radioButton = RadioButton(context)

            params = LinearLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            radioButton.layoutParams = params

            radioButton.text = getReadableName(it)
            // No ids are set here; RadioGroup gives each child that has none a generated id, and
            // that id is the checkedId the listener below looks up.
            radioGroup.addView(radioButton)
        }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val radioButton = radioGroup.findViewById<View>(checkedId) as RadioButton
            // Stores the button's readable text, not the raw option, so the field reports what
            // getReadableName produced.
            myTextView.setTag(R.id.TAG_VALUE, radioButton.text)
        }
        linearCustomFields.addView(radioGroup)
    }

    /**
     * Builds a tap-to-pick date input with a date icon at the end; a click opens
     * AppUtils.showDateDialog for this EditText with isSetMaxDate passed through, and the end icon
     * clears the text.
     */
    private fun addDateField(hint: String, name: String, required: Boolean,isSetMaxDate : Boolean) {
        val editText = EditText(
            context,
            null,
            R.style.NewEditTextStyle,
            R.style.NewEditTextClickableStyle
        )
        editText.setTag(R.id.TAG_ID, name)
        editText.setTag(R.id.TAG_FIELD_REQUIRED, required)
        val params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date, 0)
        editText.setOnClickListener {
            AppUtils.showDateDialog(context, it as EditText,isSetMaxDate, false, false)
        }
        val inputLayout = TextInputLayout(ContextThemeWrapper(context, R.style.TextInputLayoutStyle))
        inputLayout.setTag(R.id.TAG_ID, name)
        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        inputLayout.setEndIconDrawable(R.drawable.ic_compound_clear)

        context?.let {
            inputLayout.setEndIconTintList(ContextCompat.getColorStateList(
                it,
                R.color.color_icon
            ))
        }
        val containerParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, params)
        inputLayout.hint =
            setRequiredIndicator(
                context,
                hint,
                editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
            )
        linearCustomFields.addView(inputLayout)
    }

    /**
     * Matches the date field except for the flags given to showDateDialog: false for the max-date
     * flag and true for the last argument.
     */
    private fun addDateTimeField(hint: String, name: String, required: Boolean) {
        val editText = EditText(
            context,
            null,
            R.style.NewEditTextStyle,
            R.style.NewEditTextClickableStyle
        )
        editText.setTag(R.id.TAG_ID, name)
        editText.setTag(R.id.TAG_FIELD_REQUIRED, required)
        val params = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_date, 0)
        editText.setOnClickListener {
            AppUtils.showDateDialog(context, it as EditText, false, false, true)
        }
        val inputLayout = TextInputLayout(ContextThemeWrapper(context, R.style.TextInputLayoutStyle))
        inputLayout.setTag(R.id.TAG_ID, name)
        inputLayout.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
        inputLayout.setEndIconDrawable(R.drawable.ic_compound_clear)
        context?.let {
            inputLayout.setEndIconTintList(ContextCompat.getColorStateList(
                it,
                R.color.color_icon
            ))
        }
        val containerParam = LinearLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setMargins(containerParam)

        inputLayout.layoutParams = containerParam

        inputLayout.addView(editText, params)
        inputLayout.hint =
            setRequiredIndicator(
                context,
                hint,
                editText.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
            )
        linearCustomFields.addView(inputLayout)
    }

    /**
     * Shows a non-cancellable searchable list dialog over the map's keys and labels, then writes
     * the pick back into inputEditText: its text for display and TAG_VALUE for submission. It
     * closes only on a successful pick or the close icon.
     */
    private fun selectData(
        inputEditText: EditText,
        map: Map<String, String>,
        selectedDataFor: String,
        isSingleSelection: Boolean = true
    ) {
        val dialogBuilder: MaterialAlertDialogBuilder? = context?.let { MaterialAlertDialogBuilder(it) }

        dialogBuilder?.setCancelable(false)

        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_list_search, null)

        dialogBuilder?.setView(dialogView)

        val search = dialogView.findViewById<EditText>(R.id.input_search)
        val textDialogTitle = dialogView.findViewById<TextView>(R.id.text_dialog_title)
        val icClose = dialogView.findViewById<ImageView>(R.id.image_dialog_close)
        val positiveButton = dialogView.findViewById<Button>(R.id.positive_button_dialog)
        textDialogTitle.text = "Select ${getReadableName(selectedDataFor)}"
        positiveButton.text = context?.getString(R.string.button_select)

        val rvDataList = dialogView.findViewById<RecyclerView>(R.id.list_data)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        rvDataList.addItemDecoration(dividerItemDecoration)
        // Keys and labels go in as parallel lists in the map's iteration order, so position i of
        // one matches position i of the other.
        val adapter = DialogListAdapter(
            context,
            ArrayList(map.keys),
            ArrayList(map.values),
            isSingleSelection
        )
        rvDataList.adapter = adapter

        // Filtering is handed to the adapter after each edit; the other two callbacks do nothing.
        search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // filter your list from your input
                adapter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        val dialog = dialogBuilder?.create()

        var clientId = ""

        positiveButton.setOnClickListener {
            // Exactly one pick is written by one of the two styles below, several picks are
            // joined, and no pick only shows a warning, which leaves the dialog open.
            if (adapter.getSelectedItems().size == 1) {
                // The client id comes from stored constants, falling back to "0" when any link in
                // that chain is null.
                clientId = ConstantUtils.getConstantsPreference(context)?.constants?.client?.id ?: "0"
                // The client check decides between the two write-back styles below.
                if (testForAparnaUsingTestQA(clientId)) {
                    // On this path the tag holds the selected position as text, and the text shows
                    // the selected item itself rather than its label.
                    inputEditText.setTag(R.id.TAG_VALUE, adapter.getSelectedItemPosition().toString())
                    inputEditText.setText(adapter.getSelectedItems()[0])
                    val selectedDataTag =
                        map[adapter.getSelectedItemPosition().toString()]
                    // The readable label is recorded so mapCustomField knows this form picked the
                    // field; each label string below must equal getReadableName of the field's
                    // hint for its branch to run.
                    clientPickedFields.add(selectedDataFor)
                    when (selectedDataFor) {
                        "Marital Status" -> {
                            maritalValueForAparna = adapter.getSelectedItems()[0]
                        }
                        "Sales Type" -> {
                            salesType = adapter.getSelectedItems()[0]
                        }
                        "Bp Category Type" -> {
                            bpCategoryType = adapter.getSelectedItems()[0]
                        }
                        "Budget Score" -> {
                            // Budget Score stores the position, not the item; mapCustomField
                            // writes it over custom_budget_score when isClientSpecificUpdate is
                            // set.
                            updatedBudgetValue = adapter.getSelectedItemPosition().toString()
                        }
                        "Nationality" -> {
                            nationality = adapter.getSelectedItems()[0]
                        }
                    }
                } else {
                    // On the default path the picked item is used as a key: the tag holds it and
                    // the text shows its label, or the item itself when the map has no such key.
                    // With {1=Red} and 1 picked, the tag is 1 and the text is Red.
                    inputEditText.setTag(R.id.TAG_VALUE, adapter.getSelectedItems()[0])
                    inputEditText.setText(map[adapter.getSelectedItems()[0].toString()] ?: adapter.getSelectedItems()[0])
                    val selectedDataTag =
                        map[adapter.getSelectedItemPosition().toString()]
                }
                if (dialog != null) {
                    dialog.dismiss()
                }
            } else if (adapter.getSelectedItems().size > 1) {
                // Collects the picked entries in the map's own order, not in the order they were
                // selected, by testing each key against the selected items.
                val selectedMap = mutableMapOf<String, String>()

                map.forEach {
                    if (adapter.getSelectedItems().contains(it.key)) {
                        selectedMap[it.key] = it.value
                    }
                }

                // joinToString defaults to ", ", so picking keys 1 and 2 of {1=Red, 2=Blue} gives
                // the tag "1, 2" and the text "Red, Blue".
                val tag =selectedMap.keys.joinToString()
                inputEditText.setTag(R.id.TAG_VALUE, tag)
                inputEditText.setText(selectedMap.values.joinToString())

                if (dialog != null) {
                    dialog.dismiss()
                }
            } else {
                showSnackBar(context, rootView, "Nothing is selected!", SellDoSnackBar.WARNING)
            }
        }

        icClose.setOnClickListener {
            // The keyboard is hidden against the search box before dismissing, because this icon
            // and a successful pick are the only ways to close the dialog.
            hideKeyboard(context, search)
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        dialog?.show()
    }

    /**
     * Walks the layout's direct children in order and stops at the first required field left
     * empty: it shows an error on rootLayout, moves focus there and returns false. It returns true
     * when nothing is missing.
     */
    fun customFieldValidations(rootLayout: View): Boolean {
        linearCustomFields.children.forEach {
            when (it) {
                is TextInputLayout -> {
                    // TextInputLayout is tested first; the other children that reach the TextView
                    // branch are checkbox and radio labels and also the CheckBox views, which have
                    // no required tag and so always pass. RadioGroups match neither branch.
                    if (it.editText?.text?.toString().isNullOrBlank()) {
                        // Every add function sets this tag to a Boolean, so the cast holds for
                        // views built here.
                        if (it.editText?.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean) {
                            showSnackBar(
                                context,
                                rootLayout,
                                "Please add ${getReadableName(it.editText?.getTag(R.id.TAG_ID).toString())}!",
                                SellDoSnackBar.ERROR
                            )
                            it.editText?.requestFocus()
                            hideKeyboard(context)
                            return false
                        }
                    }
                }
                is TextView -> {
                    // Labels are judged on whether a TAG_VALUE was set and, for a list, holds an item.
                    if (it.getTag(R.id.TAG_VALUE) == null || (it.getTag(R.id.TAG_VALUE) as? Collection<*>)?.isEmpty() == true) {

                        // The required flag may be a Boolean or text; text counts only when it
                        // reads "true" after its first letter is lowered, so "True" passes and
                        // "TRUE" does not. Anything else counts as optional.
                        val isTagRequired = when (it.getTag(R.id.TAG_FIELD_REQUIRED)) {
                            is Boolean -> {
                                it.getTag(R.id.TAG_FIELD_REQUIRED) as Boolean
                            }
                            is String -> {
                                var isRequired =
                                    it.getTag(R.id.TAG_FIELD_REQUIRED) as String
                                isRequired =
                                    isRequired.replaceFirstChar { it.lowercase(Locale.ROOT) }
                                isRequired == "true"
                            }
                            else -> {
                                false
                            }
                        }

                        if (isTagRequired) {
                            showSnackBar(
                                context,
                                rootLayout,
                                "Please add ${getReadableName(it.getTag(R.id.TAG_ID) as String)}!",
                                SellDoSnackBar.WARNING
                            )
                            it.requestFocus()
                            hideKeyboard(context)
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    /**
     * Puts a saved value into one view of the form, dispatching on the view's type; the caller
     * supplies the matching view. CheckBox is tested before TextView because a CheckBox is also a
     * TextView and would otherwise be treated as a label.
     */
    fun populateCustomFieldData(value: Any, view: View, id: String = "") {
        when (view) {
            is TextInputLayout -> {
                when (value) {
                    is String -> {
                        // A non-blank id becomes the submitted TAG_VALUE while the text shows
                        // value, the same split the select dialog makes.
                        if (id.isNotBlank()) {
                            view.editText?.setTag(R.id.TAG_VALUE, id)
                        }
                        // If changeDateFormat returns a non-blank result, the formatted text is
                        // shown; otherwise the raw value is.
                        val dateFormat = AppUtils.changeDateFormat(
                            value.toString(),
                            "dd-MM-yyyy, hh:mm a",
                            "yyyy/MM/dd HH:mm:ss Z"
                        )
                        if (dateFormat.isNotBlank()) {
                            view.editText?.setText(dateFormat)
                        } else {
                            view.editText?.setText(value.toString())
                        }
                    }
                    is ArrayList<*> -> {
                        // A list is shown joined by ", " and no TAG_VALUE is set, so mapping falls
                        // back to this text.
                        view.editText?.setText(value.joinToString(", "))
                    }
                }
            }
            is RadioGroup -> {
                // Ticks the button whose displayed text equals value, and leaves the group
                // unchanged when none matches. Checking a button fires the group listener, so the
                // label's TAG_VALUE is set as well.
                val radioButton = view.children.toList().find {
                    (it as RadioButton).text == value
                }
                radioButton?.let {
                    (it as RadioButton).isChecked = true
                }
            }
            is CheckBox -> {
                // A box is ticked when its lowercased text equals an entry, so entries must
                // already be lowercase to match. A string such as "[a, b]" has its brackets
                // stripped and is split into a and b; without brackets, both substring calls
                // return the whole string.
                when (value) {
                    is ArrayList<*> -> {
                        value.forEach {
                            if (view.text.toString().lowercase() == it) {
                                view.isChecked = true
                            }
                        }
                    }
                    is String -> {
                        val valueToCheck = value.substringAfter("[").substringBefore("]")
                        val list = valueToCheck.split(",").map { it.trim() }

                        list.forEach {
                            if (view.text.toString().lowercase() == it) {
                                view.isChecked = true
                            }
                        }
                    }
                }
            }

            is TextView -> {
                // Fills a checkbox label with saved values, so validation and mapping see them
                // without clicks. Each label gets a list of its own.
                val checkedCheckBoxList = arrayListOf<String>()
                // A list is copied entry by entry, with each entry cast to String; a string is
                // parsed as in the checkbox case, and an empty string yields [""], which
                // validation counts as a value.
                when (value) {
                    is ArrayList<*> -> {
                        value.forEach {
                            checkedCheckBoxList.add(it as String)
                        }

                        view.setTag(R.id.TAG_VALUE, checkedCheckBoxList)
                    }
                    is String -> {
                        val valueToCheck =
                            value.toString().substringAfter("[").substringBefore("]")
                        val list = valueToCheck.split(",").map { it.trim() }

                        list.forEach {
                            checkedCheckBoxList.add(it)
                        }

                        view.setTag(R.id.TAG_VALUE, checkedCheckBoxList)
                    }
                }
            }
        }
    }

    /**
     * Set by the caller so mapCustomField replaces custom_budget_score with updatedBudgetValue.
     */
    var isClientSpecificUpdate = false
    /**
     * Written by the Budget Score branch of the client path as the picked position; starts at "0".
     */
    var updatedBudgetValue = "0"

    // Readable labels of fields picked through the client-specific dialog path of this instance.
    private val clientPickedFields = mutableSetOf<String>()

    /**
     * Collects the form into map, keyed by the field name or, with a non-blank key, by
     * "[key][name]": key lead and name custom_city give [lead][custom_city]. The same map is
     * filled and returned.
     */
    fun mapCustomField(map: HashMap<String, Any>, key: String = ""): HashMap<String, Any> {
        linearCustomFields.children.forEach {
            when (it) {
                is TextInputLayout -> {
                    if (it.editText != null) {
                        // The text first goes through changeDateFormat; when that yields nothing,
                        // a non-blank field with a TAG_VALUE submits the tag, such as a select
                        // key, and any other field submits its text.
                        var value = changeDateFormat(
                            it.editText?.text.toString(),
                            "dd/MM/yyyy HH:mm:ss",
                            "dd-MM-yyyy, hh:mm a",
                            "dd-MM-yyyy"
                        )
                        if (value.isBlank()) {
                            value = if (isCheckViewTag(it.editText)) {
                                if (it.editText?.getTag(R.id.TAG_VALUE) != null) {
                                    it.editText?.getTag(R.id.TAG_VALUE).toString()
                                } else {
                                    it.editText?.text.toString()
                                }
                            } else {
                                it.editText?.text.toString()
                            }
                        }

                        // Only fields with non-blank text and a TAG_ID are written, so an emptied
                        // field, including a select cleared through its end icon, is left out even
                        // if it still has a TAG_VALUE.
                        if (isCheckViewTag(it.editText)) {
                            if (key.isBlank()) {
                                map[it.editText?.getTag(R.id.TAG_ID).toString()] = value
                            } else {
                                map["[$key][${it.editText?.getTag(R.id.TAG_ID)}]"] = value
                            }
                        }
                    }
                }
                is TextView -> {
                    // A label submits its tag object unchanged: a list for a checkbox field, even
                    // one emptied by unticking, and the button text for a radio field. CheckBox
                    // children have no TAG_VALUE and are skipped.
                    if (it.getTag(R.id.TAG_VALUE) != null) {
                        if (key.isBlank()) {
                            map[it.getTag(R.id.TAG_ID).toString()] = it.getTag(R.id.TAG_VALUE)
                        } else {
                            map["[$key][${it.getTag(R.id.TAG_ID)}]"] =
                                it.getTag(R.id.TAG_VALUE)
                        }
                    }
                }
            }
        }

        // This override and the four below match only entries written under the bare name, so they
        // have no effect when a key prefix was used.
        if(isClientSpecificUpdate){
            if(map.containsKey("custom_budget_score")) {
                map["custom_budget_score"] = updatedBudgetValue
            }
        }

        // These overwrite what the field showed with the value last chosen in the matching
        // client-specific dialog of this form.
        // As companion fields they keep their value across instances, starting from "N/A", "Hot"
        // or "".
        if(map.containsKey("custom_marital_status") && "Marital Status" in clientPickedFields){
            map["custom_marital_status"] = maritalValueForAparna
        }

        if(map.containsKey("custom_bp_category_type") && "Bp Category Type" in clientPickedFields){
            map["custom_bp_category_type"] = bpCategoryType
        }

        if(map.containsKey("custom_sales_type") && "Sales Type" in clientPickedFields){
            map["custom_sales_type"] = salesType
        }

        if(map.containsKey("custom_nationality") && "Nationality" in clientPickedFields){
            map["custom_nationality"] = nationality
        }

        Log.d("TAG", "mapCustomField: $map")

        return map
    }

    /**
     * True only for a non-null EditText with non-blank text and a TAG_ID; mapCustomField uses it
     * both to prefer the tag over the text and to decide whether to write the field at all.
     */
    private fun isCheckViewTag(editText: EditText?): Boolean {
        if (editText != null) {
            if (editText.text != null && !editText.text.isBlank() && editText.getTag(R.id.TAG_ID) != null) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the label's current list so callers can change it in place, or a new empty list when
     * the tag is unset or not an ArrayList; callers store that new list back on the tag.
     */
    @Suppress("UNCHECKED_CAST")
    private fun checkedListOf(label: TextView): ArrayList<String> =
        (label.getTag(R.id.TAG_VALUE) as? ArrayList<String>) ?: arrayListOf()

    // top margin for every field except the first one
    private fun setMargins(params: LinearLayout.LayoutParams) {
        // Relies on childCount at call time, so it has to run before the new view is added;
        // checkbox boxes get new params without this margin and sit directly under their label.
        if (linearCustomFields.childCount != 0) {
            val size = AppUtils.convertDpToPx(24)
            params.setMargins(0, size, 0, 0)
        }
    }

    /**
     * Written only by the client path of selectData and read only by mapCustomField, which uses
     * them only when this instance recorded the matching label.
     */
    companion object {
        var maritalValueForAparna= "N/A"
        var bpCategoryType= "N/A"
        var salesType = "Hot"
        var nationality = ""
    }
}
