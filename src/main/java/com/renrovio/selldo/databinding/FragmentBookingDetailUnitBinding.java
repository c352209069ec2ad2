/*
 * Declares typed handles for the unit-detail views of fragment_booking_detail_unit: eleven inputs,
 * ten TextInputLayout wrappers and the ScrollView root. The shorter inflate and bind overloads
 * supply the default DataBindingComponent and forward. The deprecated inflate overloads pass this
 * layout id to inflateInternal, and the deprecated bind casts what the base bind returns. The
 * protected constructor receives all twenty-two views at once and assigns each to its final field.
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
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of fragment_booking_detail_unit, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailUnitBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText inputBasicRate;

  @NonNull
  public final TextInputEditText inputBookingBedroomPreferences;

  @NonNull
  public final TextInputEditText inputBuildingName;

  @NonNull
  public final TextInputEditText inputCarpetArea;

  @NonNull
  public final TextInputEditText inputEffectiveRate;

  @NonNull
  public final TextInputEditText inputFloorNumber;

  /**
   * inputOffer is the only input with no matching TextInputLayout field.
   */
  @NonNull
  public final TextInputEditText inputOffer;

  @NonNull
  public final TextInputEditText inputParkingNumber;

  @NonNull
  public final TextInputEditText inputSaleableArea;

  /**
   * Unlike the other inputs, the unit number is a MaterialAutoCompleteTextView, not a
   * TextInputEditText.
   */
  @NonNull
  public final MaterialAutoCompleteTextView inputUnitNumber;

  @NonNull
  public final TextInputEditText inputUnitType;

  /**
   * The ScrollView root is exposed here, so callers reach the layout's top view through this field
   * as well as through getRoot.
   */
  @NonNull
  public final ScrollView scrollRootBookingDetailUnit;

  /**
   * Each of the ten TextInputLayout fields wraps the input of the same suffix. For example,
   * textInputBasicRate pairs with inputBasicRate.
   */
  @NonNull
  public final TextInputLayout textInputBasicRate;

  @NonNull
  public final TextInputLayout textInputBookingBedroomPreferences;

  @NonNull
  public final TextInputLayout textInputBuildingName;

  @NonNull
  public final TextInputLayout textInputCarpetArea;

  @NonNull
  public final TextInputLayout textInputEffectiveRate;

  @NonNull
  public final TextInputLayout textInputFloorNumber;

  @NonNull
  public final TextInputLayout textInputParkingNumber;

  @NonNull
  public final TextInputLayout textInputSaleableArea;

  @NonNull
  public final TextInputLayout textInputUnitNumber;

  @NonNull
  public final TextInputLayout textInputUnitType;

  /**
   * The twenty-two parameters follow the fields' alphabetical order. Ten TextInputEditText and ten
   * TextInputLayout parameters share types, so a swapped pair compiles yet stores the wrong view.
   */
  protected FragmentBookingDetailUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText inputBasicRate, TextInputEditText inputBookingBedroomPreferences, TextInputEditText inputBuildingName, TextInputEditText inputCarpetArea, TextInputEditText inputEffectiveRate, TextInputEditText inputFloorNumber, TextInputEditText inputOffer, TextInputEditText inputParkingNumber, TextInputEditText inputSaleableArea, MaterialAutoCompleteTextView inputUnitNumber, TextInputEditText inputUnitType, ScrollView scrollRootBookingDetailUnit, TextInputLayout textInputBasicRate, TextInputLayout textInputBookingBedroomPreferences, TextInputLayout textInputBuildingName, TextInputLayout textInputCarpetArea, TextInputLayout textInputEffectiveRate, TextInputLayout textInputFloorNumber, TextInputLayout textInputParkingNumber, TextInputLayout textInputSaleableArea, TextInputLayout textInputUnitNumber, TextInputLayout textInputUnitType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBasicRate = inputBasicRate;
    this.inputBookingBedroomPreferences = inputBookingBedroomPreferences;
    this.inputBuildingName = inputBuildingName;
    this.inputCarpetArea = inputCarpetArea;
    this.inputEffectiveRate = inputEffectiveRate;
    this.inputFloorNumber = inputFloorNumber;
    this.inputOffer = inputOffer;
    this.inputParkingNumber = inputParkingNumber;
    this.inputSaleableArea = inputSaleableArea;
    this.inputUnitNumber = inputUnitNumber;
    this.inputUnitType = inputUnitType;
    this.scrollRootBookingDetailUnit = scrollRootBookingDetailUnit;
    this.textInputBasicRate = textInputBasicRate;
    this.textInputBookingBedroomPreferences = textInputBookingBedroomPreferences;
    this.textInputBuildingName = textInputBuildingName;
    this.textInputCarpetArea = textInputCarpetArea;
    this.textInputEffectiveRate = textInputEffectiveRate;
    this.textInputFloorNumber = textInputFloorNumber;
    this.textInputParkingNumber = textInputParkingNumber;
    this.textInputSaleableArea = textInputSaleableArea;
    this.textInputUnitNumber = textInputUnitNumber;
    this.textInputUnitType = textInputUnitType;
  }

  /**
   * Supplies the default component. With attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static FragmentBookingDetailUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetailUnitBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_unit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentBookingDetailUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBookingDetailUnitBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_unit, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_booking_detail_unit. A binding of another
   * type makes the cast throw ClassCastException.
   */
  public static FragmentBookingDetailUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailUnitBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBookingDetailUnitBinding)bind(component, view, R.layout.fragment_booking_detail_unit);
  }
}
