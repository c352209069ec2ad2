/*
 * Exposes the views of the list_item_todays_performance layout, covering a title, a count, a
 * progress bar with its percentage, unit text with min and max labels, and two constraint Groups.
 * Static inflate and bind methods build an instance of this type. The short overloads fill in
 * DataBindingUtil.getDefaultComponent() and defer to the component overloads, which hand the
 * layout id to ViewDataBinding. ListItemTodaysPerformanceBindingImpl supplies the concrete
 * instance.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemTodaysPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final Group groupUnit;

  @NonNull
  public final ProgressBar progressPercentage;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView textUnitMax;

  @NonNull
  public final TextView textUnitMin;

  /**
   * The constructor order is fixed, and the subclass passes its bound views positionally in
   * exactly this order. Reordering parameters would silently swap fields of the same type, such as
   * the seven TextViews.
   */
  protected ListItemTodaysPerformanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupProgress, Group groupUnit, ProgressBar progressPercentage,
      TextView textCount, TextView textPercentage, TextView textTitle, TextView textUnit,
      TextView textUnitMax, TextView textUnitMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupProgress = groupProgress;
    this.groupUnit = groupUnit;
    this.progressPercentage = progressPercentage;
    this.textCount = textCount;
    this.textPercentage = textPercentage;
    this.textTitle = textTitle;
    this.textUnit = textUnit;
    this.textUnitMax = textUnitMax;
    this.textUnitMin = textUnitMin;
  }

  @NonNull
  public static ListItemTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root at once. False uses root only to size the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here resolves R.layout.list_item_todays_performance, so a view from any other
    // layout cannot become this binding.
    return ViewDataBinding.<ListItemTodaysPerformanceBinding>inflateInternal(inflater, R.layout.list_item_todays_performance, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTodaysPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so its root has no container layout params until the
    // caller attaches it.
    return ViewDataBinding.<ListItemTodaysPerformanceBinding>inflateInternal(inflater, R.layout.list_item_todays_performance, null, false, component);
  }

  public static ListItemTodaysPerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTodaysPerformanceBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // This is a cast over the base bind result, which looks up the binding for this layout id on
    // the given root view.
    return (ListItemTodaysPerformanceBinding)bind(component, view, R.layout.list_item_todays_performance);
  }
}
