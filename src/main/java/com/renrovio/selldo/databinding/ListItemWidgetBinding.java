/*
 * Keeps references to the views of list_item_widget: a clickable CardView, drag, forward and icon
 * images, and name and extra-info text. Static factories build it in two ways. inflate creates a
 * new tree from R.layout.list_item_widget, and bind wraps a tree that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the component
 * versions, which delegate to ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewClick;

  @NonNull
  public final ImageView imageDrag;

  @NonNull
  public final ImageView imageForward;

  @NonNull
  public final ImageView imageWidgetIcon;

  @NonNull
  public final TextView textAdditionalInfo;

  @NonNull
  public final TextView textWidgetName;

  /**
   * Views are assigned positionally, so the caller must pass the three ImageViews in the order
   * drag, forward, icon, or the fields point at the wrong images.
   */
  protected ListItemWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewClick, ImageView imageDrag, ImageView imageForward,
      ImageView imageWidgetIcon, TextView textAdditionalInfo, TextView textWidgetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewClick = cardViewClick;
    this.imageDrag = imageDrag;
    this.imageForward = imageForward;
    this.imageWidgetIcon = imageWidgetIcon;
    this.textAdditionalInfo = textAdditionalInfo;
    this.textWidgetName = textWidgetName;
  }

  @NonNull
  public static ListItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the item is added to root now. With false, root only sizes its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here uses R.layout.list_item_widget, so inflate and bind agree on the tree
    // shape.
    return ViewDataBinding.<ListItemWidgetBinding>inflateInternal(inflater, R.layout.list_item_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached tree that the caller must add to a parent.
    return ViewDataBinding.<ListItemWidgetBinding>inflateInternal(inflater, R.layout.list_item_widget, null, false, component);
  }

  public static ListItemWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the root view, and this method
    // casts the result.
    return (ListItemWidgetBinding)bind(component, view, R.layout.list_item_widget);
  }
}
