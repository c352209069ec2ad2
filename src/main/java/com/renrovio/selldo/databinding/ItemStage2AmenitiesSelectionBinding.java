/*
 * Declares the one CheckBox of item_stage_2_amenities_selection and static factories that inflate
 * that layout or bind an existing view to it. The shorter inflate forms and the one-argument bind
 * add DataBindingUtil.getDefaultComponent() and forward to the overload that takes a component.
 * That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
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

/**
 * Typed handle on the views of item_stage_2_amenities_selection. Each field is final and set once in the
 * constructor.
 */
public abstract class ItemStage2AmenitiesSelectionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox tvAmenities;

  /**
   * The view arrives already found and cast by ItemStage2AmenitiesSelectionBindingImpl. The base
   * constructor records the component and root first, then the field is set.
   */
  protected ItemStage2AmenitiesSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox tvAmenities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmenities = tvAmenities;
  }

  @NonNull
  public static ItemStage2AmenitiesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStage2AmenitiesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters, while true also adds the new
    // view to root.
    return ViewDataBinding.<ItemStage2AmenitiesSelectionBinding>inflateInternal(inflater, R.layout.item_stage_2_amenities_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStage2AmenitiesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStage2AmenitiesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view gets no parent layout parameters and stays detached until the caller
    // adds it.
    return ViewDataBinding.<ItemStage2AmenitiesSelectionBinding>inflateInternal(inflater, R.layout.item_stage_2_amenities_selection, null, false, component);
  }

  public static ItemStage2AmenitiesSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStage2AmenitiesSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_stage_2_amenities_selection, the
    // id passed to bind.
    return (ItemStage2AmenitiesSelectionBinding)bind(component, view, R.layout.item_stage_2_amenities_selection);
  }
}
