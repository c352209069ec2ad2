/*
 * Exposes the fragment_booking_detail_address views as final fields: eight TextInputEditText
 * inputs, five TextInputLayouts and the ScrollView root. A subclass constructor supplies them all
 * with the local field count, and the fields never change after that. The static inflate overloads
 * create R.layout.fragment_booking_detail_address through inflateInternal. bind attaches a binding
 * to a view already inflated from that layout, and each overload without a component takes
 * DataBindingUtil.getDefaultComponent.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_booking_detail_address, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputAddress;

  @NonNull
  public final TextInputEditText inputAddressType;

  @NonNull
  public final TextInputEditText inputCity;

  @NonNull
  public final TextInputEditText inputCountry;

  @NonNull
  public final TextInputEditText inputCurrentAddress;

  @NonNull
  public final TextInputEditText inputState;

  @NonNull
  public final TextInputEditText inputStreet;

  @NonNull
  public final TextInputEditText inputZip;

  /**
   * Holds the layout's root view, not a child.
   */
  @NonNull
  public final ScrollView scrollRootBookingDetailAddress;

  /**
   * There are TextInputLayouts for address, city, country, street and zip only; the address type,
   * state and current-address inputs have no layout field.
   */
  @NonNull
  public final TextInputLayout textInputAddress;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputCountry;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZip;

  /**
   * Parameter order is by field, not by position in the layout, so a subclass maps each slot to
   * its place here.
   */
  protected FragmentBookingDetailAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputAddress, TextInputEditText inputAddressType, TextInputEditText inputCity, TextInputEditText inputCountry, TextInputEditText inputCurrentAddress, TextInputEditText inputState, TextInputEditText inputStreet, TextInputEditText inputZip, ScrollView scrollRootBookingDetailAddress, TextInputLayout textInputAddress, TextInputLayout textInputCity, TextInputLayout textInputCountry, TextInputLayout textInputStreet, TextInputLayout textInputZip) {
    // The count sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputAddress = inputAddress;
    this.inputAddressType = inputAddressType;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputCurrentAddress = inputCurrentAddress;
    this.inputState = inputState;
    this.inputStreet = inputStreet;
    this.inputZip = inputZip;
    this.scrollRootBookingDetailAddress = scrollRootBookingDetailAddress;
    this.textInputAddress = textInputAddress;
    this.textInputCity = textInputCity;
    this.textInputCountry = textInputCountry;
    this.textInputStreet = textInputStreet;
    this.textInputZip = textInputZip;
  }

  @NonNull
  public static FragmentBookingDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil.getDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters to the new view.
    return ViewDataBinding.<FragmentBookingDetailAddressBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root to a view tree.
    return ViewDataBinding.<FragmentBookingDetailAddressBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_address, null, false, component);
  }

  public static FragmentBookingDetailAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against this layout's id and casts to this type.
    return (FragmentBookingDetailAddressBinding)bind(component, view, R.layout.fragment_booking_detail_address);
  }
}
