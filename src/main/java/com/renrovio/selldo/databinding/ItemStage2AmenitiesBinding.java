/*
 * Declares three views of item_stage_2_amenities, a RecyclerView, a CheckBox and a TextView, plus
 * static factories that inflate the layout or bind an existing view to it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_stage_2_amenities.
 * Overloads without a component first fill in DataBindingUtil.getDefaultComponent().
 * ItemStage2AmenitiesBindingImpl finds the views and hands them to the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

/**
 * Typed handle on the views of item_stage_2_amenities. Each field is final and set once in the
 * constructor.
 */
public abstract class ItemStage2AmenitiesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amenitiesItems;

  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final TextView propertyName;

  /**
   * _localFieldCount tells the base class how many observable fields to watch, and
   * ItemStage2AmenitiesBindingImpl passes 0.
   */
  protected ItemStage2AmenitiesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView amenitiesItems, CheckBox cbCheckAll, TextView propertyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amenitiesItems = amenitiesItems;
    this.cbCheckAll = cbCheckAll;
    this.propertyName = propertyName;
  }

  @NonNull
  public static ItemStage2AmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStage2AmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<ItemStage2AmenitiesBinding>inflateInternal(inflater, R.layout.item_stage_2_amenities, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStage2AmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStage2AmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemStage2AmenitiesBinding>inflateInternal(inflater, R.layout.item_stage_2_amenities, null, false, component);
  }

  public static ItemStage2AmenitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStage2AmenitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having been inflated from item_stage_2_amenities, the
    // layout id handed to bind.
    return (ItemStage2AmenitiesBinding)bind(component, view, R.layout.item_stage_2_amenities);
  }
}
