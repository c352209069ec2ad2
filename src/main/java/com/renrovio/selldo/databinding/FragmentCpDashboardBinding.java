/*
 * Holds typed references to the twelve views of the fragment_cp_dashboard layout, among them two
 * RecyclerViews, a SwipeRefreshLayout and a TabLayout, and offers static factories. The overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated ones,
 * which pass R.layout.fragment_cp_dashboard to inflateInternal or to ViewDataBinding.bind. The
 * concrete subclass created by those calls supplies the views through the protected constructor,
 * where each public field is assigned once and stays fixed for the life of the binding.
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
 * View references for fragment_cp_dashboard.
 */
public abstract class FragmentCpDashboardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cpDateFilter;

  @NonNull
  public final android.widget.TextView cpDateFilterOp1;

  @NonNull
  public final android.widget.TextView cpProject;

  @NonNull
  public final android.widget.TextView cpSales;

  @NonNull
  public final android.widget.TextView cpSource;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView expandableStatsList;

  @NonNull
  public final android.widget.LinearLayout layout6;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView quickSummery;

  @NonNull
  public final android.widget.ImageView refresh;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshDashboard;

  @NonNull
  public final android.widget.TextView selectedDateName;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout2;

  /**
   * The twelve view parameters follow the alphabetical order of the field names, which differs
   * from the order of slots in the layout, so a caller must match views by their position in this
   * list.
   */
  protected FragmentCpDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cpDateFilter, android.widget.TextView cpDateFilterOp1, android.widget.TextView cpProject, android.widget.TextView cpSales, android.widget.TextView cpSource, androidx.recyclerview.widget.RecyclerView expandableStatsList, android.widget.LinearLayout layout6, androidx.recyclerview.widget.RecyclerView quickSummery, android.widget.ImageView refresh, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshDashboard, android.widget.TextView selectedDateName, com.google.android.material.tabs.TabLayout tabLayout2) {
    // The local field count sizes the base class's table of observed fields; the concrete subclass
    // passes zero because it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpDateFilter = cpDateFilter;
    this.cpDateFilterOp1 = cpDateFilterOp1;
    this.cpProject = cpProject;
    this.cpSales = cpSales;
    this.cpSource = cpSource;
    this.expandableStatsList = expandableStatsList;
    this.layout6 = layout6;
    this.quickSummery = quickSummery;
    this.refresh = refresh;
    this.refreshDashboard = refreshDashboard;
    this.selectedDateName = selectedDateName;
    this.tabLayout2 = tabLayout2;
  }

  @NonNull
  public static FragmentCpDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent supplies layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cp_dashboard, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCpDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpDashboardBinding>inflateInternal(inflater, R.layout.fragment_cp_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCpDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the returned root view is left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_cp_dashboard, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCpDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCpDashboardBinding>inflateInternal(inflater, R.layout.fragment_cp_dashboard, null, false, component);
  }

  public static FragmentCpDashboardBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_cp_dashboard layout for the cast further
    // down to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCpDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCpDashboardBinding)bind(component, view, R.layout.fragment_cp_dashboard);
  }
}
