/*
 * Gives typed access to the seven views of bottom_sheet_add_project_tower: a save button, two
 * EditTexts with their TextInputLayouts, a ProgressBar and the ConstraintLayout root. The static
 * inflate and bind overloads create instances. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do the work
 * through ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.R;

/**
 * Typed handle on the views of bottom_sheet_add_project_tower. Each field is final and set once in the
 * constructor.
 */
public abstract class BottomSheetAddProjectTowerBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSave;

  @NonNull
  public final EditText inputProjectTowerName;

  @NonNull
  public final EditText inputTotalFloors;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootAddProjectTower;

  @NonNull
  public final TextInputLayout textInputProjectTowerName;

  @NonNull
  public final TextInputLayout textInputTotalFloors;

  /**
   * View parameters are in alphabetical field order. BottomSheetAddProjectTowerBindingImpl passes
   * them in this order with 0 as _localFieldCount, and since both EditTexts share a type, swapping
   * them would still compile.
   */
  protected BottomSheetAddProjectTowerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSave, EditText inputProjectTowerName, EditText inputTotalFloors, ProgressBar progressBar, ConstraintLayout rootAddProjectTower, TextInputLayout textInputProjectTowerName, TextInputLayout textInputTotalFloors) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.inputProjectTowerName = inputProjectTowerName;
    this.inputTotalFloors = inputTotalFloors;
    this.progressBar = progressBar;
    this.rootAddProjectTower = rootAddProjectTower;
    this.textInputProjectTowerName = textInputProjectTowerName;
    this.textInputTotalFloors = textInputTotalFloors;
  }

  @NonNull
  public static BottomSheetAddProjectTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated sheet to root; false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddProjectTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetAddProjectTowerBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_project_tower, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAddProjectTowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetAddProjectTowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the root's layout_* attributes are dropped.
    return ViewDataBinding.<BottomSheetAddProjectTowerBinding>inflateInternal(inflater, R.layout.bottom_sheet_add_project_tower, null, false, component);
  }

  public static BottomSheetAddProjectTowerBinding bind(@NonNull View view) {
    // The view should be one inflated from bottom_sheet_add_project_tower, as the deprecated
    // overload binds it against that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetAddProjectTowerBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetAddProjectTowerBinding)bind(component, view, R.layout.bottom_sheet_add_project_tower);
  }
}
