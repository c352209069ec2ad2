/*
 * Holds the header, body and footer TableLayouts of the custom report table adapter layout as
 * final fields set once by a subclass. Each short inflate or bind overload adds DataBindingUtil's
 * default component and delegates to a longer overload. The longer overloads pass
 * R.layout.custom_report_table_view_adapter to inflateInternal or to bind.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class CustomReportTableViewAdapterBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TableLayout footerLayout;
  @NonNull
  public final TableLayout headerLayout;
  @NonNull
  public final TableLayout tableLayout;
  /**
   * The constructor takes footer, then header, then table; a subclass must pass its views in that
   * order.
   */
  protected CustomReportTableViewAdapterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout footerLayout, TableLayout headerLayout,
      TableLayout tableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.tableLayout = tableLayout;
  }
  @NonNull
  public static CustomReportTableViewAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static CustomReportTableViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static CustomReportTableViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<CustomReportTableViewAdapterBinding>inflateInternal(inflater, R.layout.custom_report_table_view_adapter, null, false, component);
  }
  @Deprecated
  @NonNull
  public static CustomReportTableViewAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root as it is inflated.
    return ViewDataBinding.<CustomReportTableViewAdapterBinding>inflateInternal(inflater, R.layout.custom_report_table_view_adapter, root, attachToRoot, component);
  }
  public static CustomReportTableViewAdapterBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static CustomReportTableViewAdapterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (CustomReportTableViewAdapterBinding)bind(component, view, R.layout.custom_report_table_view_adapter);
  }
}
