/*
 * Holds direct references to nineteen views of the fragment_custom_report_list layout and offers
 * static factories that inflate the layout or wrap a view already inflated from it. The views
 * include the report RecyclerView, a SwipeRefreshLayout, a shimmer placeholder, a search view and
 * three BadgeTextView fields. Inflation goes through ViewDataBinding.inflateInternal and wrapping
 * through ViewDataBinding.bind, both with R.layout.fragment_custom_report_list. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). A concrete subclass supplies every view
 * through the protected constructor, and callers then use the public final fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renrovio.selldo.R;
import com.renrovio.selldo.customReports.utils.BadgeTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCustomReportListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView customReportListView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final FrameLayout frameFilter;

  @NonNull
  public final FrameLayout frameSearch;

  @NonNull
  public final FrameLayout frameSort;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final LinearLayout linearLayoutBottomAppBar;

  @NonNull
  public final LinearLayout noReportsError;

  @NonNull
  public final SwipeRefreshLayout reloadCRList;

  /**
   * The CoordinatorLayout that the subclass takes from slot 0 of its mapped views, the top of the
   * layout.
   */
  @NonNull
  public final CoordinatorLayout rootCustomReport;

  /**
   * This is the framework android.widget.SearchView, not the AppCompat one, so only the platform
   * API applies.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ShimmerFrameLayout shimmerListLead;

  /**
   * textFilter, textSearch and textSort share the app's BadgeTextView type from
   * customReports.utils.
   */
  @NonNull
  public final BadgeTextView textFilter;

  @NonNull
  public final BadgeTextView textSearch;

  @NonNull
  public final BadgeTextView textSort;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView totalElements;

  /**
   * Typed only as View, so any widget-specific methods need a cast.
   */
  @NonNull
  public final View view2;

  /**
   * Passes the first three arguments to ViewDataBinding and stores each view unchanged. The three
   * BadgeTextView and four FrameLayout parameters share types, so their order must match the
   * subclass's call exactly; a swap compiles but wires the wrong view.
   */
  protected FragmentCustomReportListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, RecyclerView customReportListView,
      FrameLayout frameContainer, FrameLayout frameFilter, FrameLayout frameSearch,
      FrameLayout frameSort, ImageView imageDrawer, LinearLayout linearLayoutBottomAppBar,
      LinearLayout noReportsError, SwipeRefreshLayout reloadCRList,
      CoordinatorLayout rootCustomReport, SearchView searchView,
      ShimmerFrameLayout shimmerListLead, BadgeTextView textFilter, BadgeTextView textSearch,
      BadgeTextView textSort, TextView textView2, TextView totalElements, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.customReportListView = customReportListView;
    this.frameContainer = frameContainer;
    this.frameFilter = frameFilter;
    this.frameSearch = frameSearch;
    this.frameSort = frameSort;
    this.imageDrawer = imageDrawer;
    this.linearLayoutBottomAppBar = linearLayoutBottomAppBar;
    this.noReportsError = noReportsError;
    this.reloadCRList = reloadCRList;
    this.rootCustomReport = rootCustomReport;
    this.searchView = searchView;
    this.shimmerListLead = shimmerListLead;
    this.textFilter = textFilter;
    this.textSearch = textSearch;
    this.textSort = textSort;
    this.textView2 = textView2;
    this.totalElements = totalElements;
    this.view2 = view2;
  }

  /**
   * root is attached to only when attachToRoot is true; otherwise it just supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentCustomReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflating overloads end here or in the two-argument variant, which passes a null parent
   * and false.
   */
  @Deprecated
  @NonNull
  public static FragmentCustomReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomReportListBinding>inflateInternal(inflater, R.layout.fragment_custom_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomReportListBinding>inflateInternal(inflater, R.layout.fragment_custom_report_list, null, false, component);
  }

  /**
   * Builds the binding over an existing view rather than inflating a new one.
   */
  public static FragmentCustomReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails with ClassCastException if the binding for the view is of another type.
   */
  @Deprecated
  public static FragmentCustomReportListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomReportListBinding)bind(component, view, R.layout.fragment_custom_report_list);
  }
}
