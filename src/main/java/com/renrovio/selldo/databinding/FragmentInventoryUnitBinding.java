/*
 * Gives typed access to the views of the fragment_inventory_unit layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in ViewDataBinding.inflateInternal or the base bind, always passing
 * R.layout.fragment_inventory_unit. The base class uses that id to produce the binding object,
 * whose constructor fills the final fields. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they behave like the deprecated Object-typed variants
 * called with the default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FragmentInventoryUnitBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRootUnit;

  @NonNull
  public final RecyclerView listUnits;

  @NonNull
  public final ShimmerFrameLayout shimmerListUnit;

  @NonNull
  public final TextView textUnitCount;

  /**
   * This is a nested binding for an included placeholder layout rather than a plain View, so its
   * own views are reached through its fields.
   */
  @NonNull
  public final PlaceholderEmptyListBinding viewListEmpty;

  protected FragmentInventoryUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintRootUnit, RecyclerView listUnits,
      ShimmerFrameLayout shimmerListUnit, TextView textUnitCount,
      PlaceholderEmptyListBinding viewListEmpty) {
    // The base class records the root and how many observable local fields it must track; every
    // view reference below is final, set once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRootUnit = constraintRootUnit;
    this.listUnits = listUnits;
    this.shimmerListUnit = shimmerListUnit;
    this.textUnitCount = textUnitCount;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static FragmentInventoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned root is not added to root, though LayoutInflater still
    // uses root to build its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInventoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInventoryUnitBinding>inflateInternal(inflater, R.layout.fragment_inventory_unit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInventoryUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentInventoryUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root without parent layout params;
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<FragmentInventoryUnitBinding>inflateInternal(inflater, R.layout.fragment_inventory_unit, null, false, component);
  }

  public static FragmentInventoryUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentInventoryUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the view came from, and the cast relies on
    // the result being a binding for this layout.
    return (FragmentInventoryUnitBinding)bind(component, view, R.layout.fragment_inventory_unit);
  }
}
