/*
 * Wraps the list_item_unit_of_interest layout, whose only exposed view is the RecyclerView
 * listUnit. Static inflate and bind overloads create the binding. The ones without a component
 * fill in DataBindingUtil.getDefaultComponent(), and the others pass the layout id to
 * ViewDataBinding, which returns the concrete subclass.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class ListItemUnitOfInterestBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listUnit;

  /**
   * The nested RecyclerView arrives already found in the tree. Its adapter and layout manager are
   * not set here.
   */
  protected ListItemUnitOfInterestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listUnit = listUnit;
  }

  @NonNull
  public static ListItemUnitOfInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root with attachToRoot false supplies layout params only, and the caller attaches the tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUnitOfInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the binding for R.layout.list_item_unit_of_interest, the id shared by all factories
    // in this class.
    return ViewDataBinding.<ListItemUnitOfInterestBinding>inflateInternal(inflater, R.layout.list_item_unit_of_interest, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUnitOfInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUnitOfInterestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root carries no container layout params.
    return ViewDataBinding.<ListItemUnitOfInterestBinding>inflateInternal(inflater, R.layout.list_item_unit_of_interest, null, false, component);
  }

  public static ListItemUnitOfInterestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUnitOfInterestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to receive the right type.
    return (ListItemUnitOfInterestBinding)bind(component, view, R.layout.list_item_unit_of_interest);
  }
}
