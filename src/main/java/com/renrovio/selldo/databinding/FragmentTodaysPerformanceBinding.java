/*
 * Declares the single RecyclerView field of the todays performance layout and the static ways to
 * obtain a binding for it. Every inflate overload reaches inflateInternal with
 * R.layout.fragment_todays_performance. Both bind overloads reach ViewDataBinding.bind with that
 * id and cast the result. Overloads without a component use DataBindingUtil.getDefaultComponent.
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
 * View references for fragment_todays_performance.
 */
public abstract class FragmentTodaysPerformanceBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 1.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listTodaysPerformance;

  /**
   * Stores the one reference. The subclass passes 0 as _localFieldCount.
   */
  protected FragmentTodaysPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView listTodaysPerformance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTodaysPerformance = listTodaysPerformance;
  }

  @NonNull
  public static FragmentTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_todays_performance, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTodaysPerformanceBinding>inflateInternal(inflater, R.layout.fragment_todays_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Fetches the default component first.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_todays_performance, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller places the returned root.
    return ViewDataBinding.<FragmentTodaysPerformanceBinding>inflateInternal(inflater, R.layout.fragment_todays_performance, null, false, component);
  }

  public static FragmentTodaysPerformanceBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentTodaysPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_todays_performance.
    return (FragmentTodaysPerformanceBinding)bind(component, view, R.layout.fragment_todays_performance);
  }
}
