/*
 * Exposes the views of the bottom_sheet_sort_filter_custom_reports layout, which holds a
 * sort-column picker, a sort-order picker, clear, apply and close controls, and a header text. The
 * static inflate and bind overloads resolve to ViewDataBinding with this layout's id.
 * Component-less overloads supply DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills every field, including the root ConstraintLayout, from one array of views found in the
 * inflated tree.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BottomSheetSortFilterCustomReportsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonClearAll;

  @NonNull
  public final ImageView closeFilter;

  /**
   * Each AutoCompleteTextView input is paired by name with a TextInputLayout further down:
   * inputSortingColumn with textInputSortingColumn and inputSortingOrder with
   * textInputSortingOrder.
   */
  @NonNull
  public final AutoCompleteTextView inputSortingColumn;

  @NonNull
  public final AutoCompleteTextView inputSortingOrder;

  /**
   * This is the layout's top-level view. The subclass passes it from slot 0 of its bindings array,
   * the slot that holds the root.
   */
  @NonNull
  public final ConstraintLayout rootAddProjectTower;

  @NonNull
  public final TextView textAddProjectTowerDetails;

  @NonNull
  public final TextInputLayout textInputSortingColumn;

  @NonNull
  public final TextInputLayout textInputSortingOrder;

  /**
   * Arguments arrive in alphabetical field order, not in the order the views appear in the layout,
   * so callers must match positions exactly. Each one is assigned to the same-named final field.
   */
  protected BottomSheetSortFilterCustomReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApply, Button buttonClearAll, ImageView closeFilter,
      AutoCompleteTextView inputSortingColumn, AutoCompleteTextView inputSortingOrder,
      ConstraintLayout rootAddProjectTower, TextView textAddProjectTowerDetails,
      TextInputLayout textInputSortingColumn, TextInputLayout textInputSortingOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonClearAll = buttonClearAll;
    this.closeFilter = closeFilter;
    this.inputSortingColumn = inputSortingColumn;
    this.inputSortingOrder = inputSortingOrder;
    this.rootAddProjectTower = rootAddProjectTower;
    this.textAddProjectTowerDetails = textAddProjectTowerDetails;
    this.textInputSortingColumn = textInputSortingColumn;
    this.textInputSortingOrder = textInputSortingOrder;
  }

  @NonNull
  public static BottomSheetSortFilterCustomReportsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's attachToRoot choice unchanged along with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSortFilterCustomReportsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetSortFilterCustomReportsBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_filter_custom_reports, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetSortFilterCustomReportsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetSortFilterCustomReportsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the sheet's root carries no container
    // layout parameters.
    return ViewDataBinding.<BottomSheetSortFilterCustomReportsBinding>inflateInternal(inflater, R.layout.bottom_sheet_sort_filter_custom_reports, null, false, component);
  }

  public static BottomSheetSortFilterCustomReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetSortFilterCustomReportsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id given here decides which binding type ViewDataBinding creates, so the cast
    // succeeds only for a root of this sheet's layout.
    return (BottomSheetSortFilterCustomReportsBinding)bind(component, view, R.layout.bottom_sheet_sort_filter_custom_reports);
  }
}
