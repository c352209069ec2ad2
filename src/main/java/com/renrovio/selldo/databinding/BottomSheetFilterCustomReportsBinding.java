/*
 * Holds typed references to the views of the bottom_sheet_filter_custom_reports layout, a sheet
 * with apply, clear and close controls, a filter-name picker and a RecyclerView of filters. Views
 * are reached through its static factories, which either inflate the layout or bind a view that is
 * already inflated. Each inflate or bind overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that does. Those overloads hand
 * the layout id to ViewDataBinding. The fields are final and set once in the constructor, so
 * callers use them in place of findViewById lookups.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BottomSheetFilterCustomReportsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonClearAll;

  @NonNull
  public final ImageView closeFilter;

  @NonNull
  public final AutoCompleteTextView inputFilterNames;

  @NonNull
  public final RecyclerView reportFilterView;

  @NonNull
  public final TextView textAddProjectSss;

  @NonNull
  public final TextInputLayout textInputFilterNames;

  /**
   * Protected, so instances come from the factories below. _localFieldCount goes straight to
   * ViewDataBinding, and each view argument is stored in the public field of the same name.
   */
  protected BottomSheetFilterCustomReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonApply, Button buttonClearAll, ImageView closeFilter,
      AutoCompleteTextView inputFilterNames, RecyclerView reportFilterView,
      TextView textAddProjectSss, TextInputLayout textInputFilterNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonClearAll = buttonClearAll;
    this.closeFilter = closeFilter;
    this.inputFilterNames = inputFilterNames;
    this.reportFilterView = reportFilterView;
    this.textAddProjectSss = textAddProjectSss;
    this.textInputFilterNames = textInputFilterNames;
  }

  @NonNull
  public static BottomSheetFilterCustomReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is used as given. With true, the inflated tree is added to root. With false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterCustomReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetFilterCustomReportsBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter_custom_reports, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetFilterCustomReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetFilterCustomReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root has no parent layout
    // parameters until the caller adds it to a container.
    return ViewDataBinding.<BottomSheetFilterCustomReportsBinding>inflateInternal(inflater, R.layout.bottom_sheet_filter_custom_reports, null, false, component);
  }

  public static BottomSheetFilterCustomReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetFilterCustomReportsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by the bottom_sheet_filter_custom_reports layout id, so view must be the
    // root of that layout for the cast to this type to be valid.
    return (BottomSheetFilterCustomReportsBinding)bind(component, view, R.layout.bottom_sheet_filter_custom_reports);
  }
}
