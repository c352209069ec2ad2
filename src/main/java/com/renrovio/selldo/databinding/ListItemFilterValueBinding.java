/*
 * Declares typed fields for a filter value row (a check box, a radio button, a label and the
 * ConstraintLayout root) and one bound flag, mIsSingleSelection. A subclass supplies
 * setIsSingleSelection, which stores the flag and schedules a rebind; getIsSingleSelection just
 * reads the flag back. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.list_item_filter_value. They use the
 * default binding component unless one is passed.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed handle on the views of list_item_filter_value. Each field is final and set once in the
 * constructor.
 */
public abstract class ListItemFilterValueBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final ConstraintLayout constraintRootFilterList;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView textLabel;

  /**
   * Defaults to false, so until the setter is called the row's bind shows the check box.
   */
  protected boolean mIsSingleSelection;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ListItemFilterValueBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkboxSelect, ConstraintLayout constraintRootFilterList, RadioButton radioSelect, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxSelect = checkboxSelect;
    this.constraintRootFilterList = constraintRootFilterList;
    this.radioSelect = radioSelect;
    this.textLabel = textLabel;
  }

  /**
   * The implementation must store the value here before scheduling the rebind, so the bind reads
   * it.
   */
  public abstract void setIsSingleSelection(boolean IsSingleSelection);

  /**
   * Returns the last stored value, which may not be on screen yet while its rebind is still
   * pending.
   */
  public boolean getIsSingleSelection() {
    return mIsSingleSelection;
  }

  @NonNull
  public static ListItemFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ListItemFilterValueBinding>inflateInternal(inflater, R.layout.list_item_filter_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFilterValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, so parent layout params are not resolved for
    // its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemFilterValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attach, matching the one-argument inflate above.
    return ViewDataBinding.<ListItemFilterValueBinding>inflateInternal(inflater, R.layout.list_item_filter_value, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static ListItemFilterValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemFilterValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_filter_value, the layout id passed
    // here.
    return (ListItemFilterValueBinding)bind(component, view, R.layout.list_item_filter_value);
  }
}
