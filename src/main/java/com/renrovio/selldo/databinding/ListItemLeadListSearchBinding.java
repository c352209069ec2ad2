/*
 * Holds the single TextView of the list_item_lead_list_search layout and provides methods that
 * inflate that layout or bind a view already inflated from it. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemLeadListSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCriteriaType;

  /**
   * The subclass passes the view to be stored in textCriteriaType along with the local field count
   * for the superclass.
   */
  protected ListItemLeadListSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textCriteriaType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCriteriaType = textCriteriaType;
  }

  @NonNull
  public static ListItemLeadListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ListItemLeadListSearchBinding>inflateInternal(inflater, R.layout.list_item_lead_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached view that has no parent layout params.
    return ViewDataBinding.<ListItemLeadListSearchBinding>inflateInternal(inflater, R.layout.list_item_lead_list_search, null, false, component);
  }

  public static ListItemLeadListSearchBinding bind(@NonNull View view) {
    // The view must be the root inflated from list_item_lead_list_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLeadListSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for this layout id.
    return (ListItemLeadListSearchBinding)bind(component, view, R.layout.list_item_lead_list_search);
  }
}
