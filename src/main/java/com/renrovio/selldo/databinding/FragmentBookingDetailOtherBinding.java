/*
 * Declares typed handles for the other-detail views of fragment_booking_detail_other: five text
 * inputs, three of them wrapped in a TextInputLayout handle, two checkboxes and a LinearLayout.
 * The inflate overloads without a component fill in the default one and forward. The deprecated
 * ones call inflateInternal with this layout id. Both bind overloads go through the base bind for
 * the same id and cast its result, and the protected constructor stores each view once.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_booking_detail_other, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailOtherBinding extends ViewDataBinding {
  /**
   * The two CheckBox fields are the only non-text inputs in this binding.
   */
  @NonNull
  public final CheckBox cbCancelSchedule;

  @NonNull
  public final CheckBox cbCancelUnattended;

  @NonNull
  public final TextInputEditText inputAadharNumber;

  @NonNull
  public final TextInputEditText inputGstinNumber;

  @NonNull
  public final TextInputEditText inputOccupation;

  @NonNull
  public final TextInputEditText inputPanNumber;

  @NonNull
  public final TextInputEditText inputSonDaughterOf;

  /**
   * Being a LinearLayout, and so a ViewGroup, this handle lets child views be added to it.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  /**
   * Only the PAN, Aadhar and GSTIN inputs have a TextInputLayout handle; inputOccupation and
   * inputSonDaughterOf have none.
   */
  @NonNull
  public final TextInputLayout textInputAadharNumber;

  @NonNull
  public final TextInputLayout textInputGstinNumber;

  @NonNull
  public final TextInputLayout textInputPanNumber;

  /**
   * Parameters follow the fields' alphabetical order. Five TextInputEditText and three
   * TextInputLayout parameters share types, so a subclass that swaps two of them still compiles
   * but stores the wrong view.
   */
  protected FragmentBookingDetailOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCancelSchedule, CheckBox cbCancelUnattended, TextInputEditText inputAadharNumber, TextInputEditText inputGstinNumber, TextInputEditText inputOccupation, TextInputEditText inputPanNumber, TextInputEditText inputSonDaughterOf, LinearLayout linearCustomFields, TextInputLayout textInputAadharNumber, TextInputLayout textInputGstinNumber, TextInputLayout textInputPanNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCancelSchedule = cbCancelSchedule;
    this.cbCancelUnattended = cbCancelUnattended;
    this.inputAadharNumber = inputAadharNumber;
    this.inputGstinNumber = inputGstinNumber;
    this.inputOccupation = inputOccupation;
    this.inputPanNumber = inputPanNumber;
    this.inputSonDaughterOf = inputSonDaughterOf;
    this.linearCustomFields = linearCustomFields;
    this.textInputAadharNumber = textInputAadharNumber;
    this.textInputGstinNumber = textInputGstinNumber;
    this.textInputPanNumber = textInputPanNumber;
  }

  /**
   * Supplies the default component. With attachToRoot false, root only lends layout params.
   */
  @NonNull
  public static FragmentBookingDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetailOtherBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentBookingDetailOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetailOtherBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_other, null, false, component);
  }

  /**
   * If the base bind returns a binding of another type, the cast throws ClassCastException.
   */
  public static FragmentBookingDetailOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingDetailOtherBinding)bind(component, view, R.layout.fragment_booking_detail_other);
  }
}
