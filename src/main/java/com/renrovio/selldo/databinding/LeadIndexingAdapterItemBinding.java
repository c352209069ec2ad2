/*
 * Wraps the single CheckBox of the lead_indexing_adapter_item layout so a list adapter can reach
 * it through a typed field. The inflate overloads create the view tree from the layout; bind wraps
 * a view that already exists. Overloads lacking a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class LeadIndexingAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox indexingItem;

  /**
   * Keeps the CheckBox located by the concrete subclass; as a final field it cannot be swapped
   * when a recycled row is rebound.
   */
  protected LeadIndexingAdapterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox indexingItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexingItem = indexingItem;
  }

  @NonNull
  public static LeadIndexingAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // In a list adapter the usual call passes the parent ViewGroup with attachToRoot false, so the
    // row gets the parent's layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeadIndexingAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LeadIndexingAdapterItemBinding>inflateInternal(inflater, R.layout.lead_indexing_adapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static LeadIndexingAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LeadIndexingAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied here, so the row's root view has no container-derived layout
    // parameters.
    return ViewDataBinding.<LeadIndexingAdapterItemBinding>inflateInternal(inflater, R.layout.lead_indexing_adapter_item, null, false, component);
  }

  public static LeadIndexingAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeadIndexingAdapterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed in must match the layout the view was inflated from for the cast to be
    // valid.
    return (LeadIndexingAdapterItemBinding)bind(component, view, R.layout.lead_indexing_adapter_item);
  }
}
