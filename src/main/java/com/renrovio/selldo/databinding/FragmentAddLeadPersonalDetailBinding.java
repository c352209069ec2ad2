/*
 * Declares the typed view handles for the lead personal-detail form built from
 * R.layout.fragment_add_lead_personal_detail, plus the static entry points that create them. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in
 * ViewDataBinding.bind. Each passes either the caller's component or the default one from
 * DataBindingUtil, and the concrete subclass hands every found view to the protected constructor.
 * The constructor only stores those references, so after construction each public field points at
 * one view of the hierarchy and, being final, never changes.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract: the subclass performs the view lookup and the rebind cycle, while this class holds the
 * resulting references.
 */
public abstract class FragmentAddLeadPersonalDetailBinding extends ViewDataBinding {

    /**
     * Six plain View dividers. In the subclass they sit at slots 17, 34, 39, 44, 49 and 54, each
     * listed right before the slot of a section heading (address, URL, education, title and
     * company, income, bank and loan).
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    /**
     * Each imageAdd* view pairs with the textAdd* label and linear* container of the same section.
     * Each such trio takes three neighbouring slots in the subclass, for example 31, 32 and 33 for
     * address.
     */
    @NonNull
    public final ImageView imageAddAddress;

    @NonNull
    public final ImageView imageAddBankNLoan;

    @NonNull
    public final ImageView imageAddCompany;

    @NonNull
    public final ImageView imageAddEducation;

    @NonNull
    public final ImageView imageAddIncome;

    @NonNull
    public final ImageView imageAddUrl;

    /**
     * The address and personal inputs are EditText, except country and region, which are Material
     * TextInputEditText. Each has a textInput* layout field with the same suffix further down.
     */
    @NonNull
    public final EditText inputAddress;

    @NonNull
    public final EditText inputAge;

    @NonNull
    public final EditText inputAnniversary;

    @NonNull
    public final EditText inputBirthday;

    @NonNull
    public final EditText inputCity;

    @NonNull
    public final TextInputEditText inputCountry;

    /**
     * Industry has two handles: this MultiAutoCompleteTextView and the AutoCompleteTextView in
     * inputSpinnerIndustry. Neither has a TextInputLayout field of its own.
     */
    @NonNull
    public final MultiAutoCompleteTextView inputIndustry;

    @NonNull
    public final TextInputEditText inputRegion;

    @NonNull
    public final AutoCompleteTextView inputSpinnerIndustry;

    @NonNull
    public final EditText inputStreet;

    @NonNull
    public final EditText inputZip;

    @NonNull
    public final LinearLayout linearAddress;

    @NonNull
    public final LinearLayout linearBankNLoan;

    @NonNull
    public final LinearLayout linearCompany;

    @NonNull
    public final LinearLayout linearEducation;

    @NonNull
    public final LinearLayout linearIncome;

    @NonNull
    public final LinearLayout linearUrl;

    @NonNull
    public final RadioButton radioFemale;

    /**
     * Groups the gender options radioMale, radioFemale and radioTransgender, which take slots 4, 5
     * and 6, right after the group's slot 3 in the subclass.
     */
    @NonNull
    public final RadioGroup radioGroupGender;

    @NonNull
    public final RadioButton radioMale;

    @NonNull
    public final RadioButton radioTransgender;

    /**
     * A ConstraintLayout at slot 1. It is not the binding's root, which the subclass keeps as a
     * ScrollView at slot 0.
     */
    @NonNull
    public final ConstraintLayout rootAddLeadPersonalDetail;

    /**
     * Listed next to textMarried (slots 11 and 12), which comes just before the anniversary fields
     * in slot order.
     */
    @NonNull
    public final SwitchMaterial switchMarried;

    @NonNull
    public final TextView textAddAddress;

    @NonNull
    public final TextView textAddBankNLoan;

    @NonNull
    public final TextView textAddCompany;

    @NonNull
    public final TextView textAddEducation;

    @NonNull
    public final TextView textAddIncome;

    @NonNull
    public final TextView textAddUrl;

    @NonNull
    public final TextView textAddress;

    @NonNull
    public final TextView textBankNLoan;

    @NonNull
    public final TextView textEducation;

    @NonNull
    public final TextView textGender;

    @NonNull
    public final TextView textIncome;

    /**
     * Nine layouts, one for each input of the same suffix (address, age, anniversary, birthday,
     * city, country, region, street, zip).
     */
    @NonNull
    public final TextInputLayout textInputAddress;

    @NonNull
    public final TextInputLayout textInputAge;

    @NonNull
    public final TextInputLayout textInputAnniversary;

    @NonNull
    public final TextInputLayout textInputBirthday;

    @NonNull
    public final TextInputLayout textInputCity;

    @NonNull
    public final TextInputLayout textInputCountry;

    @NonNull
    public final TextInputLayout textInputRegion;

    @NonNull
    public final TextInputLayout textInputStreet;

    @NonNull
    public final TextInputLayout textInputZip;

    @NonNull
    public final TextView textMarried;

    @NonNull
    public final TextView textTitleAndCompany;

    @NonNull
    public final TextView textUrl;

