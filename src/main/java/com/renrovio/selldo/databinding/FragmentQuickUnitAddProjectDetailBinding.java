/*
 * Declares the typed view fields for the project detail step of quick unit add and the static
 * inflate and bind entry points. The fields cover four ConstraintLayout groups, a divider, three
 * add icons, twenty input fields, twenty-one TextInputLayout wrappers and four text views. The
 * inflate and bind overloads without a component fetch DataBindingUtil's default component and
 * call the deprecated overloads, which inflate or bind by this layout id. A subclass passes all
 * fifty-three views once through the protected constructor, and the fields never change
 * afterwards.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.R;

/**
 * Typed handle on the views of fragment_quick_unit_add_project_detail. Each field is final and set once in the
 * constructor.
 */
public abstract class FragmentQuickUnitAddProjectDetailBinding extends ViewDataBinding {
  /**
   * Four ConstraintLayout fields are exposed, so visibility or layout changes for a whole group
   * can go through one reference.
   */
  @NonNull
  public final ConstraintLayout constraintDeveloper;

  @NonNull
  public final ConstraintLayout constraintProjectName;

  @NonNull
  public final ConstraintLayout constraintRootProjectDetail;

  @NonNull
  public final ConstraintLayout constraintUnitName;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView imageAddDeveloper;

  @NonNull
  public final ImageView imageAddProject;

  @NonNull
  public final ImageView imageAddProjectTower;

  /**
   * Inputs come in two types, ten plain EditText and ten TextInputEditText; since
   * TextInputEditText extends EditText, a helper that takes EditText accepts all twenty input
   * fields.
   */
  @NonNull
  public final EditText inputAgreementAmount;

  @NonNull
  public final EditText inputBasePrice;

  @NonNull
  public final EditText inputBaseRate;

  /**
   * TextInputEditText fields like this one also work where an EditText is expected, but the
   * reverse needs a cast that fails on the plain EditText fields.
   */
  @NonNull
  public final TextInputEditText inputBathrooms;

  @NonNull
  public final EditText inputCarpet;

  @NonNull
  public final TextInputEditText inputCategory;

  @NonNull
  public final TextInputEditText inputConfiguration;

  @NonNull
  public final TextInputEditText inputDeveloper;

  @NonNull
  public final EditText inputFloor;

  @NonNull
  public final EditText inputInclusiveAmount;

  @NonNull
  public final EditText inputMaintenanceAmount;

  @NonNull
  public final TextInputEditText inputMeasure;

  @NonNull
  public final EditText inputMonthlyRent;

  @NonNull
  public final TextInputEditText inputProject;

  @NonNull
  public final TextInputEditText inputProjectTower;

  @NonNull
  public final TextInputEditText inputPropertyPurpose;

  @NonNull
  public final TextInputEditText inputPropertyType;

  @NonNull
  public final EditText inputSaleable;

  @NonNull
  public final EditText inputSecurityAmount;

  @NonNull
  public final TextInputEditText inputStatus;

  /**
   * These TextInputLayout fields are references separate from the input fields; error text, hints
   * and other settings of that widget are reached through them, not through the inputs.
   */
  @NonNull
  public final TextInputLayout textInputAgreementAmount;

  @NonNull
  public final TextInputLayout textInputBasePrice;

  @NonNull
  public final TextInputLayout textInputBaseRate;

  @NonNull
  public final TextInputLayout textInputBathrooms;

  @NonNull
  public final TextInputLayout textInputCarpet;

  @NonNull
  public final TextInputLayout textInputCategory;

  @NonNull
  public final TextInputLayout textInputConfiguration;

  @NonNull
  public final TextInputLayout textInputDeveloper;

  @NonNull
  public final TextInputLayout textInputFloor;

  @NonNull
  public final TextInputLayout textInputInclusiveAmount;

  @NonNull
  public final TextInputLayout textInputMaintenanceAmount;

  @NonNull
  public final TextInputLayout textInputMeasure;

  @NonNull
  public final TextInputLayout textInputMonthlyRent;

  @NonNull
  public final TextInputLayout textInputProject;

  @NonNull
  public final TextInputLayout textInputProjectTower;

  @NonNull
  public final TextInputLayout textInputPropertyPurpose;

  @NonNull
  public final TextInputLayout textInputPropertyType;

  @NonNull
  public final TextInputLayout textInputSaleable;

  @NonNull
  public final TextInputLayout textInputSecurityAmount;

  @NonNull
  public final TextInputLayout textInputStatus;

  @NonNull
  public final TextInputLayout textInputUnitName;

  /**
   * Four plain TextView fields end the list and are not among the input fields.
   */
  @NonNull
  public final TextView textLocality;

  @NonNull
  public final TextView textPossession;

  @NonNull
  public final TextView textProjectName;

  @NonNull
  public final TextView textType;

