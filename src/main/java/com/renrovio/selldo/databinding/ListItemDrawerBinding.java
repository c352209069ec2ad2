/*
 * Holds typed references to the views of a drawer list row from list_item_drawer: the root
 * constraint layout, a background linear layout, an icon image and a text label. Static factories
 * inflate the layout or wrap an existing view and return this type. The overloads without a
 * component use DataBindingUtil's default component and end in inflateInternal with this layout
 * id. No variables are declared, so callers fill the icon and label through the fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemDrawerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ConstraintLayout constraintNavItem;

  @NonNull
  public final ImageView imageItemImage;

  @NonNull
  public final TextView textItem;

  /**
   * The subclass locates the views and passes them in, and the base constructor gets the
   * observable field count.
   */
  protected ListItemDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, ConstraintLayout constraintNavItem, ImageView imageItemImage,
      TextView textItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.constraintNavItem = constraintNavItem;
    this.imageItemImage = imageItemImage;
    this.textItem = textItem;
  }

  @NonNull
  public static ListItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; root may also supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates list_item_drawer and returns its binding as this class.
    return ViewDataBinding.<ListItemDrawerBinding>inflateInternal(inflater, R.layout.list_item_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row stays detached until a caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, with an explicit component.
    return ViewDataBinding.<ListItemDrawerBinding>inflateInternal(inflater, R.layout.list_item_drawer, null, false, component);
  }

  public static ListItemDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return (ListItemDrawerBinding)bind(component, view, R.layout.list_item_drawer);
  }
}
