/*
 * Declares typed fields for an image list item row: a thumbnail, a name text and a clear image.
 * The static inflate overloads and bind resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_image. They fill in DataBindingUtil's default component when none is given.
 * The binding library chooses which concrete class comes back for that layout id.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed handle on the views of list_item_image. Each field is final and set once in the
 * constructor.
 */
public abstract class ListItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textImageName;

  @NonNull
  public final ImageView thumbnail;

  /**
   * The subclass passes 0 for _localFieldCount, as the layout has no observable fields.
   */
  protected ListItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageClear, TextView textImageName, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageClear = imageClear;
    this.textImageName = textImageName;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches only when attachToRoot is true.
    return ViewDataBinding.<ListItemImageBinding>inflateInternal(inflater, R.layout.list_item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, and the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the caller must add the returned root to a view group itself.
    return ViewDataBinding.<ListItemImageBinding>inflateInternal(inflater, R.layout.list_item_image, null, false, component);
  }

  public static ListItemImageBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from list_item_image.
    return (ListItemImageBinding)bind(component, view, R.layout.list_item_image);
  }
}
