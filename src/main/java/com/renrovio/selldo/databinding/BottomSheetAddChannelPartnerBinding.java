/*
 * Holds 24 final references to the views of bottom_sheet_add_channel_partner, plus static inflate
 * and bind entry points. The views are a save button, a close button, fourteen text inputs, six
 * text input layouts, a progress bar and the root ConstraintLayout. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the ones with a component, which hand the fixed
 * layout id to ViewDataBinding. The class is abstract with a protected constructor, so instances
 * come from a subclass that finds the views and passes them in declaration order.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of bottom_sheet_add_channel_partner. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class BottomSheetAddChannelPartnerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  /**
   * Fourteen TextInputEditText fields follow. Only six of them share their name stem with a
   * TextInputLayout field below: the two alternative contact inputs, alternative country code,
   * anniversary, birthday, country code, designation and inputPanNumber have none.
   */
  @NonNull
  public final TextInputEditText inputAlternativeCountryCode;

  @NonNull
  public final TextInputEditText inputAlternativeEmail;

  @NonNull
  public final TextInputEditText inputAlternativePhoneNumber;

  @NonNull
  public final TextInputEditText inputAnniversary;

  @NonNull
  public final TextInputEditText inputBirthday;

  @NonNull
  public final TextInputEditText inputChannelPartnerName;

  @NonNull
  public final TextInputEditText inputCountryCode;

  @NonNull
  public final TextInputEditText inputDesignation;

  @NonNull
  public final TextInputEditText inputEmailAddress;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputEditText inputPanNumber;

  @NonNull
  public final TextInputEditText inputPhoneNumber;

  @NonNull
  public final TextInputEditText inputSalutation;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Root view of the sheet. The subclass passes its slot 0 here and clears that view's plain tag.
   */
  @NonNull
  public final ConstraintLayout rootAddChannelPartner;

  @NonNull
  public final TextInputLayout textInputChannelPartnerName;

  @NonNull
  public final TextInputLayout textInputEmailAddress;

  @NonNull
  public final TextInputLayout textInputFirstName;

  @NonNull
  public final TextInputLayout textInputLastName;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  @NonNull
  public final TextInputLayout textInputSalutation;

  /**
   * Takes the 24 views in field declaration order after the three ViewDataBinding arguments. The
   * subclass must pass its slots in exactly this order, and since most neighbouring parameters
   * share the TextInputEditText type, a swap would still compile and silently store the wrong view
   * in a field.
   */
  protected BottomSheetAddChannelPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSave, AppCompatImageButton imageButtonClose, TextInputEditText inputAlternativeCountryCode, TextInputEditText inputAlternativeEmail, TextInputEditText inputAlternativePhoneNumber, TextInputEditText inputAnniversary, TextInputEditText inputBirthday, TextInputEditText inputChannelPartnerName, TextInputEditText inputCountryCode, TextInputEditText inputDesignation, TextInputEditText inputEmailAddress, TextInputEditText inputFirstName, TextInputEditText inputLastName, TextInputEditText inputPanNumber, TextInputEditText inputPhoneNumber, TextInputEditText inputSalutation, ProgressBar progressBar, ConstraintLayout rootAddChannelPartner, TextInputLayout textInputChannelPartnerName, TextInputLayout textInputEmailAddress, TextInputLayout textInputFirstName, TextInputLayout textInputLastName, TextInputLayout textInputPhoneNumber, TextInputLayout textInputSalutation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.imageButtonClose = imageButtonClose;
    this.inputAlternativeCountryCode = inputAlternativeCountryCode;
    this.inputAlternativeEmail = inputAlternativeEmail;
    this.inputAlternativePhoneNumber = inputAlternativePhoneNumber;
    this.inputAnniversary = inputAnniversary;
    this.inputBirthday = inputBirthday;
    this.inputChannelPartnerName = inputChannelPartnerName;
    this.inputCountryCode = inputCountryCode;
    this.inputDesignation = inputDesignation;
    this.inputEmailAddress = inputEmailAddress;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPanNumber = inputPanNumber;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputSalutation = inputSalutation;
    this.progressBar = progressBar;
    this.rootAddChannelPartner = rootAddChannelPartner;
    this.textInputChannelPartnerName = textInputChannelPartnerName;
    this.textInputEmailAddress = textInputEmailAddress;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputPhoneNumber = textInputPhoneNumber;
    this.textInputSalutation = textInputSalutation;
  }

  /**
   * Uses the default component. A non-null root with attachToRoot false only lends layout params,
   * while attachToRoot true also adds the view to root.
   */
  @NonNull
  public static BottomSheetAddChannelPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to ViewDataBinding.inflateInternal with the fixed layout id. The component, which may
   * be null, is passed along as given.
   */
  @NonNull
  @Deprecated
  public static BottomSheetAddChannelPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddChannelPartnerBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_channel_partner, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, using the default component.
   */
  @NonNull
  public static BottomSheetAddChannelPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static BottomSheetAddChannelPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddChannelPartnerBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_channel_partner, null, false, component);
  }

  /**
   * For a view already inflated from bottom_sheet_add_channel_partner, using the default
   * component.
   */
  public static BottomSheetAddChannelPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Gets the binding for the view under this layout id. The cast throws ClassCastException if the
   * result has another class.
   */
  @Deprecated
  public static BottomSheetAddChannelPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddChannelPartnerBinding)bind(component, view, R.layout.bottom_sheet_add_channel_partner);
  }
}
