/*
 * Declares the binding for the fragment_add_lead_personal layout, holding 48 views as public final
 * fields. Grouped by type, they are cards, text inputs (two of them CurrencyEditText), their
 * TextInputLayout wrappers, radio buttons, spinners, a switch and labels. The protected
 * constructor receives every view from a subclass that has already located them and assigns each
 * field once. Callers get an instance from inflate, which inflates the layout, or from bind, which
 * wraps a view that is already inflated. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentAddLeadPersonalBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardAddress;

  @NonNull
  public final CardView cardAgeBirthday;

  @NonNull
  public final CardView cardBankNLoan;

  @NonNull
  public final CardView cardIncome;

  @NonNull
  public final ImageView imageAddBankNLoan;

  @NonNull
  public final ImageView imageAddIncome;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputAge;

  /**
   * Typed as CurrencyEditText rather than EditText, so the view a subclass passes at this position
   * must be that widget.
   */
  @NonNull
  public final CurrencyEditText inputAmount;

  @NonNull
  public final EditText inputAnniversary;

  @NonNull
  public final EditText inputBankName;

  @NonNull
  public final EditText inputBirthday;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final TextInputEditText inputCountry;

  /**
   * Like inputAmount, this field needs a CurrencyEditText, while the other address and date inputs
   * are plain EditText.
   */
  @NonNull
  public final CurrencyEditText inputIncome;

  @NonNull
  public final TextInputEditText inputIndustry;

  @NonNull
  public final TextInputEditText inputRegion;

  @NonNull
  public final EditText inputStreet;

  @NonNull
  public final EditText inputZip;

  @NonNull
  public final LinearLayout linearBankNLoan;

  @NonNull
  public final LinearLayout linearIncome;

  @NonNull
  public final LinearLayout linearMarried;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * The group and its two buttons are separate fields. Reading a choice through radioGroupGender
   * or through radioMale and radioFemale gives access to the same views.
   */
  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final ScrollView scrollRootAddLeadPersonal;

  /**
   * Both spinners are plain Spinner fields. Filling them with items is left to the code that uses
   * this binding.
   */
  @NonNull
  public final Spinner spinnerIncomeType;

  @NonNull
  public final Spinner spinnerLoanType;

  /**
   * A Material switch. Its checked state is separate from linearMarried, which is a LinearLayout
   * field of its own.
   */
  @NonNull
  public final SwitchMaterial switchMarried;

  @NonNull
  public final TextView textGender;

  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputAge;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputAnniversary;

  @NonNull
  public final TextInputLayout textInputBankName;

  @NonNull
  public final TextInputLayout textInputBirthday;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputCountry;

  @NonNull
  public final TextInputLayout textInputIncome;

  @NonNull
  public final TextInputLayout textInputIndustry;

  @NonNull
  public final TextInputLayout textInputRegion;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZip;

  @NonNull
  public final TextView textLabelAddress;

  @NonNull
  public final TextView textLabelBankNLoan;

  @NonNull
  public final TextView textLabelIncome;

  @NonNull
  public final TextView textMaritalStatus;

  @NonNull
  public final TextView textMarried;

  /**
   * The parameters come in alphabetical order of the field names, from cardAddress to textMarried.
   * A subclass must pass each view at the matching position with the declared type. Because every
   * field is final, this is the only place each view is set.
   */
  protected FragmentAddLeadPersonalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardAddress, CardView cardAgeBirthday, CardView cardBankNLoan,
      CardView cardIncome, ImageView imageAddBankNLoan, ImageView imageAddIncome,
      EditText inputAddress, EditText inputAge, CurrencyEditText inputAmount,
      EditText inputAnniversary, EditText inputBankName, EditText inputBirthday, EditText inputCity,
      TextInputEditText inputCountry, CurrencyEditText inputIncome,
      TextInputEditText inputIndustry, TextInputEditText inputRegion, EditText inputStreet,
      EditText inputZip, LinearLayout linearBankNLoan, LinearLayout linearIncome,
      LinearLayout linearMarried, RadioButton radioFemale, RadioGroup radioGroupGender,
      RadioButton radioMale, ScrollView scrollRootAddLeadPersonal, Spinner spinnerIncomeType,
      Spinner spinnerLoanType, SwitchMaterial switchMarried, TextView textGender,
      TextInputLayout textInputAddress, TextInputLayout textInputAge,
      TextInputLayout textInputAmount, TextInputLayout textInputAnniversary,
      TextInputLayout textInputBankName, TextInputLayout textInputBirthday,
      TextInputLayout textInputCity, TextInputLayout textInputCountry,
      TextInputLayout textInputIncome, TextInputLayout textInputIndustry,
      TextInputLayout textInputRegion, TextInputLayout textInputStreet,
      TextInputLayout textInputZip, TextView textLabelAddress, TextView textLabelBankNLoan,
      TextView textLabelIncome, TextView textMaritalStatus, TextView textMarried) {
    // Passes the observable field count straight to ViewDataBinding before any field is assigned,
    // since super must run first.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAddress = cardAddress;
    this.cardAgeBirthday = cardAgeBirthday;
    this.cardBankNLoan = cardBankNLoan;
    this.cardIncome = cardIncome;
    this.imageAddBankNLoan = imageAddBankNLoan;
    this.imageAddIncome = imageAddIncome;
    this.inputAddress = inputAddress;
    this.inputAge = inputAge;
    this.inputAmount = inputAmount;
    this.inputAnniversary = inputAnniversary;
    this.inputBankName = inputBankName;
    this.inputBirthday = inputBirthday;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputIncome = inputIncome;
    this.inputIndustry = inputIndustry;
    this.inputRegion = inputRegion;
    this.inputStreet = inputStreet;
    this.inputZip = inputZip;
    this.linearBankNLoan = linearBankNLoan;
    this.linearIncome = linearIncome;
    this.linearMarried = linearMarried;
    this.radioFemale = radioFemale;
    this.radioGroupGender = radioGroupGender;
    this.radioMale = radioMale;
    this.scrollRootAddLeadPersonal = scrollRootAddLeadPersonal;
    this.spinnerIncomeType = spinnerIncomeType;
    this.spinnerLoanType = spinnerLoanType;
    this.switchMarried = switchMarried;
    this.textGender = textGender;
    this.textInputAddress = textInputAddress;
    this.textInputAge = textInputAge;
    this.textInputAmount = textInputAmount;
    this.textInputAnniversary = textInputAnniversary;
    this.textInputBankName = textInputBankName;
    this.textInputBirthday = textInputBirthday;
    this.textInputCity = textInputCity;
    this.textInputCountry = textInputCountry;
    this.textInputIncome = textInputIncome;
    this.textInputIndustry = textInputIndustry;
    this.textInputRegion = textInputRegion;
    this.textInputStreet = textInputStreet;
    this.textInputZip = textInputZip;
    this.textLabelAddress = textLabelAddress;
    this.textLabelBankNLoan = textLabelBankNLoan;
    this.textLabelIncome = textLabelIncome;
    this.textMaritalStatus = textMaritalStatus;
    this.textMarried = textMarried;
  }

  @NonNull
  public static FragmentAddLeadPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The usual entry point. It forwards to the deprecated overload with the default component, so
    // both give the same result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_lead_personal under root. The result is cast
    // to this type, so the layout resource and the binding class must correspond.
    return ViewDataBinding.<FragmentAddLeadPersonalBinding>inflateInternal(inflater, R.layout.fragment_add_lead_personal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddLeadPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes no parent, so the returned view's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned unattached and the caller adds it
    // where it belongs.
    return ViewDataBinding.<FragmentAddLeadPersonalBinding>inflateInternal(inflater, R.layout.fragment_add_lead_personal, null, false, component);
  }

  public static FragmentAddLeadPersonalBinding bind(@NonNull View view) {
    // For a view that has already been inflated from this layout, for example the root view a
    // fragment obtained some other way. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadPersonalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view comes from fragment_add_lead_personal. Binding a view
    // from any other layout makes the cast fail.
    return (FragmentAddLeadPersonalBinding)bind(component, view, R.layout.fragment_add_lead_personal);
  }
}
