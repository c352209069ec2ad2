/*
 * Declares one public final field for each of the nine id'd views of fragment_floor_plan_list,
 * each typed to match its view, and static factories that either inflate the layout or bind a view
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_floor_plan_list. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The layout root has no field here. A concrete subclass
 * assigns the views through the protected constructor, and the order of its arguments must match
 * this parameter list.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CounterFab;

/**
 * Typed handle on the views of fragment_floor_plan_list. Each field is final and set once in the
 * constructor.
 */
public abstract class FragmentFloorPlanListBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToTop;

  /**
   * A CounterFab from the app's utils package, rather than a framework button.
   */
  @NonNull
  public final CounterFab fabConversationCallFilter;

  @NonNull
  public final RecyclerView floorPlanList;

  @NonNull
  public final ImageView imageDrawer;

  @NonNull
  public final ImageView imageEmpty;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textEmpty;

  /**
   * Views are assigned by parameter position, so a subclass that swaps two arguments of the same
   * type, such as imageDrawer and imageEmpty, compiles but wires the wrong views. _localFieldCount
   * is the number of observed fields, which the shown subclass passes as 0.
   */
  protected FragmentFloorPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonBackToTop, CounterFab fabConversationCallFilter, RecyclerView floorPlanList, ImageView imageDrawer, ImageView imageEmpty, LinearLayout noData, ProgressBar progressBar, ShimmerFrameLayout shimmer, TextView textEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.fabConversationCallFilter = fabConversationCallFilter;
    this.floorPlanList = floorPlanList;
    this.imageDrawer = imageDrawer;
    this.imageEmpty = imageEmpty;
    this.noData = noData;
    this.progressBar = progressBar;
    this.shimmer = shimmer;
    this.textEmpty = textEmpty;
  }

  /**
   * When attachToRoot is false, root only supplies layout params, and the inflated view is not
   * added to it.
   */
  @NonNull
  public static FragmentFloorPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component, typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentFloorPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so the layout id must be one whose binding class is
    // this one.
    return ViewDataBinding.<FragmentFloorPlanListBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentFloorPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloorPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the same as the three-argument inflate with no parent.
    return ViewDataBinding.<FragmentFloorPlanListBinding>inflateInternal(inflater, R.layout.fragment_floor_plan_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentFloorPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloorPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding found for the view is of another class. A
    // null result passes through the cast as null.
    return (FragmentFloorPlanListBinding)bind(component, view, R.layout.fragment_floor_plan_list);
  }
}
