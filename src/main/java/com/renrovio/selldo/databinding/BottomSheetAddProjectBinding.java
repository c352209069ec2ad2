/*
 * Gives typed access to every view with an id in the bottom_sheet_add_project layout plus its
 * ConstraintLayout root, all annotated non-null and filled by the protected constructor. Callers
 * get an instance through the inflate overloads, which inflate R.layout.bottom_sheet_add_project,
 * or through bind, which wraps a view already inflated from it. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which does the work.
 * BottomSheetAddProjectBindingImpl maps the views and calls the constructor, so its argument order
 * must match the parameter list here.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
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
 * Typed handle on the views of bottom_sheet_add_project. Each field is final and set once in the
 * constructor.
 */
public abstract class BottomSheetAddProjectBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  /**
   * A second ConstraintLayout besides rootAddProject; the subclass fills it from slot 28, not from
   * the root slot.
   */
  @NonNull
  public final ConstraintLayout constraintAddress;

  /**
   * Typed as plain EditText; only the developer-name, pre-sales, project-address and sales inputs
   * are TextInputEditText.
   */
  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputCountry;

  @NonNull
  public final TextInputEditText inputDeveloperName;

  @NonNull
  public final EditText inputLatitude;

  @NonNull
  public final EditText inputLocality;

  @NonNull
  public final EditText inputLongitude;

  @NonNull
  public final TextInputEditText inputPreSales;

  @NonNull
  public final TextInputEditText inputProjectAddress;

  @NonNull
  public final EditText inputProjectName;

  @NonNull
  public final TextInputEditText inputSales;

  @NonNull
  public final EditText inputState;

  @NonNull
  public final EditText inputStreet;

  @NonNull
  public final EditText inputZip;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from slot 0 of the subclass's bindings array, which is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout rootAddProject;

  @NonNull
  public final TextView textAddProjectDetails;

  @NonNull
  public final TextInputLayout textInputCity;

  @NonNull
  public final TextInputLayout textInputCountry;

  @NonNull
  public final TextInputLayout textInputDeveloperName;

  @NonNull
  public final TextInputLayout textInputLatitude;

  @NonNull
  public final TextInputLayout textInputLocality;

  @NonNull
  public final TextInputLayout textInputLongitude;

  @NonNull
  public final TextInputLayout textInputProjectAddress;

  @NonNull
  public final TextInputLayout textInputProjectName;

  @NonNull
  public final TextInputLayout textInputState;

  @NonNull
  public final TextInputLayout textInputStreet;

  @NonNull
  public final TextInputLayout textInputZip;

  /**
   * Parameters after _localFieldCount are in alphabetical field order, and each is stored as
   * given. The subclass passes 0 for _localFieldCount and must pass views in exactly this order,
   * since two ConstraintLayouts and many EditTexts share types, so a swap would still compile.
   */
  protected BottomSheetAddProjectBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSave, ConstraintLayout constraintAddress, EditText inputAddress, EditText inputCity, EditText inputCountry, TextInputEditText inputDeveloperName, EditText inputLatitude, EditText inputLocality, EditText inputLongitude, TextInputEditText inputPreSales, TextInputEditText inputProjectAddress, EditText inputProjectName, TextInputEditText inputSales, EditText inputState, EditText inputStreet, EditText inputZip, ProgressBar progressBar, ConstraintLayout rootAddProject, TextView textAddProjectDetails, TextInputLayout textInputCity, TextInputLayout textInputCountry, TextInputLayout textInputDeveloperName, TextInputLayout textInputLatitude, TextInputLayout textInputLocality, TextInputLayout textInputLongitude, TextInputLayout textInputProjectAddress, TextInputLayout textInputProjectName, TextInputLayout textInputState, TextInputLayout textInputStreet, TextInputLayout textInputZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.constraintAddress = constraintAddress;
    this.inputAddress = inputAddress;
    this.inputCity = inputCity;
    this.inputCountry = inputCountry;
    this.inputDeveloperName = inputDeveloperName;
    this.inputLatitude = inputLatitude;
    this.inputLocality = inputLocality;
    this.inputLongitude = inputLongitude;
    this.inputPreSales = inputPreSales;
    this.inputProjectAddress = inputProjectAddress;
    this.inputProjectName = inputProjectName;
    this.inputSales = inputSales;
    this.inputState = inputState;
    this.inputStreet = inputStreet;
    this.inputZip = inputZip;
    this.progressBar = progressBar;
    this.rootAddProject = rootAddProject;
    this.textAddProjectDetails = textAddProjectDetails;
    this.textInputCity = textInputCity;
    this.textInputCountry = textInputCountry;
    this.textInputDeveloperName = textInputDeveloperName;
    this.textInputLatitude = textInputLatitude;
    this.textInputLocality = textInputLocality;
    this.textInputLongitude = textInputLongitude;
    this.textInputProjectAddress = textInputProjectAddress;
    this.textInputProjectName = textInputProjectName;
    this.textInputState = textInputState;
    this.textInputStreet = textInputStreet;
    this.textInputZip = textInputZip;
  }

  @NonNull
  public static BottomSheetAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params. Either way the returned binding's root is the inflated layout root.
    return ViewDataBinding.<BottomSheetAddProjectBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_project, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root view's layout_* attributes have nothing to resolve against and
    // are dropped.
    return ViewDataBinding.<BottomSheetAddProjectBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_project, null, false, component);
  }

  public static BottomSheetAddProjectBinding bind(@NonNull View view) {
    // The view should be the root inflated from bottom_sheet_add_project, since the overload below
    // binds it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddProjectBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddProjectBinding)bind(component, view, R.layout.bottom_sheet_add_project);
  }
}