  /**
   * Fifty-three views are stored in parameter order, which is alphabetical by field name; the
   * subclass must pass every argument in exactly this order, because neighbouring arguments often
   * share a type and a swap would compile and put the wrong view in a field.
   */
  protected FragmentQuickUnitAddProjectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintDeveloper, ConstraintLayout constraintProjectName, ConstraintLayout constraintRootProjectDetail, ConstraintLayout constraintUnitName, View divider1, ImageView imageAddDeveloper, ImageView imageAddProject, ImageView imageAddProjectTower, EditText inputAgreementAmount, EditText inputBasePrice, EditText inputBaseRate, TextInputEditText inputBathrooms, EditText inputCarpet, TextInputEditText inputCategory, TextInputEditText inputConfiguration, TextInputEditText inputDeveloper, EditText inputFloor, EditText inputInclusiveAmount, EditText inputMaintenanceAmount, TextInputEditText inputMeasure, EditText inputMonthlyRent, TextInputEditText inputProject, TextInputEditText inputProjectTower, TextInputEditText inputPropertyPurpose, TextInputEditText inputPropertyType, EditText inputSaleable, EditText inputSecurityAmount, TextInputEditText inputStatus, TextInputLayout textInputAgreementAmount, TextInputLayout textInputBasePrice, TextInputLayout textInputBaseRate, TextInputLayout textInputBathrooms, TextInputLayout textInputCarpet, TextInputLayout textInputCategory, TextInputLayout textInputConfiguration, TextInputLayout textInputDeveloper, TextInputLayout textInputFloor, TextInputLayout textInputInclusiveAmount, TextInputLayout textInputMaintenanceAmount, TextInputLayout textInputMeasure, TextInputLayout textInputMonthlyRent, TextInputLayout textInputProject, TextInputLayout textInputProjectTower, TextInputLayout textInputPropertyPurpose, TextInputLayout textInputPropertyType, TextInputLayout textInputSaleable, TextInputLayout textInputSecurityAmount, TextInputLayout textInputStatus, TextInputLayout textInputUnitName, TextView textLocality, TextView textPossession, TextView textProjectName, TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintDeveloper = constraintDeveloper;
    this.constraintProjectName = constraintProjectName;
    this.constraintRootProjectDetail = constraintRootProjectDetail;
    this.constraintUnitName = constraintUnitName;
    this.divider1 = divider1;
    this.imageAddDeveloper = imageAddDeveloper;
    this.imageAddProject = imageAddProject;
    this.imageAddProjectTower = imageAddProjectTower;
    // Inputs come before their layouts in this order: inputAgreementAmount is the ninth argument
    // and textInputAgreementAmount the twenty-ninth.
    this.inputAgreementAmount = inputAgreementAmount;
    this.inputBasePrice = inputBasePrice;
    this.inputBaseRate = inputBaseRate;
    this.inputBathrooms = inputBathrooms;
    this.inputCarpet = inputCarpet;
    this.inputCategory = inputCategory;
    this.inputConfiguration = inputConfiguration;
    this.inputDeveloper = inputDeveloper;
    this.inputFloor = inputFloor;
    this.inputInclusiveAmount = inputInclusiveAmount;
    this.inputMaintenanceAmount = inputMaintenanceAmount;
    this.inputMeasure = inputMeasure;
    this.inputMonthlyRent = inputMonthlyRent;
    this.inputProject = inputProject;
    this.inputProjectTower = inputProjectTower;
    this.inputPropertyPurpose = inputPropertyPurpose;
    this.inputPropertyType = inputPropertyType;
    this.inputSaleable = inputSaleable;
    this.inputSecurityAmount = inputSecurityAmount;
    this.inputStatus = inputStatus;
    this.textInputAgreementAmount = textInputAgreementAmount;
    this.textInputBasePrice = textInputBasePrice;
    this.textInputBaseRate = textInputBaseRate;
    this.textInputBathrooms = textInputBathrooms;
    this.textInputCarpet = textInputCarpet;
    this.textInputCategory = textInputCategory;
    this.textInputConfiguration = textInputConfiguration;
    this.textInputDeveloper = textInputDeveloper;
    this.textInputFloor = textInputFloor;
    this.textInputInclusiveAmount = textInputInclusiveAmount;
    this.textInputMaintenanceAmount = textInputMaintenanceAmount;
    this.textInputMeasure = textInputMeasure;
    this.textInputMonthlyRent = textInputMonthlyRent;
    this.textInputProject = textInputProject;
    this.textInputProjectTower = textInputProjectTower;
    this.textInputPropertyPurpose = textInputPropertyPurpose;
    this.textInputPropertyType = textInputPropertyType;
    this.textInputSaleable = textInputSaleable;
    this.textInputSecurityAmount = textInputSecurityAmount;
    this.textInputStatus = textInputStatus;
    this.textInputUnitName = textInputUnitName;
    // The last four arguments, positions fifty to fifty-three, are the TextView fields.
    this.textLocality = textLocality;
    this.textPossession = textPossession;
    this.textProjectName = textProjectName;
    this.textType = textType;
  }

  /**
   * A null root gives a detached tree with no parent layout params; attachToRoot only matters when
   * root is set.
   */
  @NonNull
  public static FragmentQuickUnitAddProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickUnitAddProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this call or the two-argument one below, both keyed by this
    // layout id, which picks the binding class built.
    return ViewDataBinding.<FragmentQuickUnitAddProjectDetailBinding>inflateInternal(inflater, R.layout.fragment_quick_unit_add_project_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuickUnitAddProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The component comes from DataBindingUtil's default and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickUnitAddProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and false, so the result is never
    // attached.
    return ViewDataBinding.<FragmentQuickUnitAddProjectDetailBinding>inflateInternal(inflater, R.layout.fragment_quick_unit_add_project_detail, null, false, component);
  }

  /**
   * Reads the default component at call time, so a component set later on DataBindingUtil is used
   * by later calls.
   */
  public static FragmentQuickUnitAddProjectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuickUnitAddProjectDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of this layout; the cast assumes the binding built for that view
    // is of this type.
    return (FragmentQuickUnitAddProjectDetailBinding)bind(component, view, R.layout.fragment_quick_unit_add_project_detail);
  }
}
