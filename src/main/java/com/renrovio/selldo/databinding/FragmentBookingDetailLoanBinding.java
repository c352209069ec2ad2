/*
 * Declares typed handles for the eight loan inputs of fragment_booking_detail_loan, together with
 * the static entry points that produce them. Each inflate overload either supplies the default
 * DataBindingComponent and forwards, or calls inflateInternal with this layout id. The bind
 * overloads likewise end in the base bind for that id and cast the result. Since the constructor
 * is protected, callers get an instance only through these methods, and a subclass supplies the
 * views.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;

/**
 * Views of fragment_booking_detail_loan, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailLoanBinding extends ViewDataBinding {
  /**
   * The amount field is a CurrencyEditText, while the other seven inputs are TextInputEditText.
   */
  @NonNull
  public final CurrencyEditText inputAmount;

  @NonNull
  public final TextInputEditText inputBankContactNumber;

  @NonNull
  public final TextInputEditText inputBankContactPerson;

  @NonNull
  public final TextInputEditText inputBankName;

  @NonNull
  public final TextInputEditText inputBranch;

  @NonNull
  public final TextInputEditText inputLoanAccountNo;

  @NonNull
  public final TextInputEditText inputLoanType;

  @NonNull
  public final TextInputEditText inputSanctionDate;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in the fields'
   * alphabetical order, and since seven share a type, passing two in swapped order would still
   * compile.
   */
  protected FragmentBookingDetailLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyEditText inputAmount, TextInputEditText inputBankContactNumber, TextInputEditText inputBankContactPerson, TextInputEditText inputBankName, TextInputEditText inputBranch, TextInputEditText inputLoanAccountNo, TextInputEditText inputLoanType, TextInputEditText inputSanctionDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputAmount = inputAmount;
    this.inputBankContactNumber = inputBankContactNumber;
    this.inputBankContactPerson = inputBankContactPerson;
    this.inputBankName = inputBankName;
    this.inputBranch = inputBranch;
    this.inputLoanAccountNo = inputLoanAccountNo;
    this.inputLoanType = inputLoanType;
    this.inputSanctionDate = inputSanctionDate;
  }

  /**
   * Fills in the default component so callers need not pass one. With attachToRoot true, the
   * inflated view is added to root.
   */
  @NonNull
  public static FragmentBookingDetailLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetailLoanBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_loan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentBookingDetailLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetailLoanBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_loan, null, false, component);
  }

  /**
   * If the base bind yields a binding of another type, the cast throws ClassCastException.
   */
  public static FragmentBookingDetailLoanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailLoanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingDetailLoanBinding)bind(component, view, R.layout.fragment_booking_detail_loan);
  }
}
