/*
 * Binds the six text views of a custom report list row, covering chart type, entity type,
 * created-by-me, date, name and report type, to final fields. Static factories inflate
 * R.layout.list_item_custom_report with or without a parent, or bind a view already inflated from
 * it. Each overload that omits the component obtains DataBindingUtil's default and delegates to
 * the overload that takes one, and those overloads call into ViewDataBinding.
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

public abstract class ListItemCustomReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView chartType;

  @NonNull
  public final TextView entityType;

  @NonNull
  public final TextView reportCreatedByMe;

  @NonNull
  public final TextView reportDate;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportType;

  /**
   * Every view is a TextView, so callers fill the row by setting text on these fields; the base
   * constructor runs before they are assigned.
   */
  protected ListItemCustomReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chartType, TextView entityType, TextView reportCreatedByMe, TextView reportDate,
      TextView reportName, TextView reportType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartType = chartType;
    this.entityType = entityType;
    this.reportCreatedByMe = reportCreatedByMe;
    this.reportDate = reportDate;
    this.reportName = reportName;
    this.reportType = reportType;
  }

  /**
   * The parent supplies layout parameters, and attachToRoot decides whether the row is added to
   * it.
   */
  @NonNull
  public static ListItemCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; it performs the actual inflate with the given parent and attach flag.
   */
  @Deprecated
  @NonNull
  public static ListItemCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCustomReportBinding>inflateInternal(inflater, R.layout.list_item_custom_report, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent using the default component.
   */
  @NonNull
  public static ListItemCustomReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the row is returned detached.
    return ViewDataBinding.<ListItemCustomReportBinding>inflateInternal(inflater, R.layout.list_item_custom_report, null, false, component);
  }

  /**
   * Binds an existing row view with the default component.
   */
  @NonNull
  public static ListItemCustomReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from list_item_custom_report, since the layout id picks the
    // binding that is cast here.
    return (ListItemCustomReportBinding)bind(component, view, R.layout.list_item_custom_report);
  }
}
