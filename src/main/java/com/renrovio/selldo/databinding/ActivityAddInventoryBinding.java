/*
 * Holds typed references to the five views of layout activity_add_inventory and offers static
 * factories that inflate the layout or bind to an already inflated root. Each no-component
 * overload passes the default component from DataBindingUtil to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_add_inventory.
 * The fields are final and are set once by the protected constructor, which
 * ActivityAddInventoryBindingImpl calls with views read from its slot array.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renrovio.selldo.R;
import com.google.android.material.tabs.TabLayout;
import com.renrovio.selldo.utils.CounterFab;

/**
 * Views of activity_add_inventory, each assigned once in the constructor.
 */
public abstract class ActivityAddInventoryBinding extends ViewDataBinding {
  @NonNull
  public final CounterFab fabInventoryFilter;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views arrive in the alphabetical order of the field names. imageClose and imageShare are both
   * ImageView, so swapping them still compiles but assigns the wrong view.
   */
  protected ActivityAddInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CounterFab fabInventoryFilter, ImageView imageClose, ImageView imageShare, TabLayout tabLayout, ViewPager viewPager) {
    // _localFieldCount is the number of observable fields for the base class to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabInventoryFilter = fabInventoryFilter;
    this.imageClose = imageClose;
    this.imageShare = imageShare;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAddInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<ActivityAddInventoryBinding>inflateInternal(inflater, R.layout.activity_add_inventory, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityAddInventoryBinding>inflateInternal(inflater, R.layout.activity_add_inventory, null, false, component);
  }

  public static ActivityAddInventoryBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_inventory layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddInventoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding found for R.layout.activity_add_inventory to this type.
    return (ActivityAddInventoryBinding)bind(component, view, R.layout.activity_add_inventory);
  }
}
