/*
 * Inflates or binds the team performance row layout and keeps a LinearLayout and two text views as
 * final fields. Overloads without a component argument forward DataBindingUtil's default
 * component. Overloads that take one pass R.layout.list_item_team_performance_data to
 * ViewDataBinding's inflateInternal or bind. The concrete binding those calls return fills the
 * fields through the protected constructor, once each.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemTeamPerformanceDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearTeamPerformanceFields;

  @NonNull
  public final TextView textSalesName;

  @NonNull
  public final TextView textTeamName;

  /**
   * The superclass is initialised before the views are stored; parameters follow alphabetical
   * field order.
   */
  protected ListItemTeamPerformanceDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearTeamPerformanceFields, TextView textSalesName,
      TextView textTeamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearTeamPerformanceFields = linearTeamPerformanceFields;
    this.textSalesName = textSalesName;
    this.textTeamName = textTeamName;
  }

  @NonNull
  public static ListItemTeamPerformanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which makes this the same as the deprecated overload called
    // without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_team_performance_data, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTeamPerformanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes only layout parameters, and the row must be
    // attached by the caller.
    return ViewDataBinding.<ListItemTeamPerformanceDataBinding>inflateInternal(inflater, R.layout.list_item_team_performance_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTeamPerformanceDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_team_performance_data, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTeamPerformanceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the row gets container layout parameters only when added to one.
    return ViewDataBinding.<ListItemTeamPerformanceDataBinding>inflateInternal(inflater, R.layout.list_item_team_performance_data, null, false, component);
  }

  public static ListItemTeamPerformanceDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemTeamPerformanceDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the root view of list_item_team_performance_data, because this
    // layout id decides the binding type created.
    return (ListItemTeamPerformanceDataBinding)bind(component, view, R.layout.list_item_team_performance_data);
  }
}
