/*
 * Exposes the five TextInputEditText views of fragment_booking_detail_agreement as final fields,
 * each set once by a subclass constructor. The static inflate overloads create the layout through
 * inflateInternal with its R.layout id. bind attaches a binding to a view already inflated from
 * that layout, and overloads without a component use DataBindingUtil.getDefaultComponent.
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

/**
 * Views of fragment_booking_detail_agreement, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputAgreementDate;

  @NonNull
  public final TextInputEditText inputRegistrationDate;

  @NonNull
  public final TextInputEditText inputRegistrationNumber;

  @NonNull
  public final TextInputEditText inputSigningDate;

  @NonNull
  public final TextInputEditText inputStampDutyDate;

  /**
   * Views arrive in field order, and a subclass must match each view to its position, as all five
   * share one type and a swap still compiles.
   */
  protected FragmentBookingDetailAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputAgreementDate, TextInputEditText inputRegistrationDate, TextInputEditText inputRegistrationNumber, TextInputEditText inputSigningDate, TextInputEditText inputStampDutyDate) {
    // The count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputAgreementDate = inputAgreementDate;
    this.inputRegistrationDate = inputRegistrationDate;
    this.inputRegistrationNumber = inputRegistrationNumber;
    this.inputSigningDate = inputSigningDate;
    this.inputStampDutyDate = inputStampDutyDate;
  }

  @NonNull
  public static FragmentBookingDetailAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentBookingDetailAgreementBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<FragmentBookingDetailAgreementBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_agreement, null, false, component);
  }

  public static FragmentBookingDetailAgreementBinding bind(@NonNull View view) {
    // The component may be null if none was set as default.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against this layout's id and casts the result to this type.
    return (FragmentBookingDetailAgreementBinding)bind(component, view, R.layout.fragment_booking_detail_agreement);
  }
}
