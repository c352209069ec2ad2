/*
 * Gives typed access to the icon and label of a lead action row, and supplies static factories
 * that inflate list_item_lead_action or wrap an already inflated view. Each overload that has no
 * component argument passes DataBindingUtil's default component to its deprecated counterpart.
 * That counterpart makes the ViewDataBinding call and casts the result to this type.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemLeadActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOption;

  @NonNull
  public final TextView textOption;

  /**
   * The subclass passes the icon and the label in the order the fields are declared, and both stay
   * fixed after construction.
   */
  protected ListItemLeadActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOption, TextView textOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOption = imageOption;
    this.textOption = textOption;
  }

  @NonNull
  public static ListItemLeadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemLeadActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_action, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching here, so the returned root must be added by the caller.
    return (ListItemLeadActionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_action, null, false, component);
  }

  @NonNull
  public static ListItemLeadActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is list_item_lead_action.
    return (ListItemLeadActionBinding)bind(component, view, R.layout.list_item_lead_action);
  }
}
