/*
 * Exposes twelve views of activity_custom_report_details_view as final fields. Among them are an
 * error LinearLayout, a date filter, a PieChart with a caption TextView, two RecyclerViews, and
 * the ConstraintLayout root itself, which has its own field, rootCustomReportDetails. The inflate
 * and bind overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id. A concrete subclass sets every field once through the protected constructor
 * before the binding is handed out.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for activity_custom_report_details_view.
 */
public abstract class ActivityCustomReportDetailsViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout errorLayout;

  @NonNull
  public final android.widget.ImageView imageBack;

  @NonNull
  public final android.widget.ImageView imageDeleteReport;

  @NonNull
  public final android.widget.ImageView imageMoreActions;

  @NonNull
  public final android.widget.LinearLayout layoutDateFilter;

  @NonNull
  public final com.github.mikephil.charting.charts.PieChart pieChart;

  @NonNull
  public final android.widget.TextView pieChartIInfo;

  /**
   * The two RecyclerViews share a type, so reportSortDimenData and reports must not be swapped in
   * the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reportSortDimenData;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reports;

  /**
   * The layout's root view, the same object that getRoot() returns after inflation.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootCustomReportDetails;

  @NonNull
  public final android.widget.TextView textDateRange;

  @NonNull
  public final android.widget.TextView textReportName;

  /**
   * Parameters follow alphabetical field order. Several share a type (two LinearLayouts, three
   * ImageViews, two RecyclerViews, three TextViews), so a reordered call compiles but assigns the
   * wrong view.
   */
  protected ActivityCustomReportDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout errorLayout, android.widget.ImageView imageBack, android.widget.ImageView imageDeleteReport, android.widget.ImageView imageMoreActions, android.widget.LinearLayout layoutDateFilter, com.github.mikephil.charting.charts.PieChart pieChart, android.widget.TextView pieChartIInfo, androidx.recyclerview.widget.RecyclerView reportSortDimenData, androidx.recyclerview.widget.RecyclerView reports, androidx.constraintlayout.widget.ConstraintLayout rootCustomReportDetails, android.widget.TextView textDateRange, android.widget.TextView textReportName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.imageBack = imageBack;
    this.imageDeleteReport = imageDeleteReport;
    this.imageMoreActions = imageMoreActions;
    this.layoutDateFilter = layoutDateFilter;
    this.pieChart = pieChart;
    this.pieChartIInfo = pieChartIInfo;
    this.reportSortDimenData = reportSortDimenData;
    this.reports = reports;
    this.rootCustomReportDetails = rootCustomReportDetails;
    this.textDateRange = textDateRange;
    this.textReportName = textReportName;
  }

  @NonNull
  public static ActivityCustomReportDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; with attachToRoot false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_custom_report_details_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomReportDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomReportDetailsViewBinding>inflateInternal(inflater, R.layout.activity_custom_report_details_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomReportDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching, so the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_custom_report_details_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCustomReportDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomReportDetailsViewBinding>inflateInternal(inflater, R.layout.activity_custom_report_details_view, null, false, component);
  }

  public static ActivityCustomReportDetailsViewBinding bind(@NonNull View view) {
    // view should be the root of this layout, since the binding is checked against its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCustomReportDetailsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The component comes first in ViewDataBinding.bind, unlike this method's own argument order.
    return (ActivityCustomReportDetailsViewBinding)bind(component, view, R.layout.activity_custom_report_details_view);
  }
}
