/*
 * Holds typed references to the two text views of the list_item_project layout, textProjectName
 * and textInventoryEnableDisable, and provides static factories for it. Overloads without a
 * component fetch DataBindingUtil's default component and forward it. The remaining overloads pass
 * R.layout.list_item_project to ViewDataBinding either to inflate the layout or to wrap an
 * existing view. Both fields are final and are set once through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemProjectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textInventoryEnableDisable;

  @NonNull
  public final TextView textProjectName;

  /**
   * A subclass supplies both views from its walk of the inflated tree; _localFieldCount is passed
   * on to ViewDataBinding untouched.
   */
  protected ListItemProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textInventoryEnableDisable, TextView textProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInventoryEnableDisable = textInventoryEnableDisable;
    this.textProjectName = textProjectName;
  }

  @NonNull
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component, then defers to the four-argument overload with root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemProjectBinding>inflateInternal(inflater, R.layout.list_item_project, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ListItemProjectBinding>inflateInternal(inflater, R.layout.list_item_project, null, false, component);
  }

  public static ListItemProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a list_item_project layout.
    return (ListItemProjectBinding)bind(component, view, R.layout.list_item_project);
  }
}
