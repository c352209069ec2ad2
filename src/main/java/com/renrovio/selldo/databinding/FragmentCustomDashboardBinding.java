/*
 * Holds direct references to fourteen views of the fragment_custom_dashboard layout and provides
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_custom_dashboard. The overloads without a component argument feed
 * DataBindingUtil.getDefaultComponent() into the deprecated overloads that take one. The class is
 * abstract with a protected constructor, so a concrete subclass finds each view and hands it in,
 * after which callers read the public final fields directly.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCustomDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView customReports;

  @NonNull
  public final RecyclerView externalDashboardList;

  @NonNull
  public final RecyclerView groupSearchList;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NestedScrollView reportView;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final ShimmerFrameLayout statsShimmer;

  @NonNull
  public final LinearLayout subFilter;

  @NonNull
  public final TextView subFilterName;

  @NonNull
  public final TextView textDashboardTitle;

  @NonNull
  public final TextView textLastRefreshAt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view
   * argument in its same-named field. Several parameters share a type, such as the four
   * RecyclerView and three TextView ones, so a caller that swaps two of them still compiles but
   * wires the wrong view.
   */
  protected FragmentCustomDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, RecyclerView customReports, RecyclerView externalDashboardList,
      RecyclerView groupSearchList, ImageView imageDrawer, ImageView imageView2,
      NestedScrollView reportView, RecyclerView searchList, ShimmerFrameLayout statsShimmer,
      LinearLayout subFilter, TextView subFilterName, TextView textDashboardTitle,
      TextView textLastRefreshAt, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.customReports = customReports;
    this.externalDashboardList = externalDashboardList;
    this.groupSearchList = groupSearchList;
    this.imageDrawer = imageDrawer;
    this.imageView2 = imageView2;
    this.reportView = reportView;
    this.searchList = searchList;
    this.statsShimmer = statsShimmer;
    this.subFilter = subFilter;
    this.subFilterName = subFilterName;
    this.textDashboardTitle = textDashboardTitle;
    this.textLastRefreshAt = textLastRefreshAt;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static FragmentCustomDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here or in the two-argument variant below; component may be
   * null and is passed on to inflateInternal as given.
   */
  @Deprecated
  @NonNull
  public static FragmentCustomDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomDashboardBinding>inflateInternal(inflater, R.layout.fragment_custom_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is neither attached nor given parent layout parameters.
   */
  @NonNull
  public static FragmentCustomDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomDashboardBinding>inflateInternal(inflater, R.layout.fragment_custom_dashboard, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new copy.
   */
  public static FragmentCustomDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast succeeds only when the binding found for the view is of this type.
   */
  @Deprecated
  public static FragmentCustomDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomDashboardBinding)bind(component, view, R.layout.fragment_custom_dashboard);
  }
}