    /**
     * Parameters arrive in the subclass's positional order and are only assigned. With many of the
     * same type (six Views, fourteen TextViews), reordering them here without reordering the
     * subclass's argument list still compiles but attaches views to the wrong fields.
     * _localFieldCount is the number of observable fields the subclass watches, which is 0 there.
     */
    protected FragmentAddLeadPersonalDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, View divider1, View divider2, View divider3, View divider4,
        View divider5, View divider6, ImageView imageAddAddress, ImageView imageAddBankNLoan,
        ImageView imageAddCompany, ImageView imageAddEducation, ImageView imageAddIncome,
        ImageView imageAddUrl, EditText inputAddress, EditText inputAge, EditText inputAnniversary,
        EditText inputBirthday, EditText inputCity, TextInputEditText inputCountry,
        MultiAutoCompleteTextView inputIndustry, TextInputEditText inputRegion,
        AutoCompleteTextView inputSpinnerIndustry, EditText inputStreet, EditText inputZip,
        LinearLayout linearAddress, LinearLayout linearBankNLoan, LinearLayout linearCompany,
        LinearLayout linearEducation, LinearLayout linearIncome, LinearLayout linearUrl,
        RadioButton radioFemale, RadioGroup radioGroupGender, RadioButton radioMale,
        RadioButton radioTransgender, ConstraintLayout rootAddLeadPersonalDetail,
        SwitchMaterial switchMarried, TextView textAddAddress, TextView textAddBankNLoan,
        TextView textAddCompany, TextView textAddEducation, TextView textAddIncome,
        TextView textAddUrl, TextView textAddress, TextView textBankNLoan, TextView textEducation,
        TextView textGender, TextView textIncome, TextInputLayout textInputAddress,
        TextInputLayout textInputAge, TextInputLayout textInputAnniversary,
        TextInputLayout textInputBirthday, TextInputLayout textInputCity,
        TextInputLayout textInputCountry, TextInputLayout textInputRegion,
        TextInputLayout textInputStreet, TextInputLayout textInputZip, TextView textMarried,
        TextView textTitleAndCompany, TextView textUrl) {
        // The superclass records the component, root and field count before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.imageAddAddress = imageAddAddress;
        this.imageAddBankNLoan = imageAddBankNLoan;
        this.imageAddCompany = imageAddCompany;
        this.imageAddEducation = imageAddEducation;
        this.imageAddIncome = imageAddIncome;
        this.imageAddUrl = imageAddUrl;
        this.inputAddress = inputAddress;
        this.inputAge = inputAge;
        this.inputAnniversary = inputAnniversary;
        this.inputBirthday = inputBirthday;
        this.inputCity = inputCity;
        this.inputCountry = inputCountry;
        this.inputIndustry = inputIndustry;
        this.inputRegion = inputRegion;
        this.inputSpinnerIndustry = inputSpinnerIndustry;
        this.inputStreet = inputStreet;
        this.inputZip = inputZip;
        this.linearAddress = linearAddress;
        this.linearBankNLoan = linearBankNLoan;
        this.linearCompany = linearCompany;
        this.linearEducation = linearEducation;
        this.linearIncome = linearIncome;
        this.linearUrl = linearUrl;
        this.radioFemale = radioFemale;
        this.radioGroupGender = radioGroupGender;
        this.radioMale = radioMale;
        this.radioTransgender = radioTransgender;
        this.rootAddLeadPersonalDetail = rootAddLeadPersonalDetail;
        this.switchMarried = switchMarried;
        this.textAddAddress = textAddAddress;
        this.textAddBankNLoan = textAddBankNLoan;
        this.textAddCompany = textAddCompany;
        this.textAddEducation = textAddEducation;
        this.textAddIncome = textAddIncome;
        this.textAddUrl = textAddUrl;
        this.textAddress = textAddress;
        this.textBankNLoan = textBankNLoan;
        this.textEducation = textEducation;
        this.textGender = textGender;
        this.textIncome = textIncome;
        this.textInputAddress = textInputAddress;
        this.textInputAge = textInputAge;
        this.textInputAnniversary = textInputAnniversary;
        this.textInputBirthday = textInputBirthday;
        this.textInputCity = textInputCity;
        this.textInputCountry = textInputCountry;
        this.textInputRegion = textInputRegion;
        this.textInputStreet = textInputStreet;
        this.textInputZip = textInputZip;
        this.textMarried = textMarried;
        this.textTitleAndCompany = textTitleAndCompany;
        this.textUrl = textUrl;
    }

    @NonNull
    public static FragmentAddLeadPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddLeadPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the fixed layout under root, attaching it only when attachToRoot is true, and
        // returns the binding the framework builds for the new views.
        return ViewDataBinding.<FragmentAddLeadPersonalDetailBinding>inflateInternal(inflater, R.layout.fragment_add_lead_personal_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAddLeadPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddLeadPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with false means the view is not attached, and layout parameters on the
        // layout's root element have no parent to be applied against.
        return ViewDataBinding.<FragmentAddLeadPersonalDetailBinding>inflateInternal(inflater, R.layout.fragment_add_lead_personal_detail, null, false, component);
    }

    @NonNull
    public static FragmentAddLeadPersonalDetailBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAddLeadPersonalDetailBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the framework which binding to build for the given view; nothing is
        // inflated here.
        return (FragmentAddLeadPersonalDetailBinding)bind(component, view, R.layout.fragment_add_lead_personal_detail);
    }
}
