/*
 * Holds typed references to four views of the fragment_stats layout: a bucket container, the stats
 * list, its refresh wrapper and a shimmer placeholder. It also offers static factories. The short
 * inflate and bind overloads pass DataBindingUtil.getDefaultComponent() on to the overloads that
 * take a component, which call inflateInternal or bind with R.layout.fragment_stats. The root view
 * is not among the fields, so callers reach it through getRoot().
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
 * View references for fragment_stats.
 */
public abstract class FragmentStatsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bucketLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listStats;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshBuckets;

  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout statsShimmer;

  /**
   * The subclass supplies views it has already found, and these final fields stay fixed from here
   * on.
   */
  protected FragmentStatsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bucketLayout, androidx.recyclerview.widget.RecyclerView listStats, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshBuckets, com.facebook.shimmer.ShimmerFrameLayout statsShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bucketLayout = bucketLayout;
    this.listStats = listStats;
    this.refreshBuckets = refreshBuckets;
    this.statsShimmer = statsShimmer;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards, so component handling lives in one overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_stats, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree is returned without being added to root,
    // though root can still shape its layout params.
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_stats, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so the caller attaches getRoot() where it is needed.
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, null, false, component);
  }

  public static FragmentStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_stats layout.
    return (FragmentStatsBinding)bind(component, view, R.layout.fragment_stats);
  }
}
