/*
 * Holds typed references to the views of the fragment_add_lead_requirement layout and offers
 * static factories that either inflate that layout or attach to a view tree that already exists,
 * all going through ViewDataBinding. The protected constructor stores each view in a final
 * non-null field. The public inflate and bind overloads fill in the default data binding component
 * and delegate to deprecated overloads that take it explicitly. Unlike the add-lead-property
 * binding, the budget fields are CurrencyEditText, location preference is a
 * MultiAutoCompleteTextView, the root is a ConstraintLayout, and there is a third radio button,
 * radioSeller.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so callers depend only on the fields and factories. The object the factories return is
 * a subclass that fills every field through the protected constructor.
 */
public abstract class FragmentAddLeadRequirementBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View methods are reachable through it without a cast.
   */
  @NonNull
  public final View divider1;

  /**
   * Plain EditText here, while the property binding types its inputArea as TextInputEditText. Code
   * shared between the two screens can rely only on EditText methods.
   */
  @NonNull
  public final EditText inputArea;

  @NonNull
  public final TextInputEditText inputBathroomPreference;

  @NonNull
  public final TextInputEditText inputConfiguration;

  @NonNull
  public final TextInputEditText inputFacing;

  @NonNull
  public final TextInputEditText inputFundingSource;

  @NonNull
  public final TextInputEditText inputFurnishing;

  @NonNull
  public final TextInputEditText inputInterestedIn;

  /**
   * A MultiAutoCompleteTextView suggests completions for each token separately only once a
   * Tokenizer and an adapter are set on it. Neither is set in this class.
   */
  @NonNull
  public final MultiAutoCompleteTextView inputLocationPreference;

  /**
   * Declared with the app's CurrencyEditText type, as is inputMinBudget, so that class's own
   * methods are reachable from these fields without a cast.
   */
  @NonNull
  public final CurrencyEditText inputMaxBudget;

  @NonNull
  public final TextInputEditText inputMaxPossession;

  @NonNull
  public final CurrencyEditText inputMinBudget;

  @NonNull
  public final TextInputEditText inputMinPossession;

  @NonNull
  public final TextInputEditText inputPropertyTypes;

  @NonNull
  public final TextInputEditText inputTransactionType;

  @NonNull
  public final RadioButton radioEndUse;

  @NonNull
  public final RadioGroup radioGroupPurpose;

  @NonNull
  public final RadioButton radioInvestor;

  /**
   * A third purpose option that the property binding does not have. getCheckedRadioButtonId on
   * radioGroupPurpose still returns -1 when nothing is checked.
   */
  @NonNull
  public final RadioButton radioSeller;

  /**
   * The layout's root, a ConstraintLayout, whereas the property binding's root is a ScrollView.
   */
  @NonNull
  public final ConstraintLayout rootAddLeadRequirement;

  @NonNull
  public final SwitchMaterial switchNri;

  @NonNull
  public final TextInputLayout textInputArea;

  @NonNull
  public final TextInputLayout textInputBathroomPreference;

  @NonNull
  public final TextInputLayout textInputConfiguration;

  @NonNull
  public final TextInputLayout textInputFacing;

  @NonNull
  public final TextInputLayout textInputFundingSource;

  @NonNull
  public final TextInputLayout textInputFurnishing;

  @NonNull
  public final TextInputLayout textInputInterestedIn;

  @NonNull
  public final TextInputLayout textInputMaxBudget;

  @NonNull
  public final TextInputLayout textInputMaxPossession;

  @NonNull
  public final TextInputLayout textInputMinBudget;

  @NonNull
  public final TextInputLayout textInputMinPossession;

  @NonNull
  public final TextInputLayout textInputPropertyTypes;

  @NonNull
  public final TextInputLayout textInputTransactionType;

  @NonNull
  public final TextView textPurpose;

  /**
   * Stores each argument unchanged in the field of the same name. _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected FragmentAddLeadRequirementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider1, EditText inputArea,
      TextInputEditText inputBathroomPreference, TextInputEditText inputConfiguration,
      TextInputEditText inputFacing, TextInputEditText inputFundingSource,
      TextInputEditText inputFurnishing, TextInputEditText inputInterestedIn,
      MultiAutoCompleteTextView inputLocationPreference, CurrencyEditText inputMaxBudget,
      TextInputEditText inputMaxPossession, CurrencyEditText inputMinBudget,
      TextInputEditText inputMinPossession, TextInputEditText inputPropertyTypes,
      TextInputEditText inputTransactionType, RadioButton radioEndUse, RadioGroup radioGroupPurpose,
      RadioButton radioInvestor, RadioButton radioSeller, ConstraintLayout rootAddLeadRequirement,
      SwitchMaterial switchNri, TextInputLayout textInputArea,
      TextInputLayout textInputBathroomPreference, TextInputLayout textInputConfiguration,
      TextInputLayout textInputFacing, TextInputLayout textInputFundingSource,
      TextInputLayout textInputFurnishing, TextInputLayout textInputInterestedIn,
      TextInputLayout textInputMaxBudget, TextInputLayout textInputMaxPossession,
      TextInputLayout textInputMinBudget, TextInputLayout textInputMinPossession,
      TextInputLayout textInputPropertyTypes, TextInputLayout textInputTransactionType,
      TextView textPurpose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider1 = divider1;
    this.inputArea = inputArea;
    this.inputBathroomPreference = inputBathroomPreference;
    this.inputConfiguration = inputConfiguration;
    this.inputFacing = inputFacing;
    this.inputFundingSource = inputFundingSource;
    this.inputFurnishing = inputFurnishing;
    this.inputInterestedIn = inputInterestedIn;
    this.inputLocationPreference = inputLocationPreference;
    this.inputMaxBudget = inputMaxBudget;
    this.inputMaxPossession = inputMaxPossession;
    this.inputMinBudget = inputMinBudget;
    this.inputMinPossession = inputMinPossession;
    this.inputPropertyTypes = inputPropertyTypes;
    this.inputTransactionType = inputTransactionType;
    this.radioEndUse = radioEndUse;
    this.radioGroupPurpose = radioGroupPurpose;
    this.radioInvestor = radioInvestor;
    this.radioSeller = radioSeller;
    this.rootAddLeadRequirement = rootAddLeadRequirement;
    this.switchNri = switchNri;
    this.textInputArea = textInputArea;
    this.textInputBathroomPreference = textInputBathroomPreference;
    this.textInputConfiguration = textInputConfiguration;
    this.textInputFacing = textInputFacing;
    this.textInputFundingSource = textInputFundingSource;
    this.textInputFurnishing = textInputFurnishing;
    this.textInputInterestedIn = textInputInterestedIn;
    this.textInputMaxBudget = textInputMaxBudget;
    this.textInputMaxPossession = textInputMaxPossession;
    this.textInputMinBudget = textInputMinBudget;
    this.textInputMinPossession = textInputMinPossession;
    this.textInputPropertyTypes = textInputPropertyTypes;
    this.textInputTransactionType = textInputTransactionType;
    this.textPurpose = textPurpose;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is also added to root.
   * Otherwise root only supplies layout parameters, and a null root gives none.
   */
  @NonNull
  public static FragmentAddLeadRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the component directly. inflateInternal inflates
   * R.layout.fragment_add_lead_requirement and returns its binding typed as this class.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLeadRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLeadRequirementBinding>inflateInternal(inflater, R.layout.fragment_add_lead_requirement, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters until it is added to
   * one.
   */
  @NonNull
  public static FragmentAddLeadRequirementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadRequirementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give the same result as calling the three-argument
    // form with no root.
    return ViewDataBinding.<FragmentAddLeadRequirementBinding>inflateInternal(inflater, R.layout.fragment_add_lead_requirement, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static FragmentAddLeadRequirementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadRequirementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind, which resolves the binding for
    // R.layout.fragment_add_lead_requirement. The cast narrows its ViewDataBinding result to this
    // type.
    return (FragmentAddLeadRequirementBinding)bind(component, view, R.layout.fragment_add_lead_requirement);
  }
}
