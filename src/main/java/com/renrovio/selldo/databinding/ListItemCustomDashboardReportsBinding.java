/*
 * Gives typed access to the nine views of a custom dashboard report card: a CardView root, image
 * buttons, a name and date text, an error layout, a RecyclerView and an MPAndroidChart PieChart.
 * Callers get the binding from static inflate factories for
 * R.layout.list_item_custom_dashboard_reports or from bind on an existing view. Overloads without
 * a component supply DataBindingUtil's default one. ListItemCustomDashboardReportsBindingImpl
 * extends this class and supplies the concrete view lookup and the rebind bookkeeping.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.github.mikephil.charting.charts.PieChart;

public abstract class ListItemCustomDashboardReportsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardItemExternal;

  @NonNull
  public final ImageView changeDate;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView openCR;

  /**
   * A PieChart from the MPAndroidChart library, so chart data and styling are set on this
   * reference rather than through layout expressions.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView pieChartIInfo;

  @NonNull
  public final TextView reportDate;

  /**
   * Holds the report's RecyclerView; callers attach an adapter and layout manager to it.
   */
  @NonNull
  public final RecyclerView reports;

  @NonNull
  public final TextView tvReportName;

  /**
   * Takes the nine views in this exact order, and the subclass passes its lookup array entries in
   * the same order, so the two must change together.
   */
  protected ListItemCustomDashboardReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardItemExternal, ImageView changeDate, LinearLayout errorLayout,
      ImageView openCR, PieChart pieChart, TextView pieChartIInfo, TextView reportDate,
      RecyclerView reports, TextView tvReportName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemExternal = cardItemExternal;
    this.changeDate = changeDate;
    this.errorLayout = errorLayout;
    this.openCR = openCR;
    this.pieChart = pieChart;
    this.pieChartIInfo = pieChartIInfo;
    this.reportDate = reportDate;
    this.reports = reports;
    this.tvReportName = tvReportName;
  }

  /**
   * Forwards the parent and attach flag with the default component.
   */
  @NonNull
  public static ListItemCustomDashboardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates the report card and attaches it to root when asked.
   */
  @Deprecated
  @NonNull
  public static ListItemCustomDashboardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCustomDashboardReportsBinding>inflateInternal(inflater, R.layout.list_item_custom_dashboard_reports, root, attachToRoot, component);
  }

  /**
   * Parentless inflate with the default component.
   */
  @NonNull
  public static ListItemCustomDashboardReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomDashboardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout parameters applied.
    return ViewDataBinding.<ListItemCustomDashboardReportsBinding>inflateInternal(inflater, R.layout.list_item_custom_dashboard_reports, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  @NonNull
  public static ListItemCustomDashboardReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemCustomDashboardReportsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Base bind resolves the binding from the layout id; the result is cast here.
    return (ListItemCustomDashboardReportsBinding)bind(component, view, R.layout.list_item_custom_dashboard_reports);
  }
}
