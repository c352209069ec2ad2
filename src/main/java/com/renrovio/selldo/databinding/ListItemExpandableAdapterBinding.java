/*
 * Holds typed references to the views of list_item_expandable_adapter: a nested RecyclerView, a
 * linear layout, a list icon and a list name. Static factories inflate the layout or wrap an
 * existing view and return this type. The overloads without a component use DataBindingUtil's
 * default component and end in inflateInternal with this layout id. The binding has no variables,
 * so callers set the name and icon and attach an adapter to the nested list through the fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class ListItemExpandableAdapterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView expandedRecyclerView;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ImageView listIcon;

  @NonNull
  public final TextView listName;

  /**
   * The subclass locates the views and passes them in, and the base constructor gets the
   * observable field count.
   */
  protected ListItemExpandableAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView expandedRecyclerView, LinearLayout linearLayout6,
      ImageView listIcon, TextView listName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandedRecyclerView = expandedRecyclerView;
    this.linearLayout6 = linearLayout6;
    this.listIcon = listIcon;
    this.listName = listName;
  }

  @NonNull
  public static ListItemExpandableAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; root may also supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpandableAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_expandable_adapter and returns its binding as this class.
    return ViewDataBinding.<ListItemExpandableAdapterBinding>inflateInternal(inflater, R.layout.list_item_expandable_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemExpandableAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemExpandableAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, with an explicit component.
    return ViewDataBinding.<ListItemExpandableAdapterBinding>inflateInternal(inflater, R.layout.list_item_expandable_adapter, null, false, component);
  }

  public static ListItemExpandableAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemExpandableAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return (ListItemExpandableAdapterBinding)bind(component, view, R.layout.list_item_expandable_adapter);
  }
}
