/*
 * Exposes the views of activity_inventory_detail, including a toolbar, a nested scroll view and
 * five RecyclerView fields, and offers static factories that inflate that layout or bind to a view
 * already inflated from it. Each factory ends in inflateInternal or bind with
 * R.layout.activity_inventory_detail, with DataBindingUtil.getDefaultComponent() used when no
 * component is passed. The constructor stores the nine views once and keeps no other state.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

/**
 * Views of activity_inventory_detail, each assigned once in the constructor.
 */
public abstract class ActivityInventoryDetailBinding extends ViewDataBinding {
  /**
   * A LinearLayout taken from slot 4, not the layout's root.
   */
  @NonNull
  public final LinearLayout constraintInventoryImages;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView listImages;

  @NonNull
  public final RecyclerView listOtherDetails;

  @NonNull
  public final RecyclerView listOverview;

  @NonNull
  public final RecyclerView listPricingDetails;

  @NonNull
  public final RecyclerView listRequirement;

  /**
   * The layout's root is not a field here; the subclass keeps it privately.
   */
  @NonNull
  public final NestedScrollView scrollRootInventoryDetail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives the nine views already cast by the subclass, in alphabetical order of field name
   * rather than slot order.
   */
  protected ActivityInventoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintInventoryImages, ImageView imageClose, RecyclerView listImages, RecyclerView listOtherDetails, RecyclerView listOverview, RecyclerView listPricingDetails, RecyclerView listRequirement, NestedScrollView scrollRootInventoryDetail, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintInventoryImages = constraintInventoryImages;
    this.imageClose = imageClose;
    this.listImages = listImages;
    this.listOtherDetails = listOtherDetails;
    this.listOverview = listOverview;
    this.listPricingDetails = listPricingDetails;
    this.listRequirement = listRequirement;
    this.scrollRootInventoryDetail = scrollRootInventoryDetail;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches
   * getRoot() later.
   */
  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryDetailBinding>inflateInternal(inflater, R.layout.activity_inventory_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryDetailBinding>inflateInternal(inflater, R.layout.activity_inventory_detail, null, false, component);
  }

  /**
   * Binds a view that is already the root of activity_inventory_detail instead of inflating new
   * views.
   */
  public static ActivityInventoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInventoryDetailBinding)bind(component, view, R.layout.activity_inventory_detail);
  }
}
