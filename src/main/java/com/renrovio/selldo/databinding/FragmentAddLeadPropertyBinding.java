/*
 * Holds typed references to the views of the fragment_add_lead_property layout and offers static
 * factories that either inflate that layout or attach to a view tree that already exists. Every
 * factory goes through ViewDataBinding, which builds the concrete binding and hands each view to
 * the protected constructor, so the public final fields are set once and are all marked non-null.
 * The three-argument inflate, the one-argument inflate and the one-argument bind each fill in the
 * default data binding component and delegate to a deprecated overload that takes the component
 * explicitly.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, so callers see only the view fields and the factories.
 * FragmentAddLeadPropertyBindingImpl extends it and passes every view to the constructor in the
 * order the parameters are declared, so adding or reordering a field means changing both classes.
 */
public abstract class FragmentAddLeadPropertyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardBudget;

  @NonNull
  public final CardView cardPossession;

  @NonNull
  public final CardView cardPropertyTypes;

  @NonNull
  public final CardView cardPurposeNri;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once. Showing or
   * hiding this Group or constraintGroupSpinnerBudget therefore switches all of its referenced
   * budget views together rather than one by one.
   */
  @NonNull
  public final Group constraintGroupInputBudget;

  @NonNull
  public final Group constraintGroupSpinnerBudget;

  @NonNull
  public final TextInputEditText inputArea;

  @NonNull
  public final TextInputEditText inputBathroomPreference;

  @NonNull
  public final TextInputEditText inputBedroomPreference;

  @NonNull
  public final TextInputEditText inputFacing;

  @NonNull
  public final TextInputEditText inputFundingSource;

  @NonNull
  public final TextInputEditText inputFurnishing;

  @NonNull
  public final TextInputEditText inputInterestedIn;

  /**
   * Typed as plain EditText, as are inputMaxBudget and inputMinBudget, while most other inputs
   * here are TextInputEditText. Only EditText methods are reachable through these fields without a
   * cast.
   */
  @NonNull
  public final EditText inputLocationPreference;

  @NonNull
  public final EditText inputMaxBudget;

  @NonNull
  public final TextInputEditText inputMaxPossession;

  @NonNull
  public final EditText inputMinBudget;

  @NonNull
  public final TextInputEditText inputMinPossession;

  @NonNull
  public final TextInputEditText inputPropertyTypes;

  @NonNull
  public final TextInputEditText inputSpinnerMaxBudget;

  @NonNull
  public final TextInputEditText inputSpinnerMinBudget;

  @NonNull
  public final TextInputEditText inputTransactionType;

  @NonNull
  public final RadioButton radioEndUse;

  /**
   * RadioGroup.getCheckedRadioButtonId returns -1 when nothing in the group is checked. Code
   * reading the purpose from this group has to handle that case as well as the ids of the radio
   * buttons.
   */
  @NonNull
  public final RadioGroup radioGroupPurpose;

  @NonNull
  public final RadioButton radioInvestor;

  /**
   * The root of the layout. The Impl passes bindings slot 0 here, the slot data binding reserves
   * for the root view.
   */
  @NonNull
  public final ScrollView scrollRootAddLeadProperty;

  @NonNull
  public final SwitchMaterial switchNri;

  /**
   * With Material text fields, hints and error messages are set on the TextInputLayout containers,
   * while the entered text is read from the edit text inside. The text* fields are the containers,
   * and the input* fields hold the text.
   */
  @NonNull
  public final TextInputLayout textInputArea;

  @NonNull
  public final TextInputLayout textInputBathroomPreference;

  @NonNull
  public final TextInputLayout textInputBedroomPreference;

  @NonNull
  public final TextInputLayout textInputFacing;

  @NonNull
  public final TextInputLayout textInputFundingSource;

  @NonNull
  public final TextInputLayout textInputFurnishing;

  @NonNull
  public final TextInputLayout textInputInterestedIn;

  @NonNull
  public final TextInputLayout textInputLocationPreference;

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
  public final TextInputLayout textInputSpinnerMaxBudget;

  @NonNull
  public final TextInputLayout textInputSpinnerMinBudget;

  @NonNull
  public final TextInputLayout textInputTransactionType;

  @NonNull
  public final TextView textLabelBudget;

  @NonNull
  public final TextView textLabelNri;

  @NonNull
  public final TextView textLabelPossession;

  @NonNull
  public final TextView textLabelPurpose;

  /**
   * Stores each argument unchanged in the field of the same name. _localFieldCount goes to
   * ViewDataBinding, which sizes its table of observed fields from it; the Impl passes 0.
   */
  protected FragmentAddLeadPropertyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardBudget, CardView cardPossession,
      CardView cardPropertyTypes, CardView cardPurposeNri, Group constraintGroupInputBudget,
      Group constraintGroupSpinnerBudget, TextInputEditText inputArea,
      TextInputEditText inputBathroomPreference, TextInputEditText inputBedroomPreference,
      TextInputEditText inputFacing, TextInputEditText inputFundingSource,
      TextInputEditText inputFurnishing, TextInputEditText inputInterestedIn,
      EditText inputLocationPreference, EditText inputMaxBudget,
      TextInputEditText inputMaxPossession, EditText inputMinBudget,
      TextInputEditText inputMinPossession, TextInputEditText inputPropertyTypes,
      TextInputEditText inputSpinnerMaxBudget, TextInputEditText inputSpinnerMinBudget,
      TextInputEditText inputTransactionType, RadioButton radioEndUse, RadioGroup radioGroupPurpose,
      RadioButton radioInvestor, ScrollView scrollRootAddLeadProperty, SwitchMaterial switchNri,
      TextInputLayout textInputArea, TextInputLayout textInputBathroomPreference,
      TextInputLayout textInputBedroomPreference, TextInputLayout textInputFacing,
      TextInputLayout textInputFundingSource, TextInputLayout textInputFurnishing,
      TextInputLayout textInputInterestedIn, TextInputLayout textInputLocationPreference,
      TextInputLayout textInputMaxBudget, TextInputLayout textInputMaxPossession,
      TextInputLayout textInputMinBudget, TextInputLayout textInputMinPossession,
      TextInputLayout textInputPropertyTypes, TextInputLayout textInputSpinnerMaxBudget,
      TextInputLayout textInputSpinnerMinBudget, TextInputLayout textInputTransactionType,
      TextView textLabelBudget, TextView textLabelNri, TextView textLabelPossession,
      TextView textLabelPurpose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBudget = cardBudget;
    this.cardPossession = cardPossession;
    this.cardPropertyTypes = cardPropertyTypes;
    this.cardPurposeNri = cardPurposeNri;
    this.constraintGroupInputBudget = constraintGroupInputBudget;
    this.constraintGroupSpinnerBudget = constraintGroupSpinnerBudget;
    this.inputArea = inputArea;
    this.inputBathroomPreference = inputBathroomPreference;
    this.inputBedroomPreference = inputBedroomPreference;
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
    this.inputSpinnerMaxBudget = inputSpinnerMaxBudget;
    this.inputSpinnerMinBudget = inputSpinnerMinBudget;
    this.inputTransactionType = inputTransactionType;
    this.radioEndUse = radioEndUse;
    this.radioGroupPurpose = radioGroupPurpose;
    this.radioInvestor = radioInvestor;
    this.scrollRootAddLeadProperty = scrollRootAddLeadProperty;
    this.switchNri = switchNri;
    this.textInputArea = textInputArea;
    this.textInputBathroomPreference = textInputBathroomPreference;
    this.textInputBedroomPreference = textInputBedroomPreference;
    this.textInputFacing = textInputFacing;
    this.textInputFundingSource = textInputFundingSource;
    this.textInputFurnishing = textInputFurnishing;
    this.textInputInterestedIn = textInputInterestedIn;
    this.textInputLocationPreference = textInputLocationPreference;
    this.textInputMaxBudget = textInputMaxBudget;
    this.textInputMaxPossession = textInputMaxPossession;
    this.textInputMinBudget = textInputMinBudget;
    this.textInputMinPossession = textInputMinPossession;
    this.textInputPropertyTypes = textInputPropertyTypes;
    this.textInputSpinnerMaxBudget = textInputSpinnerMaxBudget;
    this.textInputSpinnerMinBudget = textInputSpinnerMinBudget;
    this.textInputTransactionType = textInputTransactionType;
    this.textLabelBudget = textLabelBudget;
    this.textLabelNri = textLabelNri;
    this.textLabelPossession = textLabelPossession;
    this.textLabelPurpose = textLabelPurpose;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated tree is also added to root.
   * With attachToRoot false, root only supplies layout parameters, and a null root gives none.
   */
  @NonNull
  public static FragmentAddLeadPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking the component directly. inflateInternal inflates
   * R.layout.fragment_add_lead_property through DataBindingUtil and returns its binding typed as
   * this class.
   */
  @NonNull
  @Deprecated
  public static FragmentAddLeadPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddLeadPropertyBinding>inflateInternal(inflater, R.layout.fragment_add_lead_property, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is added to one.
   */
  @NonNull
  public static FragmentAddLeadPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddLeadPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag give the same result as calling the three-argument
    // form with no root.
    return ViewDataBinding.<FragmentAddLeadPropertyBinding>inflateInternal(inflater, R.layout.fragment_add_lead_property, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentAddLeadPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddLeadPropertyBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static three-argument bind, which resolves the binding for the
    // layout id. The cast narrows its ViewDataBinding result to this type.
    return (FragmentAddLeadPropertyBinding)bind(component, view, R.layout.fragment_add_lead_property);
  }
}
