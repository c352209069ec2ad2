/*
 * Gives typed access to every view of the activity_co_applicant layout, plus static factories that
 * create that access. Callers either inflate the layout through an inflate overload, which goes
 * through ViewDataBinding.inflateInternal with R.layout.activity_co_applicant, or wrap an already
 * inflated root with bind. Both routes return an instance of a concrete subclass, because this
 * class is abstract. The constructor stores each view once in a final field, so the references
 * stay fixed for the life of the binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every instance comes from a subclass through inflate or bind. Each public final field is set
 * once in the constructor and never reassigned, so callers read views straight from these fields
 * instead of calling findViewById.
 */
public abstract class ActivityCoApplicantBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddCoApplicant;

  @NonNull
  public final ConstraintLayout constraintRootBookedDetail;

  @NonNull
  public final ImageView imageAddEmail;

  @NonNull
  public final ImageView imageAddPhone;

  @NonNull
  public final ImageView imageClose;

  /**
   * Each input field pairs by name with a textInput field of type TextInputLayout further down,
   * for example inputAadharNumber with textInputAadharNumber. The input holds the text, while the
   * TextInputLayout is the Material wrapper that carries hint and error display.
   */
  @NonNull
  public final EditText inputAadharNumber;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputAge;

  @NonNull
  public final EditText inputBirthday;

  @NonNull
  public final EditText inputCity;

  /**
   * inputCountry, inputCountryCode, inputRegion and inputSalutation are typed TextInputEditText,
   * while the other typed text inputs are plain EditText or AutoCompleteTextView.
   * Material-specific methods can only be called without a cast on these four.
   */
  @NonNull
  public final TextInputEditText inputCountry;

  @NonNull
  public final TextInputEditText inputCountryCode;

  @NonNull
  public final EditText inputCurrentAddress;

  @NonNull
  public final EditText inputEmail;

  /**
   * inputEmailType and inputPhoneType are AutoCompleteTextView, so unlike the plain EditText
   * fields they can take an adapter of suggestions.
   */
  @NonNull
  public final AutoCompleteTextView inputEmailType;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputOccupation;

  @NonNull
  public final EditText inputPanNumber;

  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final AutoCompleteTextView inputPhoneType;

  @NonNull
  public final TextInputEditText inputRegion;

  @NonNull
  public final TextInputEditText inputSalutation;

  @NonNull
  public final EditText inputSonDaughterOf;

  @NonNull
  public final EditText inputStreet;

  @NonNull
  public final EditText inputZip;

  /**
   * linearSecondaryEmail and linearSecondaryPhone are LinearLayout containers. Any views put into
   * them at run time have no field here and must be reached through the container's children.
   */
  @NonNull
  public final LinearLayout linearSecondaryEmail;

  @NonNull
  public final LinearLayout linearSecondaryPhone;

  @NonNull
  public final TextView textAddEmail;

  @NonNull
  public final TextView textAddPhone;

  @NonNull
  public final TextInputLayout textInputAadharNumber;

  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputAge;

  @NonNull
  public final TextInputLayout textInputBirthday;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputCountry;

  @NonNull
  public final TextInputLayout textInputCountryCode;

  @NonNull
  public final TextInputLayout textInputCurrentAddress;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputEmailType;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputOccupation;

  @NonNull
  public final TextInputLayout textInputPanNumber;

  @NonNull
  public final TextInputLayout textInputPhone;

  @NonNull
  public final TextInputLayout textInputPhoneType;

  @NonNull
  public final TextInputLayout textInputRegion;

  @NonNull
  public final TextInputLayout textInputSalutation;

  @NonNull
  public final TextInputLayout textInputSonDaughterOf;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZip;

  @NonNull
  public final TextView textTitleBookings;

  /**
   * The view arguments are stored in the same-named fields, so a subclass must pass them in
   * exactly this parameter order. _localFieldCount goes to ViewDataBinding and tells it how many
   * observable local fields to track.
   */
  protected ActivityCoApplicantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddCoApplicant, ConstraintLayout constraintRootBookedDetail,
      ImageView imageAddEmail, ImageView imageAddPhone, ImageView imageClose,
      EditText inputAadharNumber, EditText inputAddress, EditText inputAge, EditText inputBirthday,
      EditText inputCity, TextInputEditText inputCountry, TextInputEditText inputCountryCode,
      EditText inputCurrentAddress, EditText inputEmail, AutoCompleteTextView inputEmailType,
      EditText inputFirstName, EditText inputLastName, EditText inputOccupation,
      EditText inputPanNumber, EditText inputPhone, AutoCompleteTextView inputPhoneType,
      TextInputEditText inputRegion, TextInputEditText inputSalutation, EditText inputSonDaughterOf,
      EditText inputStreet, EditText inputZip, LinearLayout linearSecondaryEmail,
      LinearLayout linearSecondaryPhone, TextView textAddEmail, TextView textAddPhone,
      TextInputLayout textInputAadharNumber, TextInputLayout textInputAddress,
      TextInputLayout textInputAge, TextInputLayout textInputBirthday, TextInputLayout textInputCity,
      TextInputLayout textInputCountry, TextInputLayout textInputCountryCode,
      TextInputLayout textInputCurrentAddress, TextInputLayout textInputEmail,
      TextInputLayout textInputEmailType, TextInputLayout textInputFirstName,
      TextInputLayout textInputLastName, TextInputLayout textInputOccupation,
      TextInputLayout textInputPanNumber, TextInputLayout textInputPhone,
      TextInputLayout textInputPhoneType, TextInputLayout textInputRegion,
      TextInputLayout textInputSalutation, TextInputLayout textInputSonDaughterOf,
      TextInputLayout textInputStreet, TextInputLayout textInputZip, TextView textTitleBookings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddCoApplicant = buttonAddCoApplicant;
    this.constraintRootBookedDetail = constraintRootBookedDetail;
    this.imageAddEmail = imageAddEmail;
    this.imageAddPhone = imageAddPhone;
    this.imageClose = imageClose;
    this.inputAadharNumber = inputAadharNumber;
    this.inputAddress = inputAddress;
    this.inputAge = inputAge;
    this.inputBirthday = inputBirthday;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputCountryCode = inputCountryCode;
    this.inputCurrentAddress = inputCurrentAddress;
    this.inputEmail = inputEmail;
    this.inputEmailType = inputEmailType;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputOccupation = inputOccupation;
    this.inputPanNumber = inputPanNumber;
    this.inputPhone = inputPhone;
    this.inputPhoneType = inputPhoneType;
    this.inputRegion = inputRegion;
    this.inputSalutation = inputSalutation;
    this.inputSonDaughterOf = inputSonDaughterOf;
    this.inputStreet = inputStreet;
    this.inputZip = inputZip;
    this.linearSecondaryEmail = linearSecondaryEmail;
    this.linearSecondaryPhone = linearSecondaryPhone;
    this.textAddEmail = textAddEmail;
    this.textAddPhone = textAddPhone;
    this.textInputAadharNumber = textInputAadharNumber;
    this.textInputAddress = textInputAddress;
    this.textInputAge = textInputAge;
    this.textInputBirthday = textInputBirthday;
    this.textInputCity = textInputCity;
    this.textInputCountry = textInputCountry;
    this.textInputCountryCode = textInputCountryCode;
    this.textInputCurrentAddress = textInputCurrentAddress;
    this.textInputEmail = textInputEmail;
    this.textInputEmailType = textInputEmailType;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputOccupation = textInputOccupation;
    this.textInputPanNumber = textInputPanNumber;
    this.textInputPhone = textInputPhone;
    this.textInputPhoneType = textInputPhoneType;
    this.textInputRegion = textInputRegion;
    this.textInputSalutation = textInputSalutation;
    this.textInputSonDaughterOf = textInputSonDaughterOf;
    this.textInputStreet = textInputStreet;
    this.textInputZip = textInputZip;
    this.textTitleBookings = textTitleBookings;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one has been set, and forwards
   * to the four-argument overload. When attachToRoot is true the inflated tree is added to root. A
   * non-null root also supplies layout parameters either way.
   */
  @NonNull
  public static ActivityCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_co_applicant and returns the binding for its
    // root, typed by the explicit type argument. Passing any other layout id here would break that
    // typing.
    return ViewDataBinding.<ActivityCoApplicantBinding>inflateInternal(inflater, R.layout.activity_co_applicant, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityCoApplicantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoApplicantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit null and false mean the inflated tree is never attached here, whatever
    // component is passed.
    return ViewDataBinding.<ActivityCoApplicantBinding>inflateInternal(inflater, R.layout.activity_co_applicant, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_co_applicant layout. bind inflates
   * nothing; it only wraps the existing views.
   */
  public static ActivityCoApplicantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoApplicantBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding by layout id, and the cast relies on that id
    // yielding this type.
    return (ActivityCoApplicantBinding)bind(component, view, R.layout.activity_co_applicant);
  }
}
