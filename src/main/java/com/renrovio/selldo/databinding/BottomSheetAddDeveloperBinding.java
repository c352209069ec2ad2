/*
 * Keeps 18 final references to the views of bottom_sheet_add_developer and provides static inflate
 * and bind entry points. The views are a save button, eight text inputs, seven text input layouts,
 * a progress bar and the root ConstraintLayout. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate. The overloads with a component pass the
 * fixed layout id to ViewDataBinding.inflateInternal, and bind casts whatever ViewDataBinding.bind
 * returns. The class is abstract with a protected constructor, so a subclass must locate the views
 * and pass them in declaration order.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.R;

/**
 * Typed handle on the views of bottom_sheet_add_developer. Each field is final and set once in the
 * constructor.
 */
public abstract class BottomSheetAddDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  /**
   * Of the eight TextInputEditText fields, only inputCountryCode has no TextInputLayout field with
   * a matching name below.
   */
  @NonNull
  public final TextInputEditText inputCountryCode;

  @NonNull
  public final TextInputEditText inputDeveloperDescription;

  @NonNull
  public final TextInputEditText inputDeveloperName;

  @NonNull
  public final TextInputEditText inputEmailAddress;

  @NonNull
  public final TextInputEditText inputFirstName;

  @NonNull
  public final TextInputEditText inputLastName;

  @NonNull
  public final TextInputEditText inputPhoneNumber;

  @NonNull
  public final TextInputEditText inputSalutation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootAddDeveloper;

  @NonNull
  public final TextInputLayout textInputDeveloperDescription;

  @NonNull
  public final TextInputLayout textInputDeveloperName;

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
   * Parameter order matches field declaration order. With runs of TextInputEditText and
   * TextInputLayout parameters side by side, a caller that swaps two of them still compiles and
   * silently stores the wrong view.
   */
  protected BottomSheetAddDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSave, TextInputEditText inputCountryCode, TextInputEditText inputDeveloperDescription, TextInputEditText inputDeveloperName, TextInputEditText inputEmailAddress, TextInputEditText inputFirstName, TextInputEditText inputLastName, TextInputEditText inputPhoneNumber, TextInputEditText inputSalutation, ProgressBar progressBar, ConstraintLayout rootAddDeveloper, TextInputLayout textInputDeveloperDescription, TextInputLayout textInputDeveloperName, TextInputLayout textInputEmailAddress, TextInputLayout textInputFirstName, TextInputLayout textInputLastName, TextInputLayout textInputPhoneNumber, TextInputLayout textInputSalutation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.inputCountryCode = inputCountryCode;
    this.inputDeveloperDescription = inputDeveloperDescription;
    this.inputDeveloperName = inputDeveloperName;
    this.inputEmailAddress = inputEmailAddress;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputSalutation = inputSalutation;
    this.progressBar = progressBar;
    this.rootAddDeveloper = rootAddDeveloper;
    this.textInputDeveloperDescription = textInputDeveloperDescription;
    this.textInputDeveloperName = textInputDeveloperName;
    this.textInputEmailAddress = textInputEmailAddress;
    this.textInputFirstName = textInputFirstName;
    this.textInputLastName = textInputLastName;
    this.textInputPhoneNumber = textInputPhoneNumber;
    this.textInputSalutation = textInputSalutation;
  }

  /**
   * Forwards with the default component. A non-null root with attachToRoot false only gives the
   * view layout params, while attachToRoot true also adds it to root.
   */
  @NonNull
  public static BottomSheetAddDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the fixed layout id and the given component, which may be null, to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAddDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddDeveloperBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_developer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static BottomSheetAddDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static BottomSheetAddDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddDeveloperBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_developer, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static BottomSheetAddDeveloperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException if ViewDataBinding.bind returns a binding of another class
   * for this view.
   */
  @Deprecated
  public static BottomSheetAddDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddDeveloperBinding)bind(component, view, R.layout.bottom_sheet_add_developer);
  }
}
