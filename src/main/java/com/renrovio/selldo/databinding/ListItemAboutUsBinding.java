/*
 * Gives typed access to the two views of the list_item_about_us layout, a RecyclerView and a
 * message TextView. Instances are made by the static inflate overloads, which inflate that layout,
 * or by bind, which wraps a view already inflated from it. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and forward to their deprecated
 * counterparts.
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
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class ListItemAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView myView;

  @NonNull
  public final TextView textMessage;

  /**
   * Keeps the views handed over by the concrete subclass; being final, they cannot be replaced
   * after construction.
   */
  protected ListItemAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView myView, TextView textMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myView = myView;
    this.textMessage = textMessage;
  }

  @NonNull
  public static ListItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false the view takes root's layout parameters without
    // being added; with true it is added immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemAboutUsBinding>inflateInternal(inflater, R.layout.list_item_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned view has no container layout parameters until the caller
    // places it.
    return ViewDataBinding.<ListItemAboutUsBinding>inflateInternal(inflater, R.layout.list_item_about_us, null, false, component);
  }

  public static ListItemAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view inflated from list_item_about_us, as the lookup is matched
    // against that layout id.
    return (ListItemAboutUsBinding)bind(component, view, R.layout.list_item_about_us);
  }
}
