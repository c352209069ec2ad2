/*
 * Holds the single image view of an inventory image row and offers static factories that inflate
 * list_item_inventory_image or wrap an existing view. Overloads without a component argument pass
 * DataBindingUtil's default component to their deprecated twins, which call ViewDataBinding and
 * cast the result to this type.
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

import com.renrovio.selldo.R;

public abstract class ListItemInventoryImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageInventory;

  /**
   * A concrete subclass passes in the image it found in the inflated hierarchy, and the field
   * keeps that reference for the life of the binding.
   */
  protected ListItemInventoryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageInventory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageInventory = imageInventory;
  }

  @NonNull
  public static ListItemInventoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the caller adds the view,
    // as list adapters do.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInventoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemInventoryImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_inventory_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInventoryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInventoryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the XML root are not resolved until the caller adds the
    // returned view to a container.
    return (ListItemInventoryImageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_inventory_image, null, false, component);
  }

  @NonNull
  public static ListItemInventoryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInventoryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of list_item_inventory_image.
    return (ListItemInventoryImageBinding)bind(component, view, R.layout.list_item_inventory_image);
  }
}
