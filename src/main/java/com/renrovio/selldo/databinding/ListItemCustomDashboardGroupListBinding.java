/*
 * Binds the group list row in the custom dashboard, a ConstraintLayout container holding a count
 * text and a name text, to final fields. Factories either inflate
 * R.layout.list_item_custom_dashboard_group_list or bind an already inflated view. Each
 * convenience overload adds DataBindingUtil's default component and calls the matching overload
 * that accepts a component, so every path ends in a single ViewDataBinding call per factory kind.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemCustomDashboardGroupListBinding extends ViewDataBinding {
  /**
   * Typed as ConstraintLayout, which lets callers reach the container itself, for example to set a
   * click listener on the whole row.
   */
  @NonNull
  public final ConstraintLayout cardItemStats;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textName;

  /**
   * After the base constructor runs, the three references are assigned in the order given; they
   * are final and marked non-null.
   */
  protected ListItemCustomDashboardGroupListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cardItemStats, TextView textCount, TextView textName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemStats = cardItemStats;
    this.textCount = textCount;
    this.textName = textName;
  }

  /**
   * Passing the list's parent lets the row take that parent's layout parameters while attachToRoot
   * decides whether it is added.
   */
  @NonNull
  public static ListItemCustomDashboardGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; this is where every inflate-with-parent path ends.
   */
  @Deprecated
  @NonNull
  public static ListItemCustomDashboardGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCustomDashboardGroupListBinding>inflateInternal(inflater, R.layout.list_item_custom_dashboard_group_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static ListItemCustomDashboardGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomDashboardGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned row has no layout parameters until it is placed in a
    // container.
    return ViewDataBinding.<ListItemCustomDashboardGroupListBinding>inflateInternal(inflater, R.layout.list_item_custom_dashboard_group_list, null, false, component);
  }

  /**
   * Reuses an existing view instead of inflating.
   */
  @NonNull
  public static ListItemCustomDashboardGroupListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomDashboardGroupListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding returned by the base class for this layout id.
    return (ListItemCustomDashboardGroupListBinding)bind(component, view, R.layout.list_item_custom_dashboard_group_list);
  }
}
